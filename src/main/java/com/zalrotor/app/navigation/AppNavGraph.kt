@file:JvmName("AppNavGraph")

package com.zalrotor.app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import com.zalrotor.app.MainViewModel
import com.zalrotor.app.navigation.navigation3.UnknownScreenFallback

/**
 * The app's root: one back stack, opened on the loading route, shown by NavDisplay inside the
 * side drawer. A route that MainViewModel publishes from a deep link is pushed and consumed.
 * Each screen is one `entry<Route>` line in the entry provider below; a route without an entry
 * falls back to UnknownScreenFallback.
 */
@Composable
fun ZalrotorApplication(snackbarHostState: SnackbarHostState) {
    val mainViewModel: MainViewModel = hiltViewModel()
    val backStack = rememberNavBackStack(ZalrotorRoute.LoadingRoute)
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val deepLinkRoute by mainViewModel.deepLinkRoute.collectAsStateWithLifecycle()

    LaunchedEffect(deepLinkRoute) {
        deepLinkRoute?.let { route ->
            backStack.add(route)
            mainViewModel.consumeDeepLinkRoute()
        }
    }

    ModalNavigationDrawer(
        drawerState = drawerState,
        // The drawer opens from its menu button only, so edge swipes stay with the screens.
        gesturesEnabled = drawerState.isOpen,
        drawerContent = {},
    ) {
        Box(Modifier.fillMaxSize()) {
            NavDisplay(
                backStack = backStack,
                onBack = { backStack.removeLastOrNull() },
                entryProvider = entryProvider(fallback = UnknownScreenFallback) {
                    entry<ZalrotorRoute.LoadingRoute>(content = ComposableSingletonsZalrotorApplicationKt.lambda1956371333)
                    authEntries(backStack, snackbarHostState)
                },
            )
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            AuthNavigationEffect(backStack)
        }
    }
}
