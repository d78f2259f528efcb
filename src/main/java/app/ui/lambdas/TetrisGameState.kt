/*
 * Immutable Tetris snapshot; by default the board is 20 rows of 10 cells set to -1, level starts
 * at 1, and holding is allowed.
 */
package app.ui.lambdas

data class TetrisGameState(
    val board: List<List<Int>> = List(20) { MutableList(10) { -1 } },
    val activePiece: ActivePiece? = null,
    val ghostPiece: ActivePiece? = null,
    val nextPieces: List<ActivePiece> = emptyList(),
    val heldPiece: TetrisPieceType? = null,
    val score: Int = 0,
    val level: Int = 1,
    val linesCleared: Int = 0,
    val isGameOver: Boolean = false,
    val isPaused: Boolean = false,
    val canHold: Boolean = true
)
