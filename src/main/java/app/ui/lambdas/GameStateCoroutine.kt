/*
 * Selects behaviour by variant: 0, 3 and any other value wrap a game state and high score into a
 * UI state; 1 refreshes the input; 2 closes a guard.
 */
package app.ui.lambdas

import app.game2048.ui.GameState
import app.game2048.ui.GameUiState
import app.snake.ui.GameState as SnakeGameState
import app.snake.ui.UiState

class GameStateCoroutine(
    private val variant: Int,
    private val input: Any?
) {
    /**
     * Arguments are cast unchecked, so a mismatched type throws ClassCastException.
     */
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (variant) {
        0 -> TetrisUiState(game = first as TetrisGameState, highScore = second as Int)
        1 -> {
            (input as RefreshSource).refresh()
            Unit
        }
        2 -> {
            val guard = first as ScopeGuard
            // A guard that is already closed throws IllegalStateException instead of being closed
            // again.
            if (!guard.closed.get())
                guard.scope.launchGuarded { guard.close() }
            else
                error("This scope has already been closed.")
        }
        3 -> GameUiState(gameState = first as GameState, displayHigh = second as Int)
        else -> UiState(state = first as SnakeGameState, localHighScore = second as Int)
    }
}
