/*
 * Models the changes a filter can receive, where each subclass replaces one part of the state and
 * a null value clears it.
 */
package com.zalrotor.app.filters.filterViewModel

import kotlin.ranges.ClosedRange

sealed class FilterEvent {
    data class UpdateLocation(val county: String?, val area: String?) : FilterEvent()
    data class UpdateCondition(val condition: String?) : FilterEvent()
    data class UpdatePriceRange(val range: ClosedRange<Int>?) : FilterEvent()
}
