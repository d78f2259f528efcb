/*
 * Holds one universe key string, which serialization writes under the name p_universe_key.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetNeededMainCategoriesParams(@SerialName("p_universe_key") val universeKey: String)
