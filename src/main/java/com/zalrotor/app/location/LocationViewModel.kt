/*
 * Exposes the location data to the UI as a StateFlow that starts at LoadingState and moves to
 * LoadedState or ErrorResult when the repository call finishes; the first load starts as soon as
 * the view model is created. County and area picks are not kept here but written to the shared
 * FilterRepository as UpdateLocation updates.
 */
package com.zalrotor.app.location

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.filter.UpdateLocation
import com.zalrotor.app.filters.filter_ui.FilterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult

@HiltViewModel
class LocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val filterRepository: FilterRepository
) : ViewModel() {

    private val _locationsUiResult =
        MutableStateFlow<LocationsUiResult>(
            LoadingState
        )

    val locationsUiResult: StateFlow<LocationsUiResult> =
        _locationsUiResult.asStateFlow()

    init {
        loadLocations()
    }

    private fun loadLocations() {
        viewModelScope.launch {

            val result = locationRepository.fetchLocations()

            // The loaded state holds the areas of each county, keyed by county name.
            _locationsUiResult.value =
                result.fold(
                    onSuccess = { locations -> LoadedState(locations) },
                    onFailure = { e -> ErrorResult("Failed to load location data.", e) }
                )
        }
    }

    fun retryLoadLocations() {
        // Retry only runs from the error state, and the state is not reset to loading, so the
        // error stays visible until the new result replaces it.
        if (_locationsUiResult.value is ErrorResult) {
            loadLocations()
        }
    }

    fun selectCounty(county: String) {
        // The area is cleared so an area chosen under a previous county does not stay in the
        // filter.
        filterRepository.updateFilter(
            UpdateLocation(
                county = county,
                area = null
            )
        )
    }

    fun selectArea(
        county: String,
        area: String
    ) {
        filterRepository.updateFilter(
            UpdateLocation(
                county = county,
                area = area
            )
        )
    }
}
