package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * Narrower than StringFilter: only eq, neq, `in` and `is` are offered, and `is` can hold only
 * null.
 */
data class UUIDFilter(
  val eq: Optional<String?> = Absent,
  val `in`: Optional<List<String>?> = Absent,
  val `is`: Optional<Void?> = Absent,
  val neq: Optional<String?> = Absent,
)
