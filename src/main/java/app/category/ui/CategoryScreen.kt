package app.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import app.ui.filter.FilterBottomSheet
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.ProductSummary
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * A category's listing (or a whole market's when the route has no category): the specialization
 * chips, the subcategory chips, the filter chips (each opens its facet's options), then the
 * products as a grid or a list, with pull to refresh and
 * the next page loaded when the end comes into view. The search button opens the search in this
 * category, or in the market when there is no category.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryScreen(
    route: ZalrotorRoute.CategoryScreen,
    viewModel: CategoryViewModel,
    onNavigate: (ZalrotorRoute) -> Unit,
    onBack: () -> Unit,
) {
    // initialize ignores a repeat of the same arguments, so recomposition does not reload.
    LaunchedEffect(route) {
        viewModel.initialize(
            route.universeKey,
            route.categoryId,
            route.specializationId,
            route.initialSubcategoryId,
            route.categoryName,
            route.initialSearchQuery,
        )
    }
    val state by viewModel.state.collectAsStateWithLifecycle()
    val specializations by viewModel.specializations.collectAsStateWithLifecycle()
    val selectedSpecialization by viewModel.selectedSpecialization.collectAsStateWithLifecycle()
    val subcategoryFacet by viewModel.categoryFilterFacet.collectAsStateWithLifecycle()
    val activeSubcategoryId by viewModel.activeSubcategoryId.collectAsStateWithLifecycle()
    val isGridView by viewModel.isGridView.collectAsStateWithLifecycle()
    val facets by viewModel.standardAndDynamicFacets.collectAsStateWithLifecycle()
    val appliedFilters by viewModel.appliedFilters.collectAsStateWithLifecycle()
    // The facet whose options sheet is open, if any.
    var openFacet by remember { mutableStateOf<FilterFacet?>(null) }
    val products = remember(state.products) { state.products.filterIsInstance<ProductSummary>() }
    val title = route.categoryName ?: viewModel.categoryNameFromNav ?: route.universeKey.replaceFirstChar { it.uppercase() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    IconButton(onClick = {
                        val categoryId = route.categoryId
                        onNavigate(
                            if (categoryId != null) {
                                ZalrotorRoute.SearchInCategoryRoute(route.universeKey, categoryId, selectedSpecialization?.id)
                            } else {
                                ZalrotorRoute.SearchInUniverseRoute(route.universeKey)
                            }
                        )
                    }) { Icon(Icons.Default.Search, "Search") }
                    IconButton(onClick = viewModel::toggleGridView) {
                        Icon(if (isGridView) Icons.AutoMirrored.Filled.ViewList else Icons.Default.GridView, "Change layout")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            if (specializations.size > 1) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(specializations) { specialization ->
                        FilterChip(
                            selected = specialization.id == selectedSpecialization?.id,
                            onClick = { viewModel.onSpecializationSelected(specialization) },
                            label = { Text(specialization.name) },
                        )
                    }
                }
            }
            // Tapping the active subcategory again clears it.
            val subcategories = subcategoryFacet?.options.orEmpty()
            if (subcategories.isNotEmpty()) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(subcategories) { option ->
                        val isActive = option.value == activeSubcategoryId?.toString()
                        FilterChip(
                            selected = isActive,
                            onClick = {
                                viewModel.onFilterChanged(
                                    "category",
                                    if (isActive) null else FilterValue.StringValue(option.value),
                                )
                            },
                            label = { Text("${option.displayName} (${option.count})") },
                        )
                    }
                }
            }
            // One chip per filter facet; a chip with a choice shows it and is drawn selected.
            if (facets.isNotEmpty()) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(facets) { facet ->
                        val choice = (appliedFilters[facet.key] as? FilterValue.StringValue)?.value
                        val choiceName = facet.options.firstOrNull { it.value == choice }?.displayName
                        FilterChip(
                            selected = choice != null,
                            onClick = { openFacet = facet },
                            label = { Text(choiceName ?: facet.displayName) },
                        )
                    }
                }
            }
            openFacet?.let { facet ->
                FilterBottomSheet(
                    facet = facet,
                    selected = (appliedFilters[facet.key] as? FilterValue.StringValue)?.value,
                    onDismiss = { openFacet = null },
                    onSelect = { selectedFacet, value ->
                        viewModel.onFilterChanged(selectedFacet.key, value?.let { FilterValue.StringValue(it) })
                        openFacet = null
                    },
                )
            }
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = viewModel::refresh,
                modifier = Modifier.fillMaxSize(),
            ) {
                when (val uiState = state.uiState) {
                    is ErrorState -> CategoryMessage(uiState.message, onRetry = viewModel::retry)
                    LoadingState -> if (products.isEmpty()) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    }
                    LoadedState -> Unit
                }
                if (state.uiState == LoadedState && products.isEmpty()) {
                    CategoryMessage("No products found here yet.", onRetry = null)
                } else if (products.isNotEmpty()) {
                    CategoryProductGrid(
                        products = products,
                        columns = if (isGridView) 2 else 1,
                        isLoadingMore = state.paginationState == PaginationLoadingState,
                        onLoadMore = viewModel::loadNextPage,
                        onProductClick = { onNavigate(ZalrotorRoute.ProductDetail(it.id)) },
                    )
                }
            }
        }
    }
}

/**
 * The shop-to-shop listing: the category listing of the given market, opened on its subcategory.
 */
@Composable
fun ShopToShopScreen(
    route: ZalrotorRoute.ShopToShop,
    viewModel: CategoryViewModel,
    onNavigate: (ZalrotorRoute) -> Unit,
    onBack: () -> Unit,
) {
    CategoryScreen(
        route = ZalrotorRoute.CategoryScreen(
            universeKey = route.universeKey,
            categoryId = route.categoryId,
            initialSubcategoryId = route.initialSubcategoryId,
            categoryName = route.categoryName,
        ),
        viewModel = viewModel,
        onNavigate = onNavigate,
        onBack = onBack,
    )
}

@Composable
private fun CategoryProductGrid(
    products: List<ProductSummary>,
    columns: Int,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    onProductClick: (ProductSummary) -> Unit,
) {
    val gridState = rememberLazyGridState()
    // The next page is asked for once the last product comes into view.
    LaunchedEffect(gridState, products.size) {
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last -> if (last != null && last >= products.size - 1) onLoadMore() }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = gridState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(products, key = { it.id }) { product ->
            CategoryProductCard(product) { onProductClick(product) }
        }
        if (isLoadingMore) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
private fun CategoryProductCard(product: ProductSummary, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
    ) {
        AsyncImage(
            model = product.profileImageUrl,
            contentDescription = product.title,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(product.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            Text(
                text = if (product.price != null) "KSh ${product.price.toInt()}" else "KSh 0",
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.primary,
            )
            val place = listOfNotNull(product.area, product.county).joinToString(", ")
            if (place.isNotEmpty()) {
                Text(place, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            }
        }
    }
}

@Composable
private fun CategoryMessage(message: String, onRetry: (() -> Unit)?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (onRetry != null) {
            Spacer(Modifier.height(12.dp))
            Button(onClick = onRetry) { Text("Retry") }
        }
    }
}
