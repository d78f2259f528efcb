/*
 * Packs the search arguments into one serializable object whose keys carry a p_ prefix, so it can
 * be encoded as a single set of named parameters.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only area may be null; limit and offset pick one page of results.
 */
@Serializable
internal data class FindTechParams(
    @SerialName("p_specialization_key")
    val specializationKey: String,

    @SerialName("p_universe_key")
    val universeKey: String,

    @SerialName("p_county")
    val county: String,

    @SerialName("p_area")
    val area: String?,

    @SerialName("p_limit")
    val limit: Int,

    @SerialName("p_offset")
    val offset: Int
)
