/*
 * Runs a falling-block game on a 20-row by 10-column grid and publishes every change as an
 * immutable TetrisGameState through a StateFlow. start resets the board and piece queue, then
 * launches runGameLoop, which applies gravity through movePiece and falls back to
 * lockAndClearLines when a piece cannot move down. Locking scores cleared rows, raises the level,
 * promotes the first preview piece and recomputes the ghost. The board is shared with the loop's
 * coroutine, so moves and locks run under a lock on the board array.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import app.ui.lambdas.ActivePiece
import app.ui.lambdas.TetrisPieceType
import app.ui.lambdas.TetrisGameState
import app.ui.lambdas.TetrisShapes
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.math.pow

/**
 * Tetris Game Engine
 * Manages game state and logic
 */
class TetrisEngine internal constructor(val dispatchers: DispatcherProvider) {

    /**
     * Each update copies the board rows into lists, so collectors never see later in-place writes.
     */
    val _uiState = MutableStateFlow(TetrisGameState())
    val uiState: StateFlow<TetrisGameState> = _uiState.asStateFlow()

    var gameJob: Job? = null

    /**
     * Row 0 is the top; -1 marks an empty cell, any other value is the ordinal of the piece type
     * that filled it.
     */
    val board = Array(20) { IntArray(10) { -1 } }

    private val bag = mutableListOf<TetrisPieceType>()

    /**
     * Refills with one of each piece type, shuffled, whenever empty, so each type appears once per
     * cycle.
     */
    fun nextFromBag(): TetrisPieceType {
        if (bag.isEmpty()) {
            bag.addAll(TetrisPieceType.entries.toMutableList().apply { shuffle() })
        }
        return bag.removeAt(0)
    }

    /**
     * The first piece and three previews all spawn at rotation 0, x 3, y -2, partly above the
     * visible grid.
     */
    fun reset() {
        board.forEach { it.fill(-1) }
        bag.clear()
        bag.addAll(TetrisPieceType.entries.toMutableList().apply { shuffle() })

        val firstType = nextFromBag()
        val nextPieces = List(3) { ActivePiece(nextFromBag(), 0, 3, -2) }

        _uiState.value = TetrisGameState(
            board = board.map { it.toList() },
            activePiece = ActivePiece(firstType, 0, 3, -2),
            nextPieces = nextPieces
        )
    }

    /**
     * Cancels any earlier loop so two loops never apply gravity at once.
     */
    fun start(scope: CoroutineScope) {
        reset()
        _uiState.update { it.copy(isPaused = false, isGameOver = false) }
        gameJob?.cancel()
        gameJob = scope.launch(dispatchers.defaultDispatcher) {
            runGameLoop()
        }
    }

    /**
     * Cells above the grid (negative y) are allowed, but walls and the floor are not; rotation
     * wraps modulo the shape's rotation count.
     */
    fun canPlace(board: Array<IntArray>, piece: ActivePiece): Boolean {
        val shape = TetrisShapes.SHAPES[piece.type]!![piece.rotation % TetrisShapes.SHAPES[piece.type]!!.size]
        for (r in shape.indices)
            for (c in shape[r].indices) {
                if (shape[r][c] == 1) {
                    val bx = piece.x + c
                    val by = piece.y + r
                    if (bx !in 0 until 10) return false
                    if (by >= 20) return false
                    if (by >= 0 && board[by][bx] != -1) return false
                }
            }
        return true
    }

    fun lockAndClearLines() { synchronized(board) {
        val state = _uiState.value
        val piece = state.activePiece ?: return

        val shape = TetrisShapes.SHAPES[piece.type]!![piece.rotation % TetrisShapes.SHAPES[piece.type]!!.size]
        var lockedOutside = false

        for (r in shape.indices)
            for (c in shape[r].indices)
                if (shape[r][c] == 1) {
                    val bx = piece.x + c
                    val by = piece.y + r
                    // Any cell still above row 0 when the piece locks ends the game.
                    if (by < 0) lockedOutside = true
                    if (by in 0 until 20 && bx in 0 until 10)
                        board[by][bx] = piece.type.ordinal
                }

        if (lockedOutside) {
            _uiState.update { it.copy(board = board.map { row -> row.toList() }, activePiece = null, isGameOver = true) }
            return
        }

        // Clear lines
        val remaining = board.filter { row -> row.any { it == -1 } }
        // Full rows are those with no -1; they are dropped and the rest are kept in order.
        val cleared = 20 - remaining.size
        val newBoard = Array(20) { IntArray(10) { -1 } }
        var idx = 20 - 1
        // Kept rows fill from the bottom up, so with 2 cleared, rows 0 and 1 become fresh empty
        // rows.
        for (row in remaining.asReversed()) {
            newBoard[idx--] = row
        }
        for (i in 0 until 20) {
            board[i] = newBoard[i]
        }

        // Score
        val points = when (cleared) {
            // Uses the level before this clear, e.g. 2 rows at level 3 give 300 × 3 = 900.
            1 -> 100; 2 -> 300; 3 -> 500; 4 -> 800; else -> 0
        } * state.level
        val newLines = state.linesCleared + cleared
        // One level per 10 lines, e.g. 25 total lines gives level 3.
        val newLevel = newLines / 10 + 1

        // Spawn next
        val nxt = state.nextPieces.first().type
        // The preview shifts left and takes a new piece from the bag, keeping its length.
        val nextPreview = state.nextPieces.drop(1) + ActivePiece(nextFromBag(), 0, 3, -2)
        val spawned = ActivePiece(nxt, 0, 3, -2)

        // A spawn that collides with locked cells ends the game.
        if (!canPlace(board, spawned)) {
            _uiState.update { it.copy(board = board.map { row -> row.toList() }, isGameOver = true) }
            return
        }

        _uiState.update {
            // Lowest row the spawned piece can drop to
            var ghostY = spawned.y
            // Ghost marks the lowest row the piece reaches by dropping straight down.
            while (canPlace(board, spawned.copy(y = ghostY + 1))) ghostY++
            it.copy(
                board = board.map { row -> row.toList() },
                activePiece = spawned,
                ghostPiece = spawned.copy(y = ghostY),
                nextPieces = nextPreview,
                score = it.score + points,
                level = newLevel,
                linesCleared = newLines,
                canHold = true
            )
        }
    } }

    /**
     * Returns false without changing state when the moved piece would collide, which tells the
     * loop to lock.
     */
    fun movePiece(transform: (ActivePiece) -> ActivePiece): Boolean { return synchronized(board) {
        val st = _uiState.value
        val current = st.activePiece ?: return false
        val moved = transform(current)
        if (canPlace(board, moved)) {
            // Recompute ghost
            var ghostY = moved.y
            while (canPlace(board, moved.copy(y = ghostY + 1))) ghostY++
            _uiState.update { it.copy(activePiece = moved, ghostPiece = moved.copy(y = ghostY)) }
            true
        } else false
    } }

    suspend fun runGameLoop() {
        while (coroutineContext.isActive) {
            val st = _uiState.value
            if (st.isPaused || st.isGameOver) {
                delay(100); continue
            }
            // Level 1 waits 800 ms, level 5 about 417 ms (800 × 0.85⁴), never below 50 ms.
            val delayMs = (800.0 * 0.85.pow(st.level - 1)).toLong().coerceAtLeast(50)
            delay(delayMs)
            // gravity
            synchronized(board) {
                // The JVM lock is reentrant, so movePiece and lockAndClearLines can take it again
                // while it is held here.
                if (!movePiece { piece -> piece.copy(y = piece.y + 1) }) {
                    lockAndClearLines()
                }
            }
        }
    }

}
