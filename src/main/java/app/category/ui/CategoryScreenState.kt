package app.category.ui

import com.zalrotor.app.databaseRepositories.product_repository.CategoryFacet

/**
 * Data class to hold all category screen state snapshots.
 */
data class CategoryScreenState(
    val uiState: UiState,
    val products: List<Any>,
    val paginationState: PaginationState,
    val isRefreshing: Boolean,
    val searchFallbackFacets: List<CategoryFacet>,
    val dominantCategoryMatch: CategoryFacet?
)
