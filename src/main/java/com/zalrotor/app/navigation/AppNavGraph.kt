@file:JvmName("AppNavGraph")

package com.zalrotor.app.navigation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import app.category.ui.CategoryScreen
import app.category.ui.ShopToShopScreen
import app.filters.FilterScreen
import app.home.ui.ZalrotorHome
import app.memorygame.GameShowcaseScreen
import app.accounts.ui.SpecializationCatalog
import app.game2048.ui.Game2048Screen
import app.obteTec.presentation.ObteTecComposables.ObteTecScreen
import com.zalrotor.app.MainActivity
import com.zalrotor.app.advancedFeatures.videos.presentation.CommunityVideosScreen
import app.snake.ui.SnakeGameScreen
import app.technician.find.FindTechnicianScreen
import com.zalrotor.app.advancedFeatures.games_and_tools.TetrisGameScreen
import app.technician.find.RepairSpecializationPickerScreen
import com.zalrotor.app.singleProductView.presentation.otherComposables.TechForumNavigation
import app.ui.lambdas.GameLeaderboardScreen
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel
import app.ai.ZalrotorAiScreen
import app.cart.CartScreen
import app.community.detail.CommunityPostDetailScreen
import app.community.presentation.CreatePostRoute
import app.community.presentation.CommunityScreen
import app.community.presentation.LikesListScreen
import app.ui.actions.UserProfileScreen
import com.zalrotor.app.authentication.userProfile.ProfileNavigationEvent
import com.zalrotor.app.authentication.userProfile.UserProfileViewModel
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.presentation.LikesListViewModel
import app.messages.ui.ConversationScreen
import app.messages.ui.MessageListScreen
import app.authentication.presentation.ChangePasswordScreen
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.authentication.presentation.ForgotPasswordScreen
import com.zalrotor.app.authentication.presentation.RegisterScreen
import app.notification.ui.NotificationScreen
import app.notification.ui.NotificationSettingsScreen
import app.priberex.ui.AddNeededPostScreen
import app.priberex.ui.NeededDetailScreen
import app.priberex.ui.NeededRoute
import app.priberex.ui.StandaloneNeededScreen
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel
import com.zalrotor.app.offers.create_new_offer.CreateNewOfferScreen
import com.zalrotor.app.order_and_checkout.CheckoutScreen
import com.zalrotor.app.public_product_section.public_product_display.presentation.SingleProductView
import com.zalrotor.app.recentlyViewed.RecentlyViewedScreen
import com.zalrotor.app.reviews.presentation.MyReviewsScreen
import com.zalrotor.app.buying.OrderHistoryScreen
import com.zalrotor.app.reviews.writeReview.WriteReviewScreen
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import com.zalrotor.app.selling.editProduct.EditProductScreen
import com.zalrotor.app.selling.editProduct.EditProductViewModel
import com.zalrotor.app.selling.myProducts.MyProductsScreen
import com.zalrotor.app.selling.myProducts.MyProductsViewModel
import com.zalrotor.app.selling.orderManagement.OrderManagement
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import com.zalrotor.app.selling.productMetrics.ProductMetricsScreen
import com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel
import app.chart.SellerTabScreen
import com.zalrotor.app.selling.sellerSettings.SellerSettingsScreen
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel
import com.zalrotor.app.selling.teamManangement.TeamManagementScreen
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel
import app.coroutines.PayoutSettingsScreen
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import com.zalrotor.app.savedItems.SavedItemsScreen
import com.zalrotor.app.subscription.SubscriptionSuccessScreen
import com.zalrotor.app.subscription.SubscriptionViewModel
import com.zalrotor.app.subscription.UpgradeToSellerScreen
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.side_menu.PublicMenuView
import com.zalrotor.app.ui.theme.ThemeViewModel
import app.accounts.ui.LanguageSettingsScreen
import com.zalrotor.app.home.account.AccountScreen
import app.accounts.ui.PrivacyPolicyScreen
import app.accounts.ui.AboutScreen
import evsaNor.EvsaNor
import com.zalrotor.app.community.myPosts.MyPostsViewModel
import app.accounts.ui.ThemeSettingsScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
 * goes to UnknownScreenFallback, which raises an error.
 */
