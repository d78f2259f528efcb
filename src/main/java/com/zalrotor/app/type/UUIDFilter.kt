/*
 * Filters a UUID field by equality, membership or inequality; Void-typed is can only carry null.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

data class UUIDFilter(
  val eq: Optional<String?> = Optional.Absent,
  val `in`: Optional<List<String>?> = Optional.Absent,
  val `is`: Optional<Void?> = Optional.Absent,
  val neq: Optional<String?> = Optional.Absent,
)
