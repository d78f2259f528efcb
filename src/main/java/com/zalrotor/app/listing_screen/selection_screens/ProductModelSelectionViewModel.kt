package com.zalrotor.app.listing_screen.selection_screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import uistate.LoadingState
import uistate.UiState

@OptIn(FlowPreview::class)
class ProductModelSelectionViewModel(
    private val productRepository: ProductRepositoryListener,
    val brandId: String
) : ViewModel() {

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Each query that stays unchanged for 350 ms and differs from the last one restarts
     * observeProduct(brandId), cancelling the previous collection. The initial empty query also
     * waits out the debounce, so subscribers see LoadingState for at least 350 ms.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val modelsUiResult: StateFlow<UiState<List<Model>>> = _searchQuery
        .debounce(350)
        .distinctUntilChanged()
        .flatMapLatest { query ->
            productRepository.observeProduct(brandId)
        }
        .stateIn(
            scope = viewModelScope,
            // Keeps the subscription alive for 5 seconds after the last subscriber leaves
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = LoadingState
        )

    /**
     * Updates the search query.
     * The debounce in the flow above keeps rapid changes from
     * triggering a lookup each time.
     */
    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }
}
