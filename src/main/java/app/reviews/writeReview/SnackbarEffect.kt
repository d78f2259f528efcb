/*
 * Shows snackbars for review submission and profile editing. Each call runs once against the
 * current UI state and suspends while its snackbar is visible, so any completion callback fires
 * only after the message is dismissed or times out.
 */
package app.reviews.writeReview

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.userprofile.EditProfileUiState
import kotlinx.coroutines.delay

suspend fun showReviewSnackbar(
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
    uiState: State<WriteReviewUiState>,
) {
    // A successful submission shows the confirmation first; onComplete runs only after
    // showSnackbar returns.
    if (uiState.value.submissionState is SubmissionSuccess) {
        snackbarHostState.showSnackbar("Review submitted successfully!")
        onComplete.invoke()
    }
    // A ban or error message gets a long duration and never calls onComplete, so the user stays on
    // the form.
    if (uiState.value.submissionState is CommunityBanMessage) {
        snackbarHostState.showSnackbar(
            (uiState.value.submissionState as CommunityBanMessage).message,
            duration = SnackbarDuration.Long
        )
    }
}
suspend fun showProfileSnackbar(
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
    uiState: State<EditProfileUiState>,
) {
    snackbarHostState.showSnackbar("Profile updated successfully!")
    // The confirmation is shown whether or not anything changed; leaving the screen happens only
    // when hasChanges is true, 500 ms after the snackbar ends.
    if (uiState.value.hasChanges) {
        delay(500)
        onComplete.invoke()
    }
}
