/*
 * Shows the product editor driven entirely by the view model's flows: loading, saving and four
 * text fields are each collected separately, and typing writes straight back into the view model's
 * values. One-time events arrive on a separate flow: errors become snackbars, while a successful
 * save or a navigate-back event leaves the screen through onBackClick. A spinner replaces the form
 * while loading, and the save button shows its own spinner while saving.
 */
package com.zalrotor.app.selling.editProduct

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Edit a listed product's title, description, price and stock. The view model carries the product
 * id (see EditProductViewModel.Factory).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProductScreen(
    onBackClick: () -> Unit,
    viewModel: EditProductViewModel
) {
    // Each flow is collected with the lifecycle, so values stop updating while the screen is below
    // the started state.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val title by viewModel.title.collectAsStateWithLifecycle()
    val description by viewModel.description.collectAsStateWithLifecycle()
    val price by viewModel.price.collectAsStateWithLifecycle()
    val quantity by viewModel.availableQuantity.collectAsStateWithLifecycle()
    // Remembered so queued and visible snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so event collection restarts only when a different view model is
    // passed in.
    LaunchedEffect(viewModel) {
        // Events are handled one at a time; showSnackbar suspends until the snackbar leaves, so a
        // later event waits for the earlier message to go.
        viewModel.event.collect { event ->
            when (event) {
                is EditProductEvent.ShowError -> snackbarHostState.showSnackbar(event.message)
                // A successful save and an explicit navigate-back both leave the screen the same
                // way as the back button.
                EditProductEvent.SaveSuccess, EditProductEvent.NavigateBack -> onBackClick()
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Edit Product") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        if (isLoading) {
            // While loading, only the spinner shows, so no field can be edited before the
            // product's values arrive.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // The form scrolls, so the save button stays reachable when the keyboard covers part
            // of the screen.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each change assigns the raw text to the view model's value; the field then shows
                // it through the collected flow.
                OutlinedTextField(title, { viewModel.title.value = it }, label = { Text("Title") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(description, { viewModel.description.value = it }, label = { Text("Description") }, minLines = 3, modifier = Modifier.fillMaxWidth())
                // Price stays plain text here; the decimal keyboard is only an input hint and does
                // not stop other characters.
                OutlinedTextField(
                    price,
                    { viewModel.price.value = it },
                    label = { Text("Price (KES)") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.fillMaxWidth()
                )
                // Quantity is also kept as text with a number keyboard hint; any parsing happens
                // when saving.
                OutlinedTextField(
                    quantity,
                    { viewModel.availableQuantity.value = it },
                    label = { Text("Available Quantity") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth()
                )
                // Disabled while isSaving is true, so the button cannot be tapped again during a
                // save.
                Button(onClick = viewModel::saveChanges, enabled = !isSaving, modifier = Modifier.fillMaxWidth()) {
                    if (isSaving) {
                        // The small white spinner replaces the label inside the button for the
                        // duration of the save.
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text("Save Changes")
                    }
                }
            }
        }
    }
}
