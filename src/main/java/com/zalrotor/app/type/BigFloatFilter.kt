package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * Every operator defaults to Absent, so BigFloatFilter() sets none; `in` and `is` need backticks
 * as Kotlin keywords.
 */
data class BigFloatFilter(
    val eq: Optional<BigFloat> = Absent,
    val gt: Optional<BigFloat> = Absent,
    val gte: Optional<BigFloat> = Absent,
    val `in`: Optional<List<BigFloat?>?> = Absent,
    val `is`: Optional<FilterIs?> = Absent,
    val lt: Optional<BigFloat> = Absent,
    val lte: Optional<BigFloat> = Absent,
    val neq: Optional<BigFloat> = Absent
)
