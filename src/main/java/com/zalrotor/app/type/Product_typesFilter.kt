package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent, which is a distinct state from a present null.
 */
data class Product_typesFilter(
  val id: Optional<UUID?> = Optional.Absent,
  val subcategory_id: Optional<UUID?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val created_at: Optional<Any?> = Optional.Absent,
  val nodeId: Optional<String?> = Optional.Absent
)
