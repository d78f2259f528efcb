/*
 * Holds the fields for creating a needed post as one serializable value. Its JSON keys come from
 * the SerialName annotations, not from the Kotlin property names.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the description, the category and subcategory ids, the budget bounds, the timeline and the
 * location fields accept null. The mediaUrls list can be empty.
 */
@Serializable
data class CreateNeededPostParams(
    @SerialName("p_item_name")        val itemName: String,
    @SerialName("p_description")      val description: String?,
    @SerialName("p_media_urls")       val mediaUrls: List<String>,
    @SerialName("p_category_id")      val categoryId: Long?,
    @SerialName("p_subcategory_id")   val subcategoryId: Long?,
    @SerialName("p_urgency")          val urgency: String,
    @SerialName("p_budget_min")       val budgetMin: Float?,
    @SerialName("p_budget_max")       val budgetMax: Float?,
    @SerialName("p_timeline_days")    val timelineDays: Int?,
    @SerialName("p_location_county")  val locationCounty: String?,
    @SerialName("p_location_area")    val locationArea: String?,
    @SerialName("p_community_id")     val communityId: String
)