@Composable
fun ZalrotorApplication(snackbarHostState: SnackbarHostState) {
    val mainViewModel: MainViewModel = hiltViewModel()
    val backStack = rememberNavBackStack(ZalrotorRoute.LoadingRoute)
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val deepLinkRoute by mainViewModel.deepLinkRoute.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val zalrotorViewModel: ZalrotorViewModel = hiltViewModel()
    val accountsViewModel: AccountsViewModel = hiltViewModel()
    val navigate: (ZalrotorRoute) -> Unit = { route -> backStack.add(route) }
    // A back arrow on the only screen left keeps it: NavDisplay needs one entry at least.
    val back: () -> Unit = { if (backStack.size > 1) backStack.removeLastOrNull() }
    // Launched in the app's scope, so a message outlives the screen that showed it.
    val showSnackbar: suspend (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }

    LaunchedEffect(deepLinkRoute) {
        deepLinkRoute?.let { route ->
            // A link that started the app waits until the start-up auth check has cleared the
            // loading route, so that clearing does not drop it.
            snapshotFlow { backStack.lastOrNull() }.first { it !is ZalrotorRoute.LoadingRoute }
            backStack.add(route)
            mainViewModel.consumeDeepLinkRoute()
        }
    }

    ModalNavigationDrawer(
        drawerState = drawerState,
        // The drawer opens from its menu button only, so edge swipes stay with the screens.
        gesturesEnabled = drawerState.isOpen,
        drawerContent = { navigationDrawerContent(zalrotorViewModel, scope, drawerState, accountsViewModel, navigate) },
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
                    browseEntries(backStack, snackbarHostState) { scope.launch { drawerState.open() } }
                    entry<ZalrotorRoute.ProductDetail> { route -> productDetailScreen(navigate, showSnackbar, back, route) }
                    entry<ZalrotorRoute.ProductDetailRoute> { route -> productDetailScreen(navigate, showSnackbar, back, ZalrotorRoute.ProductDetail(route.productId)) }
                    entry<ZalrotorRoute.ProduceDetails> { route -> productDetailScreen(navigate, showSnackbar, back, ZalrotorRoute.ProductDetail(route.id)) }
                    entry<ZalrotorRoute.CategoryScreen> { route -> CategoryScreen(route, hiltViewModel(), navigate, back) }
                    entry<ZalrotorRoute.ShopToShop> { route -> ShopToShopScreen(route, hiltViewModel(), navigate, back) }
                    entry<ZalrotorRoute.FilterScreen> { FilterScreen(onBack = back) }
                    // One view model per opening (they load in init), so each opening lists what is saved or viewed now.
                    entry<ZalrotorRoute.SavedItemsRoute> { SavedItemsScreen(onBack = back, viewModel = hiltViewModel(key = remember { UUID.randomUUID().toString() }), onNavigate = navigate) }
                    entry<ZalrotorRoute.RecentlyViewedRoute> { RecentlyViewedScreen(onBack = back, onNavigate = navigate, viewModel = hiltViewModel(key = remember { UUID.randomUUID().toString() })) }
                    entry<ZalrotorRoute.SellScreen> { route -> SharedTransitionLayout { SellFlowHost(this, navigate, back, route) } }
                    entry<ZalrotorRoute.CheckoutRoute> {
                        CheckoutScreen(
                            onNavigateBack = back,
                            onManageAddresses = { backStack.add(ZalrotorRoute.MyAddressesRoute) },
                            onContinueShopping = back,
                            // One view model per opening: the activity's one kept showing the last order as placed.
                            viewModel = hiltViewModel(key = rememberSaveable { UUID.randomUUID().toString() }),
                        )
                    }
                    entry<ZalrotorRoute.MyOrdersRoute> { OrderHistoryScreen(onNavigate = navigate) }
                    // My reviews loads in init: one view model per opening, so a review written since shows.
                    entry<ZalrotorRoute.MyReviewsRoute> { MyReviewsScreen(onBackClick = back, viewModel = hiltViewModel(key = remember { UUID.randomUUID().toString() })) }
                    entry<ZalrotorRoute.CreateNewOffer> { CreateNewOfferScreen(onClose = back) }
                    entry<ZalrotorRoute.Messages> { route -> messagesScreen(hiltViewModel(), back, showSnackbar, navigate, route) }
                    entry<ZalrotorRoute.ConversationRoute> { route -> ConversationScreen(route, back) }
                    entry<ZalrotorRoute.ZalrotorNotifications> { NotificationScreen(hiltViewModel(), back, navigate) }
                    entry<ZalrotorRoute.NotificationSettingsRoute> { NotificationSettingsScreen(hiltViewModel(), back) }
                    entry<ZalrotorRoute.StandaloneNeededScreen> { route ->
                        StandaloneNeededScreen(route, back, hiltViewModel(), navigate, onAuthPrompt = { _, _ -> backStack.add(ZalrotorRoute.WelcomeRoute) })
                    }
                    entry<ZalrotorRoute.NeededRoute> { NeededRoute(navigate, hiltViewModel(), onAuthPrompt = { _, _ -> backStack.add(ZalrotorRoute.WelcomeRoute) }) }
                    entry<ZalrotorRoute.AddNeededPostScreen> { route -> AddNeededPostScreen(route, back, hiltViewModel(key = rememberSaveable { UUID.randomUUID().toString() })) }
                    entry<ZalrotorRoute.NeededDetailRoute> { route -> neededDetailScreen(back, navigate, showSnackbar, route) }
                    entry<ZalrotorRoute.Community> { route ->
                        // The route's section selects the opening tab (CommunitySectionInitializer).
                        val communityViewModel: CommunityViewModel = hiltViewModel()
                        LaunchedEffect(route) { communityViewModel.setInitialSection(route.initialSection) }
                        CommunityScreen(communityViewModel, hiltViewModel(), hiltViewModel(), navigate, onAuthPrompt = { _, _ -> backStack.add(ZalrotorRoute.WelcomeRoute) })
                    }
                    entry<ZalrotorRoute.CommunityPostDetail> { route -> communityPostDetailScreen(back, navigate, showSnackbar, route) }
                    // one view model per opening (a key of its own, kept while the entry is on the back stack): the same route pushed again after a post starts a new form
                    entry<ZalrotorRoute.CreatePostRoute> { route -> CreatePostRoute(route, back, hiltViewModel(key = rememberSaveable { UUID.randomUUID().toString() })) }
                    entry<ZalrotorRoute.LikesList> { route ->
                        LikesListScreen(back, { userId -> backStack.add(ZalrotorRoute.UserProfile(userId)) }, hiltViewModel<LikesListViewModel, LikesListViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }, creationCallback = { factory -> factory.create(route.postId, route.isNeededType) }))
                    }
                    entry<ZalrotorRoute.UserProfile> { route -> userProfileScreen(back, navigate, showSnackbar, route) }
                    entry<ZalrotorRoute.ProfileRoute> { route -> userProfileScreen(back, navigate, showSnackbar, ZalrotorRoute.UserProfile(route.userId)) }
                    entry<ZalrotorRoute.SellerProfileRoute> { route -> userProfileScreen(back, navigate, showSnackbar, ZalrotorRoute.UserProfile(route.sellerId)) }
                    entry<ZalrotorRoute.SelectGameScreen> { GameShowcaseScreen(onNavigate = navigate, onBack = back) }
                    entry<ZalrotorRoute.ZalrotorAI> { ZalrotorAiScreen(onBack = back, onProductClick = { product -> backStack.add(ZalrotorRoute.ProductDetail(product.id)) }) }
                    entry<ZalrotorRoute.CartRoute> {
                        CartScreen(onNavigateBack = back, onNavigateToCheckout = { backStack.add(ZalrotorRoute.CheckoutRoute) }, onStartShopping = back)
                    }
                    entry<ZalrotorRoute.Orders> { OrderHistoryScreen(onNavigate = navigate) }
                    entry<ZalrotorRoute.PackageTracking> { OrderHistoryScreen(onNavigate = navigate) }
                    entry<ZalrotorRoute.Reviews> { MyReviewsScreen(onBackClick = back, viewModel = hiltViewModel(key = remember { UUID.randomUUID().toString() })) }
                    // The seller's tools and Write Review load (or submit) once per view model: one per opening, so a
                    // reopening shows what changed since (new orders, members, metrics) and a second review starts afresh.
                    entry<ZalrotorRoute.WriteReviewRoute> { route ->
                        WriteReviewScreen(onBackClick = back, onSubmissionSuccess = back, model = hiltViewModel<WriteReviewViewModel, WriteReviewViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.orderId, route.productId) })
                    }
                    entry<ZalrotorRoute.SellerOrderManagementRoute> { route ->
                        OrderManagement(onBackClick = back, onNavigate = navigate, viewModel = hiltViewModel<OrderManagementViewmodel, OrderManagementViewmodel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.sellerAccountId) })
                    }
                    entry<ZalrotorRoute.SellerSettingsRoute> { route ->
                        SellerSettingsScreen(onBackClick = back, viewModel = hiltViewModel<SellerSettingsViewModel, SellerSettingsViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.sellerAccountId) })
                    }
                    entry<ZalrotorRoute.TeamManagementRoute> { route ->
                        TeamManagementScreen(onBackClick = back, viewModel = hiltViewModel<TeamManagementViewModel, TeamManagementViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.sellerAccountId) })
                    }
                    entry<ZalrotorRoute.PayoutSettingsRoute> { route ->
                        PayoutSettingsScreen(onBack = back, viewModel = hiltViewModel<PayoutSettingsViewModel, PayoutSettingsViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.sellerAccountId) })
                    }
                    entry<ZalrotorRoute.MyProductsRoute> { route ->
                        MyProductsScreen(viewModel = hiltViewModel<MyProductsViewModel, MyProductsViewModel.Factory>(key = remember { UUID.randomUUID().toString() }) { factory -> factory.create(route.sellerAccountId) }, onNavigate = navigate, onBack = back)
                    }
                    entry<ZalrotorRoute.EditProductRoute> { route ->
                        EditProductScreen(onBackClick = back, viewModel = hiltViewModel<EditProductViewModel, EditProductViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.productId) })
                    }
                    entry<ZalrotorRoute.SellerDashboardRoute> { route ->
                        SellerTabScreen(viewModel = hiltViewModel<SellerDashboardViewModel, SellerDashboardViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.sellerAccountId) }, onNavigate = navigate)
                    }
                    entry<ZalrotorRoute.ProductMetricsDetailRoute> { route ->
                        ProductMetricsScreen(viewModel = hiltViewModel<ProductMetricsViewModel, ProductMetricsViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }) { factory -> factory.create(route.productId, route.productTitle) }, onBack = back)
                    }
                    entry<ZalrotorRoute.AccountRoute> { route -> accountScreen(navigate, back, showSnackbar, hiltViewModel(), route) }
                    entry<ZalrotorRoute.UpgradeToSellerRoute> { route ->
                        // One view model per opening: a second opening does not report the last payment again.
                        val subscriptionViewModel: SubscriptionViewModel = hiltViewModel(key = rememberSaveable { UUID.randomUUID().toString() })
                        LaunchedEffect(route) { subscriptionViewModel.fetchTiers(route.targetUniverse ?: "seller") }
                        UpgradeToSellerScreen(onBackClick = back, model = subscriptionViewModel)
                    }
                    entry<ZalrotorRoute.SubscriptionSuccessRoute> { route ->
                        // The screen shows the plan from the stored status: read it afresh, as the plan was just activated.
                        val users = (LocalActivity.current as MainActivity).userRepository
                        LaunchedEffect(route) { users.refreshStatus() }
                        SubscriptionSuccessScreen(role = route.accountType, onAction = back)
                    }
                    entry<ZalrotorRoute.LanguageSettingsRoute> { route -> languageSettingsScreen(back, route) }
                    entry<ZalrotorRoute.ThemeSettingsRoute> { route -> themeSettingsScreen(back, route) }
                    entry<ZalrotorRoute.PrivacyPolicyRoute> { route -> showPrivacyPolicy(back, route) }
                    entry<ZalrotorRoute.AboutScreenRoute> { route -> aboutScreen(back, route) }
                    entry<ZalrotorRoute.Shop> { route -> shopScreen(back, route) }
                    entry<ZalrotorRoute.MyPostsRoute> {
                        // One callback for both tabs: a request's id opens the request, any other the discussion.
                        // One view model per opening (it loads in init), so each opening lists the posts there are now.
                        val model: MyPostsViewModel = hiltViewModel(key = remember { UUID.randomUUID().toString() })
                        EvsaNor(onBack = back, model = model, onItemClick = { id ->
                            navigate(if (model.uiState.value.neededPosts.any { it.id == id }) ZalrotorRoute.NeededDetailRoute(id) else ZalrotorRoute.CommunityPostDetail(id))
                        })
                    }
                    entry<ZalrotorRoute.MemoryMatch>(content = ComposableSingletonsZalrotorApplicationKt.lambda1451095399)
                    entry<ZalrotorRoute.TechForum> { SharedTransitionLayout { TechForumNavigation(navigate, LocalNavAnimatedContentScope.current) } }
                    entry<ZalrotorRoute.AdminDashboard>(content = ComposableSingletonsZalrotorApplicationKt.lambdaMinus1755692001)
                    entry<ZalrotorRoute.QuestionDetail>(content = ComposableSingletonsZalrotorApplicationKt.lambdaMinus530959341)
                    entry<ZalrotorRoute.TwoZeroFourEight> { Game2048Screen(onBack = back) }
                    entry<ZalrotorRoute.Snake> { SnakeGameScreen(onBack = back) }
                    entry<ZalrotorRoute.Tetris> { TetrisGameScreen(Modifier.fillMaxSize(), onBack = back) }
                    // One view model per back-stack entry (it loads its game's board in init), so another game's board is not shown.
                    entry<ZalrotorRoute.GameLeaderboardRoute> { route ->
                        GameLeaderboardScreen(
                            onBackClick = back,
                            model = hiltViewModel<LeaderboardViewModel, LeaderboardViewModel.Factory>(key = rememberSaveable { UUID.randomUUID().toString() }, creationCallback = { factory -> factory.create(route.gameId) }),
                            title = route.gameId.replaceFirstChar { it.uppercase() },
                        )
                    }
                    entry<ZalrotorRoute.ObteTecRoute> { ObteTecScreen(onBack = back) }
                    entry<ZalrotorRoute.Videos> { CommunityVideosScreen(initialPage = 0, viewModel = hiltViewModel(), onBack = back) }
                    // The index points into the view model's videos (VideoNavigationAction, VideoGridItemClick).
                    entry<ZalrotorRoute.CommunityVideosRoute> { route -> CommunityVideosScreen(initialPage = route.initialPostIndex, viewModel = hiltViewModel(), onBack = back) }
                    entry<ZalrotorRoute.RepairSpecializationPicker> { route ->
                        RepairSpecializationPickerScreen(
                            universeKey = route.universeKey,
                            onSelect = { key ->
                                val label = SpecializationCatalog.specializations.firstOrNull { it.key == key }?.name ?: key
                                backStack.add(ZalrotorRoute.FilterCounty(ZalrotorRoute.RepairSearchContext(key, label, route.universeKey)))
                            },
                            onBack = back,
                        )
                    }
                    entry<ZalrotorRoute.FindTechnician> { route -> findTechnicianScreen(back, navigate, showSnackbar, route) }
                },
            )
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            AuthNavigationEffect(backStack)
        }
    }
}

