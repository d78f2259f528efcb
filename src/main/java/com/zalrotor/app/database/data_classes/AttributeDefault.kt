/*
 * Pairs an attribute id with its default value, read from the attribute_id and default_value JSON
 * keys.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttributeDefault (
    @SerialName("attribute_id")
    val attributeId: String,
    @SerialName("default_value")
    val defaultValue: String
)
