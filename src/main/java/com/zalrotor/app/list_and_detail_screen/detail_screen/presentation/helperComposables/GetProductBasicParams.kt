/*
 * Holds one product id for kotlinx.serialization, which encodes it under the serial name
 * p_product_id rather than productId.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProductBasicParams(@SerialName("p_product_id") val productId: String)
