/*
 * Produces the item lambda for a thumbnail strip tied to a pager. Each thumbnail compares its
 * index with the pager's current page. When they match, the thumbnail grows and gains a green
 * outline and a deeper shadow. Tapping a thumbnail scrolls the pager to that thumbnail's index.
 * The lambda has a LazyItemScope receiver plus an index and an image URL, which matches an indexed
 * lazy-list item builder, and it runs the scroll in the caller's coroutine scope.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.account.theme.zalrotorAccountModuleColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EnhancedImageCarouselItem(
    items: List<String>,
    pagerState: PagerState,
    scope: CoroutineScope
): (@Composable LazyItemScope.(index: Int, item: String) -> Unit) {
    return { index, item ->
        val isSelected = (pagerState.currentPage == index)

        // Scale animation
        val scale = remember { Animatable(1f) }
        // Restarts only when the selection flips, so the 200 ms tween runs once per change;
        // remember keeps the Animatable and its current value across recompositions.
        LaunchedEffect(isSelected) {
            scale.animateTo(
                targetValue = if (isSelected) 1.1f else 1f,
                animationSpec = tween(durationMillis = 200)
            )
        }

        // Selection-dependent styling
        val borderWidth = if (isSelected) 2.dp else 0.dp
        val elevation = if (isSelected) 6.dp else 2.dp
        // Unselected tiles get a zero-width transparent border, which keeps the modifier chain
        // identical while showing no outline.
        val borderColor = if (isSelected) zalrotorAccountModuleColors().green else Color.Transparent

        Box(
            modifier = Modifier
                .graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                }
                .size(if (isSelected) 80.dp else 68.dp)
                .clip(RoundedCornerShape(10.dp))
                .shadow(
                    elevation = elevation,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(10.dp),
                )
                .background(Color(0xFF0B0B0B))
                .clickable {
                    // animateScrollToPage is a suspend function and the click handler is not, so
                    // the scroll is launched in the caller's scope.
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            val context = LocalContext.current

            // Loads the URL with a crossfade; Crop fills the square tile and trims the edges of
            // non-square images.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item)
                    .crossfade(true)
                    .build(),
                contentDescription = "thumb $index",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
