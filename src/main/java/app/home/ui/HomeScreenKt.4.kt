package app.home.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.accounts.ui.SpecializationCatalog
import app.auth.session.Authenticated
import app.auth.ui.AuthBottomSheet
import app.connectivity.NetworkStatus
import app.feedback.UserFeedback
import app.home.theme.zalrotorHomeColors
import app.ui.theme.getBackgroundLuminance
import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.messages.presentation.MessageListViewModel
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityViewModel
import kotlinx.coroutines.launch

// Home screen: collects state, derives the visible categories and wires the scaffold, sheets and dialog.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun ZalrotorHome(
    sharedElementScope: SharedTransitionScope,
    animatedScope: AnimatedVisibilityScope,
    onNavigate: (Any) -> Unit,
    onAuthClick: () -> Unit,
    onOpenDrawer: () -> Unit,
    snackbarHostState: SnackbarHostState,
    authenticationViewModel: AuthenticationViewModel,
    messageListViewModel: MessageListViewModel,
    accountsViewModel: AccountsViewModel,
    pagerPadding: Dp = 0.dp,
    homeViewModel: ZalrotorViewModel
) {
    zalrotorHomeColors()
    val products by homeViewModel.allMarketCategories.collectAsStateWithLifecycle()
    val v2UiState by homeViewModel.mainCategoriesResult.collectAsStateWithLifecycle()

    val isManualRefreshing by homeViewModel.isManualRefreshing.collectAsStateWithLifecycle()
    val drawerPreviewCategoryId by homeViewModel.drawerPreviewCategoryId.collectAsStateWithLifecycle()
    val drawerPreviewUniverseKey by homeViewModel.drawerPreviewUniverseKey.collectAsStateWithLifecycle()
    val drawerPreviewSpecializationId by homeViewModel.drawerPreviewSpecializationId.collectAsStateWithLifecycle()
    val drawerPreviewLocked by homeViewModel.drawerPreviewLocked.collectAsStateWithLifecycle()

    val homeNeeded by homeViewModel.homeNeeded.collectAsStateWithLifecycle()
    val accountsUiState by accountsViewModel.uiState.collectAsStateWithLifecycle()
    val authState by authenticationViewModel.appUiState.collectAsStateWithLifecycle()
    val currentUser = accountsUiState.userContext
    val accountStatus = currentUser?.status
    val sharedPrefs = accountsUiState.preferences
    // This fallback applies only to what is passed on for display. The category derivation below
    // reads the raw preference.
    val currentUniverseKey = sharedPrefs.defaultUniverseKey.ifEmpty { "public" }
    val authStatus = authState.authStatus

    // The effect restarts only when v2UiState changes. products is read at that moment and is not
    // a key.
    LaunchedEffect(v2UiState) {
        homeViewModel.predictiveOnAppOpen(v2UiState, products)
    }

    // Categories shown in the bottom navigation
    val navCategories = remember(products, sharedPrefs, drawerPreviewUniverseKey, drawerPreviewSpecializationId) {
        val manualKey = drawerPreviewUniverseKey
        val specId = drawerPreviewSpecializationId

        // Case 1: Explicit Drawer Preview (highest priority — specialization-aware)
        if (!manualKey.isNullOrBlank()) {
            // "seller" is treated like "public". A protected market keeps every specialization
            // when specId is null.
            when (manualKey) {
                "public", "seller" -> {
                    products
                        .filter { it.category.universeKey == "public" }
                        .sortedBy { it.category.displayOrder }
                }
                else -> {
                    // A protected market (e.g., technician): filter by universe AND specialization when provided
                    products
                        .filter { cat ->
                            cat.category.universeKey == manualKey &&
                            (specId == null || cat.category.specializationId == specId)
                        }
                        .sortedBy { it.category.displayOrder }
                }
            }
        }
        // Case 2: No drawer preview, follow the user's default market
        else {
            val defaultKey = sharedPrefs.defaultUniverseKey
            when {
                defaultKey == "public" || defaultKey == "seller" -> {
                    products.filter { it.category.universeKey == "public" }
                        .sortedBy { it.category.displayOrder }
                }
                else -> {
                    val selectedSubKey = sharedPrefs.selectedSpecializations[defaultKey]
                    // If the saved specialization key is not in the catalog, this falls back to
                    // the universe's first specialization. If the universe has none either, no
                    // categories are shown.
                    val targetSubCat = if (selectedSubKey != null) {
                        SpecializationCatalog.specializations.find { it.key == selectedSubKey }
                            ?: SpecializationCatalog.filterByUniverseKey(defaultKey).firstOrNull()
                    } else {
                        SpecializationCatalog.filterByUniverseKey(defaultKey).firstOrNull()
                    }

                    if (targetSubCat != null) {
                        products.filter {
                            it.category.universeKey == defaultKey &&
                                    it.category.specializationId == targetSubCat.id
                        }.sortedBy { it.category.displayOrder }
                    } else {
                        emptyList()
                    }
                }
            }
        }
    }

    // This is null when there is no preview id or when the id is not among the visible categories.
    val selectedCategory = remember(navCategories, drawerPreviewCategoryId) {
        navCategories.find { it.category.id == drawerPreviewCategoryId }
    }

    // The selected category's own universe wins over the preview key. If both are null, no market
    // requirement applies.
    val effectiveUniverseKey = selectedCategory?.category?.universeKey ?: drawerPreviewUniverseKey

    val activeMarketRequirement = remember(effectiveUniverseKey, drawerPreviewLocked, accountStatus) {
        when {
            // CASE 1: Technician market
            effectiveUniverseKey == "technician" -> {
                // A locked preview shows the notice even to a technician. A null account status
                // also counts as not a technician.
                if (drawerPreviewLocked || accountStatus?.isTechnician() != true) {
                    "Preview only. Upgrade to Technician to fully unlock this market."
                } else null
            }
            // CASE 2: Mechanic market
            effectiveUniverseKey == "mechanic" &&
                    (drawerPreviewLocked || accountStatus?.isMechanic() != true) -> {
                "Preview only. Upgrade to Mechanic to fully unlock this market."
            }
            else -> null
        }
    }

    // The pager always has exactly two pages, and back navigation treats page 0 as home.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Force-update state
    val showForceUpdate by homeViewModel.showUpdateRequired.collectAsStateWithLifecycle()
    val forceUpdateUrl by homeViewModel.updateUrl.collectAsStateWithLifecycle()

    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    val connectivityViewModel: ConnectivityViewModel = hiltViewModel()
    val connectivityState by connectivityViewModel.connectionStatus.collectAsStateWithLifecycle()
    // Any of these three statuses counts as a connectivity problem. Other statuses do not.
    val isConnectivityIssue = remember(connectivityState) {
        connectivityState is NetworkStatus.NoNetwork ||
        connectivityState is NetworkStatus.CellularUnvalidated ||
        connectivityState is NetworkStatus.WifiUnvalidated
    }

    // Keyed on Unit, so the collector starts once and keeps running for as long as the screen is
    // composed. Only UserFeedback.Message events can produce a snackbar.
    LaunchedEffect(Unit) {
        authenticationViewModel.feedbackBus.events.collect { event ->
            if (event is UserFeedback.Message && !isConnectivityIssue) {
                // showSnackbar suspends until the snackbar is dismissed. Launching it separately
                // keeps the collector free to receive the next event.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(
                        message = event.text,
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
    }

    var lastBackPressTime by remember { mutableLongStateOf(0L) }

    // Memoized back handler action: return to the first page, otherwise exit on a second press
    val onBackAction: () -> Unit = remember(pagerState, coroutineScope, context) {
        {
            // On a page other than the first, back only scrolls to page 0 and leaves the exit
            // timer alone.
            if (pagerState.currentPage != 0) {
                coroutineScope.launch { pagerState.animateScrollToPage(0) }
            } else {
                val now = System.currentTimeMillis()
                // Two presses less than 2000 ms apart close the activity. For example, a press at
                // 10000 ms followed by one at 11500 ms finishes, while a second press at 12500 ms
                // restarts the window and shows the toast again. Because the stamp starts at 0,
                // the first press on page 0 always toasts.
                if (now - lastBackPressTime < 2000L) {
                    (context as? Activity)?.finish()
                } else {
                    lastBackPressTime = now
                    Toast.makeText(context, "Press back again to exit", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Handle BackPress
    BackHandler(enabled = true, onBack = onBackAction)

    // Sheet visibility
    var showMarketSelector by remember { mutableStateOf(false) }
    var showFilterAuthSheet by remember { mutableStateOf(false) }

    // onShowAuth hides the selector before raising the auth sheet, so the two sheets are never
    // shown together.
    if (showMarketSelector) {
        MarketSelectionSheet(
            onDismiss = { showMarketSelector = false },
            onSwitchClick = onNavigate,
            isSeller = accountStatus?.isSeller() == true,
            currentUniverseKey = currentUniverseKey,
            onApplyWorkspaceSelection = { selection ->
                accountsViewModel.applyWorkspaceSelection(selection)
            },
            techStatus = accountStatus?.technicianStatus,
            mechStatus = accountStatus?.mechanicStatus,
            isLoading = accountsUiState.isLoading,
            isGuest = authStatus !is Authenticated,
            onShowAuth = {
                showMarketSelector = false
                showFilterAuthSheet = true
            }
        )
    }

    if (showFilterAuthSheet) {
        AuthBottomSheet(
            showAuthBottomSheet = showFilterAuthSheet,
            onDismiss = { showFilterAuthSheet = false },
            onClicking = onAuthClick,
            authenticationViewModel = authenticationViewModel,
            title = "Switch Markets",
            message = "Sign in to switch to other specialized Markets."
        )
    }

    // Backgrounds with luminance below 0.5 count as dark. The effect below reruns only when this
    // flips.
    val isScreenDark =
        MaterialTheme.getBackgroundLuminance() < 0.5f
    LaunchedEffect(isScreenDark) {
        homeViewModel.setBackgroundTone(isScreenDark)
    }

    Scaffold(
        topBar = {
            ZalrotorHomeTopBar(
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                onNavigate = onNavigate,
                currentUniverseKey = currentUniverseKey,
                drawerPreviewUniverseKey = drawerPreviewUniverseKey,
                scrollBehavior = scrollBehavior,
                onOpenDrawer = onOpenDrawer
            )
        },
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            BottomNavigationBar(
                messageListViewModel = messageListViewModel,
                sharedElementScope = sharedElementScope,
                onNavigate = onNavigate,
                animatedScope = animatedScope,
                authenticationViewModel = authenticationViewModel,
                onAuthClick = onAuthClick
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
    ) { paddingValues ->
        HomeScreenContent(
            paddingValues = paddingValues,
            pagerState = pagerState,
            authStatus = authStatus,
            selectedCategory = selectedCategory,
            homeViewModel = homeViewModel,
            activeMarketRequirement = activeMarketRequirement,
            effectiveUniverseKey = effectiveUniverseKey,
            onNavigate = onNavigate,
            pagerPadding = pagerPadding,
            accountStatus = accountStatus,
            sharedElementScope = sharedElementScope,
            navCategories = navCategories,
            animatedScope = animatedScope,
            currentUniverseKey = currentUniverseKey,
            scrollBehavior = scrollBehavior,
            products = products,
            drawerPreviewUniverseKey = drawerPreviewUniverseKey,
            isManualRefreshing = isManualRefreshing,
            accountsUiState = accountsUiState,
            homeNeeded = homeNeeded,
            onOpenMarketSheet = { showMarketSelector = true },
            v2UiState = v2UiState,
        )
    }

    // The dialog cannot be closed. onDismissRequest does nothing, and back press and outside taps
    // are disabled, so the only action is Update.
    if (showForceUpdate) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    forceUpdateUrl?.let { url ->
                        try {
                            // A null URL makes the button do nothing. If no app can open the link,
                            // the exception is swallowed and the dialog stays up.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device can open the link
                        }
                    }
                }) {
                    Text("Update")
                }
            },
            title = { Text("Update required") },
            text = { Text("Please update the app to continue.") },
            containerColor = MaterialTheme.colorScheme.background,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
}
