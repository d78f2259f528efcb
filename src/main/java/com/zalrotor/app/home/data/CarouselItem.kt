package com.zalrotor.app.home.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * imageUrl has no default, so decoding requires its key even when null; tag, productId, placement
 * (text alignment on the card) and link may be absent.
 */
@Serializable
data class CarouselItem(
    val id: String,
    val title: String,
    val subtitle: String,
    @SerialName("imageUrl") val imageUrl: String?,
    val tag: String? = null,
    @SerialName("product_id") val productId: String? = null,
    val placement: String = "",
    val link: String? = null
)
