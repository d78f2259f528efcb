package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Each column takes its own OrderByDirection wrapped in Optional. All columns default to Optional.Absent, so
 * ProductsOrderBy() sets no column and callers pass only the columns they sort on.
 */
data class ProductsOrderBy(
  val id: Optional<OrderByDirection> = Optional.Absent,
  val title: Optional<OrderByDirection> = Optional.Absent,
  val description: Optional<OrderByDirection> = Optional.Absent,
  val price: Optional<OrderByDirection> = Optional.Absent,
  val product_type_id: Optional<OrderByDirection> = Optional.Absent,
  val created_at: Optional<OrderByDirection> = Optional.Absent,
  val seller_id: Optional<OrderByDirection> = Optional.Absent,
  val ai_verification_status: Optional<OrderByDirection> = Optional.Absent,
  val human_verification_status: Optional<OrderByDirection> = Optional.Absent,
  val is_zalrotor_delivery: Optional<OrderByDirection> = Optional.Absent,
  val condition: Optional<OrderByDirection> = Optional.Absent,
  val seller_pays_zalrotor_delivery: Optional<OrderByDirection> = Optional.Absent,
  val is_locked_for_zalrotor_delivery: Optional<OrderByDirection> = Optional.Absent,
  val delivery_method: Optional<OrderByDirection> = Optional.Absent,
  val order_id: Optional<OrderByDirection> = Optional.Absent,
  val available_quantity: Optional<OrderByDirection> = Optional.Absent,
  val county: Optional<OrderByDirection> = Optional.Absent,
  val area: Optional<OrderByDirection> = Optional.Absent,
  val profileImage: Optional<OrderByDirection> = Optional.Absent,
  val rating: Optional<OrderByDirection> = Optional.Absent,
  val review_count: Optional<OrderByDirection> = Optional.Absent,
  val is_negotiable: Optional<OrderByDirection> = Optional.Absent,
  val profile_image_id: Optional<OrderByDirection> = Optional.Absent,
)
