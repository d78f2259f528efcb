package com.zalrotor.app.location

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.filter.UpdateLocation
import com.zalrotor.app.filters.filter_ui.FilterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.ErrorResult
import ui.LoadingState
import ui.toUiResult

class LocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val filterRepository: FilterRepository
) : ViewModel() {

    /**
     * Starts as LoadingState until the first fetch, launched from init, finishes.
     */
    private val _locationsUiResult =
        MutableStateFlow<ui.UiResult<List<LocationSelection>>>(
            LoadingState
        )

    val locationsUiResult: StateFlow<ui.UiResult<List<LocationSelection>>> =
        _locationsUiResult.asStateFlow()

    init {
        loadLocations()
    }

    private fun loadLocations() {
        viewModelScope.launch {

            val result = locationRepository.fetchLocations()

            _locationsUiResult.value =
                result.toUiResult { locations ->
                    locations.map {
                        LocationSelection(name = it)
                    }
                }
        }
    }

    /**
     * Reloads only from an error state, so a retry while loading or after success starts no second
     * fetch.
     */
    fun retryLoadLocations() {
        if (_locationsUiResult.value is ErrorResult) {
            loadLocations()
        }
    }

    /**
     * Area is set to null so an area chosen under the previous county is cleared.
     */
    fun selectCounty(county: String) {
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
