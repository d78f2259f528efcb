/*
 * Pairs a Tetris game snapshot with a high score value.
 */
package app.ui.lambdas

data class TetrisUiState(
    val game: TetrisGameState,
    val highScore: Int
)
