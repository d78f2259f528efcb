@file:JvmName("AppNavGraph")

package com.zalrotor.app.navigation

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import app.category.ui.CategoryScreen
import app.category.ui.ShopToShopScreen
import app.filters.FilterScreen
import app.home.ui.ZalrotorHome
import app.memorygame.GameShowcaseScreen
import app.ai.ZalrotorAiScreen
import app.cart.CartScreen
import app.messages.ui.ConversationScreen
import app.messages.ui.MessageListScreen
import app.notification.ui.NotificationScreen
import com.zalrotor.app.offers.create_new_offer.CreateNewOfferScreen
import com.zalrotor.app.order_and_checkout.CheckoutScreen
import com.zalrotor.app.public_product_section.public_product_display.presentation.SingleProductView
import com.zalrotor.app.recentlyViewed.RecentlyViewedScreen
import com.zalrotor.app.reviews.presentation.MyReviewsScreen
import com.zalrotor.app.savedItems.SavedItemsScreen
import kotlinx.coroutines.launch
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
    val scope = rememberCoroutineScope()
    val navigate: (ZalrotorRoute) -> Unit = { route -> backStack.add(route) }
    // A back arrow on the only screen left keeps it: NavDisplay needs one entry at least.
    val back: () -> Unit = { if (backStack.size > 1) backStack.removeLastOrNull() }
    val showMessage: (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }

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
                    entry<ZalrotorRoute.HomeRoute> {
                        SharedTransitionLayout {
                            ZalrotorHome(
                                sharedElementScope = this,
                                animatedScope = LocalNavAnimatedContentScope.current,
                                onNavigate = { route -> backStack.add(route as NavKey) },
                                onAuthClick = { backStack.add(ZalrotorRoute.WelcomeRoute) },
                                onOpenDrawer = { scope.launch { drawerState.open() } },
                                snackbarHostState = snackbarHostState,
                                authenticationViewModel = hiltViewModel(),
                                messageListViewModel = hiltViewModel(),
                                accountsViewModel = hiltViewModel(),
                                homeViewModel = hiltViewModel(),
                            )
                        }
                    }
                    entry<ZalrotorRoute.ProductDetail> { route ->
                        SingleProductView(route.productId, navigate, showMessage, back)
                    }
                    entry<ZalrotorRoute.CategoryScreen> { route -> CategoryScreen(route, hiltViewModel(), navigate, back) }
                    entry<ZalrotorRoute.ShopToShop> { route -> ShopToShopScreen(route, hiltViewModel(), navigate, back) }
                    entry<ZalrotorRoute.FilterScreen> { FilterScreen(onBack = back) }
                    entry<ZalrotorRoute.SavedItemsRoute> { SavedItemsScreen(onBack = back, onNavigate = navigate) }
                    entry<ZalrotorRoute.RecentlyViewedRoute> { RecentlyViewedScreen(onBack = back, onNavigate = navigate) }
                    entry<ZalrotorRoute.CheckoutRoute> {
                        CheckoutScreen(
                            onNavigateBack = back,
                            onManageAddresses = { backStack.add(ZalrotorRoute.MyAddressesRoute) },
                            onContinueShopping = back,
                        )
                    }
                    entry<ZalrotorRoute.MyOrdersRoute>(content = ComposableSingletonsZalrotorApplicationKt.lambda1355371520)
                    entry<ZalrotorRoute.MyReviewsRoute> { MyReviewsScreen(onBackClick = back) }
                    entry<ZalrotorRoute.CreateNewOffer> { CreateNewOfferScreen(onClose = back) }
                    entry<ZalrotorRoute.Messages> { MessageListScreen(navigate, back, hiltViewModel()) }
                    entry<ZalrotorRoute.ConversationRoute> { route -> ConversationScreen(route, back) }
                    entry<ZalrotorRoute.ZalrotorNotifications> { NotificationScreen(hiltViewModel(), back, navigate) }
                    entry<ZalrotorRoute.SelectGameScreen> { GameShowcaseScreen(onNavigate = navigate, onBack = back) }
                    entry<ZalrotorRoute.ZalrotorAI> { ZalrotorAiScreen(onBack = back, onProductClick = { product -> backStack.add(ZalrotorRoute.ProductDetail(product.id)) }) }
                    entry<ZalrotorRoute.CartRoute> {
                        CartScreen(onNavigateBack = back, onNavigateToCheckout = { backStack.add(ZalrotorRoute.CheckoutRoute) }, onStartShopping = back)
                    }
                    entry<ZalrotorRoute.MemoryMatch>(content = ComposableSingletonsZalrotorApplicationKt.lambda1451095399)
                    entry<ZalrotorRoute.TechForum>(content = ComposableSingletonsZalrotorApplicationKt.lambdaMinus130303635)
                    entry<ZalrotorRoute.AdminDashboard>(content = ComposableSingletonsZalrotorApplicationKt.lambdaMinus1755692001)
                    entry<ZalrotorRoute.QuestionDetail>(content = ComposableSingletonsZalrotorApplicationKt.lambdaMinus530959341)
                },
            )
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            AuthNavigationEffect(backStack)
        }
    }
}
