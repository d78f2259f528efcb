package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a caller passes only the fields it sets. As a data class, two
 * filters are equal only when every field matches, and copy() can change single fields.
 */
data class ProductsFilter(
    val id: Optional<Any?> = Optional.Absent,
    val title: Optional<String> = Optional.Absent,
    val description: Optional<String?> = Optional.Absent,
    val price: Optional<Double> = Optional.Absent,
    val product_type_id: Optional<Int> = Optional.Absent,
    val created_at: Optional<Any> = Optional.Absent,
    val seller_id: Optional<String> = Optional.Absent,
    val ai_verification_status: Optional<String?> = Optional.Absent,
    val human_verification_status: Optional<String?> = Optional.Absent,
    val is_zalrotor_delivery: Optional<Boolean> = Optional.Absent,
    val condition: Optional<String?> = Optional.Absent,
    val seller_pays_zalrotor_delivery: Optional<Boolean?> = Optional.Absent,
    val is_locked_for_zalrotor_delivery: Optional<Boolean?> = Optional.Absent,
    val delivery_method: Optional<String> = Optional.Absent,
    val order_id: Optional<String?> = Optional.Absent,
    val available_quantity: Optional<Int?> = Optional.Absent,
    val county: Optional<String> = Optional.Absent,
    val area: Optional<String> = Optional.Absent,
    val profileImage: Optional<String?> = Optional.Absent,
    val rating: Optional<Double> = Optional.Absent,
    val review_count: Optional<Int> = Optional.Absent,
    val is_negotiable: Optional<Boolean?> = Optional.Absent,
    val profile_image_id: Optional<String?> = Optional.Absent,
    val nodeId: Optional<Any?> = Optional.Absent,
)
