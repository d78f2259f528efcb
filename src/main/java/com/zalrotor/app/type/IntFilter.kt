package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter > Integers
 *
 * @param eq  is equal to
 * @param gt  is greater than
 * @param gte is greater than or equal to
 * @param `in` is a member of
 * @param `is` is null or not null
 * @param lt  is less than
 * @param lte is less than or equal to
 * @param neq is not equal to
 */
public data class IntFilter(
  public val eq: Optional<Any?> = Optional.Absent,
  public val gt: Optional<Any?> = Optional.Absent,
  public val gte: Optional<Any?> = Optional.Absent,
  public val `in`: Optional<Any?> = Optional.Absent,
  public val `is`: Optional<Any?> = Optional.Absent,
  public val lt: Optional<Any?> = Optional.Absent,
  public val lte: Optional<Any?> = Optional.Absent,
  public val neq: Optional<Any?> = Optional.Absent,
)
