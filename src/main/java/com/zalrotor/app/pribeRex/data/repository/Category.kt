/*
 * Serializable value holding a category's numeric id and its name.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: Long,
    val name: String
)
