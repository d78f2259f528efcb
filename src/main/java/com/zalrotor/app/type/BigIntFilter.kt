package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * `in` takes a nullable list of nullable BigInt; Absent stays distinct from null.
 */
data class BigIntFilter(
    val eq: Optional<BigInt> = Absent,
    val gt: Optional<BigInt> = Absent,
    val gte: Optional<BigInt> = Absent,
    val `in`: Optional<List<BigInt?>?> = Absent,
    val `is`: Optional<FilterIs?> = Absent,
    val lt: Optional<BigInt> = Absent,
    val lte: Optional<BigInt> = Absent,
    val neq: Optional<BigInt> = Absent
)
