package com.zalrotor.app.listing_screen.useCases

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel

/**
 * Resets a ListingViewmodel in place and keeps no state, so resetForm is called through the
 * companion without an instance.
 */
class ResetProductFormUseCase @javax.inject.Inject constructor() {
    companion object {
        // Resets the product form fields to their defaults
        fun resetForm(viewModel: ListingViewmodel, clearAll: Boolean) {
            viewModel.apply {
                title.value = ""
                price.value = ""
                description.value = ""
                condition.value = ""

                // Reset stock and status
                availableQuantity.value = "1"
                // Quantities go back to "1" rather than empty, so a fresh form starts with one
                // unit in stock and available.
                stockQuantity.value = "1"
                stockError.value = null
                isNegotiable.value = false

                // Reset images and attributes
                selectedImages.value = emptyList()
                attributeValues.value = emptyMap()

                // Reset logistics
                selectedDeliveryMethods.value = mapOf("pickup_point" to true)
                // Delivery methods reset to pickup_point selected rather than to an empty map.
                sellerDeliveryFee.value = ""
                isOffer.value = false
                selectedOffer.value = null
                isShopToShop.value = false
                wholesalePrice.value = ""
                minimumOrderQuantity.value = "1"

                // Reset selection hierarchy
                selectedCategory.value = null
                selectedSubcategory.value = null
                selectedProductType.value = null
                selectedBrand.value = null
                selectedModel.value = null

                // Reset interaction tracking
                interactedFields.value = emptySet()
                isSubmitAttempted.value = false
                firstErrorFieldId.value = null

                // Clear final UI states
                resetUiStates()

                // With clearAll false, userArea and userCounty survive, so the next listing keeps
                // the same location. customModelName and selectedSpecialization are never touched
                // here.
                if (clearAll) {
                    // If full clear is requested, reset user area and county as well
                    userArea.value = null
                    userCounty.value = null
                }
            }
        }
    }
}
