/*
 * Builds Compose pieces for tappable text and buttons. HyperlinkText joins text segments into one
 * annotated string and turns each segment that has a click action into a styled link.
 * PrimaryButton puts a dark inner surface over an animated gradient, so only a thin gradient rim
 * shows, and it shows a spinner instead of the label while loading. SocialLoginButton wraps an
 * icon and label in a Material button, and a compact mode shrinks its height and text size.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import androidx.compose.animation.core.EaseInSine
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.graphics.clipRounded
import app.category.ui.LinkColors

/**
 * Each pair is a text segment and an optional click action. Segments are appended in order with no
 * separator, so callers must include their own spaces.
 */
@Composable
fun HyperlinkText(items: List<Pair<String, (() -> Unit)?>>) {
    val annotated = buildAnnotatedString {
        for ((text, onClick) in items) {
            // Offsets are measured just before and after each append, so every style and link
            // covers exactly its own segment. For example, with ("Agree to ", null) then ("Terms",
            // f), "Terms" spans 9 to 14.
            val start = length
            append(text)
            val end = length
            if (onClick != null) {
                // Keying on onClick keeps the same listener across recompositions while the
                // callback is unchanged, and creates a new one when it changes.
                val listener = remember(onClick) { ActionLinkListener(onClick) }
                addLink(
                    LinkAnnotation.Clickable(text, linkInteractionListener = listener),
                    start, end,
                )
                addStyle(
                    SpanStyle(color = LinkColors.linked, fontWeight = FontWeight.Bold),
                    start, end,
                )
            } else {
                // Segments without an action still get a color, so the whole string is styled even
                // though only linked parts respond to taps.
                addStyle(SpanStyle(color = LinkColors.plain), start, end)
            }
        }
    }

    // With unlimited lines and clipping, long text wraps onto new lines instead of ending in an
    // ellipsis.
    androidx.compose.material3.Text(
        text = annotated,
        style = MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Center,
        ),
        maxLines = Int.MAX_VALUE,
        overflow = TextOverflow.Clip,
    )
}

/**
 * While loading or disabled, the button is drawn at half opacity and ignores clicks. The label is
 * replaced by a spinner only when loading.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "holographic")
    // Runs from 0 to 1 over 8 seconds and, because of Reverse, back again, forever. The gradient
    // therefore sweeps back and forth instead of jumping.
    val holographicProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 8000, easing = EaseInSine),
            repeatMode = RepeatMode.Reverse
        ),
        label = "holographic"
    )

    // Remembered so the list is built once, not on every animation frame. The first color is
    // repeated at the end so the gradient finishes where it starts.
    val holographicColors= remember{
        listOf(
            Color(0xFFFF0080),
            Color(0xFF00FF80),
            Color(0xFF0080FF),
            Color(0xFFFF0080)
        )
    }
    val isInteractive = enabled && !loading
    val alpha = if (isInteractive) 1f else 0.5f

    Box(
        modifier = modifier
            .fillMaxWidth()
            .alpha(alpha),
        contentAlignment = Alignment.Center
    ) {
        // The gradient line moves with progress. At 0 it runs from (0,0) to (300,200), at 0.5 from
        // (300,0) to (600,200), and at 1 from (600,0) to (900,200), so the colors slide across the
        // 48 dp bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = holographicColors,
                        start = Offset(600f * holographicProgress, 0f),
                        end = Offset(600f * holographicProgress + 300f, 200f)
                    ),
                    shape = RoundedCornerShape(12.dp)
                ).clipRounded(12.dp),

            contentAlignment = Alignment.TopStart
        ) {
            // This dark layer is inset by 2 dp and uses a 10 dp corner inside the 12 dp outer
            // shape, so it covers the gradient except for a 2 dp rim. It is also the layer that
            // receives clicks.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(2.dp).background(Color(0xFF111827), RoundedCornerShape(10.dp))
                    .clickable(enabled = isInteractive, onClick = onClick),

                contentAlignment = Alignment.Center
            ) {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    // The label is painted with its own fixed gradient brush, which does not
                    // follow the animation.
                    Text(
                        text = text,
                        style = LocalTextStyle.current.copy(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFFFF69B4),
                                    Color(0xFF00FF7F),
                                    Color(0xFF4169E1)
                                )
                            )
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * While loading, the spinner takes the icon's place, but the text stays visible and the button is
 * disabled.
 */
@Composable
fun SocialLoginButton(
    icon: @Composable () -> Unit,
    text: String,
    loading: Boolean = false,
    compact: Boolean = false,
    onClick: () -> Unit,
) {
    // Zero content padding lets the inner Box fill the whole button, so its translucent background
    // reaches the rounded edges. Compact mode gives 48 dp and 14 sp; otherwise the button is 56 dp
    // with 16 sp text.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(if (compact) 48.dp else 56.dp), // ✅ dynamic height
        enabled = !loading,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(1.dp, Color(0xFF27272A).copy(alpha = 0.5f)),
        contentPadding = PaddingValues(0.dp)
    ) {

        Box(
            modifier = Modifier.fillMaxSize().background(Color(0xFF18181B).copy(alpha = 0.5f), RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color(0xFFD1D5DB),
                        strokeWidth = 2.dp
                    )
                } else {
                    icon()
                }

                Text(
                    text = text,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = if (compact) 14.sp else 16.sp
                    ),
                    color = Color(0xFFD1D5DB)
                )
            }
        }
    }
}