/**
 * The side drawer's sheet: the category menu of the account's market (side_menu). A category or
 * subcategory closes the drawer and opens its CategoryScreen; a specialization's header opens the
 * market's own screen with that specialization chosen.
 */
@Composable
fun navigationDrawerContent(
    zalrotorViewModel: ZalrotorViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    accountsViewModel: AccountsViewModel,
    onNavigate: (ZalrotorRoute) -> Unit,
) {
    val accountsUiState by accountsViewModel.uiState.collectAsStateWithLifecycle()
    // Composed when the drawer opens, so this is the newest back handler and Back closes the drawer (not the home screen's).
    val close = { scope.launch(block = closeDrawer(drawerState)) }
    if (drawerState.isOpen) BackHandler { close() }
    // A screen opened from the drawer (its header, Manage Profiles & Workspaces) shows with the drawer closed.
    val navigateAndClose: (ZalrotorRoute) -> Unit = { route -> close(); onNavigate(route) }
    ModalDrawerSheet {
        PublicMenuView(
            zalrotorViewModel = zalrotorViewModel,
            onNavigate = navigateAndClose,
            // The header is the stored specialization's (the drawer lists its categories alone): its market opens with it chosen.
            onHeaderNavigate = {
                val prefs = accountsUiState.preferences
                val spec = zalrotorViewModel.specializations.value.find { it.key == prefs.selectedSpecializations[prefs.defaultUniverseKey] }
                navigateAndClose(ZalrotorRoute.CategoryScreen(prefs.defaultUniverseKey, null, specializationId = spec?.id))
            },
            authViewModel = hiltViewModel(),
            closeDrawer = { close() },
            accountsViewModel = accountsViewModel,
        )
    }
}

