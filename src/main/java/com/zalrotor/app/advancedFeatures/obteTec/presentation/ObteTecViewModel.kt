/*
 * Turns typed search text into a lookup result exposed as a StateFlow. onQueryChanged writes the
 * query. lookupResult waits until the query has been unchanged for 300 ms and then collects
 * performSearch. transformLatest cancels a search still running when a newer query arrives.
 * Collection stays active while there are subscribers and for 5 s after the last one leaves.
 */
package com.zalrotor.app.advancedFeatures.obteTec.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope

import com.zalrotor.app.databaseRepositories.product_repository.ObteTecItem
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

import ui.LoadedState
import ui.LocationsUiResult

@HiltViewModel
class ObteTecViewModel @Inject constructor(private val repository: ProductRepository) : ViewModel() {

    // 1. State for the text the user is typing
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    // 2. The Result State
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val lookupResult: StateFlow<LocationsUiResult> = _searchQuery
        .debounce(300) // Wait for user to stop typing
        .transformLatest { query ->
            emitAll(performSearch(query))
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = LoadedState(emptyList<ObteTecItem>())
        )

    fun performSearch(query: String): Flow<LocationsUiResult> = flow {
        // For example, "a" returns an empty list without calling the repository.
        if (query.length < 2) {
            emit(LoadedState(emptyList<ObteTecItem>()))
            return@flow
        }

        // A failure emits the same empty LoadedState as an empty result, so the two look identical
        // downstream.
        repository.lookupDevices(query).fold(
            onSuccess = { products -> emit(LoadedState(products)) },
            onFailure = { emit(LoadedState(emptyList<ObteTecItem>())) }
        )
    }

    fun onQueryChanged(newQuery: String) {
        _searchQuery.value = newQuery
    }
}
