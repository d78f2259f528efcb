/*
 * Ties one image Uri to the view model, so calling it runs onImageRemoved with that Uri.
 */
package com.zalrotor.app.pribeRex.presentation

import android.net.Uri

internal class ImageRemovedAction(
    private val viewModel: AddNeededPostViewModel,
    private val uri: Uri
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onImageRemoved(uri)
    }
}
