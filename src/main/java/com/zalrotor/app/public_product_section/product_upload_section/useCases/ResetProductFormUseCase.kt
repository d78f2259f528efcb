/*
 * Puts a ProductUploadViewModel's form fields back to their starting values by writing each one's
 * value directly, then calls the view model's resetUiStates, and clears the saved area and county
 * only when asked.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases

import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductUploadViewModel
import javax.inject.Inject

class ResetProductFormUseCase @Inject constructor() {
    operator fun invoke(
        viewModel: ProductUploadViewModel,
        clearUserInfo: Boolean
    ) {
        // Reset all form data fields
        viewModel.title.value = ""
        viewModel.price.value = ""
        viewModel.description.value = ""
        viewModel.condition.value = ""
        // Quantity restarts at "1" rather than empty, as does minimumOrderQuantity below.
        viewModel.availableQuantity.value = "1"
        viewModel.isNegotiable.value = false
        viewModel.selectedImages.value = emptyList()
        viewModel.attributeValues.value = emptyMap()
        // Delivery methods are not emptied: the map restarts with pickup_point already selected.
        viewModel.selectedDeliveryMethods.value = mapOf("pickup_point" to true)
        viewModel.sellerDeliveryFee.value = ""
        viewModel.isOffer.value = false
        viewModel.selectedOffer.value = null
        viewModel.isShopToShop.value = false
        viewModel.wholesalePrice.value = ""
        viewModel.minimumOrderQuantity.value = "1"
        viewModel.selectedCategory.value = null
        viewModel.selectedSubcategory.value = null
        viewModel.selectedProductType.value = null
        viewModel.selectedBrand.value = null
        viewModel.selectedModel.value = null
        // Touch and submit tracking are reset too, so the form counts as untouched.
        viewModel.interactedFields.value = emptySet()
        viewModel.isSubmitAttempted.value = false
        viewModel.firstErrorFieldId.value = null

        viewModel.resetUiStates()

        // Optionally clear the user's location info
        if (clearUserInfo) {
            // With clearUserInfo false, userArea and userCounty keep their values, so the location
            // survives a reset.
            viewModel.userArea.value = null
            viewModel.userCounty.value = null
        }
    }
}
