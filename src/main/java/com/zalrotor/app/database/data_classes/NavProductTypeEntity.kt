/*
 * Carries the same seven product-type fields as NavProductTypeDto, serialized under the property
 * names themselves because no key is renamed.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class NavProductTypeEntity(
    val id: String,
    val name: String,
    val parentSubcategoryId: Long,
    val canHaveBrand: Boolean,
    val canHaveModel: Boolean,
    val isBrandMandatory: Boolean,
    val isModelMandatory: Boolean
)
