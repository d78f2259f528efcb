/*
 * Immutable ID verification screen state; by default the document is national_id, no images are
 * chosen, nothing is loading and no result is set.
 */
package com.zalrotor.app.id_verification

import android.net.Uri

data class IDVerificationUiState(
    val documentType: String = "national_id",
    val frontImageUri: Uri? = null,
    val backImageUri: Uri? = null,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null
)
