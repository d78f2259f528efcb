/*
 * Draws an app-wide overlay from AppUiState: a dimmed full-screen scrim that holds either a
 * spinner with a status line or an error card, plus a top rail with a shimmer bar and pulsing
 * chip. GlobalOverlay reads isLoggingOut, overlay and isDeepLinkProcessing, decides what is
 * visible, and then picks one child through an ordered when. FullScreenLoading stacks
 * ElegantSpinner over a message, and ErrorContent sends its button tap to the overlay's onDismiss
 * callback. The scrim and that button share noRippleClickable, so taps register without a ripple.
 * Every animation comes from an infinite transition remembered inside its composable, so it runs
 * only while that composable is on screen.
 */
package app.animation.transition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zalrotor.app.authentication.authViewmodel.AppUiState
import com.zalrotor.app.authentication.authViewmodel.AppOverlay.Error as ErrorMessage
import com.zalrotor.app.authentication.authViewmodel.AppOverlay.Loading as LoadingState
import com.zalrotor.app.authentication.authViewmodel.AppOverlay.VerifyingLink as OverlayNone

// Overlay palette
private val DarkOverlayBackground = Color(0xFF070D0A)
private val ElegantCardSurface     = Color(0xFF0F1A12)
private val ElegantAccent          = Color(0xFF22C55E)
private val ElegantAccentSoft      = Color(0xFF22D3EE)
private val ElegantWarm            = Color(0xFF818CF8)
private val ErrorRed               = Color(0xFFF85149)

/**
 * Draws a faint full ring as a track, then a 240-degree gradient arc rotated by angle. The angle
 * runs 0 to 360 over 1000 ms with linear easing and restarts, so the arc makes one turn per
 * second. size is an Int read as dp, so the default gives a 48dp box.
 */
@Composable
fun ElegantSpinner(
    modifier: Modifier = Modifier,
    size: Int = 48
) {
    // The theme colour is read here because the drawBehind lambda is not composable and cannot
    // reach MaterialTheme itself.
    val activeColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.07f)
    val infinite = rememberInfiniteTransition(label = "spinner")
    val angle by infinite.animateFloat(
        initialValue = 0f,
        targetValue  = 360f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = LinearEasing),
            RepeatMode.Restart
        ),
        label = "rotation"
    )
    // The sweep runs accent at 0, soft accent at 0.6 and fully transparent accent at 1.0, so the
    // arc fades out toward its tail.
    val sweepBrush = Brush.sweepGradient(
        0.0f to ElegantAccent,
        0.6f to ElegantAccentSoft,
        1.0f to ElegantAccent.copy(alpha = 0f)
    )
    Box(
        modifier = modifier
            .size(size.dp)
            .drawBehind {
                // Both arcs are inset by half a stroke and shrunk by a whole stroke, which keeps
                // the stroke's outer edge inside the box. For example, 48dp at density 2 is 96px
                // with a 6px stroke, giving a 90px oval whose top-left is at (3, 3).
                val strokeW = 3.dp.toPx()
                drawArc(
                    color      = activeColor,
                    startAngle = -90f,
                    sweepAngle = 360f,
                    useCenter  = false,
                    topLeft    = Offset(strokeW / 2, strokeW / 2),
                    size       = androidx.compose.ui.geometry.Size(
                        size.dp.toPx() - strokeW, size.dp.toPx() - strokeW
                    ),
                    style      = Stroke(width = strokeW, cap = StrokeCap.Round)
                )
                // rotate pivots on the centre of the draw area by default, so the arc spins in
                // place, and startAngle -90 starts it at twelve o'clock before rotation.
                rotate(angle) {
                    drawArc(
                        brush      = sweepBrush,
                        startAngle = -90f,
                        sweepAngle = 240f,
                        useCenter  = false,
                        topLeft    = Offset(strokeW / 2, strokeW / 2),
                        size       = androidx.compose.ui.geometry.Size(
                            size.dp.toPx() - strokeW, size.dp.toPx() - strokeW
                        ),
                        style      = Stroke(width = strokeW, cap = StrokeCap.Round)
                    )
                }
            }
    )
}

