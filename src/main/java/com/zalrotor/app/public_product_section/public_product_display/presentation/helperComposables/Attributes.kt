/*
 * Renders a collapsible table of specification name and value rows for a product display.
 * CompactSpecTable2 keeps one remembered expanded flag that decides whether it shows only the
 * first maxVisible items or all of them. It passes each shown item to SpecificationRow, which
 * draws a bullet, the name and the value, and a hairline under the row unless the row is flagged
 * last. The header toggle and the footer "Show All" row both flip that same flag, and
 * animateContentSize animates the height change between the two states.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Top-level palette constants; of these, only Gray900 is read in the code here, as the row
 * background.
 */
val DarkBackground = Color(0xFF121212)
val TealAccent = Color(0xFF00B7A8)
val TextSecondary = Color(0xFFA0A0A0)
val Gray900 = Color(0xFF111827)
val Gray800 = Color(0xFF1F2937)
val Gray700 = Color(0xFF374151)
val Gray300 = Color(0xFFD1D5DB)
val Gray400 = Color(0xFF9CA3AF)
val Gray100 = Color(0xFFF3F4F6)
val Blue400 = Color(0xFF60A5FA)
val Blue300 = Color(0xFF93C5FD)
val Cyan500 = Color(0xFF06B6D4)

/**
 * Collapsed by default; maxVisible must not be negative, because take throws
 * IllegalArgumentException for a negative count.
 */
@Composable
fun CompactSpecTable2(
    specifications: List<SpecificationItem>,
    modifier: Modifier = Modifier,
    maxVisible: Int = 5
) {
    // Plain remember keeps the flag across recompositions only, so it falls back to collapsed
    // whenever this composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    val visibleSpecs = if (expanded) {
        specifications
    } else {
        // take returns the whole list when it has maxVisible items or fewer, so a short list looks
        // the same whether the flag is set or not.
        specifications.take(maxVisible)
    }

    // For example, 8 specs with maxVisible 5 give 3, which reads "+3 more" in the header and "Show
    // All (3 more)" in the footer, while 3 specs give 3 - 5 = -2, clamped to 0, which hides both
    // controls.
    val hiddenCount = maxOf(0, specifications.size - maxVisible)

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .animateContentSize(animationSpec = tween(300, easing = FastOutSlowInEasing))
    ) {
        // Header row with the expand / collapse toggle
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable(enabled = hiddenCount > 0) { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "+X more" / "Collapse" button
            if (hiddenCount > 0) {
                // When nothing is hidden, the header stays as an empty dark bar, and its clickable
                // is disabled so the flag cannot change.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val headerText = if (expanded) "Collapse" else "+$hiddenCount more"
                    Text(
                        text = headerText,
                        style = TextStyle(
                            color = Color.Cyan,
                            fontSize = 12.sp
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Turning the down arrow by 180 degrees makes it point up while the table is
                    // expanded, in step with the 300 ms size animation.
                    val arrowRotation by animateFloatAsState(
                        targetValue = if (expanded) 180f else 0f,
                        animationSpec = tween(300),
                        label = "SpecArrowRotation"
                    )
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = if (expanded) "Collapse" else "Expand",
                        modifier = Modifier
                            .size(18.dp)
                            .rotate(arrowRotation),
                        tint = Color.Cyan
                    )
                }
            }
        }

        // Content (all visible items, no inner scrolling)
        Column {
            // isLast is true only for the final row while collapsed, so that row skips its own
            // bottom line; when expanded, the final row keeps its line.
            visibleSpecs.forEachIndexed { index, item ->
                SpecificationRow(
                    spec = item,
                    isLast = index == visibleSpecs.size - 1 && !expanded
                )
            }
        }

        // Show "Show All (X more)" button when collapsed
        if (hiddenCount > 0 && !expanded) {
            // Divides the last shown row, which drew no bottom line of its own, from the footer.
            HorizontalDivider(
                color = Color.Gray.copy(alpha = 0.3f)
            )
            // clickable comes before padding in the chain, so the tap area and ripple cover the
            // whole padded row; the footer exists only while collapsed, so a tap here always
            // expands.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .background(Color.Gray.copy(alpha = 0.1f))
                    .padding(horizontal = 0.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Show All ($hiddenCount more)",
                    style = TextStyle(
                        color = Color.Cyan,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "Expand",
                    modifier = Modifier.size(16.dp),
                    tint = Color.Cyan
                )
            }
        }
    }
}

/**
 * Draws one specification line, with isLast only turning off the bottom hairline.
 */
@Composable
fun SpecificationRow(
    modifier: Modifier = Modifier,
    spec: SpecificationItem,
    isLast: Boolean = false
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Gray900)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .then(
                if (!isLast) {
                    // The line is drawn after the padding in the modifier chain, so size is the
                    // inner content area: the line sits 8 dp above the row's bottom edge and
                    // starts 2 px in from the content's left side.
                    Modifier.drawBehind {
                        // Dp.Hairline converts to a stroke width of 0 px, which draws the thinnest
                        // possible line.
                        drawLine(
                            color = Color.Gray,
                            start = Offset(2f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = Dp.Hairline.toPx()
                        )
                    }
                } else Modifier
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The small cyan circle serves as the bullet for each row.
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(Color.Cyan, CircleShape)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Name (left)
        Text(
            text = spec.name,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Color.LightGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.width(8.dp))

        // The value has no weight, so it is measured at its natural width first and the weighted
        // name fills the rest, which pushes values to the right edge; a long value narrows the
        // name instead.
        Text(
            text = spec.value,
            style = TextStyle(color = Color.Gray, fontSize = 12.sp)
        )
    }
}
