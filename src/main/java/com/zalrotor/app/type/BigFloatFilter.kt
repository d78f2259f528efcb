/*
 * Comparison filter on BigFloat values; every field defaults to Optional.Absent, so unset
 * operators are left out, and only `in` and `is` accept an explicit null.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

data class BigFloatFilter(
    val eq: Optional<BigFloat> = Optional.Absent,
    val gt: Optional<BigFloat> = Optional.Absent,
    val gte: Optional<BigFloat> = Optional.Absent,
    val `in`: Optional<List<BigFloat?>?> = Optional.Absent,
    val `is`: Optional<FilterIs?> = Optional.Absent,
    val lt: Optional<BigFloat> = Optional.Absent,
    val lte: Optional<BigFloat> = Optional.Absent,
    val neq: Optional<BigFloat> = Optional.Absent
)
