/*
 * Builds the home screen's lazy grid. CategoryGridContent appends the grid's items in a fixed
 * order, and the composables below draw them: a quick navigation row, market buttons, category or
 * subcategory tiles, three carousel sections, featured product cards and a bottom spacer. Each
 * carousel section reads its error state and the shared loading flag from ZalrotorViewModel flows.
 * It shows its items if it has any, then a loading placeholder, then a retry card that calls
 * refreshHomeSections. The showLabels flag adds one whole-home retry card and suppresses the
 * per-section ones. Most taps leave the grid as route strings given to onSelectCategory or
 * onRoleChanged.
 */
@file:JvmName("HomeScreenKt")
@file:JvmMultifileClass

package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.rememberUpdatedState
import com.zalrotor.app.accounts_management.AccountPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.HomeScreenColors
import com.zalrotor.app.accounts.AccountType
import app.accounts.ui.AccountTypeButton
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.home.home.NavMetaItem
import com.zalrotor.app.home.home.VariantCNavRow
import com.zalrotor.app.home.home.ZalrotorViewModel
import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.zIndex
import app.account.theme.NeededTheme
import app.account.theme.zalrotorHomeColors
import app.ui.graphics.roundedBorder
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.home.data.CarouselItem
import kotlin.math.absoluteValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults

/**
 * Quick navigation row at the top of the category grid; the market tile's
 * subtitle follows the account type.
 */
@Composable
private fun LazyGridItemScope.CategoryGridLabel(
    categoryKey: String,
    onSelectCategory: (String) -> Unit,
    onOpenSavedSearches: () -> Unit,
) {
    // Maps the market key to the subtitle of the "My Markets" tile; any unlisted key, "public"
    // included, falls back to "Public Market", e.g. "seller" gives "Wholesale & Shops".
    val discoverSubtitle = when (categoryKey) {
        "technician" -> "Technician Zone"
        "mechanic" -> "Mechanic Zone"
        "seller" -> "Wholesale & Shops"
        else -> "Public Market"
    }
    // Only the "marketplace" entry has a subtitle that changes with the market; the other three
    // entries are fixed.
    val quickNavItems = listOf(
        NavMetaItem("cart", "Cart", Icons.Default.ShoppingCart, "View Items", 0),
        NavMetaItem("orders", "Orders", Icons.Default.History, "Track", null),
        NavMetaItem("explorer", "Device Search", Icons.Default.Search, "Lookup", null),
        NavMetaItem("marketplace", "My Markets", Icons.Default.Store, discoverSubtitle, null),
    )
    // Only "explorer" goes to onOpenSavedSearches; cart, orders and marketplace all reach
    // onSelectCategory, where CategoryGridContent splits "marketplace" off again.
    VariantCNavRow(quickNavItems) { route ->
        if (route == "explorer") onOpenSavedSearches() else onSelectCategory(route)
    }
}

/**
 * Grid item wrapping the quick actions.
 */
@Composable
private fun LazyGridItemScope.QuickActionsItem(
    onNavigate: (Any) -> Unit,
) {
    // onNavigate is passed through unchanged; this wrapper only gives QuickActions the grid item
    // receiver.
    QuickActions(onNavigate)
}

/**
 * Whole-home retry card; unlike the per-section cards, its retry passes the market key to
 * refreshHomeSections.
 */
@Composable
private fun LazyGridItemScope.HomeSectionsErrorItem(
    viewModel: ZalrotorViewModel,
    categoryKey: String,
) {
    HomeSectionRetryCard(
        message = "Could not load home highlights",
        subtitle = "Check your connection and try again.",
        onRetry = {
            viewModel.refreshHomeSections(categoryKey)
        },
    )
}

/**
 * Chooses one of three views in priority order: the carousel when the offers list is non-empty, a
 * loading placeholder while the shared flag is set, and a retry card only when an error exists and
 * the section is not locked. If none of these applies, the item emits nothing and takes no space.
 * The list comes in as a State so this item reads the latest offers passed to CategoryGridContent.
 */
