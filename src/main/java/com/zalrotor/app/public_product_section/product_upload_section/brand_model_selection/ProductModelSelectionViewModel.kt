package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.utility_and_data.UiResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Each instance serves only the one brandId given at creation, and that id tags every searched
 * result.
 */
class ProductModelSelectionViewModel @AssistedInject constructor(
    private val productRepository: ProductRepository,
    @Assisted val brandId: String
) : ViewModel() {

    // MutableStateFlow to hold the current search query
    private val _searchQuery = MutableStateFlow("")
    /**
     * Not debounced, so the text field can show every keystroke while the model list follows the
     * debounced query.
     */
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Exposes the UI-ready state of the models.
     *
     * It reacts to search query changes by switching between two data sources:
     * 1. The brand's models from the repository for a blank query.
     * 2. A product search for a non-blank query.
     *
     * `debounce` is used to prevent a search on every keystroke, waiting for a pause in input.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val modelsUiResult: StateFlow<UiResult<List<Model>>> = _searchQuery
        .debounce(300L) // Wait for the user to stop typing for 300ms
        .flatMapLatest { query ->
            if (query.isBlank()) {
                // If query is blank, get all models for this brand
                productRepository.getModelsByBrandFlow(brandId)
            } else {
                // If query is not blank, search products and tag the results with this brand
                searchModelsFlow(brandId, query)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = UiResult.Loading
        )

    /**
     * Updates the search query. This is called from the UI whenever the user types.
     */
    fun onSearchQueryChanged(query: String) {
        // Each call restarts the 300 ms debounce, so only a query held for 300 ms reaches the
        // model list. Setting the same value again triggers nothing, because StateFlow ignores
        // equal values.
        _searchQuery.value = query
    }


    /**
     * Searches for products matching the query and transforms them into the app's Model data class.
     */
    private fun searchModelsFlow(brandId: String, query: String): Flow<UiResult<List<Model>>> = flow {
        // Loading is emitted first so the previous query's results are replaced while the new
        // search runs; flatMapLatest cancels any older search.
        emit(UiResult.Loading)

        // A failed search is reported as an empty Success, never as an error, so the list shows no
        // models rather than an error state.
        try {
            // We use getSearchSuggestions to reuse the existing product search.
            // The response gives us a list of products, but we only care about the title,
            // which corresponds to a model name.
            val response = productRepository.getSearchSuggestions(query, "public", 0L, null, 50).getOrThrow()

            // Transform the found products into a list of Model objects.
            // For each product found, we create a Model where the 'name' is the product's title.
            val models = response.products.map { product ->
                Model(
                    id = product.id, // The product ID is reused as the model ID.
                    brandId = brandId,
                    name = product.title
                )
            }
            // Return the list of models found.
            emit(UiResult.Success(models))
        } catch (e: Exception) {
            // In case of an error, return an empty list.
            emit(UiResult.Success(emptyList()))
        }
    }


    /**
     * brandId is assisted, so instances must be created through this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(brandId: String): ProductModelSelectionViewModel
    }
}
