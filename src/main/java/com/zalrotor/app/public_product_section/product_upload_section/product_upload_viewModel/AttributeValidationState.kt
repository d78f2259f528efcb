/*
 * Represents an attribute check result as either the single Valid object or Invalid, which holds a
 * missingMandatory list of attributes.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import com.zalrotor.app.database.data_classes.Attribute

sealed  class AttributeValidationState {
    data object Valid : AttributeValidationState()
    data class Invalid(val missingMandatory: List<Attribute>) : AttributeValidationState()
}
