package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * Operators default to Absent; `in` and `is` are backticked because they are Kotlin keywords, and
 * `is` can hold only null, since Void has no instances.
 */
data class StringFilter(
  val eq: Optional<String?> = Absent,
  val gt: Optional<String?> = Absent,
  val gte: Optional<String?> = Absent,
  val ilike: Optional<String?> = Absent,
  val `in`: Optional<List<String>?> = Absent,
  val iregex: Optional<String?> = Absent,
  val `is`: Optional<Void?> = Absent,
  val like: Optional<String?> = Absent,
  val lt: Optional<String?> = Absent,
  val lte: Optional<String?> = Absent,
  val neq: Optional<String?> = Absent,
  val regex: Optional<String?> = Absent,
  val startsWith: Optional<String?> = Absent,
)
