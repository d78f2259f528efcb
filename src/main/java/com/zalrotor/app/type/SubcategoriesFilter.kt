/*
 * Combines per-column filters for subcategories; each field left Optional.Absent is omitted, and
 * each present one uses that column's own filter type.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

data class SubcategoriesFilter(
  val id: Optional<UUIDFilter?> = Optional.Absent,
  val category_id: Optional<UUIDFilter?> = Optional.Absent,
  val name: Optional<StringFilter?> = Optional.Absent,
  val created_at: Optional<DatetimeFilter?> = Optional.Absent,
  val nodeId: Optional<IDFilter?> = Optional.Absent,
)