/** Language settings: the choice lives in the screen. */
@Composable
fun languageSettingsScreen(onBack: () -> Unit, route: ZalrotorRoute.LanguageSettingsRoute) {
    LanguageSettingsScreen(onBack = onBack)
}

/** Theme settings: shows and sets the stored theme mode that MainActivity themes the app with. */
@Composable
fun themeSettingsScreen(onBack: () -> Unit, route: ZalrotorRoute.ThemeSettingsRoute) {
    val themeViewModel: ThemeViewModel = hiltViewModel()
    val themeMode by themeViewModel.themeMode.collectAsStateWithLifecycle()
    ThemeSettingsScreen(onBack = onBack, themeMode = themeMode, onThemeChange = themeViewModel::setThemeMode)
}

@Composable
fun showPrivacyPolicy(onBack: () -> Unit, route: ZalrotorRoute.PrivacyPolicyRoute) {
    PrivacyPolicyScreen(onBack = onBack)
}

/** About: the app's version and the support contacts that AboutViewModel reads. */
@Composable
fun aboutScreen(onBack: () -> Unit, route: ZalrotorRoute.AboutScreenRoute) {
    AboutScreen(onBack = onBack)
}

/** Shop has no screen of its own; the graph shows it through the placeholder below. */
@Composable
fun shopScreen(onBack: () -> Unit, route: ZalrotorRoute.Shop) {
    showPlaceholderRoute("Shop", onBack)
}