@Composable
private fun LazyGridItemScope.CommunitySpecialsItem(
    viewModel: ZalrotorViewModel,
    onSelectCategory: (String) -> Unit,
    lockCommunitySpecials: Boolean,
    communitySpecialsState: State<List<CarouselItem>>,
) {
    // Only errorMessage is read from this state; the offer items themselves come from
    // communitySpecialsState.
    val state by viewModel.homeOffersState.collectAsStateWithLifecycle()
    // The same isHomeSectionsLoading flow drives the New Arrivals and Recent Requests items, so
    // all three sections show their loading placeholders together.
    val isLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()

    if (communitySpecialsState.value.isNotEmpty()) {
        // An item with a null link sends an empty route; "view all" always sends "market".
        HomeCarousel(
            title = "Community Specials",
            communitySpecialsCategories = communitySpecialsState.value,
            onSelectCommunitySpecials = { item -> onSelectCategory(item.link ?: "") },
            onViewAllCommunityCategories = { onSelectCategory("market") },
        )
    } else if (isLoading) {
        HomeCarouselLoading(title = "Community Specials")
    } else if (state.errorMessage != null && !lockCommunitySpecials) {
        // state is a delegated property, so Kotlin cannot smart-cast errorMessage after the null
        // check above; the elvis fallback keeps the subtitle non-null.
        HomeSectionRetryCard(
            message = "Community Specials",
            subtitle = state.errorMessage ?: "Failed to load",
            onRetry = {
                viewModel.refreshHomeSections()
            },
        )
    }
}

/**
 * Seller market shortcut. A tap sends "seller" only when the account is not already a seller, so
 * tapping the selected button does nothing. isDefault is fixed at false here.
 */
@Composable
private fun LazyGridItemScope.SellerAccountButtonItem(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    isSellerAccount: Boolean,
    onSellerClicked: (String) -> Unit,
) {
    AccountTypeButton(
        scope = sharedTransitionScope,
        accountType = AccountType.Seller,
        isSelected = isSellerAccount,
        isDefault = false,
        animatedVisibilityScope = animatedVisibilityScope,
        onClick = { if (!isSellerAccount) onSellerClicked("seller") }
    )
}

