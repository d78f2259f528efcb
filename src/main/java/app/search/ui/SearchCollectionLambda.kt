/*
 * Picks by variant which flow to collect into a SearchFlowCollector: variant 0 uses the search
 * query, and any other value uses the data store's variant flow.
 */
package app.search.ui

import com.zalrotor.app.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SearchCollectionLambda(
    private val viewModel: SearchViewModel,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // A query passes only after 400 ms without change, and only if it differs from the
                // last query passed.
                val flow = viewModel._uiState
                    .map { it.searchQuery }
                    .debounce(400L)
                    .distinctUntilChanged()
                flow.collect(SearchFlowCollector(viewModel, 0))
            }
            else -> {
                viewModel.dataStore.variant.collect(SearchFlowCollector(viewModel, 1))
            }
        }
    }
}
