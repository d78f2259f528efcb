/*
 * Applies each ProductEvent from the upload form to the view model's state. Plain fields are
 * written directly, while price, quantity and fee text is stored only when it passes a digit
 * pattern, so rejected input leaves the old value in place. Map and set state grows through update
 * with a new copy. Image, selection, reset and fetch work goes to helpers. Switching universe
 * resets the form before storing the new key, and choosing a category clears the choices that
 * depend on it.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import com.zalrotor.app.utility_and_data.UiResult
import kotlinx.coroutines.flow.update

/**
 * Declared suspend, so it must be called from a coroutine.
 */
suspend fun ProductUploadViewModel.onEvent(event: ProductEvent) {
    when (event) {
        is ProductEvent.UpdateTitle -> title.value = event.title
        is ProductEvent.UpdatePrice -> {
            // The pattern allows digits, at most one dot and up to two decimals: "12.5" is stored,
            // while "12.345" or "1.2.3" is dropped. "." alone also matches because every part is
            // optional.
            if (event.price.isEmpty() || event.price.matches(Regex("^\\d*\\.?\\d{0,2}$"))) {
                price.value = event.price
            }
        }
        is ProductEvent.UpdateDescription -> description.value = event.description
        is ProductEvent.SelectCondition -> condition.value = event.condition
        is ProductEvent.UpdateQuantity -> {
            // Only digits pass, so "10" is stored and "1.5" or "-1" is ignored.
            if (event.quantity.isEmpty() || event.quantity.matches(Regex("^\\d*$"))) {
                availableQuantity.value = event.quantity
            }
        }
        is ProductEvent.IsNegotiable -> isNegotiable.value = event.isNegotiable
        is ProductEvent.UpdateLocation -> {
            // Area and county are always set together from one event.
            userArea.value = event.area
            userCounty.value = event.userCounty
        }
        is ProductEvent.UpdateAttributeValue -> {
            // Adds or replaces the entry for this attribute id in a new map.
            attributeValues.update { it + (event.attributeId to event.value) }
        }
        is ProductEvent.UpdateDeliveryMethod -> {
            // Deselecting keeps the key with false rather than removing it.
            selectedDeliveryMethods.update { it + (event.key to event.isSelected) }
        }
        is ProductEvent.UpdateSellerDeliveryFee -> {
            if (event.fee.isEmpty() || event.fee.matches(Regex("^\\d*$"))) {
                sellerDeliveryFee.value = event.fee
            }
        }
        is ProductEvent.SetIsOffer -> isOffer.value = event.isOffer
        is ProductEvent.UpdateOfferDetails -> selectedOffer.value = event.offer
        is ProductEvent.SetIsShopToShop -> isShopToShop.value = event.isShopToShop
        is ProductEvent.UpdateWholesalePrice -> {
            if (event.price.isEmpty() || event.price.matches(Regex("^\\d*\\.?\\d{0,2}$"))) {
                wholesalePrice.value = event.price
            }
        }
        is ProductEvent.UpdateMinimumOrderQuantity -> {
            if (event.quantity.isEmpty() || event.quantity.matches(Regex("^\\d*$"))) {
                minimumOrderQuantity.value = event.quantity
            }
        }
        is ProductEvent.AddImages -> handleAddImages(event.uris)
        is ProductEvent.RemoveImage -> handleRemoveImage(event.index)
        is ProductEvent.SetProfileImage -> handleSetProfileImage(event.index)

        is ProductEvent.InitializeForUniverse -> {
            // The same key returns early, so a repeated event does not wipe a form in progress.
            if (universeKey.value == event.universeKey) return
            // Lowered before the reset so observers see the context as not ready until
            // specializations are settled.
            _isContextInitialized.value = false
            resetProductFormUseCase(this, updateUIWithoutConfirmation = false)
            // The key is stored after the reset.
            this.universeKey.value = event.universeKey

            // "public" has no specializations. Other keys leave the flag false here and hand the
            // rest to the fetch.
            if (event.universeKey != "public") {
                fetchAndSetSpecializations(event.universeKey, event.defaultSpecializationKey)
            } else {
                availableSpecializations.value = UiResult.Success(emptyList())
                selectedSpecialization.value = null
                _isContextInitialized.value = true
            }
        }

        is ProductEvent.SelectSpecialization -> selectedSpecialization.value = event.specialization
        is ProductEvent.SelectCategory -> {
            // A new category clears subcategory and product type, which belonged to the previous
            // one.
            selectedCategory.value = event.category
            selectedSubcategory.value = null
            selectedProductType.value = null
            updateProductSelectionUseCase.forCategory(this, event.category)
        }
        is ProductEvent.SelectSubcategory -> {
            // A new subcategory clears only the product type.
            selectedSubcategory.value = event.subcategory
            selectedProductType.value = null
        }
        is ProductEvent.SelectProductType -> selectedProductType.value = event.productType
        is ProductEvent.SelectBrand -> updateProductSelectionUseCase.forBrand(this, event.brand)
        is ProductEvent.SelectModel -> updateProductSelectionUseCase.forModel(this, event.model)
        is ProductEvent.ResetForm -> resetProductFormUseCase(this, updateUIWithoutConfirmation = true)
        is ProductEvent.FieldInteracted -> interactedFields.update { it + event.fieldName }
        is ProductEvent.ClearFirstErrorFieldFocusTrigger -> firstErrorFieldId.value = null
        is ProductEvent.RetryFetchAttributes -> retryFetchCategoryAttributes(event.categoryId)
        is ProductEvent.RetryFetchAttributeDefaults -> fetchAndApplyAttributeDefaults()
        is ProductEvent.SetSellerDeliveryAcceptsCod -> sellerDeliveryAcceptsCod.value = event.accepts
        is ProductEvent.SetSellerDeliveryAcceptsUpfront -> sellerDeliveryAcceptsUpfront.value = event.accepts
    }
}
