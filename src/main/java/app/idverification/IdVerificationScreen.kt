/*
 * Shows the identity-verification flow for one IDVerificationViewModel and renders everything from
 * its uiState flow. Choosing an image, changing the document type and submitting are all forwarded
 * to the view model, which owns the resulting state. Two system content pickers return the front
 * and back image URIs. Once the state reports success, a confirmation view replaces the whole
 * form. onBack serves both as the close action in the top bar and as the Done button.
 */
package app.idverification

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.id_verification.IDVerificationViewModel

/**
 * Identity verification: the user picks the document type and its images, and submits them. A
 * National ID needs front and back, a passport the front only; the view model checks this.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IdVerificationScreen(viewModel: IDVerificationViewModel, onBack: () -> Unit) {
    // collectAsStateWithLifecycle stops collecting while the screen is below the started state, so
    // changes in uiState only recompose the screen while it is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // GetContent delivers a null URI when the user leaves the picker without choosing. That case
    // is ignored, so any image chosen earlier stays in place.
    val frontPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.setFrontImage(uri)
    }
    val backPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.setBackImage(uri)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("ID Verification", fontSize = 20.sp, fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.Close, contentDescription = "Close") }
                }
            )
        }
    ) { padding ->
        if (state.isSuccess) {
            // The success view is centered inside the scaffold padding and offers only the
            // confirmation and a Done button that calls onBack.
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Icon(Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.height(16.dp))
                Text("Request submitted", style = MaterialTheme.typography.titleLarge)
                Text(
                    "We will review your documents and let you know the result.",
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
                )
                Button(onClick = onBack) { Text("Done") }
            }
            // Returning from the scaffold's content lambda here means the form below is not
            // composed at all while isSuccess is true.
            return@Scaffold
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp).verticalScroll(rememberScrollState())
        ) {
            Text("Before you start", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp, bottom = 8.dp))
            GuidelineItem("Use a valid, government-issued document.")
            GuidelineItem("Make sure all four corners are visible.")
            GuidelineItem("Avoid glare and blurry photos.")

            Text("Document type", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 24.dp, bottom = 8.dp))
            // Each chip is selected by comparing documentType with a fixed string. A document type
            // other than these two values leaves both chips unselected.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = state.documentType == "national_id",
                    onClick = { viewModel.setDocumentType("national_id") },
                    label = { Text("National ID") }
                )
                FilterChip(
                    selected = state.documentType == "passport",
                    onClick = { viewModel.setDocumentType("passport") },
                    label = { Text("Passport") }
                )
            }

            Spacer(Modifier.height(16.dp))
            OutlinedButton(onClick = { frontPicker.launch("image/*") }, modifier = Modifier.fillMaxWidth()) {
                Text(if (state.frontImageUri == null) "Choose front image" else "Front image chosen")
            }
            // The back-image button only appears for "national_id", so a passport user is never
            // asked for a back image.
            if (state.documentType == "national_id") {
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = { backPicker.launch("image/*") }, modifier = Modifier.fillMaxWidth()) {
                    Text(if (state.backImageUri == null) "Choose back image" else "Back image chosen")
                }
            }

            // The error text comes straight from the view model and only shows while state.error
            // is not null.
            state.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 12.dp))
            }

            Spacer(Modifier.height(24.dp))
            // The button is disabled while isLoading is true, so a second submission cannot start
            // during a request. The spinner then replaces the label.
            Button(
                onClick = { viewModel.submitVerification() },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text("Submit for review")
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * One line of the guidelines list: a bullet and its text.
 */
@Composable
fun GuidelineItem(label: String) {
    // The bullet and the text are top-aligned, so a label that wraps onto several lines keeps the
    // bullet on its first line.
    Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        Text("•", fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}
