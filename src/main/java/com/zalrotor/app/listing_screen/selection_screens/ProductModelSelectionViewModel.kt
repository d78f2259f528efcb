package com.zalrotor.app.listing_screen.selection_screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.utility_and_data.UiResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

@OptIn(FlowPreview::class)
@HiltViewModel(assistedFactory = ProductModelSelectionViewModel.Factory::class)
class ProductModelSelectionViewModel @AssistedInject constructor(
    val productRepository: ProductRepository,
    @Assisted val brandId: String
) : ViewModel() {

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Each query that stays unchanged for 350 ms and differs from the last one restarts the
     * lookup, cancelling the previous collection: a blank query lists the brand's models, any
     * other searches them. The initial empty query also waits out the debounce, so subscribers
     * see Loading for at least 350 ms.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val modelsUiResult: StateFlow<UiResult<List<Model>>> = _searchQuery
        .debounce(350)
        .distinctUntilChanged()
        .flatMapLatest { query ->
            if (query.isBlank()) productRepository.getModelsByBrandFlow(brandId)
            else searchProductModels(query)
        }
        .stateIn(
            scope = viewModelScope,
            // Keeps the subscription alive for 5 seconds after the last subscriber leaves
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = UiResult.Loading
        )

    /**
     * Collectors see Loading first, then exactly one Success or Error.
     */
    private fun searchProductModels(query: String): Flow<UiResult<List<Model>>> = flow {
        emit(UiResult.Loading)
        val result = productRepository.searchModels(brandId, query)
        if (result.isSuccess) {
            emit(UiResult.Success(result.getOrThrow()))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            emit(UiResult.Error(error, "Search failed"))
        }
    }

    /**
     * Updates the search query.
     * The debounce in the flow above keeps rapid changes from
     * triggering a lookup each time.
     */
    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    /**
     * brandId is assisted, so instances must be created through this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(brandId: String): ProductModelSelectionViewModel
    }
}
