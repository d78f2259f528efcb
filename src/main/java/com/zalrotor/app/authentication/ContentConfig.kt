/*
 * Carries content length limits, image counts and two listing options, decoded with
 * kotlinx.serialization from the snake_case JSON keys named by @SerialName.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key falls back to it: with no max_post_chars the
 * limit is 2000, and canOfferDelivery stays false unless sent.
 */
@Serializable
data class ContentConfig(
    @SerialName("max_post_chars")          val maxPostChars: Int = 2000,
    @SerialName("max_comment_chars")       val maxCommentChars: Int = 500,
    @SerialName("max_community_images")    val maxCommunityImages: Int = 2,
    @SerialName("max_listing_images")      val maxListingImages: Int = 5,
    @SerialName("max_message_chars")       val maxMessageChars: Int = 1000,
    @SerialName("max_ai_chars")            val maxAiChars: Int = 1500,
    @SerialName("max_title_chars")         val maxTitleChars: Int = 100,
    @SerialName("max_description_chars")   val maxDescriptionChars: Int = 3000,
    @SerialName("can_offer_delivery")      val canOfferDelivery: Boolean = false,
    @SerialName("bump_interval_days")      val bumpIntervalDays: Int = 14,
)
