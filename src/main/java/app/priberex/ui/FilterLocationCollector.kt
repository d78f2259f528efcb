/*
 * Mirrors each emitted location filter state into the view model's applied filters under the keys
 * "county" and "area". Each field is compared with the stored StringValue: a different non-null
 * value replaces it, and null removes the key. The UI state is updated, and posts are reloaded
 * with isRefresh = true, only when at least one key changed.
 */
package app.priberex.ui

import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ui.filter.FilterState

class FilterLocationCollector(
    private val viewModel: NeededViewModel,
) : FlowCollector<FilterState> {
    override suspend fun emit(value: FilterState) {
        val old = viewModel._uiState.value
        val newAppliedFilters = old.appliedFilters.toMutableMap()
        var changed = false
        
        // An entry that is not a StringValue reads as null, so a null county leaves that entry in
        // place.
        val currentCounty = (newAppliedFilters["county"] as? FilterValue.StringValue)?.value
        if (value.county != currentCounty) {
            if (value.county != null) {
                newAppliedFilters["county"] = FilterValue.StringValue(value.county!!)
            } else {
                newAppliedFilters.remove("county")
            }
            changed = true
        }
        
        val currentArea = (newAppliedFilters["area"] as? FilterValue.StringValue)?.value
        if (value.area != currentArea) {
            if (value.area != null) {
                newAppliedFilters["area"] = FilterValue.StringValue(value.area!!)
            } else {
                newAppliedFilters.remove("area")
            }
            changed = true
        }
        
        if (changed) {
            viewModel._uiState.update { it.copy(appliedFilters = newAppliedFilters) }
            // Called after the state update, so the new filters are already in _uiState when the
            // reload starts.
            viewModel.loadPosts(isRefresh = true)
        }
    }
}
