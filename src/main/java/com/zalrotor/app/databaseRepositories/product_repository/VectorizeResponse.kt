/*
 * Serializable reply holding an embedding as doubles; the field has no default, so decoding
 * requires it.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.Serializable

@Serializable
internal data class VectorizeResponse(
    val embedding: List<Double>
)
