package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * id and nodeId take a plain UUID, not a filter type like name.
 */
data class CategoriesFilter(
    val id: Optional<UUID?> = Absent,
    val name: Optional<StringFilter?> = Absent,
    val created_at: Optional<DatetimeFilter?> = Absent,
    val nodeId: Optional<UUID?> = Absent
)
