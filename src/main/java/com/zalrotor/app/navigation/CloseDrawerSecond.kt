/*
 * Builds a suspend block that closes the given drawer, matching closeDrawer.
 */
package com.zalrotor.app.navigation

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal fun closeDrawerSecond(state: DrawerState): suspend CoroutineScope.() -> Unit = { state.close() }
