package com.zalrotor.app.navigation

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.material3.SnackbarHostState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import app.home.ui.ZalrotorHome
import com.zalrotor.app.search.SearchScreen
import com.zalrotor.app.search.SearchViewModel
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager

/**
 * The browsing screens of the root back stack besides those in AppNavGraph: Home (the home feed,
 * as a deep link to the shop's site opens it) and the two searches. Each search route gets its own
 * SearchViewModel, keyed by the route and built by the view model's assisted factory with the
 * arguments the route handlers pass (a universe search repeats the universe key as the community;
 * a category search uses "public").
 */
fun EntryProviderScope<NavKey>.browseEntries(
    backStack: NavBackStack<NavKey>,
    snackbarHostState: SnackbarHostState,
    onOpenDrawer: () -> Unit,
) {
    val navigate: (ZalrotorRoute) -> Unit = { route -> backStack.add(route) }
    // A back arrow on the only screen left keeps it: NavDisplay needs one entry at least.
    val back: () -> Unit = { if (backStack.size > 1) backStack.removeLastOrNull() }
    val openProduct: (String) -> Unit = { productId -> backStack.add(ZalrotorRoute.ProductDetail(productId)) }

    entry<ZalrotorRoute.Home> {
        SharedTransitionLayout {
            ZalrotorHome(
                sharedElementScope = this,
                animatedScope = LocalNavAnimatedContentScope.current,
                onNavigate = { route -> backStack.add(route as NavKey) },
                onAuthClick = { backStack.add(ZalrotorRoute.WelcomeRoute) },
                onOpenDrawer = onOpenDrawer,
                snackbarHostState = snackbarHostState,
                authenticationViewModel = hiltViewModel(),
                messageListViewModel = hiltViewModel(),
                accountsViewModel = hiltViewModel(),
                homeViewModel = hiltViewModel(),
            )
        }
    }
    entry<ZalrotorRoute.SearchInUniverseRoute> { route ->
        val viewModel = hiltViewModel<SearchViewModel, SearchViewModel.Factory>(key = route.toString()) { factory ->
            factory.create(route.universeKey, 0L, null, route.initialQuery, false, route.universeKey)
        }
        SearchScreen(viewModel, SupabaseImageUrlManager(viewModel.client), viewModel.impressionTracker, back, openProduct, navigate)
    }
    entry<ZalrotorRoute.SearchInCategoryRoute> { route ->
        val viewModel = hiltViewModel<SearchViewModel, SearchViewModel.Factory>(key = route.toString()) { factory ->
            factory.create(route.universeKey, route.categoryId, route.specializationId, route.initialQuery, false, "public")
        }
        SearchScreen(viewModel, SupabaseImageUrlManager(viewModel.client), viewModel.impressionTracker, back, openProduct, navigate)
    }
}
