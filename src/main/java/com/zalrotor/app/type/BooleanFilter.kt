package com.zalrotor.app.type

import app.community.state.Absent
import app.community.state.Optional

/**
 * Only eq and is; eq may hold null, unlike the BigFloat and BigInt operators.
 */
data class BooleanFilter(
    val eq: Optional<Boolean?> = Absent,
    val `is`: Optional<FilterIs?> = Absent
)
