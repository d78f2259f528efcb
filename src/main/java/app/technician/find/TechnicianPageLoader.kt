/*
 * Fetches one page of technicians and folds it into the ViewModel's UI state. An append extends
 * the list and offset, while a fresh load replaces both. Failures are logged and surfaced as
 * loadMoreError or error.
 */
package app.technician.find

import android.util.Log
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import com.zalrotor.app.technician.FindTechnicianViewModel
import com.zalrotor.app.technician.TechnicianPro
import kotlinx.coroutines.flow.update

public object TechnicianPageLoader {
    public suspend fun load(
        viewModel: FindTechnicianViewModel,
        specialization: String?,
        universeCategory: String?,
        county: String?,
        area: String?,
        current: FindTechUiState,
        offset: Int,
        isAppend: Boolean
    ) {
        // The cast requires the repository to be a ProductRepositoryImpl, and the page size comes
        // from the passed-in state, not from the state updated below.
        val result: kotlin.Result<List<TechnicianPro>> = (viewModel.productRepository as ProductRepositoryImpl)
            .fetchProductPage(current.pageSize, offset, specialization, universeCategory, county, area)

        result.onSuccess { page ->
            viewModel._uiState.update { state ->
                val merged: List<TechnicianPro> =
                    if (isAppend) state.technicians + page else page

                val hasMore: Int = page.size
                // A full page means more may follow: with pageSize 20, a page of 20 results keeps
                // paging on, while a page of 13 turns it off.
                val canLoadMore: Boolean = (hasMore >= state.pageSize)

                // The offset counts items received: appending 13 at offset 40 gives 53, and a
                // fresh load of 20 sets it to 20.
                return@update state.copy(
                    technicians = merged,
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = canLoadMore,
                    error = null,
                    loadMoreError = null,
                    currentOffset = if (isAppend) state.currentOffset + page.size
                                    else page.size
                )
            }
        }.onFailure { throwable: Throwable ->
            Log.e("FindTechVM", "Failed to load technicians", throwable)
            viewModel._uiState.update { state: FindTechUiState ->
                when {
                    // An append failure keeps the loaded list and offset so the user can retry,
                    // while a fresh-load failure clears the list and resets paging.
                    isAppend -> state.copy(
                        isLoadingMore = false,
                        loadMoreError = "Couldn't load more experts. Retry to continue."
                    )
                    else -> state.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        error = "Could not load experts right now. Check your connection and retry.",
                        technicians = emptyList(),
                        currentOffset = 0,
                        canLoadMore = true
                    )
                }
            }
        }
    }
}
