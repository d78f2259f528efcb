package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter > IDs
 *
 * @param eq  is equal to
 */
public data class IDFilter(
  public val eq: Optional<Any?> = Optional.Absent,
)
