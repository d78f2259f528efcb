package app.ui.lambdas

import androidx.lifecycle.ViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel
import com.zalrotor.app.authentication.UserRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class HighScoreLoader(
    private val owner: ViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // Kind 0 is Tetris, 1 is 2048, anything else is Snake.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadTetris(owner as TetrisViewModel)
            1 -> load2048(owner as Game2048ViewModel)
            else -> loadSnake(owner as SnakeViewModel)
        }
    }

    private suspend fun loadTetris(m: TetrisViewModel) {
        // Without a signed-in identity the hash is checked against "guest", so a score saved under
        // one id fails verification under another.
        val userId = (m.userRepository as UserRepositoryImpl).userSource.identityFlow.first()?.id ?: "guest"
        val savedScore = m.dataStore.tetrisHighScore.first()
        val savedHash = m.dataStore.tetrisHighScoreHash.first()
        // The stored score is only trusted when its hash matches the current user.
        if (savedScore > 0 && savedHash != null) {
            if (m.security.computeHash(savedScore, userId) == savedHash) {
                m._highScore.value = savedScore
            } else {
                m._highScore.value = 0
                m.saveSecureHighScore(0)
            }
        }
    }

    private suspend fun load2048(m: Game2048ViewModel) {
        val userId = (m.userRepository as UserRepositoryImpl).userSource.identityFlow.first()?.id ?: "guest"
        val savedScore = m.dataStore.game2048HighScore.first()
        val savedHash = m.dataStore.game2048HighScoreHash.first()
        // Same check as Tetris; a zero score or missing hash leaves the high score untouched.
        if (savedScore > 0 && savedHash != null) {
            if (m.security.computeHash(savedScore, userId) == savedHash) {
                m._localHighScore.value = savedScore
            } else {
                // A mismatch rewrites the stored score to 0 through saveSecureHighScore.
                m.saveSecureHighScore(0)
            }
        }
    }

    private suspend fun loadSnake(m: SnakeViewModel) {
        val userId = (m.userRepository as UserRepositoryImpl).userSource.identityFlow.first()?.id ?: "guest"
        val savedScore = m.dataStore.snakeHighScore.first()
        val savedHash = m.dataStore.snakeHighScoreHash.first()
        if (savedScore > 0 && savedHash != null) {
            if (m.security.computeHash(savedScore, userId) == savedHash) {
                m._localHighScore.value = savedScore
            } else {
                // As with Tetris, the in-memory and stored scores both drop to 0.
                m._localHighScore.value = 0
                m.saveSecureHighScore(0)
            }
        }
    }
}
