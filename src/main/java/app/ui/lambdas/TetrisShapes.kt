package app.ui.lambdas

import androidx.compose.ui.graphics.Color

/**
 * Each piece's rotations, clockwise from the spawn position. A rotation is a grid of rows in which
 * 1 marks a filled cell; the engine takes the rotation index modulo the list's size.
 */
object TetrisShapes {
    val SHAPES: Map<FilterLabels, List<List<List<Int>>>> = mapOf(
        FilterLabels.I to listOf(
            listOf(listOf(0, 0, 0, 0), listOf(1, 1, 1, 1), listOf(0, 0, 0, 0), listOf(0, 0, 0, 0)),
            listOf(listOf(0, 0, 1, 0), listOf(0, 0, 1, 0), listOf(0, 0, 1, 0), listOf(0, 0, 1, 0)),
        ),
        FilterLabels.O to listOf(
            listOf(listOf(1, 1), listOf(1, 1)),
        ),
        FilterLabels.T to listOf(
            listOf(listOf(0, 1, 0), listOf(1, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 1), listOf(0, 1, 0)),
            listOf(listOf(0, 0, 0), listOf(1, 1, 1), listOf(0, 1, 0)),
            listOf(listOf(0, 1, 0), listOf(1, 1, 0), listOf(0, 1, 0)),
        ),
        FilterLabels.S to listOf(
            listOf(listOf(0, 1, 1), listOf(1, 1, 0), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 1), listOf(0, 0, 1)),
        ),
        FilterLabels.Z to listOf(
            listOf(listOf(1, 1, 0), listOf(0, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 0, 1), listOf(0, 1, 1), listOf(0, 1, 0)),
        ),
        FilterLabels.J to listOf(
            listOf(listOf(1, 0, 0), listOf(1, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 1), listOf(0, 1, 0), listOf(0, 1, 0)),
            listOf(listOf(0, 0, 0), listOf(1, 1, 1), listOf(0, 0, 1)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 0), listOf(1, 1, 0)),
        ),
        FilterLabels.L to listOf(
            listOf(listOf(0, 0, 1), listOf(1, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 0), listOf(0, 1, 1)),
            listOf(listOf(0, 0, 0), listOf(1, 1, 1), listOf(1, 0, 0)),
            listOf(listOf(1, 1, 0), listOf(0, 1, 0), listOf(0, 1, 0)),
        ),
    )

    /**
     * One colour per piece, in [FilterLabels] order, so a board cell's ordinal indexes the values.
     */
    val COLORS: Map<FilterLabels, Color> = linkedMapOf(
        FilterLabels.I to Color(0xFF22D3EE),
        FilterLabels.O to Color(0xFFFACC15),
        FilterLabels.T to Color(0xFFA855F7),
        FilterLabels.S to Color(0xFF22C55E),
        FilterLabels.Z to Color(0xFFEF4444),
        FilterLabels.J to Color(0xFF3B82F6),
        FilterLabels.L to Color(0xFFF97316),
    )
}
