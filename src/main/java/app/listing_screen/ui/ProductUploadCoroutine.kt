/*
 * Runs the listing screen's coroutine work against one shared view model. It loads delivery
 * providers and fee config, mirrors user updates, and feeds combined form flows into the form
 * initializer. It also validates a product and then submits it. Every function reads and writes
 * the view model's state holders, and the class holds no state besides that reference.
 * submitProduct runs its checks in a fixed order and stops at the first failed pre-flight. It
 * calls the submit use case only when all checks pass.
 */
package app.listing_screen.ui

import android.util.Log
import ui.LoadingState
import com.zalrotor.app.delivery.data.DeliveryRepository
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import java.util.LinkedHashMap

@OptIn(FlowPreview::class)
class ProductUploadCoroutine(
    private val viewModel: ListingViewmodel
) {
    suspend fun prefillDefaults() {
        // Passes the view model itself, so the use case writes the spec defaults straight into its
        // state.
        viewModel.updateProductSelectionUseCase.prefillSpecDefaults(viewModel)
    }


    suspend fun loadDeliveryProviders() {
        // These keys are what the repository is asked for. On failure only a log is written, and
        // availableDeliveryProviders keeps whatever it held before.
        val providers = listOf("zalrotor_delivery", "seller_delivery")
        (viewModel.deliveryRepository as DeliveryRepository).getAvailableProviders(providers)
            .onSuccess { viewModel.availableDeliveryProviders.value = it }
            .onFailure { Log.e("ProductUploadViewModel", "Failed to fetch delivery providers", it) }
    }

    suspend fun submitProduct() {
        // 1. Listing Quota Check
        val stats = viewModel._usageStats.value
        // A universe key that is null or blank counts as matching, so such stats are applied to
        // the current universe.
        val statsUniverseKey = stats?.universeKey
        // Stats without a universe key count for every universe
        val statsAreCurrentForUniverse =
            statsUniverseKey.isNullOrBlank() || statsUniverseKey == viewModel.universeKey.value
        // With used 5 and limit 5 the listing is blocked. Null stats, or stats for another
        // universe key, skip the check. The block is reported through UploadState.Success carrying
        // the message.
        if (stats != null && statsAreCurrentForUniverse && stats.used >= stats.limit) {
            viewModel._uploadState.value =
                UploadState.Success("Listing limit reached. Please upgrade your plan.")
            return
        }

        // 1b. Seller delivery pre-flight: seller-delivery listings must declare
        //     their coverage areas.
        val deliverySelf = viewModel.selectedDeliveryMethods.value["seller_delivery"] == true
        // A missing seller_delivery entry reads as false, so the area check applies only when that
        // entry is explicitly true.
        if (deliverySelf && viewModel._deliveryAreas.value.isEmpty()) {
            viewModel._uploadState.value = UploadState.Success(
                "Please add your delivery coverage areas before listing with seller delivery."
            )
            return
        }

        // 1c. Active-seller pre-flight: stock quantity is required.
        viewModel.stockError.value = null
        if (viewModel._isActiveSeller.value) {
            val parsed = viewModel.stockQuantity.value.toIntOrNull()
            // "0", "abc" and "3 " all fail: toIntOrNull rejects surrounding spaces, and the parsed
            // value must be at least 1.
            if (viewModel.stockQuantity.value.isBlank() || parsed == null || parsed < 1) {
                viewModel.stockError.value = "Enter a stock quantity of at least 1."
                return
            }
        }

        // 2. Configurable character caps (title + description).
        val contentConfig = viewModel._contentConfig.value
        // A configured cap of 0 or less becomes 1, so a one-character title still passes.
        val maxTitle = contentConfig.maxTitleChars.coerceAtLeast(1)
        val maxDesc = contentConfig.maxDescriptionChars.coerceAtLeast(1)
        // These cap checks replace the whole error map with one entry and return before full
        // validation. Other field errors stay hidden until the length is fixed.
        if (viewModel.title.value.length > maxTitle) {
            viewModel._validationErrors.value =
                mapOf("title" to "Title must be $maxTitle characters or less.")
            viewModel.firstErrorFieldId.value = "title"
            viewModel.isSubmitAttempted.value = true
            return
        }
        if (viewModel.description.value.length > maxDesc) {
            viewModel._validationErrors.value =
                mapOf("description" to "Description must be $maxDesc characters or less.")
            viewModel.firstErrorFieldId.value = "description"
            viewModel.isSubmitAttempted.value = true
            return
        }

        // 3. Validate
        val state = viewModel.buildStateSnapshot()
        val selectedCategory = viewModel.selectedCategory.value
        val pt = viewModel.selectedProductType.value
        // LinkedHashMap keeps insertion order, which follows uiOrder.
        val errors = LinkedHashMap<String, String>()
        // With no product type selected, only attributes whose productTypeId is null are kept.
        val filteredAttributes = state.attributes.filter { it.productTypeId == pt?.id }
        // This list sets both the check order and the focus priority. location_area, subcategory,
        // productType and delivery_method have no branch below, so they never produce an error.
        val uiOrder = listOf(
            "images",
            "title",
            "location_area",
            "category",
            "subcategory",
            "productType",
            "price",
            "condition",
            "brand",
            "model",
            "description",
            "delivery_method"
        ) + filteredAttributes.map { attr -> "attribute_${attr.id}" }

        for (key in uiOrder) {
            // For price, an unparseable or empty value counts as 0.0 and fails. For example, "abc"
            // gives "Enter a valid price".
            val error = when (key) {
                "description" -> if (state.description.isBlank()) "Description is required" else null
                "images" -> if (state.selectedImages.isEmpty()) "Add at least one photo" else null
                "condition" ->
                    if (!selectedCategory?.category?.conditions.isNullOrEmpty() && state.condition.isBlank()) {
                        "Select condition"
                    } else null
                "category" -> if (selectedCategory == null) "Select a category" else null
                "brand" ->
                    if (pt != null && pt.isBrandMandatory && state.selectedBrand == null &&
                        state.customBrandName.isBlank()
                    ) {
                        "Select Brand"
                    } else null
                "model" ->
                    if (pt != null && pt.isModelMandatory && state.selectedModel == null &&
                        state.customModelName.isBlank()
                    ) {
                        "Select Model"
                    } else null
                "price" -> if ((state.price.toDoubleOrNull() ?: 0.0) <= 0.0) "Enter a valid price" else null
                "title" -> if (state.title.isBlank()) "Title is required" else null
                else -> if (key.startsWith("attribute_")) {
                    // The id is recovered from the key built in uiOrder. For example,
                    // "attribute_7" gives "7".
                    val attributeId = key.removePrefix("attribute_")
                    val attribute = filteredAttributes.firstOrNull { it.id == attributeId }
                    // Only mandatory attributes whose value is missing or blank are flagged.
                    if (attribute != null && attribute.isMandatory &&
                        state.attributeValues[attributeId].isNullOrBlank()
                    ) {
                        "${attribute.name} is required"
                    } else null
                } else null
            }
            if (error != null) errors[key] = error
        }

        // Both are set even when there are no errors. The new map replaces earlier errors, so
        // fixed fields clear.
        viewModel.isSubmitAttempted.value = true
        viewModel._validationErrors.value = errors

        // Compute first error field in UI order and set focus target
        val firstErrorKey = uiOrder.firstOrNull { errors.containsKey(it) }
        // This is null when nothing failed, which clears any earlier focus target.
        viewModel.firstErrorFieldId.value = firstErrorKey

        // Past this point the current selections go to the use case, and each emitted result is
        // written to the upload state in order.
        if (errors.isNotEmpty()) return

        // 4. Orchestrate Upload (delegated to UseCase)
        viewModel.submitProductUseCase(
            state,
            viewModel.selectedCategory.value,
            viewModel.selectedSubcategory.value,
            viewModel.selectedProductType.value,
            viewModel.selectedBrand.value,
            viewModel.selectedModel.value
        )
            .collect { result ->
                viewModel._uploadState.value = result
            }
    }

    suspend fun observeFormState() {
        // combine waits until all three sources have emitted, then re-emits on any change. The
        // form data arrives as a workspaceId and form data pair. Spec defaults, system fields and
        // the hybrid flag are read at each emission, so changes to them alone do not re-run
        // processing.
        combine(
            viewModel.initializeProductFormUseCase.productRepository.observeHierarchy(),
            viewModel.initializeProductFormUseCase.productRepository.observeNavigationData(),
            viewModel.initializeProductFormUseCase.productEntryRepository.formData
        ) { hierarchy, navigationData, (workspaceId, formData) ->
            Triple(hierarchy, navigationData, workspaceId to formData)
        }.collect { (hierarchy, navigationData, workspaceAndForm) ->
            viewModel.initializeProductFormUseCase.processNavigationData(
                viewModel = viewModel,
                hierarchy = hierarchy,
                workspaceId = workspaceAndForm.first,
                formData = workspaceAndForm.second,
                navigationData = navigationData,
                specDefaults = viewModel.catalogSpecDefaults.value,
                systemFormFields = viewModel.systemFormFields.value,
                isHybridStore = viewModel.isHybridStore
            )
        }
    }

    suspend fun collectUserUpdates() {
        // Each emitted user is copied into _appUser. This suspends for as long as the flow stays
        // active.
        viewModel.userRepository.currentAppUser.collectLatest { user ->
            viewModel._appUser.value = user
        }
    }

    suspend fun loadFeeConfig() {
        // On failure _feeConfig is not touched, so whatever it already holds stays in use.
        viewModel.userRepository.getPlatformFeeConfig()
            .onSuccess { fetchedConfig -> viewModel._feeConfig.value = fetchedConfig }
            .onFailure { Log.w("ProductUploadViewModel", "Using default fee config — server fetch failed") }
    }
}
