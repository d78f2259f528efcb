/*
 * Stores two reusable composable lambdas on an internal object: a small gray "Show less" text
 * label and a 16 dp white downward arrow icon. They have the same content as the label and
 * trailing icon that DynamicCollapseIndicator builds inline, so either can be passed into a chip's
 * label or icon slot.
 */
package com.zalrotor.app.filters.filter_helper_components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletons_Show_more___less_filter_chips_buttons {
  /**
   * The padding is on the Text's own modifier, so it adds space around the words inside whatever
   * slot hosts this lambda.
   */
  val `showLessLabel`: @Composable () -> Unit =
    {
      Text(
        "Show less",
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 6.dp),
        color = Color.Gray,
        fontSize = 12.sp
      )
    }

  val `collapseIcon`: @Composable () -> Unit =
    {
      Icon(
        Icons.Default.KeyboardArrowDown,
        contentDescription = "Collapse",
        modifier = Modifier
            .size(16.dp),
        tint = Color.White
      )
    }
}
