/*
 * Draws the media URI at a list index as a preview card, with one media type and enabled flag for
 * every card.
 */
package com.zalrotor.app.community.presentation

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ModernMediaGridItemContent(
    private val items: List<Uri>,
    private val mediaType: String,
    private val uploadProgress: Map<Uri, Int>,
    private val onRemove: (Uri) -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val u = items[i]
        // Progress is this URI's map entry, or null when the map has none; removing passes this
        // URI to onRemove.
        MediaPreviewCard(
            uri = u,
            mediaType = mediaType,
            uploadProgress = uploadProgress[u],
            onRemove = { onRemove(u) },
            enabled = enabled,
        )
    }
}
