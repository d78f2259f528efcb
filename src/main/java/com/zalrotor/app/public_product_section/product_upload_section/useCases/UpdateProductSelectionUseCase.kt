/*
 * Keeps the product upload form's dependent choices consistent by writing straight into the view
 * model's mutable values. A new category clears brand, model, attributes, values and condition,
 * then loads that category's attributes. A new brand or model drops every attribute value the user
 * never touched and refills them from repository defaults. Models for a brand are collected in a
 * job on the view model's scope, and each models emission triggers a defaults refresh, which needs
 * both a product type and a brand.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases

import androidx.lifecycle.viewModelScope
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductUploadViewModel
import com.zalrotor.app.utility_and_data.UiResult
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateProductSelectionUseCase @Inject constructor(
    private val repository: ProductRepository
) {

    /**
     * Holds the running models collection so the next brand choice can cancel it; otherwise an
     * earlier brand's emissions could still overwrite modelsUiResult.
     */
    private var modelsJob: Job? = null

    suspend fun forCategory(viewModel: ProductUploadViewModel, category: CategoryWithSubcategories) {
        viewModel.selectedBrand.value = null
        viewModel.selectedModel.value = null
        viewModel.attributes.value = emptyList()
        viewModel.attributeValues.value = emptyMap()
        viewModel.condition.value = ""

        // On failure, attributes keeps the empty list set above and only the result carries the
        // error.
        viewModel.attributesUiResult.value = UiResult.Loading
        repository.getCategoryAttributes(category.category.id)
            .onSuccess {
                viewModel.attributes.value = it
                viewModel.attributesUiResult.value = UiResult.Success(it)
            }
            .onFailure {
                viewModel.attributesUiResult.value = UiResult.Error(
                    exception = it,
                    message = "Failed to load attributes."
                )
            }
    }

    suspend fun forBrand(viewModel: ProductUploadViewModel, brand: Brand?) {
        viewModel.selectedBrand.value = brand
        viewModel.selectedModel.value = null
        // With no brand, models resolve at once to an empty success and no collection is launched
        // below.
        viewModel.modelsUiResult.value = if (brand != null) UiResult.Loading else UiResult.Success(emptyList())

        // Clear attribute values the user hasn't interacted with.
        viewModel.attributeValues.value = clearNonInteractedPrefillableValues(
            currentValues = viewModel.attributeValues.value,
            interacted = viewModel.interactedFields.value
        )

        modelsJob?.cancel()
        if (brand != null) {
            modelsJob = viewModel.viewModelScope.launch {
                // Every emission, including loading or error ones, runs refreshAttributeDefaults,
                // which collects its own flow inside this coroutine, so the next models emission
                // is handled only after that collection ends.
                repository.getModelsByBrandFlow(brand.id).collect { result ->
                    viewModel.modelsUiResult.value = result
                    // After models are fetched, refresh attribute defaults
                    refreshAttributeDefaults(viewModel)
                }
            }
        }
    }

    suspend fun forModel(viewModel: ProductUploadViewModel, model: Model?) {
        viewModel.selectedModel.value = model

        // Clear attribute values the user hasn't interacted with.
        viewModel.attributeValues.value = clearNonInteractedPrefillableValues(
            currentValues = viewModel.attributeValues.value,
            interacted = viewModel.interactedFields.value
        )

        // Unlike forBrand, the refresh runs in the caller's coroutine and suspends it until the
        // defaults flow completes.
        refreshAttributeDefaults(viewModel)
    }

    /**
     * Does nothing unless both product type and brand are set, while model name may be null.
     * Example: values {a:"x"}, interacted {"attribute_a"}, defaults a→"y" and b→"z" give {a:"x",
     * b:"z"}.
     */
    suspend fun refreshAttributeDefaults(viewModel: ProductUploadViewModel) {
        val productTypeId = viewModel.selectedProductType.value?.id
        val brandId = viewModel.selectedBrand.value?.id
        val modelName = viewModel.selectedModel.value?.name

        if (productTypeId != null && brandId != null) {
            repository.getAttributeDefaultsFlow(productTypeId, brandId, modelName)
                .collect { result ->
                    if (result is UiResult.Success) {
                        // A new map is built and assigned so the view model's value is replaced
                        // rather than changed in place; non-success results are ignored.
                        val newValues = viewModel.attributeValues.value.toMutableMap()
                        result.data.forEach { defaultValue ->
                            val fieldId = "attribute_${defaultValue.attributeId}"
                            if (!viewModel.interactedFields.value.contains(fieldId)) {
                                newValues[defaultValue.attributeId] = defaultValue.defaultValue
                            }
                        }
                        viewModel.attributeValues.value = newValues
                    }
                }
        }
    }

    /**
     * Example: current {a:"1", b:"2"} with interacted {"attribute_b"} returns {b:"2"}. The
     * "attribute_" prefix must match the field ids used in refreshAttributeDefaults.
     */
    private fun clearNonInteractedPrefillableValues(
        currentValues: Map<String, String>,
        interacted: Set<String>
    ): Map<String, String> {
        val newValues = mutableMapOf<String, String>()
        // Only keep values for attributes the user has manually interacted with.
        // All other attribute values will be cleared automatically.
        currentValues.forEach { (attributeId, value) ->
            val fieldId = "attribute_${attributeId}"
            if (interacted.contains(fieldId)) {
                newValues[attributeId] = value
            }
        }
        return newValues
    }
}
