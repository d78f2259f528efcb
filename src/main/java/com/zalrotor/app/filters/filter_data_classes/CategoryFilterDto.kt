package com.zalrotor.app.filters.filter_data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// snake_case keys map to camelCase properties via @SerialName
@Serializable
data class CategoryFilterDto(
    @SerialName("category_id") val categoryId: Long,
    @SerialName("filter_id")   val filterId   : String,
    val name  : String,
    val options: List<String>,
)