// ── Full-screen loading ────────────────────────────────────────────────────────
@Composable
private fun FullScreenLoading(message: String) {
    // The spinner sits above the message with a 14dp gap, and the message is drawn in onSurface at
    // 68% alpha.
    val onSurface = MaterialTheme.colorScheme.onSurface
    
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement  = Arrangement.spacedBy(14.dp)
    ) {
        ElegantSpinner()

        Text(
            text       = message,
            color      = onSurface.copy(alpha = 0.68f),
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.1).sp
        )
    }
}

// ── Main overlay ───────────────────────────────────────────────────────────────
@Composable
fun GlobalOverlay(state: AppUiState) {
    // Because isSilent is fixed to false, showFullLoad reduces to isLoggingOut || overlay != null.
    val overlay      = state.overlay
    // The authViewmodel copy's state has no silent overlay, so the top rail stays hidden.
    val isSilent     = false
    // Logging out opens the full-screen layer even when `overlay` is null.
    val showFullLoad = (state.isLoggingOut || overlay != null) && !isSilent

    // The rail is shown only while isSilent is true; it fades in over 200 ms and out over 180 ms.
    AnimatedVisibility(
        visible = isSilent,
        enter   = fadeIn(tween(200)),
        exit    = fadeOut(tween(180))
    ) { SilentTopRail("") }

    // While a deep link is being processed the scrim appears at once with no fade, otherwise it
    // fades in over 260 ms; it always fades out over 200 ms.
    AnimatedVisibility(
        visible = showFullLoad,
        enter   = if (state.isDeepLinkProcessing) EnterTransition.None else fadeIn(tween(260)),
        exit    = fadeOut(tween(200))
    ) {
        // zIndex 100 puts the scrim above its siblings in the same parent. The clickable with an
        // empty onClick takes taps, so touches do not fall through to content beneath the 78% dark
        // layer.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(100f)
                .background(DarkOverlayBackground.copy(alpha = 0.78f))
                .noRippleClickable(),
            contentAlignment = Alignment.Center
        ) {
            // Order matters: logging out wins over the overlay's own content.
            when {
                // During the exit fade this Box stays composed, so if overlay has become null and
                // the user is not logging out, no branch matches and the scrim fades out empty.
                state.isLoggingOut          -> FullScreenLoading("Logging out…")
                overlay is LoadingState -> FullScreenLoading(overlay.message)
                overlay is OverlayNone -> FullScreenLoading("Verifying link…")
                // The error branch passes on both the message and the dismiss callback, so the
                // overlay's owner decides what closing it does.
                overlay is ErrorMessage -> ErrorContent(overlay.message, overlay.onDismiss)
                else -> {}
            }
        }
    }
}

