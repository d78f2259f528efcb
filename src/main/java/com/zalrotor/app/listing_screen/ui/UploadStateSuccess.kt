package com.zalrotor.app.listing_screen.ui

import com.zalrotor.app.listing_screen.listing_screen.UploadState

/**
 * The upload state that carries a message for the user; SubmitProductUseCase and the listing
 * checks send their failure texts through it.
 */
data class UploadStateSuccess(val message: String) : UploadState()
