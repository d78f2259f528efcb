package app.ui.lambdas

import androidx.lifecycle.ViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class HighScoreLoader(
    private val owner: ViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // Only Snake loads through here; Tetris and 2048 load their own scores in their view models.
    override suspend fun invoke(scope: CoroutineScope) {
        loadSnake(owner as SnakeViewModel)
    }

    private suspend fun loadSnake(m: SnakeViewModel) {
        val userId = m.userRepository.identityFlow.first()?.user?.id ?: "guest"
        val savedScore = m.dataStore.snakeHighScore.first()
        val savedHash = m.dataStore.snakeHighScoreHash.first()
        if (savedScore > 0 && savedHash != null) {
            if (m.security.computeHash(savedScore, userId) == savedHash) {
                m._localHighScore.value = savedScore
            } else {
                // On a mismatch the in-memory and stored scores both drop to 0.
                m._localHighScore.value = 0
                m.saveSecureHighScore(0)
            }
        }
    }
}
