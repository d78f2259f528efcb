/*
 * Mirrors DateRange for YearMonth values. The bounds become EpochRange numbers through h_2.b and
 * come back through h_2.a. Iteration passes 1 to RangeIterator where DateRange passes 0, and
 * membership is checked by comparing against start and endInclusive.
 */
package app.range

import epoch.EpochProgression
import epoch.EpochRange
import kotlinx.datetime.YearMonth
import sizing.sizeOf

abstract class YearMonthRange(
    startInclusive: YearMonth,
    endInclusive: YearMonth,
) : Collection<YearMonth> {

    private val startInternal = kotlinx.datetime.h_2.b(startInclusive)
    private val endInternal = kotlinx.datetime.h_2.b(endInclusive)

    private val range = EpochRange(startInternal, endInternal)

    val start: YearMonth = kotlinx.datetime.h_2.a(YearMonth.Companion, startInternal)

    /**
     * Rebuilt from range.last rather than from the argument, as in DateRange.
     */
    val endInclusive: YearMonth = kotlinx.datetime.h_2.a(YearMonth.Companion, range.last)

    override val size: Int
        get() = sizeOf(range)

    override fun iterator(): Iterator<YearMonth> {
        return RangeIterator(EpochProgression(range.first, range.last, range.step), 1)
    }

    override fun contains(element: YearMonth): Boolean {
        return start <= element && element <= endInclusive
    }

    override fun containsAll(elements: Collection<YearMonth>): Boolean {
        if (elements.isEmpty()) return true
        return elements.all { contains(it) }
    }

    override fun equals(other: Any?): Boolean {
        // Only another YearMonthRange can be equal, even when a DateRange holds the same
        // EpochRange.
        if (other !is YearMonthRange) return false
        return (range == other.range)
    }

    override fun hashCode(): Int {
        return range.hashCode()
    }
}
