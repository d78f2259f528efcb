/*
 * Keeps the selected county and area in a StateFlow; updateFilter writes a new value, and
 * collectors of filterStateFlow receive it.
 */
package com.zalrotor.app.filters.filter_ui

import android.util.Log
import app.ui.filter.FilterState
import app.ui.filter.UpdateLocation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/** The location filter chosen on the county and area screens, one for the whole app. */
@Singleton
class FilterRepository @Inject constructor() {
    /**
     * Starts with neither a county nor an area chosen.
     */
    private val _filterState = MutableStateFlow(FilterState(null, null))
    val filterStateFlow: StateFlow<FilterState> = _filterState.asStateFlow()

    fun updateFilter(event: UpdateLocation) {
        val current = _filterState.value
        Log.d("FilterRepository", "Updating filter state from: $current with event: $event")
        // Both fields come from the event, so a null there clears that field; an equal result
        // emits nothing.
        _filterState.value = current.copy(
            county = event.county,
            area = event.area
        )
    }

    companion object
}
