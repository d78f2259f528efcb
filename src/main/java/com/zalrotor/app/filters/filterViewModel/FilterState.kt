/*
 * Immutable snapshot of the chosen filters, where every field defaults to null, meaning unset.
 */
package com.zalrotor.app.filters.filterViewModel

import kotlin.ranges.ClosedRange

data class FilterState(
    val county: String? = null,
    val area: String? = null,
    val condition: String? = null,
    val priceRange: ClosedRange<Int>? = null
)
