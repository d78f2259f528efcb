/*
 * Applies picker choices to a ListingViewmodel's state holders and loads dependent data from
 * ProductRepository. A category fetches its attributes, a brand fetches its models, and a model
 * triggers spec-default prefill. Prefill reads the product type, brand and model already stored on
 * the view model, so it does nothing unless the product type and brand were set before the model.
 * selectSpecialization is synchronous and clears the whole hierarchy along with the attribute
 * data.
 */
package com.zalrotor.app.listing_screen.useCases

import android.util.Log
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import kotlinx.coroutines.flow.first
import com.zalrotor.app.utility_and_data.UiResult

class UpdateProductSelectionUseCase @javax.inject.Inject constructor(private val repository: ProductRepository) {

    suspend fun selectCategory(viewModel: ListingViewmodel, selection: CategoryWithSubcategories) {
        val current = viewModel.selectedCategory.value
        val hasAttributes = viewModel.attributes.value.isNotEmpty()

        // Re-selecting the same category still refetches when the attribute list is empty, for
        // example after a failed load or after selectSpecialization cleared it.
        if (current?.category?.id == selection.category.id && hasAttributes) return

        viewModel.selectedCategory.value = selection
        // On failure the attributes list keeps its previous contents while this result switches to
        // Error.
        viewModel.attributesUiResult.value = UiResult.Loading

        repository.getCategoryAttributes(selection.category.id).fold(
            onSuccess = {
                viewModel.attributes.value = it
                viewModel.attributesUiResult.value = UiResult.Success(it)
                Log.d("SELL_TRACE", "Attributes Loaded: ${it.size}")
            },
            onFailure = { error ->
                viewModel.attributesUiResult.value = UiResult.Error(error, "Failed to load details.")
            }
        )
    }

    suspend fun selectModel(viewModel: ListingViewmodel, model: Model?) {
        viewModel.selectedModel.value = model

        if (model != null) {
            // Clearing the name only for a non-null model means deselecting a model keeps any
            // typed custom name.
            viewModel.customModelName.value = ""
        }

        // Trigger spec prefill when a model is selected
        model?.let {
            Log.d("SELL_TRACE", "Fetching specs for model: ${model.name}")
            // Runs only for a non-null model and suspends until the defaults lookup settles.
            prefillSpecDefaults(viewModel)
        }
    }

    /**
     * Always clears the model and the custom name, even when the same brand is chosen again. A
     * null brand sets an empty Success without any fetch.
     */
    suspend fun selectBrand(viewModel: ListingViewmodel, brand: Brand?) {
        viewModel.selectedBrand.value = brand

        // 1. Clear model selection
        viewModel.selectedModel.value = null

        // 2. Clear the custom model name
        viewModel.customModelName.value = ""

        // 3. Reset UI State
        viewModel.modelsUiResult.value = if (brand != null) UiResult.Loading else UiResult.Success(
            emptyList<Model>()
        )

        if (brand != null) {
            val brandId = brand.id
            // first takes the first non-Loading emission and stops collecting, so later updates
            // from the flow are not reflected. If the flow ends without such an emission, first
            // throws NoSuchElementException to the caller.
            repository.getModelsByBrandFlow(brandId).first { it !is UiResult.Loading }.let { result ->
                viewModel.modelsUiResult.value = result
            }
        }
    }


    companion object{
        fun selectSpecialization(viewmodel: ListingViewmodel, spec: Specialization?) {
                // 1. Update the Specialization selection
                viewmodel.selectedSpecialization.value = spec

                // 2. Clear the entire hierarchy (The "Cascading Reset")
                viewmodel.apply {
                    selectedCategory.value = null
                    selectedSubcategory.value = null
                    selectedProductType.value = null
                    selectedBrand.value = null
                    selectedModel.value = null

                    // 3. Clear dynamic data
                    attributeValues.value = emptyMap()
                    attributes.value = emptyList()

                    // Null, unlike Loading or Error, leaves attributes with no load state until a
                    // category is chosen again.
                    attributesUiResult.value = null
                    interactedFields.value = emptySet()
                }
            }


    }


    /**
     * Returns silently if the product type, brand or model is missing, and looks defaults up by
     * model name rather than id.
     */
    private suspend fun prefillSpecDefaults(viewModel: ListingViewmodel) {
        val product = viewModel.selectedProductType.value?.id ?: return
        val brand = viewModel.selectedBrand.value?.id ?: return
        val model = viewModel.selectedModel.value?.name ?: return

        repository.getAttributeDefaultsFlow(product, brand, model)
            .first { it !is UiResult.Loading }.let { result ->
                if (result is UiResult.Success) {
                    val defaults = result.data
                    Log.i("SELL_TRACE", "Found ${defaults.size} spec defaults for $model")

                    // Works on a copy and writes it back once, so observers see a single update.
                    // Defaults replace existing values in untouched fields.
                    val currentValues = viewModel.attributeValues.value.toMutableMap()

                    defaults.forEach { default ->
                        // field id for attributes is "attribute_<attributeId>"
                        val fieldId = "attribute_${default.attributeId}"

                        // Only update if user hasn't interacted with this specific field yet
                        if (fieldId !in viewModel.interactedFields.value) {
                            currentValues[default.attributeId] = default.defaultValue
                            Log.d("SELL_TRACE", "Prefilling field $fieldId with ${default.defaultValue}")
                        } else {
                            Log.d("SELL_TRACE", "Skipping prefill for $fieldId (User already touched it)")
                        }
                    }
                    viewModel.attributeValues.value = currentValues
                } else if (result is UiResult.Error) {
                    // On error the attribute values stay unchanged and the failure is only logged.
                    Log.e("SELL_TRACE", "Spec prefill failed: ${result.message}")
                }
            }
    }

}
