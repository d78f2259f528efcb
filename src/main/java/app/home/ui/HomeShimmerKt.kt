/*
 * Draws loading placeholders for the home category grid: a four-column grid of thirteen cells,
 * each an image above a short rounded bar whose fill is an animated diagonal gradient.
 * shimmerBrush moves the gradient on an endless linear loop. HomeBone clips any modifier to a
 * rounded shape and paints it with that brush. HomeCategoryShimmer lays the cells out.
 */
package app.home.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/** Diagonal highlight band that sweeps horizontally from -width to 2 * width. */
@Composable
private fun shimmerBrush(width: Float = 900f): Brush {
    // With the default width of 900, x runs from -900 to 1800 in 1100 ms and then jumps back to
    // -900, since Restart replays from the start rather than reversing.
    val translateX = rememberInfiniteTransition(label = "home_shimmer").animateFloat(
        initialValue = -width,
        targetValue = width * 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(1100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "home_shimmer_x",
    )
    // For width 900 the gradient spans from (x, 0) to (x + 900, 315), so it tilts down to the
    // right. The matching first and last stops let the band blend back into the base colour at
    // both ends. Reading translateX.value here makes the caller recompose on each animation frame.
    return Brush.linearGradient(
        listOf(
            Color(0xFF141A1F),
            Color(0xFF1D252D),
            Color(0xFF141A1F),
        ),
        start = Offset(translateX.value, 0f),
        end = Offset(translateX.value + width, width * 0.35f),
    )
}

@Composable
internal fun HomeBone(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(14.dp),
) {
    // Clipping before background keeps the brush inside the rounded corners. Each call builds its
    // own infinite transition through shimmerBrush.
    Box(modifier.clip(shape).background(shimmerBrush()))
}

@Composable
fun HomeCategoryShimmer(modifier: Modifier = Modifier) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Thirteen cells in four columns give three full rows and a single cell on a fourth row.
        items(13) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The tree image is static; only the bar beneath it shimmers.
                androidx.compose.foundation.Image(
                    painter = androidx.compose.ui.res.painterResource(
                        id = app.shared.R.drawable.ic_category_tree,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    contentScale = ContentScale.Fit,
                    colorFilter = null,
                )
                Spacer(modifier = Modifier.height(6.dp))
                HomeBone(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(9.dp),
                    shape = RoundedCornerShape(5.dp),
                )
            }
        }
    }
}
