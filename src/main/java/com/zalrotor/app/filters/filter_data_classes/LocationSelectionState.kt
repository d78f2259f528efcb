/*
 * Location picking as states: idle, choosing among counties, or choosing among the areas of one
 * named county.
 */
package com.zalrotor.app.filters.filter_data_classes

// Location data structure
sealed class LocationSelectionState {
    object Idle : LocationSelectionState()
    data class SelectingCounty(val counties: List<String>) : LocationSelectionState()
    data class SelectingArea(val county: String, val areas: List<String>) : LocationSelectionState()
}
