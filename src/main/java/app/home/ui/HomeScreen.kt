package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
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
import app.accounts.ui.AccountType
import app.accounts.ui.AccountTypeButton
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.home.home.ZalrotorViewModel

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
    // Any key other than the three listed, including an empty one, gets "Public Market".
    val discoverSubtitle = when (categoryKey) {
        "technician" -> "Technician Zone"
        "mechanic" -> "Mechanic Zone"
        "seller" -> "Wholesale & Shops"
        else -> "Public Market"
    }
    val quickNavItems = listOf(
        HomeNavigationItems.NavMetaItem("cart", "Cart", Icons.Default.ShoppingCart, "View Items", 0),
        HomeNavigationItems.NavMetaItem("orders", "Orders", Icons.Default.History, "Track", null),
        HomeNavigationItems.NavMetaItem("explorer", "Device Search", Icons.Default.Search, "Lookup", null),
        HomeNavigationItems.NavMetaItem("marketplace", "My Markets", Icons.Default.Store, discoverSubtitle, null),
    )
    // "explorer" never reaches onSelectCategory; it opens saved searches instead. Every other
    // route is passed on as a category key.
    VariantCNavRow(quickNavItems) { route ->
        if (route == "explorer") onOpenSavedSearches() else onSelectCategory(route)
    }
}

/**
 * Grid item wrapping the quick actions.
 */
@Composable
private fun LazyGridItemScope.QuickActionsItem(
    onSelectCategory: (String) -> Unit,
) {
    QuickActions(onSelectCategory)
}

/**
 * Retry card shown when the home sections for categoryKey failed as a whole.
 */
@Composable
private fun LazyGridItemScope.HomeSectionsErrorItem(
    viewModel: ZalrotorViewModel,
    categoryKey: String,
) {
    // Unlike the per-carousel retry cards, this retry passes the current categoryKey to the
    // refresh.
    HomeSectionRetryCard(
        message = "Could not load home highlights",
        subtitle = "Check your connection and try again.",
        onRetry = {
            viewModel.refreshHomeSections(categoryKey)
        },
    )
}

/**
 * Community Specials carousel; "View all" selects the "market" category.
 */
@Composable
private fun LazyGridItemScope.CommunitySpecialsItem(
    viewModel: ZalrotorViewModel,
    onSelectCategory: (String) -> Unit,
    lockCommunitySpecials: Boolean,
    communitySpecialsState: State<List<CategoryWithSubcategories>>,
) {
    val state by viewModel.homeOffersState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()

    // Order matters: cached items win over loading, and loading wins over an error, so a refresh
    // never blanks a carousel that already has data. With no items, no loading and no error, or
    // with an error while lockCommunitySpecials is true, nothing is drawn.
    if (communitySpecialsState.value.isNotEmpty()) {
        HomeCarousel(
            title = "Community Specials",
            communitySpecialsCategories = communitySpecialsState.value,
            onSelectCommunitySpecials = { item -> onSelectCategory(item.category.name) },
            onViewAllCommunityCategories = { onSelectCategory("market") },
        )
    } else if (isLoading) {
        HomeCarouselLoading(title = "Community Specials")
    } else if (state.errorMessage != null && !lockCommunitySpecials) {
        HomeSectionRetryCard(
            message = "Community Specials",
            subtitle = state.errorMessage ?: "Failed to load",
            onRetry = {
                viewModel.refreshHomeSections()
            },
        )
    }
}

@Composable
private fun LazyGridItemScope.SellerAccountButtonItem(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    isSellerAccount: Boolean,
    onSellerClicked: (String) -> Unit,
) {
    // Tapping does nothing once the account is already a seller, so "seller" is only sent on a
    // switch.
    AccountTypeButton(
        animatedVisibilityScope = sharedTransitionScope,
        accountType = AccountType.Seller,
        isLoading = false,
        isCompact = false,
        scope = animatedVisibilityScope,
        isAccountSet = true,
        onClick = { if (!isSellerAccount) onSellerClicked("seller") }
    )
}

/**
 * New Arrivals carousel; its "View all" action is a no-op.
 */
@Composable
private fun LazyGridItemScope.NewArrivalsItem(
    viewModel: ZalrotorViewModel,
    onSelectCategory: (String) -> Unit,
    lockNewArrivals: Boolean,
    newArrivalsState: State<List<CategoryWithSubcategories>>,
) {
    val state by viewModel.homeTrendingState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()

    // Same precedence as Community Specials: items, then loading, then an error that
    // lockNewArrivals has not suppressed.
    if (newArrivalsState.value.isNotEmpty()) {
        HomeCarousel(
            title = "New Arrivals",
            communitySpecialsCategories = newArrivalsState.value,
            onSelectCommunitySpecials = { item -> onSelectCategory(item.category.name) },
            onViewAllCommunityCategories = {},
            lockTaps = false
        )
    } else if (isLoading) {
        HomeCarouselLoading(title = "New Arrivals", false)
    } else if (state.errorMessage != null && !lockNewArrivals) {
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
 * Retry card for Featured Sellers; reads the latest error from state on each recomposition.
 */
@Composable
private fun LazyGridItemScope.FeaturedSellersRetryItem(
    viewModel: ZalrotorViewModel,
    state: State<HomeSectionState>,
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
 * Recent Requests carousel; "View all" opens saved searches rather than a category.
 */
@Composable
private fun LazyGridItemScope.RecentRequestsItem(
    viewModel: ZalrotorViewModel,
    recentRequestsCategories: List<CategoryWithSubcategories>,
    onSelectCategory: (String) -> Unit,
    onOpenSavedSearches: () -> Unit,
    lockRecentRequests: Boolean,
) {
    val state by viewModel.homeNeededState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()

    // The branches are checked in order, and there is no else branch, so an empty, idle,
    // error-free section renders nothing.
    when {
        recentRequestsCategories.isNotEmpty() -> {
            HomeCarousel(
                title = "Recent Requests",
                communitySpecialsCategories = recentRequestsCategories,
                onSelectCommunitySpecials = { item -> onSelectCategory(item.category.name) },
                onViewAllCommunityCategories = { onOpenSavedSearches() },
            )
        }
        isLoading -> {
            HomeCarouselLoading(title = "Recent Requests")
        }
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
 * Header row for a subcategory: its name on the left and a "View All" button on the right, both in
 * the primary text colour.
 */
@Composable
private fun LazyGridItemScope.SubcategoryRow(
    sub: CategoryWithSubcategories,
    onboardColors: HomeScreenColors,
    onClick: () -> Unit
) {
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
