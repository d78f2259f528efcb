/*
 * Lists, as one closed set of cases, every input the product upload form can send: category and
 * product-type choices, brand and model, attribute values, text and price fields, images, offer
 * and delivery options, and a form reset. Because the interface is sealed, a `when` over
 * ProductEvent can be exhaustive, so adding a case forces every exhaustive handler to cover it.
 * Prices, fees and quantities arrive as raw String, so parsing is left to the receiver.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import android.net.Uri
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.Specialization

// events from UI to ViewModel
sealed interface ProductEvent {
    // Product Creation Category functions

    data class InitializeForUniverse(
        val universeKey: String,
        val defaultSpecializationKey: String?
    ) : ProductEvent

    //Select Specialization
    data class SelectSpecialization(val specialization: Specialization?) : ProductEvent
    //Select category
    data class SelectCategory(val category: CategoryWithSubcategories) : ProductEvent
    //Select SubCategory
    data class SelectSubcategory(val subcategory: SubcategoryWithProductTypes?) : ProductEvent
    data class UpdateMinimumOrderQuantity(val quantity: String) : ProductEvent

    //Select product type
    data class SelectProductType(val productType: NavProductTypeEntity?) : ProductEvent
    // Brand Model attributes Select functions

    data class SelectBrand(val brand: Brand?) : ProductEvent
    data class SelectModel(val model: Model?) : ProductEvent
    /**
     * Carries the id of the category whose attributes should be fetched again.
     */
    data class RetryFetchAttributes(val categoryId: Long) : ProductEvent
    /**
     * Attributes are keyed by a String id, while category ids elsewhere are Long.
     */
    data class UpdateAttributeValue(
        val attributeId: String,
        val value: String
    ) : ProductEvent

    data class UpdateTitle(val title: String) : ProductEvent
    data class UpdateDescription(val description: String) : ProductEvent
    data class UpdatePrice(val price: String) : ProductEvent

    data class UpdateWholesalePrice(val price: String) : ProductEvent

    data class UpdateQuantity(val quantity: String) : ProductEvent

    data class SelectCondition(val condition: String) : ProductEvent
    data class IsNegotiable(val isNegotiable: Boolean) : ProductEvent

    /**
     * Sent once per toggled method: key names the method and isSelected gives its new state, so
     * several methods can be on at once.
     */
    data class UpdateDeliveryMethod(val key: String, val isSelected: Boolean) : ProductEvent
    data class UpdateLocation(val area: String, val userCounty: String) : ProductEvent
    data class AddImages(val uris: List<Uri>) : ProductEvent
    /**
     * Indexes refer to the current image list order, so an index read before a RemoveImage may
     * point at a different image afterwards.
     */
    data class RemoveImage(val index: Int) : ProductEvent
    data class SetProfileImage(val index: Int) : ProductEvent


    data object ResetForm : ProductEvent


    // Offer
    data class SetIsOffer(val isOffer: Boolean) : ProductEvent
    /**
     * A null offer is a valid payload.
     */
    data class UpdateOfferDetails(val offer: Offer?) : ProductEvent

    // Shop to Shop
    data class SetIsShopToShop(val isShopToShop: Boolean) : ProductEvent

    // Seller Delivery Logistics specific events
    data class SetSellerDeliveryAcceptsCod(val accepts: Boolean) : ProductEvent
    data class SetSellerDeliveryAcceptsUpfront(val accepts: Boolean) : ProductEvent
    data class UpdateSellerDeliveryFee(val fee: String) : ProductEvent

    /**
     * As a data object it has no payload and gets equality by type and a readable toString.
     */
    data object ClearFirstErrorFieldFocusTrigger : ProductEvent
    data object RetryFetchAttributeDefaults : ProductEvent
    /**
     * fieldName is free text, so nothing in the type ties it to a real form field.
     */
    data class FieldInteracted(val fieldName: String) : ProductEvent

}
