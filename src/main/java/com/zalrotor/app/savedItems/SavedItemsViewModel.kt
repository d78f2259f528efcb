/*
 * Shows the user's saved products as one LocationsUiResult. The state starts as LoadingState, and
 * fetchSavedItems, called from init, replaces it with LoadedState or ErrorResult. unsaveItem
 * removes the item from the list before calling the server, and puts it back at its old index only
 * if that call fails.
 */
package com.zalrotor.app.savedItems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.ErrorResult
import ui.LocationsUiResult
import ui.LoadedState
import ui.LoadingState

@HiltViewModel
class SavedItemsViewModel @Inject constructor(private val savedItemRepository: SavedItemRepository): ViewModel() {

    private val _uiState = MutableStateFlow<LocationsUiResult>(LoadingState)
    val uiState = _uiState.asStateFlow()

    init { fetchSavedItems() }
    fun fetchSavedItems() {
        viewModelScope.launch {
            savedItemRepository.getMySavedItems()
                .onSuccess { savedItems -> _uiState.value = LoadedState(savedItems) }
                .onFailure { error -> _uiState.value = ErrorResult(error.localizedMessage, error) }
        }
    }

    fun unsaveItem(productId: String){
        val currentState = _uiState.value
        // In LoadingState or ErrorResult the call does nothing, and no server request is sent.
        if(currentState is LoadedState) {
            @Suppress("UNCHECKED_CAST")
            val savedItems = currentState.items as List<SavedProduct>?
            if(savedItems != null) {
                val updatedItems = savedItems.filter { it.id != productId }
                // removedIndex comes from the list before removal and is -1 if the id is absent.
                // For [a, b, c], unsaving b gives [a, c] with removedIndex 1.
                val removedIndex = savedItems.indexOfFirst { it.id == productId }
                _uiState.value = LoadedState(updatedItems)
                viewModelScope.launch {
                    // The server flips the saved flag. On failure the removed item is put back
                    // into the current list.
                    savedItemRepository.toggleSavedItem(productId)
                        .onFailure { error ->
                            val latest = _uiState.value
                            // The state may have changed while the request ran, so the item is
                            // restored only if it was found and the state is still LoadedState.
                            if (removedIndex >= 0 && latest is LoadedState) {
                                @Suppress("UNCHECKED_CAST")
                                val latestItems = latest.items as List<SavedProduct>?
                                if (latestItems != null && latestItems.none { it.id == productId }) {
                                    // The item is skipped if it is already back, for example after
                                    // a refetch. If the list has shrunk, the index is capped:
                                    // removedIndex 2 in a one-item list inserts at 1, the end.
                                    val restored = latestItems.toMutableList()
                                    restored.add(removedIndex.coerceAtMost(restored.size), savedItems[removedIndex])
                                    _uiState.value = LoadedState(restored)
                                }
                            }
                        }
                }
            }
        }
    }

}
