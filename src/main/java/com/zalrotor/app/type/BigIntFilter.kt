package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

/**
 * `in` takes a nullable list of nullable BigInt; Absent stays distinct from null.
 */
data class BigIntFilter(
    val eq: Optional<BigInt> = Optional.Absent,
    val gt: Optional<BigInt> = Optional.Absent,
    val gte: Optional<BigInt> = Optional.Absent,
    val `in`: Optional<List<BigInt?>?> = Optional.Absent,
    val `is`: Optional<FilterIs?> = Optional.Absent,
    val lt: Optional<BigInt> = Optional.Absent,
    val lte: Optional<BigInt> = Optional.Absent,
    val neq: Optional<BigInt> = Optional.Absent
)
