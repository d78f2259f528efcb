package app.game2048.ui

/**
 * What the 2048 screen shows: the game, the best score to display and whether Restart shows.
 */
data class GameUiState(
    val gameState: GameState,
    val displayHigh: Int,
    val showRestartButton: Boolean = false,
)
