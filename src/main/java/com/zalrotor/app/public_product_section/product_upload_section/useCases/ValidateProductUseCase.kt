/*
 * Checks a product upload form snapshot against a fixed list of field ids, followed by one
 * attribute key per attribute of the selected product type, and gathers a message for each field
 * that fails. The list order decides which failing field is reported first. getErrorForField holds
 * every rule. Subcategory, product type, condition, brand and model are required only when the
 * parent selection offers or demands them, and attributes only when flagged mandatory.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases

import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductState
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductUploadViewModel
import javax.inject.Inject

class ValidateProductUseCase @Inject constructor() {
    operator fun invoke(
        state: ProductState,
        category: CategoryWithSubcategories?,
        subcategory: SubcategoryWithProductTypes?,
        productType: NavProductTypeEntity?
    ): ValidationResult {
        val errors = mutableMapOf<String, String>()
        // Without a product type, no attribute is checked, not even mandatory ones.
        val allRelatedAttributes = if (productType != null) {
            state.attributes.filter { it.productTypeId == productType.id }
        } else {
            emptyList()
        }
        // The branch below recognises attribute entries only by the "attribute_" prefix, so keys
        // built by attributeKey must start with it.
        val orderedFieldIds = listOf(
            "images", "title", "location_area", "category", "subcategory", "productType",
            "price", "condition", "brand", "model", "description", "quantity", "delivery_method"
        ) + allRelatedAttributes.map { ProductUploadViewModel.ProductFieldNames.attributeKey(it.id) }

        orderedFieldIds.forEach { fieldName ->
            getErrorForField(
                fieldName = fieldName,
                state = state,
                category = category,
                subcategory = subcategory,
                productType = productType,
                brand = state.selectedBrand,
                model = state.selectedModel,
                attributesToValidate = allRelatedAttributes
            )?.let { errors[fieldName] = it }
        }
        // Scanning the ordered ids gives a stable first error regardless of map order. Example: if
        // title and price both fail, "title" is returned.
        val firstErrorId = orderedFieldIds.firstOrNull { errors.containsKey(it) }
        return ValidationResult(errors, firstErrorId)
    }

    private fun getErrorForField(
        fieldName: String,
        state: ProductState,
        category: CategoryWithSubcategories?,
        subcategory: SubcategoryWithProductTypes?,
        productType: NavProductTypeEntity?,
        brand: Brand?,
        model: Model?,
        attributesToValidate: List<Attribute>
    ): String? {
        // Each branch also tests the field name, so a field gets at most one message and unknown
        // names give null. A price of "abc" or "0" fails while "0.5" passes, and a quantity of
        // "1.5" fails because it is not an integer.
        return when {
            (fieldName == "title") && state.title.isBlank() -> "Title cannot be empty."
            (fieldName == "price") && (state.price.toDoubleOrNull() ?: 0.0) <= 0 -> "Please enter a valid price."
            (fieldName == "images") && state.selectedImages.isEmpty() -> "Please add at least one image."
            (fieldName == "description") && state.description.isBlank() -> "Description cannot be empty."
            (fieldName == "quantity") && (state.availableQuantity.toIntOrNull() ?: 0) <= 0 -> "Quantity must be at least 1."
            (fieldName == "location_area") && (state.userArea.isNullOrBlank()) -> "Location is required."
            (fieldName == "delivery_method") && state.selectedDeliveryMethods.isEmpty() -> "Please select at least one delivery method."
            (fieldName == "category") && category == null -> "Please select a category."
            (fieldName == "subcategory") && (category?.subcategories?.isNotEmpty() == true) && subcategory == null -> "Please select a subcategory."
            (fieldName == "productType") && (subcategory?.productTypes?.isNotEmpty() == true) && productType == null -> "Please select a product type."
            (fieldName == "condition") && (category?.category?.conditions?.isNotEmpty() == true) && state.condition.isBlank() -> "Please select a condition."
            (fieldName == "brand") && (productType?.isBrandMandatory == true) && brand == null -> "Brand is required for this product type."
            (fieldName == "model") && (productType?.isModelMandatory == true) && model == null -> "Model is required for this product type."
            fieldName.startsWith("attribute_") -> {
                val attributeId = fieldName.removePrefix("attribute_")
                // Ids not found among this product type's attributes, or attributes that are not
                // mandatory, yield no error.
                val attribute = attributesToValidate.find { it.id == attributeId }
                if (attribute != null && attribute.isMandatory) {
                    val value = state.attributeValues[attributeId]
                    // Example: a mandatory attribute named Size whose value is missing or "  "
                    // gives "Size is required."
                    if (value.isNullOrBlank()) "${attribute.name} is required." else null
                } else null
            }
            else -> null
        }
    }
}
