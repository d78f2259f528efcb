/*
 * Holds, as one immutable value, everything a product upload form shows and edits: the typed
 * inputs, the chosen brand, model, images and offer, delivery and shop-to-shop settings, the
 * lookup lists loaded for it wrapped in UiResult, the upload status, and the validation state.
 * Changes are made by building a new instance with copy.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.product_repository.ProductImageUpload
import com.zalrotor.app.utility_and_data.UiResult
import kotlinx.serialization.json.JsonObject

/**
 * Prices, fees and quantities stay as raw Strings, so text that doesn't parse can still be held
 * and flagged in validationErrors. Quantities start at "1", and only the "pickup_point" delivery
 * method starts enabled. Categories start as Loading, but models start as an empty Success and
 * attributes start as null. validationErrors and interactedFields are keyed by field id, and
 * firstErrorFieldId holds one of those ids.
 */
data class ProductState(
    val title: String = "",
    val price: String = "",
    val selectedBrand: Brand? = null,
    val selectedModel: Model? = null,
    val selectedImages: List<ProductImageUpload> = emptyList(),
    val condition: String = "",
    val description: String = "",
    val isNegotiable: Boolean = false,
    val availableQuantity: String = "1",
    val userArea: String? = null,
    val userCounty: String? = null,
    val attributeValues: Map<String, String> = emptyMap(),
    val selectedDeliveryMethods: Map<String, Boolean> = mapOf(
        "pickup_point" to true
    ),
    val sellerDeliveryFee: String = "",
    val sellerDeliveryAcceptsCod: Boolean = true,
    val sellerDeliveryAcceptsUpfront: Boolean = true,
    // Fields for offers
    val isOffer: Boolean = false,
    val selectedOffer: Offer? = null,
    // --- Fields for Shop-to-Shop ---
    val isShopToShop: Boolean = false,
    val wholesalePrice: String = "",
    val minimumOrderQuantity: String = "1",
        val universeKey: String = "public",
        val selectedSpecialization: Specialization? = null,
        val isActiveSeller: Boolean = false, // Seller status
        val userLimits: JsonObject? = null,  // Upload limits state
    val attributes: List<Attribute> = emptyList(),
    val attributesUiResult: UiResult<List<Attribute>>? = null,
    val modelsUiResult: UiResult<List<Model>> = UiResult.Success(emptyList()),
    val categorySummariesUiResult: UiResult<List<CategoryWithSubcategories>> = UiResult.Loading,
    val uploadState: UploadState = UploadState.Idle,
    val validationErrors: Map<String, String> = emptyMap(),
    val interactedFields: Set<String> = emptySet<String>(), // Fields user has interacted with
    val isSubmitAttempted: Boolean = false, // Flag set when user tries to submit
    val firstErrorFieldId: String? = null,  // ID of the first invalid field
    val attributeDefaultsUiResult: UiResult<Unit> = UiResult.Success(Unit)
)