/**
 * The home grid's items, in order: the quick navigation row, the market buttons (the shop-to-shop
 * button only in the public market), the category tiles or, once a category is picked, its
 * subcategories, then the home carousels and the featured products.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal fun LazyGridScope.CategoryGridContent(
    isSubcategorySelected: Boolean,
    preferences: AccountPreferences,
    defaultUniverseKey: String,
    subcategories: CategoryWithSubcategories?,
    categories: List<CategoryWithSubcategories>,
    showLabels: Boolean,
    onSelectCategory: (String) -> Unit,
    onSetSearchingState: () -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    isSeller: Boolean,
    isTechnician: Boolean,
    isMechanic: Boolean,
    colors: HomeScreenColors,
    onSelect: () -> Unit,
    onRoleChanged: (String) -> Unit,
    viewModel: ZalrotorViewModel,
    offers: List<CarouselItem>,
    trending: List<CarouselItem>,
    featured: List<CarouselItem>,
    isHomeSectionsLoading: Boolean,
    featuredState: HomeSectionState<CarouselItem>,
    setCurrentCategory: () -> Unit,
) {
    // This label's onOpenSavedSearches is setCurrentCategory, so the Device Search tile ends at
    // setCurrentCategory.
    item(span = { GridItemSpan(maxLineSpan) }) {
        // "marketplace" opens the market sheet; every other route goes to onSelectCategory.
        CategoryGridLabel(
            categoryKey = defaultUniverseKey,
            onSelectCategory = { route -> if (route == "marketplace") onSetSearchingState() else onSelectCategory(route) },
            onOpenSavedSearches = setCurrentCategory,
        )
    }
    // The shortcut needs both the preference and the public market.
    if (preferences.isShopToShopShortcutEnabled && defaultUniverseKey == "public") {
        // No span is given, so the shortcut takes a single cell beside the market buttons.
        item {
            // onRoleChanged receives "seller" from this button.
            SellerAccountButtonItem(
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedVisibilityScope,
                isSellerAccount = isSeller,
                onSellerClicked = onRoleChanged,
            )
        }
    }
    // The other markets the account has enabled; a key with no account type draws nothing.
    items(preferences.enabledUniverseKeys.filterNot { it == "public" || it == "seller" }) { key ->
        val type = AccountType.entries.firstOrNull { it.key == key } ?: return@items
        // Only technician and mechanic can be marked as default. For example, enabled keys
        // ["public", "technician", "seller"] draw one button, technician, with isDefault equal to
        // isTechnician.
        val hasMarket = when (key) {
            "technician" -> isTechnician
            "mechanic" -> isMechanic
            else -> false
        }
        // isSelected marks the button whose key equals defaultUniverseKey. Unlike the seller
        // shortcut, a tap calls onRoleChanged even for the selected market.
        AccountTypeButton(
            scope = sharedTransitionScope,
            accountType = type,
            isSelected = key == defaultUniverseKey,
            isDefault = hasMarket,
            animatedVisibilityScope = animatedVisibilityScope,
            onClick = { onRoleChanged(key) },
        )
    }
    // A picked category replaces the tiles with its subcategories.
    if (isSubcategorySelected && subcategories != null) {
        // Full-width header for the picked category; its "View All" button runs onSelect.
        item(span = { GridItemSpan(maxLineSpan) }) {
            SubcategoryRow(subcategories, colors, onClick = onSelect)
        }
        // Lazy grid keys must be unique, so subcategory ids must not repeat within the list.
        // Subcategory and category tiles are never emitted together, so their ids cannot clash
        // with each other.
        items(subcategories.subcategories, key = { it.subcategory.id }) { sub ->
            SubcategoryIconArrangement(sub) {
                // Builds a comma-joined route, e.g. category "Phones" with subcategory "Screens"
                // gives "selectedCategory,Phones,Screens".
                onSelectCategory("selectedCategory,${subcategories.category.name},${sub.subcategory.name}")
            }
        }
    } else {
        // A category tile does not navigate; it sets the drawer preview category on the view
        // model. index is passed so HomeIconArrangement can add extra spacing to the first tiles.
        itemsIndexed(categories, key = { _, category -> category.category.id }) { index, category ->
            HomeIconArrangement(
                subcategories = category,
                onClick = { viewModel.setDrawerPreviewCategory(category.category.id) },
                index = index,
            )
        }
    }
    // When the whole home failed, one retry card replaces the per-section ones.
    if (showLabels) {
        // The retry reloads the sections for defaultUniverseKey.
        item(span = { GridItemSpan(maxLineSpan) }) {
            HomeSectionsErrorItem(viewModel, defaultUniverseKey)
        }
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        // showLabels is passed as the lock, so while the whole-home card is shown this section
        // shows no retry card of its own; rememberUpdatedState hands the latest offers list in as
        // a State.
        CommunitySpecialsItem(viewModel, onSelectCategory, showLabels, rememberUpdatedState(offers))
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        // Same wiring as Community Specials, fed by the trending list.
        NewArrivalsItem(viewModel, onSelectCategory, showLabels, rememberUpdatedState(trending))
    }
    // Featured products: the cards, else their loading row, else a retry card.
    if (featured.isNotEmpty()) {
        // The header appears only when there are cards beneath it.
        item(span = { GridItemSpan(maxLineSpan) }) {
            FeaturedSellersHeader()
        }
        // Integer division sets each card's width: 4 columns give a span of 2, so two cards share
        // a row; 5 columns also give 2, with one column left empty in each row.
        items(featured, span = { GridItemSpan(maxLineSpan / 2) }) { item ->
            FeaturedProductGridCard(item) { onSelectCategory(item.link ?: "") }
        }
    } else if (isHomeSectionsLoading) {
        // The loading row takes the place of both the header and the cards.
        item(span = { GridItemSpan(maxLineSpan) }) {
            FeaturedProductsLoading()
        }
    } else if (featuredState.errorMessage != null && !showLabels) {
        // As with the carousels, this retry card is held back while showLabels is true.
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The section state is wrapped in a State so the retry card reads its current error
            // message.
            FeaturedSellersRetryItem(viewModel, rememberUpdatedState(featuredState))
        }
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        // CategoryGridContent is a LazyGridScope builder, not a composable, so the flow can only
        // be collected inside an item's content.
        val needed by viewModel.homeNeeded.collectAsStateWithLifecycle()
        // "View all" here opens setCurrentCategory, the same action as the Device Search tile.
        RecentRequestsItem(viewModel, needed, onSelectCategory, setCurrentCategory, showLabels)
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        // Adds 100dp of empty scroll room after the last section.
        Spacer(modifier = Modifier.height(100.dp))
    }
}

/**
 * Same three-way choice as Community Specials, with the trending state. Here "view all" does
 * nothing and lockTaps is passed as false.
 */
