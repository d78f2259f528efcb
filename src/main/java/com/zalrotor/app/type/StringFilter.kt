/*
 * Holds filter operators for one string field; each defaults to Optional.Absent, which leaves it
 * out of the request, while Optional.Present(null) sends an explicit null.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Void? admits only null, so is can only stay absent or be present as null.
 */
data class StringFilter(
  val eq: Optional<String?> = Optional.Absent,
  val gt: Optional<String?> = Optional.Absent,
  val gte: Optional<String?> = Optional.Absent,
  val ilike: Optional<String?> = Optional.Absent,
  val `in`: Optional<List<String>?> = Optional.Absent,
  val iregex: Optional<String?> = Optional.Absent,
  val `is`: Optional<Void?> = Optional.Absent,
  val like: Optional<String?> = Optional.Absent,
  val lt: Optional<String?> = Optional.Absent,
  val lte: Optional<String?> = Optional.Absent,
  val neq: Optional<String?> = Optional.Absent,
  val regex: Optional<String?> = Optional.Absent,
  val startsWith: Optional<String?> = Optional.Absent,
)
