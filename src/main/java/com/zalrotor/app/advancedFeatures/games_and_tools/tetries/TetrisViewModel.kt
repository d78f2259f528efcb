/*
 * Runs a Tetris session on top of TetrisEngine and exposes its state joined with a verified high
 * score. User input is serialized against the gravity loop by locking the engine's board, and
 * HardDrop cancels and relaunches the engine's loop itself. The high score is stored together with
 * a signature from GameSecurity and is read back only if the signature still matches. At game
 * over, a new best is saved locally, and any positive score is sent to the leaderboard while
 * syncState tracks the request.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import app.ui.lambdas.ActivePiece
import app.ui.lambdas.GameRepository
import app.ui.lambdas.TetrisAction
import app.ui.lambdas.TetrisGameState
import app.ui.lambdas.TetrisUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSoundManager
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.dataStore.ZalrotorDataStore
import app.memorygame.GameAction
import app.game2048.ui.SyncState
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope

@HiltViewModel
class TetrisViewModel @Inject constructor(
    private val engine: TetrisEngine,
    private val security: GameSecurity,
    private val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepositoryDefaults,
    internal val gameRepository: GameRepository,
    private val soundManager: GameSoundManager
) : ViewModel() {

    /**
     * Written only from a stored score that passes the signature check, or from a new best set at
     * game over or by saveSecureHighScore.
     */
    private val _highScore = MutableStateFlow(0)
    val syncState = MutableStateFlow(SyncState.IDLE)
    /**
     * WhileSubscribed(5000) keeps the combine running for five seconds after the last collector
     * leaves. Until it first emits, the value is an empty game with a high score of 0.
     */
    val gameState: StateFlow<TetrisUiState> = combine(engine.uiState, _highScore) { game, highScore ->
        TetrisUiState(game, highScore)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TetrisUiState(TetrisGameState(), 0))

    val isMuted = soundManager.muted

    init {
        loadSecureHighScore()
    }

    // --- 1. SECURE HIGH SCORE LOGIC ---
    private fun loadSecureHighScore() {
        // This collection lasts as long as viewModelScope, so each later write by saveSecureScore
        // is checked again when the preferences emit.
        viewModelScope.launch {
            dataStore.securePreferencesFlow.collect { prefs ->
                val savedScore = prefs[DataStoreConstants.SCORE] ?: 0
                val savedPrice = prefs[DataStoreConstants.PRICE] ?: 0L

                // Verify signature
                val currentSignature = security.generateSignature(savedScore)

                // A stored 0 is accepted without a check. For example, a stored 500 whose
                // signature under PRICE differs from generateSignature(500) makes the high score
                // 0.
                if (savedScore > 0 && currentSignature != savedPrice) {
                    _highScore.value = 0
                } else {
                    _highScore.value = savedScore
                }
            }
        }
    }

    /**
     * The score and its signature are stored as a pair, so the loader accepts the score on its
     * next read. _highScore is set only after the write finishes.
     */
    fun saveSecureHighScore(score: Int) {
        viewModelScope.launch {
            val signature = security.generateSignature(score)
            dataStore.saveSecureScore(score, signature)
            _highScore.value = score
        }
    }

    fun onInput(action: TetrisAction) {
        // Prevent input while the game is over or paused
        if (gameState.value.game.isGameOver || engine._uiState.value.isPaused) return

        // The gravity tick runs on another thread; the board's lock makes each action one step
        // against it, so a piece is not moved or locked by both at once.
        synchronized(engine.board) { when (action) {
            TetrisAction.Left -> {
                engine.movePiece { it.copy(x = it.x - 1) }
                soundManager.playSound(GameAction.MOVE)
            }
            TetrisAction.Right -> {
                engine.movePiece { it.copy(x = it.x + 1) }
                soundManager.playSound(GameAction.MOVE)
            }
            TetrisAction.Rotate -> {
                // Rotation wraps from 3 back to 0. The result of movePiece is ignored here, as it
                // is for Left and Right.
                engine.movePiece { it.copy(rotation = (it.rotation + 1) % 4) }
                soundManager.playSound(GameAction.ROTATE)
            }
            TetrisAction.SoftDrop -> {
                val moved = engine.movePiece { it.copy(y = it.y + 1) }
                // When the piece cannot move down, a soft drop locks it, the same way a blocked
                // gravity step would.
                if (!moved) engine.lockAndClearLines() // Locks if it hits bottom
                soundManager.playSound(GameAction.MOVE)
            }
            // For example, a piece at y=2 with free rows down to y=17 ends at 17 and locks there
            // at once.
            TetrisAction.HardDrop -> {
                val state = engine._uiState.value
                val piece = state.activePiece
                if (piece != null && !state.isGameOver && !state.isPaused) {
                    val board = engine.board
                    var dropY = piece.y

                    // Keep dropping until it collides
                    while (engine.canPlace(board, piece.copy(y = dropY + 1))) {
                        dropY++
                    }
                    engine._uiState.update { it.copy(activePiece = piece.copy(y = dropY)) }

                    // Instantly lock and reset the loop
                    engine.lockAndClearLines()
                    // Restart the automatic gravity loop
                    engine.gameJob?.cancel()
                    val current = engine._uiState.value
                    if (!current.isGameOver && !current.isPaused) {
                        // The new loop runs in its own CoroutineScope on the engine's default
                        // dispatcher, not in viewModelScope like startGame. onCleared still
                        // cancels it through gameJob.
                        engine.gameJob = CoroutineScope(engine.dispatchers.defaultDispatcher).launch {
                            engine.runGameLoop()
                        }
                    }
                }
                // The drop sound plays even when no drop happened because there was no piece or
                // the game was paused.
                soundManager.playSound(GameAction.DROP)
            }
            TetrisAction.Hold -> {
                val state = engine._uiState.value
                if (state.canHold && !state.isGameOver && !state.isPaused) {
                    val piece = state.activePiece
                    if (piece != null) {
                        // Swap the current piece with the held one, or a new random one if nothing is held
                        val nextType = state.heldPiece ?: engine.nextFromBag()
                        // canHold becomes false, so a second Hold is refused until something else
                        // sets it again. The incoming piece is created fresh at the spawn values
                        // and does not keep the current piece's position or rotation.
                        engine._uiState.update {
                            it.copy(
                                activePiece = ActivePiece(nextType, 0, 3, -2),
                                heldPiece = piece.type,
                                canHold = false
                            )
                        }
                    }
                }
                // The sound plays even when the hold was refused.
                soundManager.playSound(GameAction.ROTATE)
            }
        } }
    }

    fun startGame() {
        engine.start(viewModelScope)
    }

    /**
     * Only the flag changes here; the gravity job is not cancelled. onInput and HardDrop check
     * isPaused themselves.
     */
    fun pauseGame() {
        // Toggle pause state
        engine._uiState.update { it.copy(isPaused = !it.isPaused) }
    }

    fun restartGame() {
        // The old loop is cancelled before reset so it cannot tick against the cleared state.
        engine.gameJob?.cancel()
        engine.reset()
        engine.start(viewModelScope)
    }

    fun toggleMute() {
        soundManager.toggleMute()
    }

    fun handleGameOver() {
        soundManager.playSound(GameAction.GAME_OVER)
        val score = gameState.value.game.score
        val level = gameState.value.game.level
        // The new best is shown right away, and the signed save follows in a coroutine. For
        // example, a score of 1200 against 900 saves 1200, while 900 against 900 saves nothing.
        if (score > _highScore.value) {
            _highScore.value = score
            saveSecureHighScore(score)
        }
        // A score of 0 is never submitted. With no signed-in user, the hash is computed for
        // "guest".
        if (score > 0) {
            viewModelScope.launch {
                // Submitted once to the "tetris" leaderboard, with the user's score hash as the
                // checksum; syncState follows the request.
                val userId = userRepository.identityFlow.first()?.user?.id ?: "guest"
                syncState.value = SyncState.SYNCING
                gameRepository.submitHighScore("tetris", score, security.computeHash(score, userId).hashCode())
                    .onSuccess { syncState.value = SyncState.SYNCED }
                    .onFailure { syncState.value = SyncState.PENDING_NETWORK }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework, but the engine job and state are cleared
        // here explicitly.
        engine.gameJob?.cancel()
        engine.reset()
    }
}
