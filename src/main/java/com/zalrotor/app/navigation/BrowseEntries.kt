package com.zalrotor.app.navigation

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import app.animation.transition.BackStackAction2
import app.home.ui.ZalrotorHome
import app.location.compose.AreaSelectionScreen
import app.location.compose.CountySelectionScreen
import com.zalrotor.app.location.LocationViewModel
import com.zalrotor.app.subscription.SpecializationScreen
import com.zalrotor.app.search.SearchScreen
import com.zalrotor.app.search.SearchViewModel
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager
import java.util.UUID

/**
 * The browsing screens of the root back stack besides those in AppNavGraph: Home (the home feed,
 * as a deep link to the shop's site opens it) and the two searches. Each search opening gets its own
 * SearchViewModel (it searches once, when created), built by the view model's assisted factory with the
 * arguments the route handlers pass (a universe search repeats the universe key as the community;
 * a category search uses "public"). The county and area filters (LocationViewModel keeps the choice in
 * the app's FilterRepository): a county chosen on FilterCounty opens its areas; an area chosen under a
 * repair search opens the technicians there, otherwise the filter screens close.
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
        val viewModel = hiltViewModel<SearchViewModel, SearchViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory ->
            factory.create(route.universeKey, 0L, null, route.initialQuery, false, route.universeKey)
        }
        SearchScreen(viewModel, SupabaseImageUrlManager(viewModel.client), viewModel.impressionTracker, back, openProduct, navigate)
    }
    entry<ZalrotorRoute.SearchInCategoryRoute> { route ->
        val viewModel = hiltViewModel<SearchViewModel, SearchViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory ->
            factory.create(route.universeKey, route.categoryId, route.specializationId, route.initialQuery, false, "public")
        }
        SearchScreen(viewModel, SupabaseImageUrlManager(viewModel.client), viewModel.impressionTracker, back, openProduct, navigate) { query ->
            // In-category search: back on the category, its listing narrowed to the query.
            back()
            (backStack.lastOrNull() as? ZalrotorRoute.CategoryScreen)?.let { backStack[backStack.lastIndex] = it.copy(initialSearchQuery = query) }
        }
    }
    // Leaves the county and area screens on top of the stack, back to the screen that opened them.
    val closeLocationFilters: () -> Unit = {
        while (backStack.size > 1 && (backStack.last() is ZalrotorRoute.Area || backStack.last() is ZalrotorRoute.FilterCounty)) backStack.removeLastOrNull()
    }
    // A market's specialization: settings change it; joining a market chooses it first and goes on
    // to that market's upgrade, as joining the seller market does directly.
    entry<ZalrotorRoute.SpecializationRoute> { route ->
        SpecializationScreen(
            universeKey = route.universeKey,
            isOnboarding = route.isUpgradeFlow,
            onBack = back,
            onDone = { back(); backStack.add(ZalrotorRoute.UpgradeToSellerRoute(route.universeKey)) },
        )
    }
    entry<ZalrotorRoute.County> {
        val viewModel: LocationViewModel = hiltViewModel()
        CountySelectionScreen(onSelectCounty = { county -> viewModel.selectCounty(county); back() }, onBack = back, model = viewModel)
    }
    entry<ZalrotorRoute.FilterCounty> { route ->
        val viewModel: LocationViewModel = hiltViewModel()
        CountySelectionScreen(
            onSelectCounty = { county -> viewModel.selectCounty(county); backStack.add(ZalrotorRoute.Area(county, route.repairSearchContext)) },
            onBack = back,
            model = viewModel,
        )
    }
    entry<ZalrotorRoute.Area> { route ->
        val viewModel: LocationViewModel = hiltViewModel()
        AreaSelectionScreen(route.county, back, { area ->
            viewModel.selectArea(route.county, area)
            val context = route.repairSearchContext
            // Under a repair search the stack goes back to the specialization picker, then the technicians.
            if (context != null) {
                BackStackAction2(backStack, 0).invoke(ZalrotorRoute.FindTechnician(context.specializationKey, context.universeKey, route.county, area))
            } else {
                closeLocationFilters()
            }
        }, model = viewModel)
    }
    entry<ZalrotorRoute.NeededArea> { route ->
        val viewModel: LocationViewModel = hiltViewModel()
        AreaSelectionScreen(route.county, back, { place -> viewModel.selectArea(route.county, place); back() }, model = viewModel)
    }
}
