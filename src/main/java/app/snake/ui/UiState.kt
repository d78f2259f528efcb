package app.snake.ui

/**
 * The engine's game state with the locally stored best score.
 */
data class UiState(
    val state: GameState,
    val localHighScore: Int,
)
