/*
 * Serializable category record holding a numeric Long id and a name.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.Serializable

@Serializable
data class CategoryInMenuDto(
    val id: Long,
    val name: String
)