/** A route's placeholder screen: its title in a top bar with a back arrow, over an empty page. */
@Composable
fun showPlaceholderRoute(title: String, onBack: () -> Unit) {
    Scaffold(topBar = { showPlaceholder(title, onBack) }) { padding -> Box(Modifier.fillMaxSize().padding(padding)) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPlaceholder(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { placeholderText(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
    )
}

@Composable
fun placeholderText(text: String) {
    Text(text)
}

// The destinations below are the ones the route contents (app/animation/transition: ProductRouteContent,
// AuthRouteContent, AccountRouteContent) call; showMessage shows a snackbar.

@Composable
fun signUpScreen(viewModel: AuthenticationViewModel, onBack: () -> Unit, route: ZalrotorRoute.SignUpRoute) {
    RegisterScreen(authViewModel = viewModel, onBack = onBack)
}

@Composable
fun forgotPasswordScreen(viewModel: AuthenticationViewModel, onBack: () -> Unit, route: ZalrotorRoute.ForgotPasswordRoute) {
    ForgotPasswordScreen(authViewModel = viewModel, onBack = onBack)
}

@Composable
fun showChangePassword(viewModel: AuthenticationViewModel, onBack: () -> Unit, route: ZalrotorRoute.ChangePasswordRoute) {
    ChangePasswordScreen(authViewModel = viewModel, onBack = onBack)
}

@Composable
fun accountScreen(onNavigate: (ZalrotorRoute) -> Unit, onBack: () -> Unit, showMessage: suspend (String) -> Unit, viewModel: AuthenticationViewModel, route: ZalrotorRoute.AccountRoute) {
    AccountScreen(onNavigate = onNavigate)
}

@Composable
fun messagesScreen(viewModel: AuthenticationViewModel, onBack: () -> Unit, showMessage: suspend (String) -> Unit, onNavigate: (ZalrotorRoute) -> Unit, route: ZalrotorRoute.Messages) {
    MessageListScreen(onNavigate, onBack, hiltViewModel())
}

@Composable
fun productDetailScreen(onNavigate: (ZalrotorRoute) -> Unit, showMessage: suspend (String) -> Unit, onBack: () -> Unit, route: ZalrotorRoute.ProductDetail) {
    val scope = rememberCoroutineScope()
    SingleProductView(route.productId, onNavigate, { message -> scope.launch { showMessage(message) } }, onBack)
}

@Composable
fun neededDetailScreen(onBack: () -> Unit, onNavigate: (ZalrotorRoute) -> Unit, showMessage: suspend (String) -> Unit, route: ZalrotorRoute.NeededDetailRoute) {
    // Keyed by the request (the screens share the activity's store), so another request's post or comments never show here.
    val detailViewModel: NeededDetailViewModel = hiltViewModel(key = "detail $route")
    NeededDetailScreen(
        onBack = onBack,
        // The view model hands on the conversation id; the route names the requester it opened with.
        // The contact bar's upgrade path hands on the post's community (ContactBottomBar's onContact).
        onNavigate = { conversationId ->
            detailViewModel.uiState.value.post?.let { post ->
                val author = post.author
                onNavigate(if (conversationId == (post.communityId ?: "public")) ZalrotorRoute.UpgradeToSellerRoute(conversationId)
                    else ZalrotorRoute.ConversationRoute(conversationId, author.name ?: "", author.avatarUrl, author.id))
            }
        },
        route = route,
        onAuthPrompt = { _, _ -> onNavigate(ZalrotorRoute.WelcomeRoute) },
        viewModel = detailViewModel,
        commentsViewModel = hiltViewModel(key = "comments $route"),
    )
}

@Composable
fun communityPostDetailScreen(onBack: () -> Unit, onNavigate: (ZalrotorRoute) -> Unit, showMessage: suspend (String) -> Unit, route: ZalrotorRoute.CommunityPostDetail) {
    // Keyed by the post (the screens share the activity's store), so another post's comments or reply target never show here.
    // The screen loads the post; its view model hands on a signed-out user's sign-in prompt and a comment author's conversation.
    CommunityPostDetailScreen(route.postId, onBack, { userId -> onNavigate(ZalrotorRoute.UserProfile(userId)) }, { vm ->
        coroutineScope {
            launch { vm.showAuthPrompt.collect { onNavigate(ZalrotorRoute.WelcomeRoute) } }
            vm.openConversation.collect { (id, author) -> onNavigate(ZalrotorRoute.ConversationRoute(id, author.name ?: "", author.avatarUrl, author.id)) }
        }
    }, hiltViewModel(key = "detail $route"))
}

@Composable
fun findTechnicianScreen(onBack: () -> Unit, onNavigate: (ZalrotorRoute) -> Unit, showMessage: suspend (String) -> Unit, route: ZalrotorRoute.FindTechnician) {
    // The activity's chat repository (creating the inbox's view model here would refresh the inbox as well).
    val chats = (LocalActivity.current as MainActivity).chatRepository
    val scope = rememberCoroutineScope()
    FindTechnicianScreen(
        technician = route,
        onBack = onBack,
        // The view model hands on the id of the conversation it started; its summary names the other side (the
        // inbox opens when it cannot be read).
        onEvent = { id ->
            scope.launch {
                val chat = chats.getConversationSummary(id).getOrNull()
                onNavigate(chat?.let { ZalrotorRoute.ConversationRoute(id, it.otherUserName ?: "Chat", it.otherUserAvatarUrl, it.otherUserId) } ?: ZalrotorRoute.Messages)
            }
        },
        onAuthPrompt = { _, _ -> onNavigate(ZalrotorRoute.WelcomeRoute) },
    )
}

/**
 * A user's public profile (a seller's too): its products open their product page, its posts their
 * community post, Message the conversation with the user (a failure shows as a message).
 */
@Composable
fun userProfileScreen(onBack: () -> Unit, onNavigate: (ZalrotorRoute) -> Unit, showMessage: suspend (String) -> Unit, route: ZalrotorRoute.UserProfile) {
    val userId = route.userId
    UserProfileScreen(
        onBack = onBack,
        onProfileClick = { product -> onNavigate(ZalrotorRoute.ProductDetail(product.id)) },
        onThreadClick = { threadId, _ -> onNavigate(ZalrotorRoute.CommunityPostDetail(threadId)) },
        onNavigationEvent = { event ->
            when (event) {
                is ProfileNavigationEvent.NavigateToMessage -> onNavigate(ZalrotorRoute.ConversationRoute(event.conversationId, event.displayName, event.userAvatar, event.otherUserId))
                is ProfileNavigationEvent.MessageFailed -> showMessage(event.message)
            }
        },
        viewModel = hiltViewModel<UserProfileViewModel, UserProfileViewModel.Factory>(key = remember { UUID.randomUUID().toString() }) { factory -> factory.create(userId) },
    )
}
