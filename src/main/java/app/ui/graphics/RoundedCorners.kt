package app.ui.graphics

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clips to a rounded rectangle of [radius] dp, as UiPathHelpers.clipRounded does for Java callers.
 */
fun Modifier.roundedCorners(radius: Int): Modifier = clip(RoundedCornerShape(radius.dp))

/** Clips to a rounded rectangle of [radius]; the Kotlin form of UiPathHelpers.clipRounded. */
fun Modifier.clipRounded(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** A [width] border of [color] on a rounded rectangle of [radius]; the Kotlin form of UiPathHelpers.roundedBorder. */
fun Modifier.roundedBorder(radius: Dp, width: Dp, color: Color): Modifier = border(width, color, RoundedCornerShape(radius))
