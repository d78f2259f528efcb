/*
 * Provides two assist chips for expanding and collapsing a row of filter chips: one shows how many
 * chips are hidden, and the other offers to show fewer. Both only pass the click to the caller's
 * onClick. The caller tracks whether the row is expanded and how many chips are hidden.
 */
package com.zalrotor.app.filters.filter_helper_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ShowMoreFilterChips(
    count: Int,
    onClick: () -> Unit
) {
    // count is inserted as given with no check, so 3 renders "+ 3 more" and 0 renders "+ 0 more".
    // Dp.Hairline draws the cyan border one physical pixel wide at any screen density.
    AssistChip(
        onClick = onClick,
        label = {
            Text(
                text = "+ $count more",
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                    color = Color.Gray,
                fontSize = 14.sp
            )
        },
        border = BorderStroke(width = Dp.Hairline, color = Color.Cyan)
    )
}

@Composable
fun DynamicCollapseIndicator(
    onClick: () -> Unit
) {
    // The label and icon here match the lambdas on
    // ComposableSingletons_Show_more___less_filter_chips_buttons but are built inline. No border
    // is passed, so this chip keeps the default AssistChip border.
    AssistChip(
        onClick = onClick,
        label = {
            Text(
                "Show less",
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                color = Color.Gray,
                fontSize = 12.sp
            )
        },
        trailingIcon = {
            Icon(
                Icons.Default.KeyboardArrowDown,
                contentDescription = "Collapse",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    )
}