@Composable
private fun LazyGridItemScope.NewArrivalsItem(
    viewModel: ZalrotorViewModel,
    onSelectCategory: (String) -> Unit,
    lockNewArrivals: Boolean,
    newArrivalsState: State<List<CarouselItem>>,
) {
    // Only errorMessage is used; the items come from newArrivalsState.
    val state by viewModel.homeTrendingState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()

    // A non-empty list wins even while a reload is running, so cached items stay visible.
    if (newArrivalsState.value.isNotEmpty()) {
        HomeCarousel(
            title = "New Arrivals",
            communitySpecialsCategories = newArrivalsState.value,
            onSelectCommunitySpecials = { item -> onSelectCategory(item.link ?: "") },
            onViewAllCommunityCategories = {},
            lockTaps = false
        )
    } else if (isLoading) {
        HomeCarouselLoading(title = "New Arrivals", false)
    } else if (state.errorMessage != null && !lockNewArrivals) {
        // The retry refreshes every home section, not just this one.
        HomeSectionRetryCard(
            message = "New Arrivals",
            subtitle = state.errorMessage ?: "Failed to load",
            onRetry = {
                viewModel.refreshHomeSections()
            },
        )
    }
}

/**
 * Retry card for the featured section. The caller shows it only when errorMessage is non-null, but
 * the fallback text keeps the subtitle type non-null.
 */
@Composable
private fun LazyGridItemScope.FeaturedSellersRetryItem(
    viewModel: ZalrotorViewModel,
    state: State<HomeSectionState<CarouselItem>>,
) {
    HomeSectionRetryCard(
        message = "Featured Sellers",
        subtitle = state.value.errorMessage ?: "Failed to load",
        onRetry = {
            viewModel.refreshHomeSections()
        },
    )
}

/**
 * Same precedence as the other carousel sections, written as a when. Here the list arrives as a
 * plain value collected by the caller, while the error state is collected here. If no branch
 * matches, nothing is drawn.
 */
@Composable
private fun LazyGridItemScope.RecentRequestsItem(
    viewModel: ZalrotorViewModel,
    recentRequestsCategories: List<CarouselItem>,
    onSelectCategory: (String) -> Unit,
    onOpenSavedSearches: () -> Unit,
    lockRecentRequests: Boolean,
) {
    val state by viewModel.homeNeededState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()

    when {
        recentRequestsCategories.isNotEmpty() -> {
            // Item taps go to onSelectCategory; "view all" opens the saved-search action.
            HomeCarousel(
                title = "Recent Requests",
                communitySpecialsCategories = recentRequestsCategories,
                onSelectCommunitySpecials = { item -> onSelectCategory(item.link ?: "") },
                onViewAllCommunityCategories = { onOpenSavedSearches() },
            )
        }
        isLoading -> {
            HomeCarouselLoading(title = "Recent Requests")
        }
        // The error card is held back when lockRecentRequests, which is showLabels, is true.
        state.errorMessage != null && !lockRecentRequests -> {
            HomeSectionRetryCard(
                message = "Recent Requests",
                subtitle = state.errorMessage ?: "Failed to load",
                onRetry = {
                    viewModel.refreshHomeSections()
                },
            )
        }
    }
}

/**
 * Header row for a picked category: its name on the left and a "View All" button that runs
 * onClick.
 */
