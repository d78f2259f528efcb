/*
 * Singleton UploadState that SubmitProductUseCase emits first, printed as "Loading".
 */
package com.zalrotor.app.listing_screen.listing_screen

data object LoadingState : UploadState() {
    override fun toString(): String = "Loading"
}
