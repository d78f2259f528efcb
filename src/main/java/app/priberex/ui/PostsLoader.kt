/*
 * Fetches one page of request posts, 15 per page, for a category, a subcategory, filters and a
 * search, then merges it into the list view model's state. Results are applied only if
 * requestVersion still equals loadRequestVersion and the state's query still matches this
 * request's. Only an applied page updates canLoadMore and advances currentPage.
 */
package app.priberex.ui

import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import kotlinx.coroutines.flow.update

class PostsLoader(
    private val viewModel: NeededViewModel,
    private val categoryId: Long?,
    private val subcategoryId: Long?,
    private val filters: Map<String, FilterValue>,
    private val page: Int,
    private val searchQuery: String?,
    private val sortOrder: String?,
    private val isRefresh: Boolean,
    private val requestVersion: Int
) {
    suspend fun load() {
        // A refresh shows the main loading flag and a next-page load shows isLoadingMore; both
        // clear any old error.
        viewModel._uiState.update {
            if (isRefresh) it.copy(isLoading = true, error = null)
            else it.copy(isLoadingMore = true, error = null)
        }

        // county, area and urgency are sent only when the filter is a StringValue; any other
        // filter type, or a missing key, is sent as null.
        val result = viewModel.neededRepository.getNeededPosts(
            categoryId = categoryId,
            subcategoryId = subcategoryId,
            county = filters["county"]?.takeIf { it is com.zalrotor.app.filters.filter_data_classes.FilterValue.StringValue }?.let { (it as com.zalrotor.app.filters.filter_data_classes.FilterValue.StringValue).value },
            area = filters["area"]?.takeIf { it is com.zalrotor.app.filters.filter_data_classes.FilterValue.StringValue }?.let { (it as com.zalrotor.app.filters.filter_data_classes.FilterValue.StringValue).value },
            urgency = filters["urgency"]?.takeIf { it is com.zalrotor.app.filters.filter_data_classes.FilterValue.StringValue }?.let { (it as com.zalrotor.app.filters.filter_data_classes.FilterValue.StringValue).value },
            page = page,
            pageSize = 15,
            searchQuery = searchQuery,
            sortOrder = sortOrder
        )

        result.onSuccess { posts ->
            if (requestVersion != viewModel.loadRequestVersion) return@onSuccess
            var applied = false
            viewModel._uiState.update { state ->
                applied = false
                // Drop results that belong to an outdated query
                if ((state.appliedFilters["search_query"] as? FilterValue.StringValue)?.value != searchQuery || state.selectedCategoryId != categoryId || state.appliedFilters != filters) {
                    return@update state
                }
                // A next page is appended and deduplicated by id, keeping the first copy: existing
                // [a,b] plus page [b,c] gives [a,b,c]. A refresh replaces the list.
                val updatedPosts = if (isRefresh) posts else (state.posts + posts).distinctBy { it.id }
                applied = true
                state.copy(posts = updatedPosts, isLoading = false, isLoadingMore = false, error = null)
            }
            if (applied) {
                // A full page of 15 means more may follow, while 14 or fewer stops paging.
                viewModel.canLoadMore = posts.size >= 15
                viewModel.currentPage += 1
            }
        }
        result.onFailure {
            // A failure from a superseded request leaves the state alone.
            if (requestVersion != viewModel.loadRequestVersion) return@onFailure
            viewModel._uiState.update { it.copy(isLoading = false, isLoadingMore = false, error = "something went wrong") }
        }
    }
}
