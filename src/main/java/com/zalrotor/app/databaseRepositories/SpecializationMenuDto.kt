/*
 * Serializable menu view of a specialization: like Specialization, but carries its category list
 * instead of key.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecializationMenuDto(
    val id: Long,
    val name: String,
    @SerialName("universe_key")
    val universeKey: String,
    val categories: List<CategoryInMenuDto>
)
