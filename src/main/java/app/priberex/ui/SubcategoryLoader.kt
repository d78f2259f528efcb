/*
 * Loads a category's subcategories into a "subcategory" filter facet and runs pull-to-refresh for
 * the requests list, keeping the refresh indicator in step with the post load.
 */
package app.priberex.ui

import android.util.Log
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class SubcategoryLoader(
    private val viewModel: NeededViewModel
) {
    suspend fun load(categoryId: Long) {
        val result = viewModel.neededRepository.getSubcategories(categoryId)
        result.onSuccess { subs ->
            val options = subs.map { FilterOption(it.id.toString(), it.name, 0L) }
            val facet = FilterFacet("subcategory", "Subcategory", options)
            // The facet is added to baseFacets, not to the current facets, so a new category
            // replaces the old subcategory facet.
            viewModel._uiState.update { it.copy(standardAndDynamicFacets = viewModel.baseFacets + facet) }
            Log.d(viewModel.TAG, "Subcategories loaded successfully: ${subs.size}")
        }
        result.onFailure { error ->
            viewModel._uiState.update { it.copy(error = "Check your connection") }
            Log.e(viewModel.TAG, "Failed to load subcategories: ${error.message}")
        }
    }

    suspend fun refresh() {
        val startTime = System.currentTimeMillis()
        viewModel._isRefreshing.value = true
        viewModel.loadPosts(isRefresh = true)
        // Waiting first for isLoading to turn true keeps the next wait from finishing on the state
        // from before the load began. Either timeout just continues.
        kotlinx.coroutines.withTimeoutOrNull(1000L) { viewModel._uiState.first { it.isLoading } }
        kotlinx.coroutines.withTimeoutOrNull(5000L) { viewModel._uiState.first { !it.isLoading } }
        // For example, a load that took 700 ms keeps the indicator for another 1300 ms.
        val elapsed = System.currentTimeMillis() - startTime
        // Keep the refresh indicator visible for at least two seconds
        if (elapsed < 2000) kotlinx.coroutines.delay(2000 - elapsed)
        viewModel._isRefreshing.value = false
    }
}
