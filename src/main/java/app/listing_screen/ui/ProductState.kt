/*
 * Holds the whole listing form as one immutable value: the seller's inputs for brand, model,
 * images, offer and delivery, plus the loading, upload and validation status that goes with them.
 * Numeric inputs such as price, quantities, delivery fee, wholesale price and minimum order stay
 * as Strings, so partly typed text is kept until something parses it. As a data class it has value
 * equality and copy, so a change to any one field gives a new instance that is not equal to the
 * old one.
 */
package app.listing_screen.ui

import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.databaseRepositories.product_repository.ProductImageUpload
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.listing_screen.listing_screen.IdleState
import com.zalrotor.app.listing_screen.listing_screen.UploadState
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult
import kotlinx.serialization.json.JsonObject

/**
 * The constructor needs explicit values for the form text, the brand and model choices, images,
 * condition, stock error, area and county, the attribute and delivery maps, universe key,
 * specialization, the seller and shop-to-shop flags, the custom names and both character limits.
 * The other fields have defaults: no offer, a minimum order of "1", both delivery payment options
 * accepted, models loaded as an empty list, category summaries loading, an idle upload, and no
 * errors or touched fields.
 */
data class ProductState(
    // Section 1.1: Product Essentials
    val title: String,
    val price: String,
    val selectedBrand: Brand?,
    val selectedModel: Model?,
    val selectedImages: List<ProductImageUpload>,
    val condition: String,

    // Section 1.2: Details & Inventory
    val description: String,
    val isNegotiable: Boolean = false,
    val availableQuantity: String,
    val stockQuantity: String,
    val stockError: String?,

    // Section 1.3: Typology Placeholders
    val userArea: String?,
    val userCounty: String?,
    // (Section 1.3 continued) Attributes
    val attributeValues: Map<String, String>,
    val selectedDeliveryMethods: Map<String, Boolean>,
    val sellerDeliveryFee: String = "",
    val sellerDeliveryAcceptsCod: Boolean = true,
    val sellerDeliveryAcceptsUpfront: Boolean = true,

    // --- Offer Workflow State ---
    val isOffer: Boolean = false,
    val selectedOffer: Offer? = null,
    val isShopToShop: Boolean,
    val wholesalePrice: String = "",
    val minimumOrderQuantity: String = "1",


    // --- Universe & Specialisation ---
    val universeKey: String,
    val selectedSpecialization: Specialization?,
    val isActiveSeller: Boolean,

    // --- Dynamic Logic Helpers ---
    val userLimits: JsonObject? = null,
    val attributes: List<Attribute> = emptyList(),
    val attributesUiResult: LocationsUiResult? = null,
    val modelsUiResult: LocationsUiResult = LoadedState(emptyList<Any>()),
    val categorySummariesUiResult: LocationsUiResult = LoadingState,
    val uploadState: UploadState = IdleState,
    val validationErrors: Map<String, String> = emptyMap(),
    val interactedFields: Set<String> = emptySet(),
    val isSubmitAttempted: Boolean = false,
    val firstErrorFieldId: String? = null,
    /** Attribute defaults for the listing. */
    val attributeDefaultsUiResult: LocationsUiResult = LoadedState(Unit),
    /** Account id of the current seller. */
    val sellerAccountId: String? = null,
    /** Custom brand and model names. */
    val customBrandName: String,
    val customModelName: String,

    // --- Form Validation Constraints ---
    val maxTitleChars: Int,
    val maxDescriptionChars: Int
)
