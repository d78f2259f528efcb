package com.zalrotor.app.navigation.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.ui.NavDisplay

/** Content for [RouteA]. */
private val routeAContent: @Composable (Any) -> Unit = { }

/** Content for [RouteB]. */
private val routeBContent: @Composable (Any) -> Unit = { }

/**
 * Basic back stack demo.
 */
private val basicActivity: @Composable () -> Unit = {
    // Create the back stack.
    // The first (and only) entry in this example is RouteA.
    val backStack: SnapshotStateList<Any> = remember { mutableStateListOf<Any>(RouteA) }
    // Pops one entry per back event; the count argument is ignored.
    val onBack: (count: Int) -> Unit = remember { { backStack.removeLastOrNull() } }
    // Create the entry provider lambda that links route to NavEntry
    val entryProvider: (Any) -> NavEntry<Any> =
        remember {
            { route: Any ->
                when (route) {
                    is RouteA -> NavEntry(route, content = routeAContent)
                    is RouteB -> NavEntry(route, content = routeBContent)
                    else -> error("Unknown route: $route")
                }
            }
        }
    NavDisplay(
        backStack = backStack,
        onBack = onBack,
        entryProvider = entryProvider
    )
}
