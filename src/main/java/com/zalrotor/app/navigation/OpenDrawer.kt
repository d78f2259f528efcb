/*
 * Builds a suspend block that opens the given drawer once launched in a scope.
 */
package com.zalrotor.app.navigation

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal fun openDrawer(state: DrawerState): suspend CoroutineScope.() -> Unit = { state.open() }
