/*
 * Composable thumbnail item whose scale follows the shared current index.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue

class Carousel2ItemContent(private val items: List<String>,private val internalCurrentIndexDelegate: MutableIntState)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int)
    {
        items[index]
        // Reading intValue here recomposes the item when the index changes, which retargets the
        // 200 ms tween: moving from 2 to 3 animates item 3 from 0.85 to 1.0 and item 2 back to
        // 0.85.
        val scale by animateFloatAsState(
            targetValue = if (index == internalCurrentIndexDelegate.intValue) 1.0f else 0.85f,
            animationSpec = tween(durationMillis = 200),
            label = "ThumbScale"
        )
    }
}
