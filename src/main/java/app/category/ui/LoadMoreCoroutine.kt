/*
 * Either appends the next page to the products already shown or triggers a full reload, both
 * through the state shared with CategoryViewModel. The append relies on currentPage, totalProducts
 * and canLoadMore as the first-page load sets them.
 */
package app.category.ui

import android.util.Log
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// kind 0 appends the next page; any other kind reloads after a short debounce
class LoadMoreCoroutine(
    private val kind: Int,
    private val viewModel: CategoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // After the first load, currentPage is 1, so this requests the page right after the
            // ones already shown.
            val result = viewModel.executeRepoCall(viewModel.currentPage)
            result.onSuccess { data ->
                val products = viewModel._state.value.products + data.products
                viewModel.currentPage = viewModel.currentPage + 1
                // Worked example: 20 shown plus 20 new gives 40, which stays Idle when the total
                // is 50 and switches to EndOfListState when the total is 40.
                viewModel.canLoadMore = products.size < viewModel.totalProducts
                viewModel._state.update {
                    it.copy(
                        products = products,
                        pagination = if (viewModel.canLoadMore) PaginationState.Idle else PaginationState.EndOfListState
                    )
                }
                Log.i(viewModel.tag, "loadNextPage SUCCESS. Total products now: " + products.size)
            }
            // A failure changes only the pagination state, so the products and currentPage stay as
            // they were and a retry asks for the same page.
            result.onFailure { e ->
                viewModel._state.update {
                    it.copy(pagination = PaginationState.ErrorState(e.message ?: "Failed to load more"))
                }
                Log.e(viewModel.tag, "loadNextPage FAILED", e)
            }
            return
        }
        // If the coroutine is cancelled during this wait, delay throws and resetAndLoad is never
        // called.
        delay(350)
        viewModel.resetAndLoad()
    }
}
