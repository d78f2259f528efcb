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

private val defaultIndex = 0
private val darkBackground: Color = Color(0xFF070D0A)
private val darkSurface: Color = Color(0xFF0C1410)
private val darkCard: Color = Color(0xFF0F1A12)

private val borderColor: Color = Color(0x14FFFFFF)
private val subtleBorder: Color = Color(0x1FFFFFFF)
private val secondaryText: Color = Color(0x61FFFFFF)
private val successGreen: Color = Color(0xFF22C55E)
private val lightGreen: Color = Color(0xFF4ADE80)
private val accentColor: Color = Color(0xFFF59E0B)

@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun CategoryGrid(
    sharedTransitionScope: SharedTransitionScope,
    preferences: AccountPreferences,
    categories: List<CategoryWithSubcategories>,
    viewModel: ZalrotorViewModel,
    animatedVisibilityScope: AnimatedVisibilityScope,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onCategoryClick: (Long) -> Unit,
    onSeeAll: () -> Unit,
    onItemSelected: (Long) -> Unit,
    showBadges: Boolean,
    showPrices: Boolean,
    showHeaders: Boolean,
    carouselItems: List<CarouselItem> = emptyList(),
    onFeaturedClick: () -> Unit,
    selectedId: Long? = null,
    onClearSelection: () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Values
    // are resumed from the flows' current state when the screen returns.
    val offers by viewModel.homeOffers.collectAsStateWithLifecycle()
    val trending by viewModel.homeTrending.collectAsStateWithLifecycle()
    val featured by viewModel.homeFeatured.collectAsStateWithLifecycle()
    val offersState by viewModel.homeOffersState.collectAsStateWithLifecycle()
    val trendingState by viewModel.homeTrendingState.collectAsStateWithLifecycle()
    val featuredState by viewModel.homeFeaturedState.collectAsStateWithLifecycle()
    val neededState by viewModel.homeNeededState.collectAsStateWithLifecycle()
    val sectionsLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()
    val colors = zalrotorHomeColors()

    // Universe and specialization selection logic
    val defaultUniverseKey = preferences.defaultUniverseKey
    // This is true only once section loading has finished and at least one section is both empty
    // and has an error message. An empty section with no error, or an error while items are still
    // present, does not count. The carousel is checked against the needed-section state.
    val shouldShowEmpty =
        !sectionsLoading && (
            (offers.isEmpty() && offersState.errorMessage != null) ||
                (trending.isEmpty() && trendingState.errorMessage != null) ||
                (featured.isEmpty() && featuredState.errorMessage != null) ||
                (carouselItems.isEmpty() && neededState.errorMessage != null)
        )

    // Add smooth transition when refreshing
    val contentAlpha by animateFloatAsState(
        targetValue = if (isRefreshing) 0.6f else 1f,
        label = "grid_alpha",
    )

    // Selected specialization per universe, from preferences
    val selectedSpecializationKey = preferences.selectedSpecializations

    // Get categories filtered by universe and specialization
    val filteredCategories =
        remember(categories, preferences.defaultUniverseKey, selectedSpecializationKey) {
            // "public" and "seller" both show only categories tagged "public". Any other universe
            // must match both its own universe key and the resolved specialization id.
            when (val universeKey = preferences.defaultUniverseKey) {
                "public", "seller" ->
                    // For public and seller, show all public categories
                    categories.filter { it.category.universeKey == "public" }

                else -> {
                    // For other universes, filter by selected specialization
                    val selectedSpecKey = preferences.selectedSpecializations[universeKey]
                    // The stored key for this universe wins only if it is in the catalog. An
                    // unknown key or no key falls back to the first specialization listed for the
                    // universe.
                    val actualSpecToUse =
                        if (selectedSpecKey != null) {
                            SpecializationCatalog.specializations.find { it.key == selectedSpecKey }
                                ?: SpecializationCatalog.filterByUniverseKey(universeKey).firstOrNull()
                        } else {
                            SpecializationCatalog.filterByUniverseKey(universeKey).firstOrNull()
                        }

                    // If the universe has no specialization in the catalog, no categories are
                    // shown, rather than every category of that universe.
                    actualSpecToUse?.let { spec ->
                        categories.filter {
                            it.category.universeKey == universeKey &&
                                it.category.specializationId == spec.id
                        }
                    } ?: emptyList()
                }
            }
        }

    // This is null when nothing is selected or when the selected id is not in the filtered list,
    // for example after the universe or specialization changes. The grid then goes back to the
    // top-level category view.
    val selectedCategory =
        remember(filteredCategories, selectedId) {
            filteredCategories.find { it.category.id == selectedId }
        }
    // The same grid state serves both the two-column and four-column layouts, so the scroll
    // position carries over when the column count changes.
    val gridState = rememberLazyGridState()

    // The indicator follows isRefreshing alone. onRefresh only requests a refresh, and the caller
    // must flip isRefreshing back to false.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        val isSubcategorySelected = selectedCategory != null
        val featuredState by viewModel.homeFeaturedState.collectAsStateWithLifecycle()
        val isHomeSectionsLoading by viewModel.isHomeSectionsLoading.collectAsStateWithLifecycle()
        // Two columns when a category is selected, four otherwise. The alpha is set inside the
        // graphicsLayer block, so the refresh fade only redraws the layer and does not recompose
        // the grid.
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
                    onCategoryClick = onCategoryClick,
                    onSeeAll = onSeeAll,
                    sharedTransitionScope = sharedTransitionScope,
                    animatedVisibilityScope = animatedVisibilityScope,
                    showBadges = showBadges,
                    showPrices = showPrices,
                    showHeaders = showHeaders,
                    colors = colors,
                    onSelect = onClearSelection,
                    onItemSelected = onItemSelected,
                    viewModel = viewModel,
                    offers = offers,
                    trending = trending,
                    featured = featured,
                    isHomeSectionsLoading = isHomeSectionsLoading,
                    featuredState = featuredState,
                    carouselItems = carouselItems,
                    onFeaturedClick = onFeaturedClick,
                )
            },
        )
    }
}
