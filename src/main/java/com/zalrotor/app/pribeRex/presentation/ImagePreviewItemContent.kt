/*
 * Draws one entry of a lazy image list. It reads the Uri at index p2 and shows an ImagePreviewItem
 * whose remove action is tied to that Uri.
 */
package com.zalrotor.app.pribeRex.presentation

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Extracted item content function
class ImagePreviewItemContent(
    private val items: List<*>,
    private val viewModel: AddNeededPostViewModel
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        // Throws ClassCastException if the element at p2 is not a Uri.
        val imageUri = items[p2] as Uri
        // Keyed on both viewModel and imageUri, so the same action object is reused across
        // recompositions until either one changes.
        remember(
            viewModel,
            imageUri
        ) { ImageRemovedAction(viewModel, imageUri) }.let { onRemove ->
            ImagePreviewItem(imageUri, onRemove)
        }
    }
}
