/*
 * Filter input for categories: id and nodeId match UUID values directly, name and created_at
 * delegate to nested filters, and Absent fields are omitted.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

data class CategoriesFilter(
    val id: Optional<UUID?> = Optional.Absent,
    val name: Optional<StringFilter?> = Optional.Absent,
    val created_at: Optional<DatetimeFilter?> = Optional.Absent,
    val nodeId: Optional<UUID?> = Optional.Absent
)
