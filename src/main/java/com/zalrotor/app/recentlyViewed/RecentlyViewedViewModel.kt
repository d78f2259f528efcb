package com.zalrotor.app.recentlyViewed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult

/**
 * ViewModel for the Recently Viewed section.
 * Starts loading as soon as it is created.
 */
@HiltViewModel
class RecentlyViewedViewModel @Inject constructor(
    private val recentlyViewedRepository: RecentlyViewedRepository,
) : ViewModel() {

    /**
     * Starts as Loading, then holds the loaded list or the error.
     */
    private val _uiState =
        MutableStateFlow<LocationsUiResult>(LoadingState)
    val uiState = _uiState.asStateFlow()

    init {
        // Loading begins once, when each instance is built.
        fetchRecentlyViewed()
    }

    fun fetchRecentlyViewed() {
        // viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            recentlyViewedRepository.getRecentlyViewed(limit = 12)
                .onSuccess { items -> _uiState.value = LoadedState(items) }
                .onFailure { error -> _uiState.value = ErrorResult(error.localizedMessage, error) }
        }
    }
}
