/*
 * Abstract read-only collection of the LocalDate values between two dates, stored as an EpochRange
 * of epoch-day numbers. Iteration and size come from that range, while contains only compares
 * against the bounds.
 */
package app.range

import epoch.EpochProgression
import epoch.EpochRange
import kotlinx.datetime.LocalDate
import sizing.sizeOf

abstract class DateRange(
    startInclusive: LocalDate,
    endInclusive: LocalDate,
) : Collection<LocalDate> {

    private val startInternal = startInclusive.toEpochDays()
    private val endInternal = endInclusive.toEpochDays()

    private val range = EpochRange(startInternal, endInternal)

    val start: LocalDate = DateConversions.fromEpochDays(startInternal)

    /**
     * Taken from range.last rather than from the argument, so it follows how EpochRange stores the
     * end.
     */
    val endInclusive: LocalDate = DateConversions.fromEpochDays(range.last)

    override val size: Int
        get() = sizeOf(range)

    override fun iterator(): Iterator<LocalDate> {
        return RangeIterator(EpochProgression(range.first, range.last, range.step), 0)
    }

    override fun contains(element: LocalDate): Boolean {
        return start <= element && element <= endInclusive
    }

    /**
     * Returns true for an empty argument; otherwise each element is checked by bounds, not by
     * iterating.
     */
    override fun containsAll(elements: Collection<LocalDate>): Boolean {
        if (elements.isEmpty()) return true
        return elements.all { contains(it) }
    }

    /**
     * Two subclasses covering the same epoch range compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DateRange) return false
        return (range == other.range)
    }

    override fun hashCode(): Int {
        return range.hashCode()
    }
}
