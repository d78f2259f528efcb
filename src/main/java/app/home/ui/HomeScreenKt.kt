/*
 * Builds a marketplace home screen in Jetpack Compose. ZalrotorHome collects state from the home,
 * accounts, authentication, message and connectivity view models, then works out which categories
 * belong to the previewed or default market. It hosts a scaffold with a top bar, bottom
 * navigation, snackbars, a pager, a market selection sheet, a sign-in sheet and a blocking update
 * dialog. HomeScreenContent chooses one of four views for the first pager page: a subcategory
 * preview, the category grid, an error screen with retry, or a shimmer. It also turns string keys
 * from the grid into routes. The drawer preview values held by the home view model drive most
 * choices: ZalrotorHome reads them, and the preview pane's Back and the grid's clear action reset
 * them through clearDrawerPreviewCategory.
 */
@file:JvmName("HomeScreenKt")
@file:JvmMultifileClass

package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.zalrotorHomeColors
import app.accounts.ui.SpecializationCatalog
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.home.data.CarouselItem
import com.zalrotor.app.home.home.ZalrotorViewModel
import app.account.theme.HomeScreenColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.graphics.clipRounded
import app.ui.graphics.roundedBorder
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrotor.app.authentication.authViewmodel.AuthStatus
import com.zalrotor.app.authentication.presentation.AuthBottomSheet
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectionStatus
import app.ui.theme.getBackgroundLuminance
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.messages.presentation.MessageListViewModel
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrotor.app.accounts.AccountsUiState
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.home.bottomBar.ZalrotorBottomNavigation
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.rememberUpdatedState
import com.zalrotor.app.home.topBars.home.HomeTopBar
import com.zalrotor.app.user.UserStatus
import com.zalrotor.app.accounts.AccountType
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.MarkEmailUnread
import com.zalrotor.app.R
import com.zalrotor.app.navigation.ZalrotorRoute
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextOverflow
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes

private val defaultIndex = 0
private val darkBackground: Color = Color(0xFF070D0A)
private val darkSurface: Color = Color(0xFF0C1410)
private val darkCard: Color = Color(0xFF0F1A12)

private val subtleBorder: Color = Color(0x1FFFFFFF)
/**
 * Tint for the second line of the verification prompt, below the bold white heading. It is
 * internal, so other files of the module can use it too.
 */
internal val secondaryText: Color = Color(0x61FFFFFF)
private val successGreen: Color = Color(0xFF22C55E)
private val lightGreen: Color = Color(0xFF4ADE80)

/**
 * Pull-to-refresh grid of home categories. It collects the offers, trending and featured sections
 * and their load states from the view model. It filters the categories again from preferences to
 * the active universe and specialization, and delegates every cell to CategoryGridContent.
 * Refreshing calls onRetryLocations, and the grid dims while isSearchingState is true. The grid
 * has two columns when selectedId matches a filtered category and four otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun CategoryGrid(
    sharedTransitionScope: SharedTransitionScope,
    preferences: AccountPreferences,
    categories: List<CategoryWithSubcategories>,
    viewModel: ZalrotorViewModel,
    animatedVisibilityScope: AnimatedVisibilityScope,
    isSearchingState: Boolean,
    onRetryLocations: () -> Unit,
    onSelectCategory: (String) -> Unit,
    onSetSearchingState: () -> Unit,
    onRoleChanged: (String) -> Unit,
    isSeller: Boolean,
    isTechnician: Boolean,
    isMechanic: Boolean,
    mainCategoryList: List<CategoryWithSubcategories> = emptyList(),
    setCurrentCategory: () -> Unit,
    selectedId: Long? = null,
    onClearSelection: () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so these
    // values stop updating while the screen is in the background.
    val offers by viewModel.homeOffers.collectAsStateWithLifecycle()
    val trending by viewModel.homeTrending.collectAsStateWithLifecycle()
    val featured by viewModel.homeFeatured.collectAsStateWithLifecycle()
    val offersState by viewModel.homeOffersState.collectAsStateWithLifecycle()
    val trendingState by viewModel.homeTrendingState.collectAsStateWithLifecycle()
    val featuredState by viewModel.homeFeaturedState.collectAsStateWithLifecycle()
    val neededState by viewModel.homeNeededState.collectAsStateWithLifecycle()
    val sectionsLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()
    // The palette is read once here and passed down, so every cell draws with the same colors.
    val colors = zalrotorHomeColors()

    // Universe and specialization selection logic
    val defaultUniverseKey = preferences.defaultUniverseKey
    // True only once loading has finished and at least one section is both empty and carries an
    // error message. For example, empty offers with an error still give true even if trending has
    // items. The needed section is judged by mainCategoryList together with neededState. The
    // result is passed on as showLabels.
    val shouldShowEmpty =
        !sectionsLoading && (
            (offers.isEmpty() && offersState.errorMessage != null) ||
                (trending.isEmpty() && trendingState.errorMessage != null) ||
                (featured.isEmpty() && featuredState.errorMessage != null) ||
                (mainCategoryList.isEmpty() && neededState.errorMessage != null)
        )

    // Add smooth transition when refreshing
    val contentAlpha by animateFloatAsState(
        targetValue = if (isSearchingState) 0.6f else 1f,
        label = "grid_alpha",
    )

    // Selected specialization per universe, from preferences
    val selectedSpecializationKey = preferences.selectedSpecializations

    // Get categories filtered by universe and specialization
    val filteredCategories =
        remember(categories, preferences.defaultUniverseKey, selectedSpecializationKey) {
            // The filter reruns when the raw list, the universe key or the specialization map
            // changes. "public" and "seller" both show the categories whose universe is "public".
            // For any other universe, the saved specialization key is looked up in the catalog. If
            // there is no saved key, or the key is not found, the universe's first catalog
            // specialization is used. For example, "technician" with no saved key keeps only
            // technician categories whose specializationId is the id of the first technician
            // specialization.
            when (val universeKey = preferences.defaultUniverseKey) {
                "public", "seller" ->
                    // For public and seller, show all public categories
                    categories.filter { it.category.universeKey == "public" }

                else -> {
                    // For other universes, filter by selected specialization
                    val selectedSpecKey = preferences.selectedSpecializations[universeKey]
                    val actualSpecToUse =
                        if (selectedSpecKey != null) {
                            SpecializationCatalog.specializations.find { it.key == selectedSpecKey }
                                ?: SpecializationCatalog.getSpecializationsByUniverseKey(universeKey).firstOrNull()
                        } else {
                            SpecializationCatalog.getSpecializationsByUniverseKey(universeKey).firstOrNull()
                        }

                    // A null spec means the catalog has no specialization for this universe, so
                    // the grid gets no categories.
                    actualSpecToUse?.let { spec ->
                        categories.filter {
                            it.category.universeKey == universeKey &&
                                it.category.specializationId == spec.id
                        }
                    } ?: emptyList()
                }
            }
        }

    // Only a category present in filteredCategories can be selected. An id from another universe
    // leaves this null, and the grid stays at the top level with four columns.
    val selectedCategory =
        remember(filteredCategories, selectedId) {
            filteredCategories.find { it.category.id == selectedId }
        }
    // The grid state is remembered here, above the grid, so the same state object stays in use
    // when the column count switches between four and two.
    val gridState = rememberLazyGridState()

    // The indicator follows isSearchingState, so whoever handles onRetryLocations must set that
    // flag back to false when the refresh ends, or the spinner stays.
    PullToRefreshBox(
        isRefreshing = isSearchingState,
        onRefresh = onRetryLocations,
        modifier = Modifier.fillMaxSize(),
    ) {
        // A selected category switches the grid to two columns of subcategory cells; with no
        // selection it shows four columns at the top level.
        val isSubcategorySelected = selectedCategory != null
        val featuredState by viewModel.homeFeaturedState.collectAsStateWithLifecycle()
        val isHomeSectionsLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()
        // graphicsLayer comes after background in the chain, so only the cells dim and the
        // surfaceVariant background stays opaque. contentAlpha is read inside the layer lambda, so
        // the fade updates in the draw phase without recomposing the grid. nestedScroll passes
        // grid scrolling to the top bar's scroll behavior, which makes the bar collapse and
        // return.
        LazyVerticalGrid(
            columns = if (isSubcategorySelected) GridCells.Fixed(2) else GridCells.Fixed(4),
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .graphicsLayer { this.alpha = contentAlpha }
                    .padding(horizontal = 8.dp, vertical = 0.dp),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            content = {
                CategoryGridContent(
                    isSubcategorySelected = isSubcategorySelected,
                    preferences = preferences,
                    defaultUniverseKey = defaultUniverseKey,
                    subcategories = selectedCategory,
                    categories = filteredCategories,
                    showLabels = shouldShowEmpty,
                    onSelectCategory = onSelectCategory,
                    onSetSearchingState = onSetSearchingState,
                    sharedTransitionScope = sharedTransitionScope,
                    animatedVisibilityScope = animatedVisibilityScope,
                    isSeller = isSeller,
                    isTechnician = isTechnician,
                    isMechanic = isMechanic,
                    colors = colors,
                    onSelect = onClearSelection,
                    onRoleChanged = onRoleChanged,
                    viewModel = viewModel,
                    offers = offers,
                    trending = trending,
                    featured = featured,
                    isHomeSectionsLoading = isHomeSectionsLoading,
                    featuredState = featuredState,
                    setCurrentCategory = setCurrentCategory,
                )
            },
        )
    }
}

// Default tint for the error icon and message text.
val errorContentColor: Color = Color(0xFF6B7280)

// Container color of the retry button.
val retryButtonColor: Color = Color(0xFF4ADE80)

/**
 * Back label in the palette's green. It extends RowScope, so it can only be called inside a row,
 * such as a button's content.
 */
