/*
 * Turns fixed text into a parsed format with no cases. compile always yields an
 * EmptyFormatStructure, while structure splits the text into space chunks and a literal chunk.
 */
package format

import chars.CharClass
import formatter.EmptyFormatStructure
import formatter.FormatElement
import parser.ChunkList
import parser.LiteralChunk
import parser.ParsedFormat
import parser.WordChunk

class ConstantFormatStructure(
    val text: String,
) : FormatPart {
    override fun compile(): FormatElement = EmptyFormatStructure()

    override fun structure(): ParsedFormat {
        val text =
            this.text
        // Empty text gives a format with no chunks at all rather than an empty literal.
        if (text.isEmpty()) {
            return ParsedFormat(
                formatStr = emptyList(),
                cases = emptyList())
        }
        // Leading and trailing space runs each become their own chunk; the middle stays literal.
        val format = buildList {
            val hasLeadingSpace = CharClass.isSpace(text[0])
            var remaining = text
            if (hasLeadingSpace) {
                // Starts at the full length, so an all-space string keeps every character as its
                // leading run and leaves nothing remaining.
                var leadingCount = remaining.length
                for (i in remaining.indices) {
                    val char = remaining[i]
                    if (!CharClass.isSpace(char)) {
                        leadingCount = i
                        break
                    }
                }
                val content =
                    if (leadingCount == remaining.length) remaining else remaining.substring(0, leadingCount)
                add(ChunkList(listOf(WordChunk(content))))
                remaining = remaining.drop(leadingCount)
            }
            // Here remaining is empty or starts with a non-space character, so the backward scans
            // below always find one and stop.
            if (remaining.isNotEmpty()) {
                val hasTrailingSpace = CharClass.isSpace(remaining.last())
                if (hasTrailingSpace) {
                    // Index just past the last non-space character: for "ab  " it is 2, giving the
                    // body "ab".
                    var trailingStart = 0
                    for (i in remaining.indices.reversed()) {
                        val char = remaining[i]
                        if (!CharClass.isSpace(char)) {
                            trailingStart = i + 1
                            break
                        }
                    }
                    val bodyText = remaining.substring(0, trailingStart)
                    add(LiteralChunk(bodyText))
                    // This scan finds the same boundary as the one above, so wordPart is exactly
                    // the trailing space run.
                    var wordStart = remaining.length
                    for (i in remaining.indices.reversed()) {
                        val char = remaining[i]
                        if (!CharClass.isSpace(char)) {
                            wordStart = i + 1
                            break
                        }
                    }
                    val wordPart =
                        if (wordStart == remaining.length) remaining else remaining.substring(wordStart)
                    add(ChunkList(listOf(WordChunk(wordPart))))
                } else {
                    val entireText = remaining
                    add(LiteralChunk(entireText))
                }
            }
        }
        // For example, "  ab " gives a space chunk "  ", a literal "ab" and a space chunk " ",
        // while "   " gives a single space chunk.
        return ParsedFormat(format, emptyList())
    }

    override fun equals(other: Any?): Boolean = other is ConstantFormatStructure && text == other.text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "ConstantFormatStructure($text)"
}
