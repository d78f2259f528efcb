/*
 * Wraps the Material 3 FilterChip in a dark-themed chip whose label stays on one line and is cut
 * off with an ellipsis. The caller owns the selection state and both callbacks. Tapping the chip
 * body calls onFilterClick. The trailing slot, chosen by showClear, shows either a clear button
 * wired to onClearClick or a plain dropdown arrow. The caller supplies colors, border and text
 * size, while elevation is fixed here.
 */
package com.zalrotor.app.filters.filter_helper_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun FilterChip(
    selected: Boolean,
    label: String,
    icon: ImageVector? =null,
    showClear: Boolean,
    colors: SelectableChipColors,
    border: BorderStroke?,
    textSize: TextUnit,
    onFilterClick: () -> Unit,
    onClearClick: () -> Unit
) {
    // When icon is null, the leading slot gets null rather than an empty lambda, so no leading
    // icon is drawn.
    val leadingIconComposable = icon?.let {
        @Composable {
            Icon(imageVector = it, contentDescription = null, tint = Color(0xFFA1A1AA))
        }
    }

    // Sets the resting elevation to 2 dp for every chip; the elevations for the other interaction
    // states keep the library defaults.
    val elevation = FilterChipDefaults.filterChipElevation(
        elevation = 2.dp
    )


    FilterChip(
        selected = selected,
        onClick = onFilterClick,
        label = {
            Text(
                text = label,
                color = Color(0xFFF3F4F6),
                fontSize = textSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        leadingIcon = leadingIconComposable,
        trailingIcon = {
            if (showClear) {
                // The clear icon has its own clickable, so a tap on the icon runs onClearClick
                // rather than the chip's onFilterClick. Because it can be tapped, it gets a
                // content description.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Clear filter",
                    modifier = Modifier
                        .clickable { onClearClick() },
                    tint = Color(0xFFA1A1AA)
                )
            } else {
                // Without showClear the arrow is only decorative, so it has a null description and
                // no click handler, and a tap on it reaches the chip's onClick.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    tint = Color(0xFFA1A1AA)
                )
            }
        },
        colors = colors,
        elevation = elevation,
        border = border
    )
}
