/*
 * Filter input for product_types queries. Each field defaults to Optional.Absent, which leaves it
 * out, while Optional.Present(null) sends an explicit null.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

data class Product_typesFilter(
  val id: Optional<UUIDFilter?> = Optional.Absent,
  val subcategory_id: Optional<BigIntFilter?> = Optional.Absent,
  val name: Optional<StringFilter?> = Optional.Absent,
  val created_at: Optional<DatetimeFilter?> = Optional.Absent,
  val nodeId: Optional<IDFilter?> = Optional.Absent
)
