/*
 * Serializable request body carrying the input text, written under the serial name input_text
 * rather than inputText.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VectorizeRequest(
    @SerialName("input_text")
    val inputText: String
)
