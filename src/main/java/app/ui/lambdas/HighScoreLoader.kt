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

    private suspend fun loadSnake(viewModel: SnakeViewModel) {
        val userId = viewModel.userRepository.identityFlow.first()?.user?.id ?: "guest"
        val savedScore = viewModel.dataStore.snakeHighScore.first()
        val savedHash = viewModel.dataStore.snakeHighScoreHash.first()
        if (savedScore > 0 && savedHash != null) {
            if (viewModel.security.computeHash(savedScore, userId) == savedHash) {
                viewModel._localHighScore.value = savedScore
            } else {
                // On a mismatch the in-memory and stored scores both drop to 0.
                viewModel._localHighScore.value = 0
                viewModel.saveSecureHighScore(0)
            }
        }
    }
}
