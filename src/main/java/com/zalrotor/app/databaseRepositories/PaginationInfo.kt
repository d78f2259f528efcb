package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// A data class for pagination information.
@Serializable
data class PaginationInfo(
    @SerialName("total_products") val totalProducts: Long,
)
