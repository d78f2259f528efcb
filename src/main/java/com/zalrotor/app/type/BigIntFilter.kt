package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Values are the BigInt scalar's kotlin.Any (a number or its string form). `in` takes a nullable
 * list of nullable values; Absent stays distinct from null.
 */
data class BigIntFilter(
    val eq: Optional<Any?> = Optional.Absent,
    val gt: Optional<Any?> = Optional.Absent,
    val gte: Optional<Any?> = Optional.Absent,
    val `in`: Optional<List<Any?>?> = Optional.Absent,
    val `is`: Optional<FilterIs?> = Optional.Absent,
    val lt: Optional<Any?> = Optional.Absent,
    val lte: Optional<Any?> = Optional.Absent,
    val neq: Optional<Any?> = Optional.Absent
)
