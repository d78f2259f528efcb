package com.zalrotor.app.type

import app.community.state.g_2
import app.community.state.h_2

/**
 * Each column takes its own OrderByDirection wrapped in h_2. All columns default to g_2, so
 * ProductsOrderBy() sets no column and callers pass only the columns they sort on.
 */
data class ProductsOrderBy(
  val id: h_2<OrderByDirection> = g_2,
  val title: h_2<OrderByDirection> = g_2,
  val description: h_2<OrderByDirection> = g_2,
  val price: h_2<OrderByDirection> = g_2,
  val product_type_id: h_2<OrderByDirection> = g_2,
  val created_at: h_2<OrderByDirection> = g_2,
  val seller_id: h_2<OrderByDirection> = g_2,
  val ai_verification_status: h_2<OrderByDirection> = g_2,
  val human_verification_status: h_2<OrderByDirection> = g_2,
  val is_zalrotor_delivery: h_2<OrderByDirection> = g_2,
  val condition: h_2<OrderByDirection> = g_2,
  val seller_pays_zalrotor_delivery: h_2<OrderByDirection> = g_2,
  val is_locked_for_zalrotor_delivery: h_2<OrderByDirection> = g_2,
  val delivery_method: h_2<OrderByDirection> = g_2,
  val order_id: h_2<OrderByDirection> = g_2,
  val available_quantity: h_2<OrderByDirection> = g_2,
  val county: h_2<OrderByDirection> = g_2,
  val area: h_2<OrderByDirection> = g_2,
  val profileImage: h_2<OrderByDirection> = g_2,
  val rating: h_2<OrderByDirection> = g_2,
  val review_count: h_2<OrderByDirection> = g_2,
  val is_negotiable: h_2<OrderByDirection> = g_2,
  val profile_image_id: h_2<OrderByDirection> = g_2,
)