@Composable
internal fun LazyGridItemScope.SubcategoryRow(
    sub: CategoryWithSubcategories,
    onboardColors: HomeScreenColors,
    onClick: () -> Unit
) {
    // SpaceBetween pushes the button to the row's end, whatever the length of the name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = sub.category.name,
            color = onboardColors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        TextButton(
            onClick = onClick
        ) {
            Text(
                text = "View All",
                color = onboardColors.textPrimary
            )
        }
    }
}

/**
 * Sets the index threshold in HomeIconArrangement: 4 * 4 = 16, so tiles 0 through 16 get the extra
 * spacer.
 */
val defaultColumns = 4

/**
 * Featured product card with a 0.8 width-to-height ratio, so a 160dp wide card is 200dp tall. When
 * there is an image, a dark gradient sits under the white title and green subtitle at the bottom.
 */
@Composable
internal fun FeaturedProductGridCard(
    item: CarouselItem,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val c = zalrotorHomeColors()

    // clip comes before background and clickable, so both the fill and the ripple follow the
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.80f)
            .clip(RoundedCornerShape(12.dp))
            .background(c.cardBackground)
            .roundedBorder(12.dp, 1.dp, color = c.borderMid)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null or blank URL skips the image and the overlay, so the white text sits directly on
        // cardBackground.
        if (!item.imageUrl.isNullOrBlank()) {
            // Crop fills the whole card and trims the overflow. The overlay after it stays
            // transparent for the first 150 pixels from the top, then darkens to 80% black to keep
            // the text readable.
            AsyncImage(
                model =
                    ImageRequest.Builder(context)
                        .data(item.imageUrl)
                        .crossfade(true)
                        .build(),
                contentDescription = item.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // OVERLAY
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Black.copy(alpha = 0.8f),
                                ),
                                startY = 150f,
                            ),
                        ),
            )
        }

        // Declared after the image and the overlay, so it draws on top of them, anchored
        // bottom-start.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Long titles stop at two lines with an ellipsis.
            Text(
                text = item.title,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The subtitle is limited to one line and sets no overflow, so extra text is clipped
            // rather than ellipsized.
            Text(
                text = item.subtitle,
                color = c.green400,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
    }
}

/**
 * Static two-line header above the featured cards; its text does not depend on the data.
 */
