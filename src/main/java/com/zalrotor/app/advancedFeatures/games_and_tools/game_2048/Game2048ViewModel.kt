/*
 * Drives the 2048 screen by applying moves to the engine's board, playing sounds, keeping a
 * locally saved best score checked by a hash, and submitting scores online. uiState merges the
 * engine board with _localHighScore. On creation, the saved best score is accepted only if its
 * hash, recomputed for the current user id, matches the stored one. onMove rotates the board so
 * each direction becomes a left slide, then merges, rotates back, spawns a tile, checks for game
 * over, plays a sound and saves any new best score.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.game_2048

import app.ui.lambdas.GameRepository

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope

import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSoundManager
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.dataStore.ZalrotorDataStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.game2048.ui.GameState
import app.game2048.ui.GameUiState
import app.game2048.ui.Direction
import app.game2048.ui.SyncState

import app.memorygame.GameAction

@HiltViewModel
class Game2048ViewModel @Inject constructor(
    val engine: Game2048Engine,
    private val repository: GameRepository,
    private val security: GameSecurity,
    private val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepositoryDefaults,
    private val soundManager: GameSoundManager
) : ViewModel() {

    private val _localHighScore = MutableStateFlow(0)

    // User preference for mute
    val isMuted: StateFlow<Boolean> = soundManager.muted
    // sync status for "Smart Button" logic
    val syncState = MutableStateFlow(SyncState.IDLE)

    /**
     * displayHigh is the larger of the two scores, so a board highScore of 500 and a local score
     * of 800 show 800. The restart button shows once the score is above 0 or the game has ended.
     */
    val uiState: StateFlow<GameUiState> = combine(engine.board, _localHighScore) { board, localHigh ->
        val displayHigh = listOf(board.highScore, localHigh).max()
        val showRestartBtn = board.isGameOver || board.hasWon || board.score > 0

        GameUiState(
            gameState = board,
            displayHigh = displayHigh,
            showRestartButton = showRestartBtn
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = GameUiState(GameState(), 0)
        )

    init {
        // Load High Score from DataStore
        loadSecureHighScore()
    }

    private fun loadSecureHighScore() {
        viewModelScope.launch {
            // 1. get saved score, its hash and the user id
            val highScore = dataStore.highScore2048.first()
            // The hash includes this id, so a score saved under "guest" fails verification after a
            // user id becomes available.
            val userId = userRepository.identityFlow.first()?.user?.id ?: "guest"
            val savedHash = dataStore.highScore2048Hash.first()

            // A stored score of 0 or less skips verification.
            if (highScore > 0) {
                // 2. re-calculate hash locally
                val calculatedHash = security.computeHash(highScore, userId)

                // 3. Verify; a mismatching hash means the saved score was altered
                if (calculatedHash != savedHash) {
                    // A mismatched hash discards the saved score.
                    _localHighScore.value = 0
                } else {
                    _localHighScore.value = highScore
                }
            } else {
                _localHighScore.value = 0
            }
        }
    }

    // Saves the score together with its hash so later edits can be detected
    fun saveSecureHighScore(newScore: Int) {
        // The score and its hash are written in two separate steps.
        viewModelScope.launch {
            val userId = userRepository.identityFlow.first()?.user?.id ?: "guest"

            // 1. Save Local
            dataStore.save2048HighScore(newScore)

            // 2. Save Hash
            val hash = security.computeHash(newScore, userId)
            dataStore.save2048HighScoreHash(hash)
        }
    }

    fun onMove(direction: Direction) {
        val oldState = engine.board.value
        val oldScore = oldState.score

        val currentState = engine._board.value
        var moveMade = false

        // No moves once the game is over, or after a win unless in endless mode
        if (!currentState.isGameOver && (!currentState.hasWon || currentState.isEndlessMode)) {

            // Logic: Rotate -> Slide Left -> Rotate Back
            var tempBoard = ArrayList(currentState.board.map { it.toMutableList() })
            // Every rotation here is paired with the one after the slide so that the two add up to
            // four turns. For example, UP turns 3 now and 1 later, which brings the board back to
            // its original orientation.
            when (direction) {
                Direction.UP -> tempBoard = Game2048Engine.rotate(tempBoard, 3) // Top to Left
                Direction.RIGHT -> tempBoard = Game2048Engine.rotate(tempBoard, 2) // Right to Left
                Direction.DOWN -> tempBoard = Game2048Engine.rotate(tempBoard, 1) // Bottom to Left
                Direction.LEFT -> { /* Already Left */ }
            }

            var added = 0
            for (y in 0..3) {
                val row = tempBoard[y]
                val original = row.toList() // Snapshot
                // Removing the zeros first lets tiles that were separated by gaps merge.
                val next = row.filter { it != 0 }.toMutableList()

                var i = 0
                // Example: [2,2,2,2] becomes [4,2,2] and then [4,4], padded to [4,4,0,0], with
                // added 8. The index moves past each merged tile, so a tile merges at most once
                // per move.
                while (i < next.size - 1) {
                    if (next[i] == next[i+1]) {
                        added += next[i]*2
                        next[i] = next[i]*2
                        next.removeAt(i+1)
                    }
                    i++
                }
                while (next.size < 4) next.add(0)
                // A move counts only if some row changed. A blocked swipe spawns no tile and
                // changes no score.
                if (next != original) moveMade = true
                tempBoard[y] = next
            }

            // Rotate Back
            when (direction) {
                Direction.UP -> tempBoard = Game2048Engine.rotate(tempBoard, 1)
                Direction.RIGHT -> tempBoard = Game2048Engine.rotate(tempBoard, 2)
                Direction.DOWN -> tempBoard = Game2048Engine.rotate(tempBoard, 3)
                Direction.LEFT -> {}
            }

            if (moveMade) {
                val newScore = currentState.score + added

                // Win check
                val maxTile = tempBoard.flatten().maxOrNull() ?: 0
                val justWon = maxTile >= 2048

                // Winning locks the game only outside endless mode
                val shouldLock = justWon && !currentState.isEndlessMode

                // hasWon is overwritten on every move. In endless mode it stays false, so the
                // guard above keeps allowing moves.
                engine._board.update {
                    it.copy(
                        board = tempBoard,
                        score = newScore,
                        hasWon = shouldLock
                    )
                }

                // The tile is spawned after the merged board is stored, so it lands on an empty
                // cell of the new board.
                engine.spawnTile()

                // The game is over once the board is full and no neighbouring tiles match
                val board = engine._board.value.board
                // Each early return means a move is still possible. Checking only the right and
                // bottom neighbours covers every adjacent pair once.
                run gameOverCheck@{
                    if (board.any { row -> row.contains(0) }) return@gameOverCheck

                    for (r in 0 until 4) {
                        for (c in 0 until 4) {
                            val currentVal = board[r][c]

                            // Check Right neighbor
                            if (c + 1 < 4 && board[r][c + 1] == currentVal) return@gameOverCheck
                            // Check Bottom neighbor
                            if (r + 1 < 4 && board[r + 1][c] == currentVal) return@gameOverCheck
                        }
                    }

                    engine._board.update { it.copy(isGameOver = true) }
                }
            }
        }

        // A score increase plays EAT. Anything else plays MOVE, even when the swipe changed
        // nothing or the game is over.
        if (engine.board.value.score > oldScore) {
            soundManager.playSound(GameAction.EAT)
        } else {
            soundManager.playSound(GameAction.MOVE)
        }

        // Update the local best score instantly and persist it
        val currentScore = engine.board.value.score
        // Any score above the current best is shown at once and saved with its hash.
        if (currentScore > _localHighScore.value) {
            _localHighScore.value = currentScore
            saveSecureHighScore(currentScore)
        }
    }

    fun restartGame() {
        engine.reset()
    }

    fun startGame() {
        engine.reset()
    }

    fun submitScore() {
        val state = engine.board.value
        val score = state.score

        // Only positive scores are submitted.
        if(score > 0) {
                viewModelScope.launch {

                val userId = userRepository.identityFlow.first()?.user?.id ?: "guest"
                val result = repository.saveScoreOnline(
                    score = score,
                    userId = userId,
                    security = security
                )

                result?.fold(
                    onSuccess = {  },
                    onFailure = { error -> }
                )
            }
        }
    }

    fun toggleMute() {
        soundManager.toggleMute()
    }
}
