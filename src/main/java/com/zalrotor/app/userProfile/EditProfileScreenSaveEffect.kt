/*
 * Shows a success snackbar, then calls onBackClick after 500 ms if hasChanges holds.
 */
package com.zalrotor.app.userProfile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.userprofile.EditProfileUiState
import kotlinx.coroutines.delay

suspend fun runSaveEffect(
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    uiState: State<EditProfileUiState>,
) {
    // Suspends until the snackbar is dismissed, so hasChanges is read afterwards.
    snackbarHostState.showSnackbar("Profile updated successfully!")
    if (uiState.value.hasChanges) {
        delay(500)
        onBackClick()
    }
}
