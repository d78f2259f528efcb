/*
 * Holds an eligibility flag, a nullable order id and a verification type, decoded from same-named
 * JSON keys.
 */
package com.zalrotor.app.reviews.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewEligibility(
    @SerialName("isEligible")
    val isEligible: Boolean,
    @SerialName("orderId")
    val orderId: String?,
    @SerialName("verificationType")
    val verificationType: String,
)
