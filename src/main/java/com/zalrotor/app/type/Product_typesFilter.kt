package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * Every field defaults to Absent, which is a distinct state from a present null.
 */
data class Product_typesFilter(
  val id: Optional<UUID?> = Absent,
  val subcategory_id: Optional<UUID?> = Absent,
  val name: Optional<String?> = Absent,
  val created_at: Optional<Any?> = Absent,
  val nodeId: Optional<String?> = Absent
)
