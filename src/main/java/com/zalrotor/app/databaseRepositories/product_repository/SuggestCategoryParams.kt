/*
 * Serializable argument set whose fields encode under p_-prefixed names; universeKey falls back to
 * "public" and specializationId to null when omitted.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether those default values are written out depends on the Json instance's encodeDefaults
 * setting.
 */
@Serializable
data class SuggestCategoryParams(
    @SerialName("p_embedding")          val embedding: String,
    @SerialName("p_universe_key")       val universeKey: String = "public",
    @SerialName("p_specialization_id")  val specializationId: Long? = null
)
