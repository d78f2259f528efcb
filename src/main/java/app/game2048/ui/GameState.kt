package app.game2048.ui

/**
 * One 2048 game: a 4x4 board of tile values (0 is an empty cell), the score and the end flags.
 */
data class GameState(
    val board: List<List<Int>> = List(4) { List(4) { 0 } },
    val score: Int = 0,
    val highScore: Int = 0,
    val isGameOver: Boolean = false,
    val hasWon: Boolean = false,
    val isEndlessMode: Boolean = false,
)