// ── Silent top rail ────────────────────────────────────────────────────────────
@Composable
private fun SilentTopRail(message: String) {
    // Two values share one transition: shimmerOffset sweeps 0 to 1 over 1400 ms and restarts, and
    // dotPulse eases from 1 down to 0.35 over 700 ms and back.
    val infinite = rememberInfiniteTransition(label = "rail")

    val shimmerOffset by infinite.animateFloat(
        initialValue  = 0f,
        targetValue   = 1f,
        animationSpec = infiniteRepeatable(
            tween(1400, easing = LinearEasing),
            RepeatMode.Restart
        ),
        label = "shimmer"
    )

    val dotPulse by infinite.animateFloat(
        initialValue  = 1f,
        targetValue   = 0.35f,
        animationSpec = infiniteRepeatable(
            tween(700, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "dot"
    )

    val gradientColors = listOf(
        ElegantAccent,
        ElegantAccentSoft,
        ElegantWarm,
        ElegantAccent
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(100f)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement   = Arrangement.Top
    ) {
        // Animated shimmer bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.5.dp)
                .drawBehind {
                    val w = size.width

                    // The gradient spans twice the bar width, starting at xPos. With w = 1000,
                    // offset 0 gives start -500 and end 1500, and offset 1 gives start 500 and end
                    // 2500, so the colours slide right by one width each cycle.
                    val xPos = (w * shimmerOffset) - w * 0.5f
                    drawRect(
                        brush = Brush.horizontalGradient(
                            colors = gradientColors,
                            startX = xPos,
                            endX   = xPos + w * 2
                        ),
                        size = size
                    )
                }
        )

        Spacer(Modifier.height(7.dp))

        // The pill is clipped and filled first; drawBehind then paints a 1.5px gradient border
        // inset by 1.5px, over the fill and under the dot and text. Because padding comes after
        // drawBehind, the border wraps the padded area and not just the content.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(100.dp))
                .background(DarkOverlayBackground.copy(alpha = 0.90f))
                .drawBehind {
                    drawRoundRect(
                        brush = Brush.horizontalGradient(
                            listOf(ElegantAccent, ElegantAccentSoft, ElegantWarm, ElegantAccent)
                        ),
                        topLeft = Offset(1.5f, 1.5f),
                        size = androidx.compose.ui.geometry.Size(
                            size.width - 3f, size.height - 3f
                        ),
                        cornerRadius = CornerRadius(100f),
                        style = Stroke(width = 1.5f)
                    )
                }
                .padding(horizontal = 12.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Pulsing dot
            Box(
                modifier = Modifier
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(ElegantAccent.copy(alpha = dotPulse))
            )
            // The text uses the accent at 65% alpha and 10.5sp bold, so it stays smaller and
            // quieter than the loading message.
            Text(
                text       = message,
                color      = ElegantAccent.copy(alpha = 0.65f),
                fontSize   = 10.5.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.3.sp
            )
        }
    }
}

// ── Error content ──────────────────────────────────────────────────────────────
@Composable
private fun ErrorContent(message: String, onDismiss: () -> Unit) {
    // Builds a 300dp card with a red "!" badge, the centred message and a Go Back button. The card
    // and the button draw their outlines in drawBehind with corner radii given in pixels, while
    // their clips use dp.
    val textPrimary = MaterialTheme.colorScheme.onSurface
    Column(
        modifier = Modifier
            .width(300.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(ElegantCardSurface)
            .drawBehind {
                drawRoundRect(
                    color = ErrorRed.copy(alpha = 0.1f),
                    style = Stroke(width = 1f),
                    cornerRadius = CornerRadius(24f)
                )
            }
            .padding(horizontal = 24.dp, vertical = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement   = Arrangement.Top
    ) {
        // The badge is a 52dp circle with an 8% red fill and a 1.5px ring at 20% red, with the
        // glyph centred inside.
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(ErrorRed.copy(alpha = 0.08f))
                .drawBehind {
                    drawCircle(color = ErrorRed.copy(alpha = 0.2f), style = Stroke(1.5f))
                },
            contentAlignment = Alignment.Center
        ) {
            Text("!", fontSize = 22.sp, color = ErrorRed, fontWeight = FontWeight.Bold)
        }

        Spacer(Modifier.height(16.dp))

        // The message is centred with a 22sp line height, so long errors wrap into an even block
        // inside the 300dp card.
        Text(
            text       = message,
            color      = textPrimary.copy(alpha = 0.55f),
            fontSize   = 14.sp,
            textAlign  = TextAlign.Center,
            lineHeight = 22.sp
        )

        Spacer(Modifier.height(24.dp))

        // This full-width 46dp button is the only control in the card that calls onDismiss, and it
        // does so without a ripple.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(textPrimary.copy(alpha = 0.05f))
                .drawBehind {
                    drawRoundRect(
                        color = textPrimary.copy(alpha = 0.1f),
                        style = Stroke(1f),
                        cornerRadius = CornerRadius(12f)
                    )
                }
                .noRippleClickable(onDismiss),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text       = "Go Back",
                color      = textPrimary.copy(alpha = 0.55f),
                fontSize   = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Remembers one MutableInteractionSource per call site so that it survives recomposition. A null
 * indication turns off the ripple and any visual feedback. The default empty onClick lets the
 * scrim take taps and do nothing with them.
 */
@Composable
private fun Modifier.noRippleClickable(onClick: () -> Unit = {}): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
