/*
 * Builds a suspend block that slides the given drawer closed once launched.
 */
package com.zalrotor.app.navigation

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal fun closeDrawer(state: DrawerState): suspend CoroutineScope.() -> Unit = { state.close() }
