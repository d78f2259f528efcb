/*
 * Serializable RPC argument object carrying a single target product id.
 */
package com.zalrotor.app.home.data

import kotlinx.serialization.Serializable

@Serializable
data class RelatedParams(
    val targetProductId: String
)
