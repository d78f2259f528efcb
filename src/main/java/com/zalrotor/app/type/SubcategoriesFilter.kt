package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * Field names keep snake_case as written. Each field takes a nested filter and defaults to Absent.
 */
data class SubcategoriesFilter(
  val id: Optional<UUIDFilter?> = Absent,
  val category_id: Optional<UUIDFilter?> = Absent,
  val name: Optional<StringFilter?> = Absent,
  val created_at: Optional<DateTimeFilter?> = Absent,
  val nodeId: Optional<IDFilter?> = Absent,
)
