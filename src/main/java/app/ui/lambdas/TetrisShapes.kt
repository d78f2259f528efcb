/*
 * Holds the fixed piece data for the Tetris game, both keyed by TetrisPieceType: the rotation
 * grids in SHAPES and one colour per piece in COLORS. Code that draws or moves a piece looks up
 * its list of grids, picks one rotation, and paints each 1 cell in that piece's colour. COLORS is
 * built with linkedMapOf, which keeps insertion order, and that order follows the enum's.
 */
package app.ui.lambdas

import androidx.compose.ui.graphics.Color

/**
 * Each piece's rotations, clockwise from the spawn position. A rotation is a grid of rows in which
 * 1 marks a filled cell; the engine takes the rotation index modulo the list's size.
 */
object TetrisShapes {
    val SHAPES: Map<TetrisPieceType, List<List<List<Int>>>> = mapOf(
        TetrisPieceType.I to listOf(
            listOf(listOf(0, 0, 0, 0), listOf(1, 1, 1, 1), listOf(0, 0, 0, 0), listOf(0, 0, 0, 0)),
            listOf(listOf(0, 0, 1, 0), listOf(0, 0, 1, 0), listOf(0, 0, 1, 0), listOf(0, 0, 1, 0)),
        ),
        TetrisPieceType.O to listOf(
            listOf(listOf(1, 1), listOf(1, 1)),
        ),
        TetrisPieceType.T to listOf(
            listOf(listOf(0, 1, 0), listOf(1, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 1), listOf(0, 1, 0)),
            listOf(listOf(0, 0, 0), listOf(1, 1, 1), listOf(0, 1, 0)),
            listOf(listOf(0, 1, 0), listOf(1, 1, 0), listOf(0, 1, 0)),
        ),
        TetrisPieceType.S to listOf(
            listOf(listOf(0, 1, 1), listOf(1, 1, 0), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 1), listOf(0, 0, 1)),
        ),
        TetrisPieceType.Z to listOf(
            listOf(listOf(1, 1, 0), listOf(0, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 0, 1), listOf(0, 1, 1), listOf(0, 1, 0)),
        ),
        TetrisPieceType.J to listOf(
            listOf(listOf(1, 0, 0), listOf(1, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 1), listOf(0, 1, 0), listOf(0, 1, 0)),
            listOf(listOf(0, 0, 0), listOf(1, 1, 1), listOf(0, 0, 1)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 0), listOf(1, 1, 0)),
        ),
        TetrisPieceType.L to listOf(
            listOf(listOf(0, 0, 1), listOf(1, 1, 1), listOf(0, 0, 0)),
            listOf(listOf(0, 1, 0), listOf(0, 1, 0), listOf(0, 1, 1)),
            listOf(listOf(0, 0, 0), listOf(1, 1, 1), listOf(1, 0, 0)),
            listOf(listOf(1, 1, 0), listOf(0, 1, 0), listOf(0, 1, 0)),
        ),
    )

    /**
     * One colour per piece, in [TetrisPieceType] order, so a board cell's ordinal indexes the values.
     */
    val COLORS: Map<TetrisPieceType, Color> = linkedMapOf(
        TetrisPieceType.I to Color(0xFF22D3EE),
        TetrisPieceType.O to Color(0xFFFACC15),
        TetrisPieceType.T to Color(0xFFA855F7),
        TetrisPieceType.S to Color(0xFF22C55E),
        TetrisPieceType.Z to Color(0xFFEF4444),
        TetrisPieceType.J to Color(0xFF3B82F6),
        TetrisPieceType.L to Color(0xFFF97316),
    )
}
