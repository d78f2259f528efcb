package com.zalrotor.app.advancedFeatures.games_and_tools.snake

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSoundManager
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.dataStore.ZalrotorDataStore
import app.game2048.ui.SyncState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.lambdas.GameRepository
import app.ui.lambdas.HighScoreLoader
import app.memorygame.GameAction
import app.snake.ui.Direction
import app.snake.ui.GameState
import snakegame.SecureHighScoreCoroutine
import app.snake.ui.UiState

/**
 * ViewModel that manages the Snake game.
 *
 * Responsibilities:
 * - Exposes a unified [UiState] by combining the engine's game state and local high score.
 * - Handles secure high score loading and saving through [GameRepository].
 * - Manages mute/unmute state using [GameSoundManager] and observes it reactively via [isMuted].
 * - Coordinates input events (direction change, restart, pause) with [SnakeEngine].
 * - Triggers appropriate sound effects for moves, game over, and mute toggle.
 *
 * The ViewModel combines multiple flows into a single [uiState] `StateFlow`,
 * ensuring UI updates only when needed and follows lifecycle-aware state collection.
 *
 * @param engine The [SnakeEngine] responsible for game logic and state updates.
 * @param repository [GameRepository] used for fetching and submitting high scores.
 * @param security [GameSecurity] used when handling high scores.
 * @param dataStore Persistent storage for locally caching high scores.
 * @param userRepository [UserRepositoryDefaults] exposing current authenticated user info.
 * @param soundManager Handles sound playback and mute toggling.
 */
@HiltViewModel
class SnakeViewModel @Inject constructor(
    private val engine: SnakeEngine,
    val repository: GameRepository,
    val security: GameSecurity,
    val dataStore: ZalrotorDataStore,
    val userRepository: UserRepositoryDefaults,
    private val soundManager: GameSoundManager
) : ViewModel() {

    /**
     * Stays 0 until a loaded or new best replaces it.
     */
    val _localHighScore = MutableStateFlow(0)

    val syncState = MutableStateFlow(SyncState.IDLE)

    /**
     * Observed directly, not folded into uiState.
     */
    val isMuted = soundManager.muted

    /** Combined UI state exposed to the composable */
    val uiState: StateFlow<UiState> = combine(
        engine.stateView,
        _localHighScore
    ) { engineState, highScore ->
        UiState(
            state = engineState,
            localHighScore = highScore
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        UiState(GameState(), 0)
    )

    init {
        loadSecureHighScore()
    }

    /** Load secure high score on startup */
    private fun loadSecureHighScore() {
        viewModelScope.launch {
            HighScoreLoader(
                this@SnakeViewModel, 2

            ).invoke(this)
        }
    }

    /** Save secure high score */
    fun saveSecureHighScore(score: Int) {
        viewModelScope.launch {
            SecureHighScoreCoroutine(
                viewModelInstance = this@SnakeViewModel,
                score = score
            ).invoke(this)
        }
    }

    /** Call this when game ends */
    fun handleGameOver() {
        soundManager.playSound(GameAction.GAME_OVER)

        // uiState follows the engine only while collected (kept 5 s after the last subscriber);
        // otherwise this reads the last cached or the initial value.
        val currentScore = uiState.value.state.score
        // Only a strictly higher score replaces the cached best; a tie saves nothing.
        if (currentScore > _localHighScore.value) {
            _localHighScore.value = currentScore
            saveSecureHighScore(currentScore)
        }

        // Any positive score is submitted, not only a new best; zero is never sent.
        if (currentScore > 0) {
            viewModelScope.launch {
                SecureHighScoreCoroutine(
                    viewModelInstance = this@SnakeViewModel,
                    score = currentScore,
                    online = true
                ).invoke(this)
            }
        }
    }



    /** Called when the ViewModel is no longer used and should clear/cancel pending jobs */
    override fun onCleared() {
        super.onCleared()
        engine.job?.cancel()
    }

    /** Handle directional input */
    fun onDirection(dir: Direction) {
        // Checked against the direction the engine last applied, not the pending state direction.
        val current = engine.direction
        // Only the exact opposite is rejected; repeating the current direction is accepted.
        val valid = when (dir) {
            Direction.UP -> current != Direction.DOWN
            Direction.DOWN -> current != Direction.UP
            Direction.LEFT -> current != Direction.RIGHT
            Direction.RIGHT -> current != Direction.LEFT
        }
        if (!valid) {
            // A rejected move still plays the move sound.
            soundManager.playSound(GameAction.MOVE)
            return
        }
        // The engine applies this on its next tick, not immediately.
        engine.state.update { it.copy(direction = dir) }
        soundManager.playSound(GameAction.MOVE)
    }

    /** Pause/unpause */
    fun pauseGame() {
        // Toggles even after game over; the loop idles while either flag is set.
        engine.state.update { it.copy(isPaused = !it.isPaused) }
    }

    /** Restart the game */
    fun restartGame() {
        // Same as startGame: cancels the running loop and resets the board.
        engine.start(viewModelScope)
    }

    /** Start a new game */
    fun startGame() {
        engine.start(viewModelScope)
    }

    /** Toggle mute state */
    fun toggleMute() {
        soundManager.toggleMute()
    }
}
