/*
 * Draws loading placeholders. ShimmerBox paints its modifier's area in the given shape using the
 * brush from shimmerBrush. shimmerBrush runs an endless linear animation and rebuilds a diagonal
 * three-stop gradient from the current value each time it is read. The lighter middle band
 * therefore sweeps outward from the top-left corner and then jumps back to the start.
 */
package productdetail

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.account.theme.zalrotorAccountModuleColors

@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp)
) {
    Box(
        modifier = modifier
            .background(
                brush = shimmerBrush(),
                shape = shape
            )
    )
}

@Composable
fun shimmerBrush(
    targetValue: Float = 1000f,
    baseColor: Color = zalrotorAccountModuleColors().shimmerBase
): Brush {
    // The stops run from dim to brighter to dim, so the brightest point lies halfway along the
    // gradient line.
    val colors = listOf(
        baseColor.copy(alpha = 0.3f),
        baseColor.copy(alpha = 0.6f),
        baseColor.copy(alpha = 0.3f)
    )

    val transition = rememberInfiniteTransition(label = "shimmer_transition")

    // The value climbs from 0 to targetValue over 800 ms and then restarts at 0. With the default
    // of 1000, it reads 500 at 400 ms.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 800,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer_translation"
    )

    // Reading translateAnim.value here makes the calling composition recompose on every frame. The
    // gradient spans (0,0) to (v,v), so at v=500 the 0.6-alpha peak sits at (250,250).
    return Brush.linearGradient(
        colors = colors,
        start = Offset.Zero,
        end = Offset(x = translateAnim.value, y = translateAnim.value)
    )
}
