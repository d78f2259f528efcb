/*
 * Holds an ordered list of format parts. compile maps every part and returns the compiled element
 * only when there is exactly one part, otherwise an EmptyFormatStructure. structure merges the
 * parts' parsed forms through RelativeTimeFormatter.combine.
 */
package format

import formatter.EmptyFormatStructure
import formatter.FormatElement
import parser.ParsedFormat
import timeformat.RelativeTimeFormatter

open class ConcatenatedFormatStructure(
    val parts: List<FormatPart>,
) : FormatStructure {
    override fun compile(): FormatElement {
        val compiled = parts.map(FormatPart::compile)
        return if (compiled.size == 1) compiled.single() else EmptyFormatStructure()
    }

    override fun structure(): ParsedFormat =
        RelativeTimeFormatter.combine(parts.map(FormatPart::structure))

    /**
     * Final, so subclasses keep equality based only on the parts list, compared in order.
     */
    final override fun equals(other: Any?): Boolean =
        other is ConcatenatedFormatStructure && parts == other.parts

    final override fun hashCode(): Int = parts.hashCode()

    final override fun toString(): String = "ConcatenatedFormatStructure(${parts.joinToString(", ")})"
}
