/*
 * Renders a review form with a star rating, an optional comment and an optional photo. The values
 * come from the view model's uiState flow, and each edit goes back through the view model's
 * callbacks. WriteReviewScreen collects that state, reacts to changes in submissionState with
 * snackbars and the success callback, and shows only an error message when initializationError is
 * set. ImagePickerButton opens the system content picker for images and passes the chosen Uri, or
 * null when the user cancels, to its caller. Submission itself happens in model.submitReview; the
 * screen only mirrors its Loading, Success and Error states.
 */
package com.zalrotor.app.reviews.writeReview

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.home.account.AppTheme
import com.zalrotor.app.home.account.AppTopBar

@Composable
fun WriteReviewScreen(
    onBackClick: () -> Unit,
    onSubmissionSuccess: () -> Unit,
    model: WriteReviewViewModel
) {
    // Every new emission recomposes the screen, and collection pauses while the lifecycle is below
    // STARTED, so background updates are not drawn.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // remember keeps one host across recompositions; a new host on each pass would drop any
    // snackbar already queued or showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Effect to handle one-time events from the ViewModel, like showing snackbars or navigating.
    LaunchedEffect(uiState.submissionState) {
        // The effect is keyed on submissionState, so it reruns only when that value changes by
        // equality. A new state cancels a snackbar still suspended from the previous run.
        if (uiState.submissionState is ReviewSubmissionState.Success) {
            // showSnackbar suspends until the message is dismissed or times out. Navigation
            // therefore waits for the message, and it never happens if the effect is cancelled
            // first.
            snackbarHostState.showSnackbar("Review submitted successfully!")
            onSubmissionSuccess() // Trigger navigation away
        }
        // The cast below is required because uiState is a delegated property, which Kotlin does
        // not smart-cast after an is check.
        if (uiState.submissionState is ReviewSubmissionState.Error) {
            // Show error message from ViewModel
            snackbarHostState.showSnackbar(
                message = (uiState.submissionState as ReviewSubmissionState.Error).message,
                duration = SnackbarDuration.Long
            )
        }
    }

    Scaffold(
        topBar = {
            AppTopBar(title = "Write a Review", onBackClick = onBackClick)
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = AppTheme.Background
    ) { paddingValues ->

        // Handle initialization errors before showing the main form
        uiState.initializationError?.let { error ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                // The message fills the content area in place of the form.
                Text(text = error, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center, modifier = Modifier.padding(16.dp))
            }
            // Returning from the content lambda skips the form entirely, so the rating, comment
            // and submit controls cannot be used while initialization failed.
            return@Scaffold
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("How was your experience?", style = MaterialTheme.typography.headlineSmall, color = AppTheme.PrimaryText)
            Spacer(modifier = Modifier.height(8.dp))
            Text("Your feedback helps other buyers and improves our community.", color = AppTheme.SecondaryText, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(24.dp))

            // --- Star Rating Component ---
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
            ) {
                // The range is inclusive, and star i is filled when i <= rating. With rating 3,
                // stars 1 to 3 are filled and 4 to 5 are outlined; rating 0 shows all five
                // outlined. Tapping star i sends i itself as the new rating.
                for (i in 1..5) {
                    Icon(
                        imageVector = if (i <= uiState.rating) Icons.Filled.Star else Icons.Outlined.StarBorder,
                        contentDescription = "Rate $i stars",
                        modifier = Modifier
                            .size(48.dp)
                            .clickable { model.onRatingChanged(i) },
                        tint = AppTheme.Yellow
                    )
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // --- Comment Text Field ---
            OutlinedTextField(
                value = uiState.comment,
                onValueChange = model::onCommentChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                label = { Text("Share details of your experience (optional)") },
                placeholder = { Text("e.g., Great product, fast delivery!") },
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = AppTheme.Blue,
                    focusedBorderColor = AppTheme.Blue,
                    unfocusedBorderColor = AppTheme.CardBorder
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // --- Image Picker Component ---
            ImagePickerButton(
                imageUri = uiState.imageUri,
                onImageSelected = model::onImageSelected
            )

            // weight is available because this is in Column scope; the spacer takes all height
            // left over after the fixed-size children.
            Spacer(modifier = Modifier.weight(1f)) // Pushes the button to the bottom

            // --- Submit Button ---
            val isSubmitEnabled = uiState.rating > 0 && uiState.submissionState !is ReviewSubmissionState.Loading
            // The button is enabled only when rating is at least 1 and no submission is Loading.
            // This blocks a second submit while one is in flight, and blocks submitting with no
            // stars chosen, however long the comment is.
            Button(
                onClick = model::submitReview,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                enabled = isSubmitEnabled
            ) {
                // During Loading the spinner replaces the label, so the button keeps its size
                // while also being disabled.
                if (uiState.submissionState is ReviewSubmissionState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
                } else {
                    Text("Submit Review", fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
                }
            }
        }
    }
}

/**
 * A dedicated composable for the image picker button UI.
 */
@Composable
private fun ImagePickerButton(
    imageUri: Uri?,
    onImageSelected: (Uri?) -> Unit
) {
    // The launcher is registered on every composition, before any click can call launch.
    // GetContent delivers null when the picker is closed without a choice, and that null is
    // forwarded unchanged, so the caller decides whether it clears an earlier image.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { onImageSelected(it) }
    )

    // The border fades to green once an image is selected and back to the card border when
    // imageUri becomes null.
    val borderColor by animateColorAsState(targetValue = if (imageUri != null) AppTheme.Green else AppTheme.CardBorder, label = "borderColor")

    // The box is clipped before the border and background, so a cropped image also gets the
    // rounded corners. A tap anywhere opens the picker filtered to image MIME types, even when an
    // image is already shown, which allows replacing it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, borderColor, RoundedCornerShape(12.dp))
            .background(AppTheme.CardBackground)
            .clickable { launcher.launch("image/*") },
        contentAlignment = Alignment.Center
    ) {
        if (imageUri != null) {
            // Coil loads the Uri asynchronously; Crop scales the image to cover the full
            // 100dp-high box and trims the overflow.
            AsyncImage(
                model = imageUri,
                contentDescription = "Selected image for review",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Without an image, this prompt fills the centre of the box.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(Icons.Default.AddAPhoto, contentDescription = "Add a photo", tint = AppTheme.SecondaryText)
                Text("Add a photo (optional)", color = AppTheme.SecondaryText)
            }
        }
    }
}
