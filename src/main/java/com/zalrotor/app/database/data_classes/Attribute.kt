/*
 * Describes one attribute of a product type for kotlinx.serialization, mapping snake_case JSON
 * keys onto Kotlin properties.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Attribute (
    val id: String,
    val name: String,
    @SerialName("data_type")
    val dataType: String,
    @SerialName("is_mandatory")
    val isMandatory: Boolean,
    @SerialName("enum_options")
    val enumOptions: List<String>? = null,
    @SerialName("product_type_id")
    val productTypeId: String,
    @SerialName("condition_logic")
    val conditionLogic: String? = null,
    @Transient
    val defaultValue: String? = null
)
