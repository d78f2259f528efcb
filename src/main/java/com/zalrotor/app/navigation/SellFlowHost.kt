/*
 * Runs the sell flow on its own Navigation 3 back stack, nested inside the app's outer navigation
 * and started from the given sell screen. One Hilt ListingViewmodel is handed to the listing form
 * and to every selection screen, so choices made deeper in the flow are read back by the form.
 * Screens go forward by pushing routes onto the local stack and go back through a few pop lambdas.
 * Only when the stack is down to its start entry does going back hand control to the outer app.
 */
package com.zalrotor.app.navigation

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import androidx.navigation3.ui.NavDisplay

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel

import app.listing_screen.ui.ListingScreen

import listing_screen.selection_screens.MainCategorySelectionScreen
import listing_screen.selection_screens.ProductBrandSelectionScreen
import listing_screen.selection_screens.ProductModelSelectionScreen
import listing_screen.selection_screens.SubCategorySelectionScreen
import listing_screen.selection_screens.TypeScreen

@Composable
fun SellFlowHost(
    originalSharedTransitionScope: SharedTransitionScope,
    handleScreenSelection: (route: ZalrotorRoute) -> Unit,
    popBackStackNavControllerRestOfApp: () -> Unit,
    screen: ZalrotorRoute.SellScreen
){
    val sellScreenViewModelHilt = hiltViewModel<ListingViewmodel>()

    // Keyed on Unit, so the sync with the incoming route runs once when the host enters
    // composition. A later change to the screen argument does not sync again while the host stays
    // composed.
    LaunchedEffect(Unit) {
        sellScreenViewModelHilt.syncWithSellScreen(screen)
    }
        // The stack starts with the incoming screen as its only entry, and rememberNavBackStack
        // keeps it across recomposition and saved state.
        val backStack = rememberNavBackStack(screen)
        val startRouteScreen: (route: ZalrotorRoute) -> Unit = { route ->
            backStack.add(route)
        }
        // Pops inside the sell flow, or leaves the flow once only its start screen is left
        val popBackStackTwoSellScreens: () -> Unit = {
            if (backStack.size > 1) backStack.removeLastOrNull() else popBackStackNavControllerRestOfApp()
        }
        // Unlike popBackStackTwoSellScreens, this has no size check and would pop even the start
        // entry, so it relies on being called from a screen pushed above the form.
        val popBackStackMainCategory: () -> Unit = {
            backStack.removeLastOrNull()
        }
        // Back to the listing form at the bottom of the flow, from any depth of selection screens.
        val popToSellScreen: () -> Unit = {
            while (backStack.size > 1) backStack.removeLastOrNull()
        }

        val entryProvider = entryProvider<NavKey> {
            entry<ZalrotorRoute.SellScreen> {
                ListingScreen(
                    originalSharedTransitionScope = originalSharedTransitionScope,
                    handleScreenSelection = handleScreenSelection,
                    startRouteScreen = startRouteScreen,
                    origAnimatedContentScope = LocalNavAnimatedContentScope.current,
                    popBackStackNavControllerRestOfApp = popBackStackTwoSellScreens,
                    sellScreenViewModel = sellScreenViewModelHilt,
                )
            }
            entry<ZalrotorRoute.MainCategorySelectionScreen> {
                // A picked subcategory goes on to its product types; skipping returns to the form.
                MainCategorySelectionScreen(
                    onSelect = { startRouteScreen(ZalrotorRoute.TypeSelectionScreen) },
                    onBack = popBackStackMainCategory,
                    onSkip = popBackStackMainCategory,
                    viewModel = sellScreenViewModelHilt
                )
            }
            // popCurrentAndParentScreen is the guarded pop: despite its name, it removes one entry
            // unless only the start screen is left.
            entry<ZalrotorRoute.SubCategorySelectionScreen> {
                SubCategorySelectionScreen(
                    startRouteScreen = startRouteScreen,
                    popCurrentAndParentScreen = popBackStackTwoSellScreens,
                    popCurrentScreen = popBackStackMainCategory,
                    viewModel = sellScreenViewModelHilt
                )
            }
            entry<ZalrotorRoute.TypeSelectionScreen> {
                // A picked type (the screen then calls onSkip) or a skip returns to the form.
                TypeScreen(
                    onBack = popBackStackMainCategory,
                    onSkip = popToSellScreen,
                    onSelect = {},
                    viewmodel = sellScreenViewModelHilt)
            }
            // The model screen replaces the brand screen rather than stacking on it. For example,
            // [SellScreen, Brand] becomes [SellScreen, ProductModel(id)], so going back from the
            // models lands on the form. With no type selected, or with canHaveModel false or null,
            // the brand screen is only popped.
            entry<ZalrotorRoute.ProductBrandSelectionScreen> {
                // A brand for a type that can have a model goes on to that brand's models.
                ProductBrandSelectionScreen(
                    onBrandSelected = { brand ->
                        popBackStackMainCategory()
                        if (sellScreenViewModelHilt.selectedProductType.value?.canHaveModel == true) {
                            startRouteScreen(ZalrotorRoute.ProductModelSelectionScreen(brand.id))
                        }
                    },
                    onBack = popBackStackMainCategory,
                    onSkip = popBackStackMainCategory,
                    viewmodel = sellScreenViewModelHilt
                )
            }
            entry<ZalrotorRoute.ProductModelSelectionScreen> { screen ->
                // One view model per brand, created through its assisted factory
                val viewModel = hiltViewModel<ProductModelSelectionViewModel, ProductModelSelectionViewModel.Factory>(
                    key = screen.brandId
                ) { factory ->
                    factory.create(screen.brandId)
                }
                // The arguments are positional: the guarded pop, the single pop, the shared
                // listing view model and the per-brand model view model, in that order.
                ProductModelSelectionScreen(
                    popBackStackTwoSellScreens,
                    popBackStackMainCategory,
                    sellScreenViewModelHilt,
                    viewModel
                )
            }
        }


        // System back uses the guarded pop, so pressing back on the start screen leaves the flow
        // through the outer navigation instead of emptying this stack.
        NavDisplay(
            backStack = backStack,
            onBack = popBackStackTwoSellScreens,
            entryProvider = entryProvider
        )
}
