package com.zalrotor.app.recentlyViewed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.LoadingState

/**
 * ViewModel for the Recently Viewed section.
 * Starts loading as soon as it is created.
 */
class RecentlyViewedViewModel(
    private val recentlyViewedRepository: RecentlyViewedRepository,
) : ViewModel() {

    /**
     * Starts as Loading. Each product is wrapped in its own Result.
     */
    private val _uiState =
        MutableStateFlow<LoadingState<List<Result<Product>>>>(LoadingState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        // Loading begins once, when each instance is built.
        fetchRecentlyViewed()
    }

    fun fetchRecentlyViewed() {
        // viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            recentlyViewedRepository.getRecentlyViewed(limit = 12)
        }
    }
}
