package app.idverification

import android.net.Uri

/** Data class to represent the UI state */
data class IDVerificationUiState(
    val documentType: String,
    val frontImageUri: Uri?,
    val backImageUri: Uri?,
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val error: String?,
)
