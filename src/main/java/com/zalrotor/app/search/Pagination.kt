/*
 * Carries the result count, decoded as a Long from a JSON object's "total" key.
 */
package com.zalrotor.app.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    @SerialName("total") val total :  Long
)
