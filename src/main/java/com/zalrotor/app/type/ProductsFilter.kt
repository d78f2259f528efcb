package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a caller passes only the fields it sets. As a data class, two
 * filters are equal only when every field matches, and copy() can change single fields.
 */
data class ProductsFilter(
    val id: Optional<UUIDFilter?> = Optional.Absent,
    val title: Optional<StringFilter?> = Optional.Absent,
    val description: Optional<StringFilter?> = Optional.Absent,
    val price: Optional<BigFloatFilter?> = Optional.Absent,
    val product_type_id: Optional<UUIDFilter?> = Optional.Absent,
    val created_at: Optional<DatetimeFilter?> = Optional.Absent,
    val seller_id: Optional<UUIDFilter?> = Optional.Absent,
    val ai_verification_status: Optional<StringFilter?> = Optional.Absent,
    val human_verification_status: Optional<StringFilter?> = Optional.Absent,
    val is_zalrotor_delivery: Optional<BooleanFilter?> = Optional.Absent,
    val condition: Optional<StringFilter?> = Optional.Absent,
    val seller_pays_zalrotor_delivery: Optional<BooleanFilter?> = Optional.Absent,
    val is_locked_for_zalrotor_delivery: Optional<BooleanFilter?> = Optional.Absent,
    val delivery_method: Optional<StringFilter?> = Optional.Absent,
    val order_id: Optional<UUIDFilter?> = Optional.Absent,
    val available_quantity: Optional<IntFilter?> = Optional.Absent,
    val county: Optional<StringFilter?> = Optional.Absent,
    val area: Optional<StringFilter?> = Optional.Absent,
    val profileImage: Optional<StringFilter?> = Optional.Absent,
    val rating: Optional<FloatFilter?> = Optional.Absent,
    val review_count: Optional<IntFilter?> = Optional.Absent,
    val is_negotiable: Optional<BooleanFilter?> = Optional.Absent,
    val profile_image_id: Optional<StringFilter?> = Optional.Absent,
    val nodeId: Optional<IDFilter?> = Optional.Absent,
)
