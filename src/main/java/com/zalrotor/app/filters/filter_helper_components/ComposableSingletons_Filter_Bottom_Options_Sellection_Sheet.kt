/*
 * Holds one reusable composable lambda, kept as a value on an internal object, that draws a close
 * icon with a fixed tint and a "Close" content description.
 */
package com.zalrotor.app.filters.filter_helper_components

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons_Filter_Bottom_Options_Sellection_Sheet {
  val `closeIcon`: @Composable () -> Unit =
    {
      Icon(imageVector = Icons.Default.Close, contentDescription = "Close", tint = Color(0xFF6EE7B7))
    }
}
