/*
 * Holds the current filter choices as one app-wide StateFlow and applies each FilterEvent by
 * writing a fresh FilterState, which collectors then receive.
 */
package com.zalrotor.app.filters.filterViewModel

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class FilterRepository @Inject constructor() {

    private val _filterState = MutableStateFlow(FilterState())
    /**
     * This is a read-only view, so changes go only through updateFilter.
     */
    val filterState: StateFlow<FilterState> = _filterState.asStateFlow()


    fun updateFilter(event: FilterEvent) {
        val currentState = _filterState.value ?: FilterState()
        Log.d(TAG, "Updating filter state from: $currentState with event: $event")

        // Each event copies the old state and overwrites only its own fields. UpdateLocation
        // always sets county and area together, so an event carrying a county with a null area
        // also clears any previous area.
        _filterState.value = when (event) {
            is FilterEvent.UpdateLocation -> currentState.copy(
                county = event.county,
                area = event.area
            )
            is FilterEvent.UpdateCondition -> currentState.copy(condition = event.condition)
            is FilterEvent.UpdatePriceRange -> currentState.copy(priceRange = event.range)
        }

        Log.d(TAG, "New filter state: ${_filterState.value}")
    }

    companion object {
        private const val TAG = "FilterRepository"
    }
}
