/*
 * Supplies the composable lambdas for a navigation screen: lambda1639530048 remembers an
 * AppBackStack built from Home and Login, shows it through NavDisplay, and maps the Home, Profile
 * and Login keys to three entry lambdas, each of which draws nothing.
 */
package com.zalrotor.app.navigation.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.entry
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay

/**
 * A class holding the [Composable] lambdas for the [Login], [Home],
 * and [Profile] entries.
 */
object ComposableSingletonsConditional {
  /**
   * remember keeps one back stack across recompositions, so the back handler's remove call changes
   * the same stack that NavDisplay reads.
   */
  internal val lambda1639530048: @Composable () -> Unit = {
    val backStack = remember { AppBackStack(Home, Login) }

    NavDisplay(
      backStack = backStack.backStack,
      onBack = { backStack.remove() },
      entryProvider = entryProvider {
        entry<Home>(content = lambda1151322161)

        entry<Profile>(content = lambda571031782)

        entry<Login>(content = lambda362410181)
      },
    )
  }
  internal val lambda1151322161: @Composable (Home) -> Unit = {}
  internal val lambda571031782: @Composable (Profile) -> Unit = {}
  internal val lambda362410181: @Composable (Login) -> Unit = {}
}
