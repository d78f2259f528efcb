package snakegame

import app.game2048.ui.SyncState
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Saves a Snake score with its hash for the signed-in user: in the local store, or, when online is
 * set, as a submission to the "snake" leaderboard (syncState follows the request).
 */
class SecureHighScoreCoroutine(
    private val viewModelInstance: SnakeViewModel,
    private val score: Int,
    private val online: Boolean = false,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModelInstance
        val userId = vm.userRepository.identityFlow.first()?.user?.id ?: "guest"
        val hash = vm.security.computeHash(score, userId)
        if (online) {
            vm.syncState.value = SyncState.SYNCING
            vm.repository.submitHighScore("snake", score, hash.hashCode())
                .onSuccess { vm.syncState.value = SyncState.SYNCED }
                .onFailure { vm.syncState.value = SyncState.PENDING_NETWORK }
        } else {
            vm.dataStore.saveSnakeHighScore(score)
            vm.dataStore.saveSnakeHighScoreHash(hash)
        }
    }
}
