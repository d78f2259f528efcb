/*
 * Loads the first page of a category or search listing into the view model's shared state, as a
 * suspend function value that runs in a scope the caller supplies. It first shows loading and
 * clears products, facets and the selected facet. It then asks the view model's repository call
 * for page 0. On success it records the totals, filters and page counter and publishes either the
 * products or, for a search with no hits, facets from other categories. onComplete runs in
 * finally, so it fires on success, on failure and when an exception is thrown.
 */
package app.category.ui

import com.zalrotor.app.databaseRepositories.CategoryPageData
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoryLoadCoroutine(
    private val viewModel: CategoryViewModel,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._state.update {
            it.copy(
                content = ContentState.LoadingState,
                products = emptyList(),
                facets = emptyList(),
                selectedFacet = null
            )
        }
        try {
            val result = viewModel.executeRepoCall(0)
            result.onSuccess { data: CategoryPageData ->
                viewModel.totalProducts = data.pagination.totalProducts
                // Worked example: 20 products out of 50 in total gives true, while 50 out of 50
                // gives false.
                viewModel.canLoadMore = data.products.size < viewModel.totalProducts
                viewModel._filterFacets.value = data.filters
                // Page 0 is loaded, so 1 is the next page to request, and LoadMoreCoroutine reads
                // and advances this counter.
                viewModel.currentPage = 1

                val currentQuery = (viewModel.appliedFilters.value["search_query"] as? FilterValue.StringValue)?.value

                if (data.products.isEmpty() && !currentQuery.isNullOrBlank()) {
                    // Fetch related category facets for a search without results
                    val rawFacets = viewModel.productRepository.fetchSearchFacets(currentQuery)
                    // The category already on screen is removed from the facets, and a failed
                    // fetch gives null, which falls through to the plain empty result.
                    val filtered = rawFacets.getOrNull()?.filter { it.categoryId != viewModel.categoryId }
                    if (!filtered.isNullOrEmpty()) {
                        viewModel._state.update { it.copy(content = ContentState.SuccessState, facets = filtered) }
                        // onSuccess is inline, so this return leaves invoke itself, while the
                        // finally block still calls onComplete.
                        return
                    }
                }
                // Only record the search when no category drives it
                if (viewModel.categoryId == null && data.products.isNotEmpty() && !currentQuery.isNullOrBlank()) {
                    // Logging runs in its own coroutine, so it does not hold back the state update
                    // below.
                    scope.launch { viewModel.logSearchQuery(currentQuery) }
                }
                viewModel._state.update {
                    it.copy(
                        content = ContentState.SuccessState,
                        products = data.products,
                        pagination = if (viewModel.canLoadMore) PaginationState.Idle else PaginationState.EndOfListState
                    )
                }
            }
            result.onFailure { e ->
                viewModel._state.update { it.copy(content = ContentState.ErrorState(e.message ?: "Error")) }
            }
        } finally {
            onComplete()
        }
    }
}