@Composable
internal fun FeaturedSellersHeader() {
    val c = zalrotorHomeColors()

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "Featured Sellers",
                color = c.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                "Verified sellers in your market",
                color = c.textMuted,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Category tile. The image source is chosen as the category's imageUrl first, then an icon looked
 * up by name. locked tiles are drawn faded and smaller with a "Join to unlock" note; the call in
 * CategoryGridContent leaves locked at false.
 */
@Composable
fun HomeIconArrangement(
    subcategories: CategoryWithSubcategories,
    onClick: () -> Unit,
    index: Int,
    locked: Boolean = false,
) {
    val c = NeededTheme.home
    val categoryName = subcategories.category.name
    // Keyed on the name, so the map lookup runs again only when the tile's category name changes;
    // an unknown name yields null.
    val categoryIcon =
        remember(categoryName) {
            (CategoryIcons.icons as Map<String, Int>)[categoryName]
        }
    val context = LocalContext.current
    val imageUrl = subcategories.category.imageUrl
    // For example, a null imageUrl with a known name loads that name's icon through data(imageUrl
    // ?: categoryIcon).
    val hasUrl = imageUrl != null || categoryIcon != null
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                // Locked categories are drawn dimmed and slightly shrunk
                .graphicsLayer {
                    // graphicsLayer affects drawing only, so the fade and the 0.90 scale leave the
                    // tile's measured size, and the grid layout, unchanged.
                    alpha =
                        if (locked) {
                            0.55f
                        } else {
                            1f
                        }
                    scaleX = if (locked) 0.90f else 1f
                    scaleY = if (locked) 0.90f else 1f
                }.padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 52dp box minus 12dp padding on each side leaves a 28dp area for the image.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
        ) {
            Box(
                modifier = Modifier.size(52.dp).padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (hasUrl) {
                    AsyncImage(
                        model =
                            ImageRequest
                                .Builder(context)
                                .data(imageUrl ?: categoryIcon)
                                .crossfade(true)
                                .build(),
                        contentDescription =
                            subcategories.category.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    AsyncImage(
                        model =
                            ImageRequest
                                .Builder(context)
                                .data(categoryIcon)
                                .crossfade(true)
                                .build(),
                        contentDescription =
                            subcategories.category.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // minLines and maxLines are both 2, so one-line names take the same height as two-line
        // names and tiles in a row stay aligned.
        Text(
            text = categoryName,
            color = c.textPrimary,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
        // With defaultColumns at 4 the threshold is 16, so indices 0 to 16, the first 17 tiles,
        // get 16dp more space below their label.
        if (index <= defaultColumns * 4) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The unlock note adds height only to locked tiles.
        if (locked) {
            Text(
                text = "Join to unlock",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Full-width promotional card: 200dp tall, screen width minus 16dp wide. The layout follows the
 * item's placement, and the image area shows the item's image or, without one, a moving gradient.
 * A tap sends the item's link, or an empty string, to onClicked.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun CarouselItem(
    item: CarouselItem,
    onClicked: (String) -> Unit,
) {
    val colors = NeededTheme.home
    val context = LocalContext.current
    // remember has no keys, so the brush is built once with the first gradientCard colors and is
    // not rebuilt if the theme colors change later.
    val gradientBrush =
        remember {
            Brush.linearGradient(
                colors = colors.gradientCard,
                start = Offset(0f, 0f),
                end = Offset.Infinite,
                tileMode = TileMode.Clamp,
            )
        }
    // Screen width in dp as an Int, e.g. 360 gives a card 344dp wide after the 16dp is subtracted.
    val width =
        LocalConfiguration.current.screenWidthDp
    // The match ignores case, so "LEFT" and "Left" both give Start; any other value, blank
    // included, centers the content.
    val contentAlignment =
        remember(item.placement) {
            when (item.placement.lowercase()) {
                "left" -> Alignment.Start
                "right" -> Alignment.End
                else -> {
                    Alignment.CenterHorizontally
                }
            }
        }

    // Text alignment follows the same placement mapping as the column, so text lines up with its
    // block.
    val textAlignment =
        remember(item.placement) {
            when (item.placement.lowercase()) {
                "left" -> TextAlign.Start
                "right" -> TextAlign.End
                else -> {
                    TextAlign.Center
                }
            }
        }
    // Modifiers apply in order: background(gradientBrush) comes after drawBehind in the chain, so
    // it paints over the dark vertical gradient, which runs from 52.5% black to the theme
    // background over 600 pixels.
    Column(
        modifier =
            Modifier
                .padding(end = 8.dp)
                .clip(RoundedCornerShape(10.dp))
                .height(200.dp)
                .border(
                    2.dp,
                    colors.borderMid,
                    RoundedCornerShape(10.dp),
                ).width(width.dp - 16.dp)
                .drawBehind {
                    drawRect(
                        brush =
                            Brush.verticalGradient(
                                listOf(
                                    Color.Black.copy(
                                        alpha = .525f,
                                    ),
                                    colors.background,
                                ),
                                startY = 0f,
                                endY = 600f,
                            ),
                    )
                }.clickable {
                    // A null link is sent as an empty string.
                    onClicked(item.link ?: "")
                }.background(gradientBrush),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = contentAlignment,
    ) {
        // Only a non-null, non-empty URL shows the image. A string of spaces counts as present
        // here, unlike the isNullOrBlank test in FeaturedProductGridCard.
        if (item.imageUrl?.isNotEmpty() == true) {
            // weight(1f) gives the image whatever height the text column leaves; the placeholder
            // drawable shows until the load finishes.
            AsyncImage(
                model =
                    ImageRequest
                        .Builder(context)
                        .crossfade(true)
                        .placeholder(com.zalrotor.app.R.drawable.placeholder_image)
                        .data(item.imageUrl)
                        .build(),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                onError = {},
                onSuccess = {},
                contentDescription = item.title,
                contentScale = ContentScale.Crop,
            )
        } else {
            // Without an image, a gradient sweeps across the same area; the transition's label is
            // the item id.
            val infiniteTransition =
                rememberInfiniteTransition(item.id.toString())
            // Runs linearly from -2 to 2 over 1100ms, then jumps back to -2 and repeats.
            val shimmerX by infiniteTransition.animateFloat(
                initialValue = -2f,
                targetValue = 2f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(1100, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart,
                    ),
                label = "shimmerX",
            )

            val density = LocalDensity.current

            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .drawWithCache {
                            // drawWithCache reads shimmerX, so the cache is rebuilt on each
                            // animation frame. For example, with a 300px wide box and a 240px
                            // radius, shimmerX 0 puts start.x at -240, and shimmerX 1 puts it at
                            // -240 + 780 = 540, past the right edge.
                            val radius = with(density) { 120.dp.toPx() }
                            val start =
                                Offset(
                                    x = -radius + (size.width + radius * 2f) * shimmerX,
                                    y = 0f,
                                )
                            // The end point is one radius to the right and at the full height,
                            // giving a diagonal band of gradientCard colors.
                            val end =
                                Offset(
                                    x = start.x + radius,
                                    y = size.height,
                                )
                            val brush =
                                Brush.linearGradient(
                                    colors = colors.gradientCard,
                                    start = start,
                                    end = end,
                                    tileMode = TileMode.Clamp,
                                )
                            // The box has no content, so the drawn rectangle is all it shows.
                            onDrawBehind {
                                drawRect(brush = brush)
                            }
                        },
            )
        }

        // 2.dp.value is 2f, so the text column gets zIndex 2 and draws above its sibling image or
        // gradient box.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .zIndex(2.dp.value.absoluteValue),
            horizontalAlignment = contentAlignment,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The title is capped at two lines with an ellipsis, using the placement's text
            // alignment.
            Text(
                text = item.title,
                color = colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = textAlignment,
                lineHeight = 18.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 4.dp),
            )

            Text(
                text = item.subtitle,
                color = colors.textSecondary,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                textAlign = textAlignment,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 10.dp),
            )

            // A 999dp corner radius is clamped to half the pill's height, so the "Shop now" pill
            // has fully round ends at any size.
            Row(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(
                            colors.greenPrimary.copy(
                                alpha = 0.18f,
                            ),
                        ).padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 6dp solid green dot in front of the label.
                Box(
                    modifier =
                        Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(colors.greenPrimary),
                )
                Text(
                    "Shop now",
                    color = colors.greenLight,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

// Grid cell showing a subcategory name on a tinted, outlined card
@Composable
private fun subcategoryPreviewItem(
    h: HomeScreenColors,
    label: String,
    scope: LazyGridItemScope
) {
    // The same amber color is used at three strengths: 10% for the fill, 55% for the border and
    // full strength for the text.
    val cardColors = CardDefaults.cardColors(
        containerColor = h.amberWarn.copy(alpha = 0.10f)
    )
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = cardColors,
        border = BorderStroke(1.dp, h.amberWarn.copy(alpha = 0.55f)),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            color = h.amberWarn,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 14.sp,
        )
    }
}

/**
 * Internal entry point that forwards to the private card, so code elsewhere in the module can use
 * it.
 */
@Composable
internal fun subcategoryPreviewItemPublic(h: HomeScreenColors, label: String, scope: LazyGridItemScope) {
    subcategoryPreviewItem(h, label, scope)
}

/**
 * Draws the same amber label as subcategoryPreviewItem, without the card around it.
 */
@Composable
private fun subcategoryPreviewLabel(
    label: String,
    h: HomeScreenColors,
    scope: ColumnScope
) {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        color = h.amberWarn,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 14.sp,
    )
}

/**
 * Internal entry point that forwards to the private label composable.
 */
@Composable
internal fun subcategoryPreviewLabelPublic(label: String, h: HomeScreenColors, scope: ColumnScope) {
    subcategoryPreviewLabel(label, h, scope)
}
