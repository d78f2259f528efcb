/*
 * Copies each upload state into the view model and resets the form once an upload succeeds.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

private class UploadStateCollector(
    private val viewModel: ProductUploadViewModel
) : FlowCollector<UploadState> {
    override suspend fun emit(value: UploadState) {
        viewModel._uploadState.value = value

        // The new state is stored before this check, so Success is published before the reset
        // starts; the reset also keeps user info.
        if (value is UploadState.Success) {
            Log.i("ProductUploadViewModel", "Upload success! Clearing form.")
            viewModel.resetProductFormUseCase(viewModel, clearUserInfo = false)
        }
    }
}
