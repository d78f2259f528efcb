package com.zalrotor.app.navigation.navigation3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * A class holding the [Composable] lambdas of the global overlay:
 * one for the "OK" button label and another for the "Error" title.
 */
object ComposableSingletonsGlobalOverlay {
  /**
   * Title text of the error overlay.
   */
  internal val lambda2008003358: @Composable () -> Unit = {
    Text("Error")
  }
  /**
   * The RowScope receiver fits a Material3 button's content slot; the OK label is bold.
   */
  internal val lambdaNeg560712827: @Composable RowScope.() -> Unit = {
    Text("OK", fontWeight = FontWeight.Bold)
  }
}