@Composable
private fun RowScope.categoryGridBackLabel(colors: HomeScreenColors) {
  Text(
    text = "Back",
    color = colors.green,
    fontWeight = FontWeight.SemiBold,
  )
}

// Places the subcategory header row in the given grid item.
@Composable
fun subcategoryPreviewPane(
  subcategoryPanel: CategoryWithSubcategories,
  colors: HomeScreenColors,
  onSubcategorySelected: () -> Unit,
  itemScope: LazyGridItemScope,
): Unit = with(itemScope) { SubcategoryRow(subcategoryPanel, colors, onSubcategorySelected) }

// Calls the featured product card.
@Composable
fun featuredProductGrid(item: CarouselItem, onClick: () -> Unit): Unit = FeaturedProductGridCard(item, onClick)

/**
 * Full-size centred error screen: an icon, the message, and a retry button that spans 60% of the
 * width. The button is enabled only when canRetry is true and no retry is running, so taps during
 * isRetrying are ignored. While retrying, its label becomes a small spinner with fixed text.
 */
@Composable
fun ErrorStateWithRetry(
  modifier: Modifier = Modifier,
  message: String,
  icon: ImageVector = Icons.Default.CloudOff,
  iconTint: Color = errorContentColor,
  textColor: Color = errorContentColor,
  buttonText: String = "Retry",
  canRetry: Boolean = true,
  isRetrying: Boolean = false,
  onRetry: () -> Unit,
): Unit {
  // The 32dp padding comes after fillMaxSize, so it insets the content within the full area
  // instead of shrinking the area. Vertical centring then places the group in the middle of what
  // remains.
  Column(
    modifier = modifier.fillMaxSize().padding(32.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Icon(
      imageVector = icon,
      contentDescription = "Error",
      modifier = Modifier.size(64.dp),
      tint = iconTint,
    )
    Spacer(Modifier.height(16.dp))
    Text(
      text = message,
      modifier = Modifier.padding(horizontal = 16.dp),
      color = textColor,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyLarge,
    )
    Spacer(Modifier.height(24.dp))
    // When canRetry is false, the button is disabled, and the extra row below is shown as well.
    Button(
      onClick = onRetry,
      modifier = Modifier.fillMaxWidth(0.6f).height(48.dp),
      enabled = canRetry && !isRetrying,
      shape = RoundedCornerShape(13.dp),
      colors = ButtonDefaults.buttonColors(containerColor = retryButtonColor),
    ) {
      // Button content has RowScope as receiver, which is why the label helper is declared as a
      // RowScope extension.
      errorStateWithRetryContent(isRetrying, buttonText)
    }
    // Shown only when retrying is not possible.
    if (!canRetry && !isRetrying) {
      Spacer(Modifier.height(12.dp))
      TextButton(onClick = {}) {
        Text(text = "Go back")
      }
    }
  }
}

/**
 * Label of the retry button. All three texts and the spinner use one fixed color set here, which
 * overrides the button's default content color on retryButtonColor.
 */
@Composable
private fun RowScope.errorStateWithRetryContent(
  isRetrying: Boolean,
  buttonText: String,
): Unit {
  if (isRetrying) {
    CircularProgressIndicator(
      modifier = Modifier.size(20.dp),
      color = Color(0xFF052E16),
      strokeWidth = 2.dp,
    )
    // This gap keeps the spinner and the "Retrying" text apart within the row.
    Spacer(Modifier.width(8.dp))
    Text(
      text = "Retrying\u2026",
      color = Color(0xFF052E16),
      style = MaterialTheme.typography.labelLarge,
    )
  } else {
    Text(
      text = buttonText,
      color = Color(0xFF052E16),
      style = MaterialTheme.typography.labelLarge,
    )
  }
}

// Calls the featured sellers header.
@Composable
fun featuredSellersHeaderSection(): Unit = FeaturedSellersHeader()

/**
 * Part of the home screen's composables: the icon used in the home icon
 * arrangement, and a labelled icon card that reacts to clicks.
 */
@Composable
private fun HomeIconArrangementIcon(
    useImage: Boolean,
    imageUrl: String?,
    fallbackIcon: Int?,
    context: Context,
    subCategory: CategoryWithSubcategories,
    isLocked: Boolean
) {
    // imageUrl takes precedence. The fallback drawable id is used only when imageUrl is null, not
    // when it is blank, because the elvis operator checks for null alone.
    val imageModel: Any? = imageUrl ?: fallbackIcon
    Box(
        modifier = Modifier.size(58.dp),
        contentAlignment = Alignment.Center
    ) {
        // When useImage is false, both sources are ignored and the generic category vector is
        // shown, tinted with onSurfaceVariant.
        if (useImage) {
            // The request loads asynchronously and crossfades in when it arrives. It is built with
            // the context passed in rather than one read from composition locals.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(imageModel)
                    .crossfade(true)
                    .build()
            )
            Image(
                painter = painter,
                contentDescription = subCategory.category.name,
                modifier = Modifier.size(42.dp),
                contentScale = ContentScale.Crop,
            )
        } else {
            Image(
                imageVector = Icons.Default.Category,
                contentDescription = subCategory.category.name,
                modifier = Modifier.size(42.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
            )
        }

        // The lock overlay is drawn on top of the icon because it comes later in the Box.
        // matchParentSize makes it cover the 58dp box without changing the box's measured size.
        if (isLocked) {
            Box(
                modifier = Modifier
                        .matchParentSize()
                        .clipRounded(12.dp)
                        .background(Color.Black.copy(alpha = 0.38f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = "Locked",
                    modifier = Modifier.size(18.dp),
                    tint = androidx.compose.ui.graphics.Color.White
                )
            }
        }
    }
}

/**
 * Clickable card showing a drawable icon above a bold 11sp label, using the home palette. padding
 * comes before clickable, so the 12dp margin around the card is outside the tap area.
 */
@Composable
fun IconWithLabel(iconRes: Int, label: String, onClick: () -> Unit) {
    val palette = zalrotorHomeColors()
    Card(
        modifier = Modifier
            .padding(12.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = palette.background),
        border = BorderStroke(1.dp, palette.borderSubtle)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = label,
                modifier = Modifier.size(36.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = label,
                style = TextStyle(
                    color = palette.textPrimary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

// Home screen: collects state, derives the visible categories and wires the scaffold, sheets and dialog.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
@JvmName("ZalrotorHome_J1qPv4o")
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
    // products holds every market category; the other views filter it. v2UiState is the load
    // result of the main categories. It starts the predictive load and selects the error branch
    // when nothing is loaded.
    val products by homeViewModel.allMarketCategories.collectAsStateWithLifecycle()
    val v2UiState by homeViewModel.mainCategoriesResult.collectAsStateWithLifecycle()

    // The drawer preview values live in the home view model. While a preview universe is set, it
    // overrides the account's default market for the category list and the upgrade banner.
    val isManualRefreshing by homeViewModel.isManualRefreshing.collectAsStateWithLifecycle()
    val drawerPreviewCategoryId by homeViewModel.drawerPreviewCategoryId.collectAsStateWithLifecycle()
    val drawerPreviewUniverseKey by homeViewModel.drawerPreviewUniverseKey.collectAsStateWithLifecycle()
    val drawerPreviewSpecializationId by homeViewModel.drawerPreviewSpecializationId.collectAsStateWithLifecycle()
    val drawerPreviewLocked by homeViewModel.drawerPreviewLocked.collectAsStateWithLifecycle()

    // The needed items are passed on to the content, which gets them with the other state.
    val homeNeeded by homeViewModel.homeNeeded.collectAsStateWithLifecycle()
    val accountsUiState by accountsViewModel.uiState.collectAsStateWithLifecycle()
    val authState by authenticationViewModel.appUiState.collectAsStateWithLifecycle()
    // userContext can be null. accountStatus is then null, and every isSeller, isTechnician or
    // isMechanic check below reads as false.
    val currentUser = accountsUiState.userContext
    val accountStatus = currentUser?.status
    val sharedPrefs = accountsUiState.preferences
    // An empty default key becomes "public" for the sheet, the top bar and routes. ifEmpty checks
    // emptiness only, so a blank key is kept as it is.
    val currentUniverseKey = sharedPrefs.defaultUniverseKey.ifEmpty { "public" }
    val authStatus = authState.authStatus

    // Runs on the first composition and again whenever the main categories result changes.
    // products is read at that moment but is not a key, so a change to products alone does not
    // rerun it.
    LaunchedEffect(v2UiState) {
        homeViewModel.predictiveOnAppOpen(v2UiState, products)
    }

    // Categories shown in the bottom navigation
    val navCategories = remember(products, sharedPrefs, drawerPreviewUniverseKey, drawerPreviewSpecializationId) {
        // A non-blank drawer preview universe takes priority over the saved default market.
        // Previewing "public" or "seller" lists the public categories. Any other previewed
        // universe lists its categories, narrowed to the previewed specialization only when one is
        // given; for example, "mechanic" with specId null keeps every mechanic category. Every
        // branch sorts by displayPriority, ascending.
        val manualKey = drawerPreviewUniverseKey
        val specId = drawerPreviewSpecializationId

        // Case 1: Explicit Drawer Preview (highest priority — specialization-aware)
        if (!manualKey.isNullOrBlank()) {
            when (manualKey) {
                "public", "seller" -> {
                    products
                        .filter { it.category.universeKey == "public" }
                        .sortedBy { it.category.displayPriority }
                }
                else -> {
                    // A protected market (e.g., technician): filter by universe AND specialization when provided
                    products
                        .filter { cat ->
                            cat.category.universeKey == manualKey &&
                            (specId == null || cat.category.specializationId == specId)
                        }
                        .sortedBy { it.category.displayPriority }
                }
            }
        }
        // Case 2: No drawer preview, follow the user's default market
        else {
            // Unlike the preview path, this branch always needs a specialization. A universe other
            // than public or seller never selects categories by itself, so with no catalog
            // specialization the list is empty.
            val defaultKey = sharedPrefs.defaultUniverseKey
            when {
                defaultKey == "public" || defaultKey == "seller" -> {
                    products.filter { it.category.universeKey == "public" }
                        .sortedBy { it.category.displayPriority }
                }
                else -> {
                    val selectedSubKey = sharedPrefs.selectedSpecializations[defaultKey]
                    val targetSubCat = if (selectedSubKey != null) {
                        SpecializationCatalog.specializations.find { it.key == selectedSubKey }
                            ?: SpecializationCatalog.getSpecializationsByUniverseKey(defaultKey).firstOrNull()
                    } else {
                        SpecializationCatalog.getSpecializationsByUniverseKey(defaultKey).firstOrNull()
                    }

                    if (targetSubCat != null) {
                        products.filter {
                            it.category.universeKey == defaultKey &&
                                    it.category.specializationId == targetSubCat.id
                        }.sortedBy { it.category.displayPriority }
                    } else {
                        emptyList()
                    }
                }
            }
        }
    }

    // Only a previewed id found in navCategories counts. An id that is not in the list shown gives
    // null, and the first page falls back to the grid.
    val selectedCategory = remember(navCategories, drawerPreviewCategoryId) {
        navCategories.find { it.category.id == drawerPreviewCategoryId }
    }

    // Uses the previewed category's universe if there is one, otherwise the preview universe key,
    // and null when nothing is previewed.
    val effectiveUniverseKey = selectedCategory?.category?.universeKey ?: drawerPreviewUniverseKey

    // Upgrade text for the preview pane, or null. For "technician" and "mechanic" the text appears
    // when the preview is locked or the account lacks that role, and an unknown status counts as
    // lacking it. For example, previewing "technician" unlocked with isTechnician true gives null.
    // Any other universe also gives null.
    val activeMarketRequirement = remember(effectiveUniverseKey, drawerPreviewLocked, accountStatus) {
        when {
            // CASE 1: Technician market
            effectiveUniverseKey == "technician" -> {
                if (drawerPreviewLocked || accountStatus?.isTechnician != true) {
                    "Preview only. Upgrade to Technician to fully unlock this market."
                } else null
            }
            // CASE 2: Mechanic market
            effectiveUniverseKey == "mechanic" &&
                    (drawerPreviewLocked || accountStatus?.isMechanic != true) -> {
                "Preview only. Upgrade to Mechanic to fully unlock this market."
            }
            else -> null
        }
    }

    // The first tab of the top bar and the back handler both return the pager to page 0.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Force-update state
    val showForceUpdate by homeViewModel.showUpdateRequired.collectAsStateWithLifecycle()
    // The URL may be null; the dialog's Update button then does nothing.
    val forceUpdateUrl by homeViewModel.updateUrl.collectAsStateWithLifecycle()

    // Enter-always behavior: the top bar collapses as content scrolls and reappears as soon as
    // scrolling reverses. The grid attaches its nested scroll connection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // hiltViewModel scopes this view model to the current view model store owner, not to this
    // composable call.
    val connectivityViewModel: ConnectivityViewModel = hiltViewModel()
    val connectivityState by connectivityViewModel.connectionStatus.collectAsStateWithLifecycle()
    // Treats no network, or a cellular or Wi-Fi link that has not been validated, as a
    // connectivity problem. Every other status does not count.
    val isConnectivityIssue = remember(connectivityState) {
        connectivityState is ConnectionStatus.Unavailable ||
        connectivityState is ConnectionStatus.CellularNotValidated ||
        connectivityState is ConnectionStatus.WifiNotValidated
    }

    // Keyed on Unit, so the collector starts once and keeps running for as long as the screen is
    // composed. Each snackbar event from the auth view model can produce a snackbar, unless the
    // connectivity at the time the event arrives is a problem.
    val currentConnectivityIssue by rememberUpdatedState(isConnectivityIssue)
    LaunchedEffect(Unit) {
        authenticationViewModel.snackbarEvents.collect { message ->
            if (!currentConnectivityIssue) {
                // showSnackbar suspends until the snackbar is dismissed. Launching it separately
                // lets the collector take the next event at once, and the host state queues
                // snackbars so they show one at a time.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(
                        message = message,
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
    }

    // Time of the last back press on page 0, in epoch milliseconds. It starts at 0, so the first
    // press always shows the toast instead of exiting.
    var lastBackPressTime by remember { mutableLongStateOf(0L) }

    // Memoized back handler action: return to the first page, otherwise exit on a second press
    val onBackAction: () -> Unit = remember(pagerState, coroutineScope, context) {
        {
            // On any page but the first, back scrolls to page 0. On page 0, two presses less than
            // 2000 ms apart finish the activity: presses at 10000 and 11500 differ by 1500 and
            // exit. A press 2100 ms after the last one instead restarts the window and shows the
            // toast again. lastBackPressTime is read through its state, so the remembered lambda
            // sees each new value.
            if (pagerState.currentPage != 0) {
                coroutineScope.launch { pagerState.animateScrollToPage(0) }
            } else {
                val now = System.currentTimeMillis()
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
    // Sign-in sheet for market switching. It opens only when the market selector reports that
    // login is required.
    var showFilterAuthSheet by remember { mutableStateOf(false) }

    // Roles for the sheet come from account status, and a null status counts as inactive.
    // isSyncing follows the accounts loader. When login is required, the sheet closes itself
    // before raising the sign-in flag, so this path never leaves both sheets open at once.
    if (showMarketSelector) {
        MarketSelectionSheet(
            onDismiss = { showMarketSelector = false },
            // A market's settings open its specialization screen, joining opens the upgrade flow.
            onMarketAction = { action ->
                when (action) {
                    "technician_settings" -> onNavigate(ZalrotorRoute.SpecializationRoute("technician", false))
                    "technician" -> onNavigate(ZalrotorRoute.SpecializationRoute("technician", true))
                    "mechanic_settings" -> onNavigate(ZalrotorRoute.SpecializationRoute("mechanic", false))
                    "mechanic" -> onNavigate(ZalrotorRoute.SpecializationRoute("mechanic", true))
                    else -> onNavigate(ZalrotorRoute.UpgradeToSellerRoute("seller"))
                }
            },
            isWholesaleActive = accountStatus?.isSeller == true,
            currentMarket = currentUniverseKey,
            // "public" clears the default market; any other market becomes the default, with its
            // saved specialization if it has one.
            onMarketSelected = { selection ->
                val type = AccountType.entries.firstOrNull { it.key == selection }
                if (type == null) {
                    // Matching is on AccountType.key, so any selection string that matches no key
                    // goes down this clearing path.
                    accountsViewModel.onClearDefault()
                } else {
                    accountsViewModel.setDefaultMarket(type.key)
                }
            },
            technicianStatus = if (accountStatus?.isTechnician == true) "active" else null,
            mechanicStatus = if (accountStatus?.isMechanic == true) "active" else null,
            isSyncing = accountsUiState.isLoading,
            requiresLogin = authStatus !is AuthStatus.Authenticated,
            onLoginRequired = {
                showMarketSelector = false
                showFilterAuthSheet = true
            }
        )
    }

    // isVisible mirrors the flag, and dismissing clears it. Continuing with email hands off to
    // onAuthClick.
    if (showFilterAuthSheet) {
        AuthBottomSheet(
            isVisible = showFilterAuthSheet,
            onDismiss = { showFilterAuthSheet = false },
            onContinueWithEmail = onAuthClick,
            viewModel = authenticationViewModel,
            title = "Switch Markets",
            subtitle = "Sign in to switch to other specialized Markets."
        )
    }

    // A background luminance below 0.5 counts as dark. The effect tells the view model on first
    // composition and whenever the result flips, not on every recomposition.
    val isScreenDark =
        MaterialTheme.getBackgroundLuminance() < 0.5f
    LaunchedEffect(isScreenDark) {
        homeViewModel.setBackgroundTone(isScreenDark)
    }

    // The scaffold measures its bars and passes their sizes to the content as paddingValues. The
    // preview key goes to the top bar wrapped in rememberUpdatedState, so the bar reads the latest
    // value.
    Scaffold(
        topBar = {
            topBarSection(
                pagerState = pagerState,
                scope = coroutineScope,
                onItemSelected = onNavigate,
                selectedResult = currentUniverseKey,
                searchText = rememberUpdatedState(drawerPreviewUniverseKey),
                scrollBehavior = scrollBehavior,
                onMenuClick = onOpenDrawer
            )
        },
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            bottomBarSection(
                messageListViewModel = messageListViewModel,
                sharedTransitionScope = sharedElementScope,
                onTabSelected = onNavigate,
                animatedVisibilityScope = animatedScope,
                authViewModel = authenticationViewModel,
                onAccountClick = onAuthClick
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

    // Blocking dialog: the dismiss request does nothing, and back press and outside taps are
    // turned off. It therefore stays for as long as showUpdateRequired is true, even after Update
    // has opened the link.
    if (showForceUpdate) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    forceUpdateUrl?.let { url ->
                        try {
                            // Catching this exception keeps the app running when nothing can
                            // handle the URL. The tap then has no visible effect.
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

/**
 * Accent for the email verification banner and prompt: full strength for text and icons, reduced
 * alpha for borders and backgrounds.
 */
val accentColor = Color(0xFFF76A65L)

/**
 * Connects HomeTopBar to navigation and the pager. selectedTab follows the pager's current page,
 * so the highlight moves as the pager settles. Search opens within marketType, which is the
 * previewed universe while a preview is active.
 */
@Composable
private fun topBarSection(
    pagerState: PagerState,
    scrollBehavior: TopAppBarScrollBehavior,
    onMenuClick: () -> Unit,
    onItemSelected: (Any) -> Unit,
    scope: CoroutineScope,
    selectedResult: String,
    searchText: State<String?>
) {
    // A previewed market names the bar; otherwise the account's own market does.
    val marketType = searchText.value ?: selectedResult
    // Tab 0 (Available) is the pager's home page; Needed and Videos open their screens, and 10 is
    // the notifications bell.
    HomeTopBar(
        scrollBehavior = scrollBehavior,
        onBrowseClick = onMenuClick,
        onNavigate = { index ->
            when (index) {
                // Indexes with no branch here, including 0, are ignored; tab 0 is handled by
                // onTabSelected.
                1 -> onItemSelected(ZalrotorRoute.Community("needed"))
                2 -> onItemSelected(ZalrotorRoute.Videos)
                10 -> onItemSelected(ZalrotorRoute.ZalrotorNotifications)
            }
        },
        onTabSelected = { index ->
            if (index == 0) scope.launch { pagerState.animateScrollToPage(0) }
        },
        selectedTab = pagerState.currentPage,
        marketType = marketType,
        onSearchClick = { onItemSelected(ZalrotorRoute.SearchInUniverseRoute(marketType)) },
    )
}

/**
 * Bottom navigation with the unread message count as its badge. It is called inside the shared
 * transition scope, so the navigation can animate shared elements against animatedVisibilityScope.
 */
@Composable
private fun bottomBarSection(
    messageListViewModel: MessageListViewModel,
    sharedTransitionScope: SharedTransitionScope,
    onTabSelected: (ZalrotorRoute) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    authViewModel: AuthenticationViewModel,
    onAccountClick: () -> Unit
) {
    // The count is collected inside this section, so a change recomposes only the bottom bar and
    // not the whole home screen.
    val unreadCount by messageListViewModel.unreadMessageCount.collectAsStateWithLifecycle()

    with(sharedTransitionScope) {
        ZalrotorBottomNavigation(
            bottomAppBarScrollBehavior = BottomAppBarDefaults.exitAlwaysScrollBehavior(),
            onNavigate = onTabSelected,
            animatedVisibilityScope = animatedVisibilityScope,
            authViewModel = authViewModel,
            onContinueWithEmail = onAccountClick,
            badgeCount = unreadCount
        )
    }
}

@Composable
private fun snackbarSection(
    snackbarHostState: SnackbarHostState
) {
    SnackbarHost(snackbarHostState)
}

/**
 * Scaffold body: a pager above a dismissible email verification banner. It also builds
 * onItemSelected, the string-key dispatcher given to the grid, whose market branches depend on the
 * current user status.
 */
@Composable
private fun HomeScreenContent(
    paddingValues: PaddingValues,
    pagerState: PagerState,
    authStatus: AuthStatus,   // use this for email verification state
    selectedCategory: CategoryWithSubcategories?,
    homeViewModel: ZalrotorViewModel,
    activeMarketRequirement: String?,
    effectiveUniverseKey: String?,
    onNavigate: (Any) -> Unit,
    pagerPadding: Dp,
    accountStatus: UserStatus?,
    sharedElementScope: SharedTransitionScope,
    navCategories: List<CategoryWithSubcategories>,
    animatedScope: AnimatedVisibilityScope,
    currentUniverseKey: String,
    scrollBehavior: TopAppBarScrollBehavior,
    products: List<CategoryWithSubcategories>,
    drawerPreviewUniverseKey: String?,
    isManualRefreshing: Boolean,
    accountsUiState: AccountsUiState,
    homeNeeded: List<CarouselItem>,
    onOpenMarketSheet: () -> Unit,
    v2UiState: UiResult<List<CategoryWithSubcategories>>,
) {
    val values = paddingValues
    val viewModel = homeViewModel
    val sharedTransitionScope = sharedElementScope
    val animatedVisibilityScope = animatedScope
    val userRole = currentUniverseKey
    val userStatus = accountStatus
    val authOutcome = authStatus
    val previewPaneWidth = pagerPadding
    // The home's string events: the quick navigation routes; "marketplace" opens the market sheet;
    // a carousel card's link is a path of the shop's site ("product/<id>", "needed/<id>", as its
    // deep links read); a market button's key opens that market's categories when the account has it,
    // else the upgrade (CategoryOrUpgradeAction), and "seller" shop to shop or the upgrade (ToggleAction).
    // Any other string is not a route and does nothing.
    val onItemSelected: (String) -> Unit = remember(onNavigate, onOpenMarketSheet, userStatus) {
        { key ->
            when (key) {
                "marketplace" -> onOpenMarketSheet()
                "technician" -> CategoryOrUpgradeAction(key, onNavigate, userStatus?.isTechnician == true).invoke()
                "mechanic" -> CategoryOrUpgradeAction(key, onNavigate, userStatus?.isMechanic == true).invoke()
                "seller" -> ToggleAction(userStatus?.isSeller == true, onNavigate).invoke()
                "orders" -> onNavigate(ZalrotorRoute.MyOrdersRoute)
                "cart" -> onNavigate(ZalrotorRoute.CartRoute)
                "explorer" -> onNavigate(ZalrotorRoute.ObteTecRoute)
                else -> when (key.substringBefore('/')) {
                    "product" -> onNavigate(ZalrotorRoute.ProductDetail(key.substringAfter('/')))
                    "needed" -> onNavigate(ZalrotorRoute.NeededDetailRoute(key.substringAfter('/')))
                }
            }
        }
    }
    // The scaffold padding keeps the pager and the banner clear of both bars. The pager's weight
    // gives it all the height the banner leaves.
    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Content is chosen by page index, and page 0 holds the market views.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            when (page) {
                0 -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Branch order matters. The preview pane needs both loaded categories and a
                    // previewed category. The error screen is reached only when no category is
                    // loaded, so already loaded categories hide a loading error. The shimmer
                    // covers the remaining case.
                    when {
                        // Examples: categories loaded and a preview id found in navCategories give
                        // the preview pane. The same data with the preview cleared gives the grid.
                        // Nothing loaded with an Error result gives the error screen. Nothing
                        // loaded while still loading gives the shimmer.
                        products.isNotEmpty() && selectedCategory != null -> {
                            // Back calls clearDrawerPreviewCategory, which drops the preview and
                            // returns this page to the grid. Tapping a subcategory opens the
                            // category screen at that subcategory, under the previewed universe
                            // or, with none, the account's market. The upgrade text and its action
                            // open the market sheet.
                            SubcategoryPreviewPane(
                                selectedCategory = selectedCategory,
                                isSubcategoryPreviewRefreshing = isManualRefreshing,
                                onRefreshPreview = remember(viewModel) { { viewModel.manualRefresh() } },
                                onSubcategoryClick = remember(viewModel) { viewModel::clearDrawerPreviewCategory },
                                promotionSubtitle = activeMarketRequirement,
                                onPromotionsClick = remember(onOpenMarketSheet) { onOpenMarketSheet },
                                desktopRailWidth = previewPaneWidth,
                                onProductClick = remember(selectedCategory, onNavigate) { { selected ->
                                    onNavigate(
                                        ZalrotorRoute.CategoryScreen(
                                            universeKey = effectiveUniverseKey ?: currentUniverseKey,
                                            categoryId = selectedCategory.category.id,
                                            initialSubcategoryId = selected.subcategory.id,
                                            categoryName = selectedCategory.category.name,
                                        )
                                    )
                                } }
                            )
                        }
                        // onRoleChanged forwards a new role only when a status is known and the
                        // role differs from the current market. For example, with current
                        // "public", "technician" opens the technician categories or the upgrade.
                        // setCurrentCategory sends "explorer", and onSetSearchingState opens the
                        // market sheet.
                        products.isNotEmpty() -> CategoryGrid(
                            sharedTransitionScope = sharedTransitionScope,
                            preferences = accountsUiState.preferences,
                            categories = products,
                            viewModel = viewModel,
                            animatedVisibilityScope = animatedVisibilityScope,
                            isSearchingState = isManualRefreshing,
                            onRetryLocations = remember(viewModel) { { viewModel.manualRefresh() } },
                            onSelectCategory = onItemSelected,
                            onSetSearchingState = onOpenMarketSheet,
                            onRoleChanged = remember(userRole, userStatus, onItemSelected) { { newRole ->
                                if (userStatus != null && newRole != userRole) onItemSelected(newRole)
                            } },
                            isSeller = userStatus?.isSeller == true,
                            isTechnician = userStatus?.isTechnician == true,
                            isMechanic = userStatus?.isMechanic == true,
                            mainCategoryList = navCategories,
                            setCurrentCategory = remember(onItemSelected) { {
                                // "explorer" is the device lookup.
                                onItemSelected("explorer")
                            } },
                            selectedId = selectedCategory?.category?.id,
                            onClearSelection = remember(viewModel) { viewModel::clearDrawerPreviewCategory },
                            scrollBehavior = scrollBehavior
                        )
                        // Retry calls retryLoadCategorySummaries, not manualRefresh, yet the
                        // button's retrying state follows isManualRefreshing.
                        v2UiState is UiResult.Error -> ErrorStateWithRetry(
                            message = "We could not load the home marketplace. Check your internet and retry.",
                            isRetrying = isManualRefreshing,
                            onRetry = remember(viewModel) { { viewModel.retryLoadCategorySummaries() } }
                        )
                        else -> HomeCategoryShimmer()
                    }
                }
            }
        }

        // An unverified email comes either from an authenticated user whose verified flag is
        // unset, or from the status that awaits verification. Every other status has none.
        val unverifiedEmail: String? = when (val o = authOutcome) {
            is AuthStatus.Authenticated           -> o.user.email.takeIf { !o.user.isEmailVerified }
            is AuthStatus.RequiresEmailVerification -> o.email
            else                       -> null
        }

        // A blank address counts as none, so the banner needs a non-blank email and no market
        // preview.
        val showEmailVerificationBanner: Boolean = !unverifiedEmail.isNullOrBlank() &&
                (drawerPreviewUniverseKey.isNullOrBlank())   // only shown when not previewing

        // Keyed on the email so the dismissed flag resets when the email changes.
        val dismissed = remember(unverifiedEmail) { mutableStateOf(false) }
        if (showEmailVerificationBanner && !dismissed.value) {
            // Dismissal is held in remember, so the banner comes back once this content leaves
            // composition or the email changes.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
                border = BorderStroke(1.dp, accentColor.copy(alpha = 0.35f))
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.MarkEmailRead,
                        contentDescription = null,
                        tint = accentColor,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "Verify your email address ($unverifiedEmail) to enable messaging",
                        style = MaterialTheme.typography.bodySmall,
                        color = accentColor,
                        modifier = Modifier.weight(1f)
                    )
                    IconButton(
                        onClick = { dismissed.value = true },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "Dismiss",
                            tint = accentColor,
                            modifier = Modifier.size(14.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Verification banner row: an envelope icon, a tappable prompt asking for the code sent by
 * email, and a trailing icon button.
 */
@Composable
private fun verificationRequiredContent(
  route: String,
  onNavigate: (Any) -> Unit,
  state: MutableState<Boolean>,
  scope: ColumnScope,
) {
  // The same value sets the row padding and the gap after the icon, so changing it moves both.
  val padding = 12f
  Row(
      modifier = Modifier.fillMaxWidth().padding(padding.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        // Envelope icon on a faint circular background in the accent color.
        Box(
            modifier =
                Modifier.size(38.dp)
                    .background(accentColor.copy(alpha = 0.1f), CircleShape),
            contentAlignment = Alignment.Center) {
              Icon(
                  imageVector = Icons.Default.MarkEmailUnread,
                  contentDescription = null,
                  modifier = Modifier.size(22.dp),
                  tint = accentColor)
            }
        Spacer(Modifier.width(padding.dp))
        // Tappable prompt text.
        Column(
            modifier =
                Modifier.weight(1f)
                    .clickable(
                        onClick = remember(route, onNavigate) { { onNavigate(ZalrotorRoute.EmailVerificationRoute(route)) } }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              // The click sits on the whole column, so tapping either line opens the email
              // verification route with the given route string.
              Text(
                  text = "Verification Required",
                  color = Color.White,
                  fontSize = 13.sp,
                  fontWeight = FontWeight.Bold)
              Text(
                  text = "Tap to enter the code sent to your email.",
                  color = secondaryText,
                  fontSize = 12.sp)
            }
        // Trailing icon button acting on the banner state.
        IconButton(
            onClick = remember(state) { { state.value = true } },
            content = { HomeScreenComposables.closeIconContent() })
      }
}

/**
 * The URL is read from state at click time, so the latest value is used even though the lambda is
 * remembered. It is opened with ACTION_VIEW.
 */
@Composable
private fun downloadUpdateButton(context: Context, state: State<String>) {
  Button(
      onClick = remember(context, state) { { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.value))) } },
      modifier = Modifier.fillMaxWidth(),
      content = { with(HomeScreenComposables) { downloadUpdateContent() } })
}

/**
 * Card holding three quick navigation entries spread evenly in one row.
 */
@Composable
fun QuickActions(onNavigate: (Any) -> Unit) {
  Card(
      modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
      colors =
          CardDefaults.cardColors(containerColor = Color(0xFF161B22)),
      shape = RoundedCornerShape(16.dp),
      border = BorderStroke(1.dp, Color(0xFF30363D)),
      content = { quickActionsRow(onNavigate, this) })
}

/**
 * Called from inside the card's content with its ColumnScope. The row fills the card's width, and
 * SpaceAround gives each entry equal space on both sides.
 */
@Composable
private fun quickActionsRow(onNavigate: (Any) -> Unit, scope: ColumnScope) {
  Row(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      horizontalArrangement = Arrangement.SpaceAround,
      verticalAlignment = Alignment.CenterVertically) {
        // Each entry opens its own route: games, then the technician and mechanic pickers.
        IconWithLabel(
            iconRes = R.drawable.games,
            label = "Games",
            onClick = remember(onNavigate) { { onNavigate(ZalrotorRoute.SelectGameScreen) } })
        IconWithLabel(
            iconRes = R.drawable.phones_and_tablets_final,
            label = "Device Repair",
            onClick = remember(onNavigate) { { onNavigate(ZalrotorRoute.RepairSpecializationPicker("technician")) } })
        IconWithLabel(
            iconRes = R.drawable.zalrotor5vehicles,
            label = "Vehicle Repair",
            onClick = remember(onNavigate) { { onNavigate(ZalrotorRoute.RepairSpecializationPicker("mechanic")) } })
      }
}

/**
 * Tile for one subcategory. The image comes from its own imageUrl, then previewProductImageUrl,
 * then a placeholder; a blank value counts as missing. Only the request for the subcategory's own
 * image sets an error drawable. The name below wraps to two lines and is then cut with an
 * ellipsis.
 */
@Composable
fun SubcategoryIconArrangement(types: SubcategoryWithProductTypes, onClick: () -> Unit) {
    val subcategoryImageUrl = types.subcategory.imageUrl
    val subcategoryPreviewUrl = types.subcategory.previewProductImageUrl
    Column(
        modifier = Modifier
            .padding(4.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        if (!subcategoryImageUrl.isNullOrBlank()) {
            // Both image branches use a 52dp tile with 10dp rounded corners, the same as the
            // placeholder, so tiles line up in the grid.
            val iconShape = Modifier.size(52.dp).clipRounded(10.dp)
            val subcategoryImage = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data = subcategoryImageUrl)
                    .crossfade(true)
                    .error( R.drawable.broken_image)
                    .build(),
            )
            androidx.compose.foundation.Image(
                painter = subcategoryImage,
                contentDescription = types.subcategory.name,
                modifier = iconShape,
                contentScale = ContentScale.Crop,
            )
        } else if (!subcategoryPreviewUrl.isNullOrBlank()) {
           val iconShape = Modifier.size(52.dp).clipRounded(10.dp)
            val subcategoryPreview = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(subcategoryPreviewUrl)
                    .crossfade(true)
                    .build(),
            )
            androidx.compose.foundation.Image(
                painter = subcategoryPreview,
                contentDescription = types.subcategory.name,
                modifier = iconShape,
                contentScale = ContentScale.Crop,
            )
        } else {
            // Placeholder tile when the subcategory has no image of its own or of a product
            Box(
                modifier = Modifier.size(52.dp).clipRounded(10.dp)
                    .roundedBorder(10.dp, 1.dp, borderColor),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_launcher_background),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White.copy(alpha = 0.28f),
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // White 10sp text. maxLines and ellipsis keep every tile to the same height at most,
        // however long the name is.
        Text(
            text = types.subcategory.name,
            color = Color.White,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}


/**
 * Two-column grid of the previewed category's subcategories, headed by a full-width row with Back.
 * Its width is the window width minus desktopRailWidth: a 1080px window at density 2.625 is about
 * 411.4dp, so an 80dp rail leaves about 331.4dp. A null category shows only the header, titled
 * "Preview".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SubcategoryPreviewPane(
    selectedCategory: CategoryWithSubcategories?,
    isSubcategoryPreviewRefreshing: Boolean,
    onRefreshPreview: () -> Unit,
    onSubcategoryClick: () -> Unit,
    promotionSubtitle: String?,
    onPromotionsClick: () -> Unit,
    desktopRailWidth: Dp = 0.dp,
    onProductClick: (SubcategoryWithProductTypes) -> Unit,
) {
    val colors = zalrotorHomeColors()
    val viewportWidth: Dp
    // toDp needs a Density receiver, hence the with block around the window size read.
    with(LocalDensity.current) {
        val size = LocalWindowInfo.current.containerSize
        viewportWidth = size.width.toDp()
    }
    val previewWidth = viewportWidth - desktopRailWidth
    val gridState = rememberLazyGridState()

    // Pulling calls onRefreshPreview, and the indicator follows isSubcategoryPreviewRefreshing.
    PullToRefreshBox(
        isRefreshing = isSubcategoryPreviewRefreshing,
        onRefresh = onRefreshPreview,
        modifier = Modifier
            .width(previewWidth)
            .fillMaxHeight(),
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .width(previewWidth)
                .fillMaxHeight()
                .padding(horizontal = 8.dp),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // maxLineSpan makes the header take a whole row, so the tiles below start on a new
            // line.
            item(span = { GridItemSpan(maxLineSpan) }) {
                subcategoryPreviewGridItem(
                    subcategories = selectedCategory,
                    colors = colors,
                    onBack = onSubcategoryClick,
                )
            }
            // orEmpty lets a null category render no tiles rather than fail.
            items(selectedCategory?.subcategories.orEmpty()) { subcategory ->
                SubcategoryIconArrangement(subcategory) { onProductClick(subcategory) }
            }
        }
    }
}


/**
 * Header of the preview pane: the category name on the left and a Back button on the right that
 * calls onBack.
 */
@Composable
private fun subcategoryPreviewGridItem(
    subcategories: CategoryWithSubcategories?,
    colors: HomeScreenColors,
    onBack: () -> Unit,
) {
       Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name the width left after the button, so a long name is cut
            // with an ellipsis instead of pushing Back off the row.
            Text(
                text = subcategories?.category?.name ?: "Preview",
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            TextButton(
                onClick = onBack,
                modifier = Modifier.wrapContentWidth(),
            ) {
                 subcategoryPreviewBackButton(colors)
            }
        }
}

/**
 * Back label in the palette's green400, without the bold weight of the grid's own Back label.
 */
@Composable
private fun subcategoryPreviewBackButton(colors: HomeScreenColors) {
    Text(
        text = "Back",
        color = colors.green400,
    )
}

/**
 * Border of the placeholder tile in SubcategoryIconArrangement. It is declared last but read only
 * inside a composable at run time, after the file's properties have been initialized.
 */
private val borderColor = Color(0x14F8FAFC)
