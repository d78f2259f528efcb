/*
 * Checks the games' rules by driving their engines directly instead of through the screens. 2048
 * boards are written into the engine's state and moved through the view model. Tetris engines get
 * hand-built boards and states before a lock. The snake loop runs on a background dispatcher until
 * its state changes once. The repositories are JDK proxies that answer only the identity flow, so
 * any other call on them fails the test with that method's name.
 */
package com.zalrotor.app

import android.os.Handler
import android.os.Looper
import app.game2048.ui.Direction as Move
import app.game2048.ui.GameState as Board
import app.snake.ui.Direction
import app.snake.ui.GameState
import app.snake.ui.Point
import app.ui.lambdas.ActivePiece
import app.ui.lambdas.TetrisPieceType
import app.ui.lambdas.GameRepository
import app.ui.lambdas.TetrisAction
import app.ui.lambdas.TetrisGameState
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSoundManager
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048Engine
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeEngine
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisEngine
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The game rules the games rest on: 2048's slide and merge per direction, its game-over and win
 * lock (Game2048ViewModel.onMove), Tetris' line clearing, scoring and bounds (TetrisEngine) and its
 * pause (TetrisViewModel.onInput), and the snake's self-collision (SnakeEngine.runLoop).
 */
@RunWith(RobolectricTestRunner::class)
class GamesRulesTest {
    /**
     * Main-thread work is posted to Robolectric's main looper through a Handler; IO and Default
     * are the real coroutine pools.
     */
    private val dispatchers = DispatcherProvider(Handler(Looper.getMainLooper()).asCoroutineDispatcher(), Dispatchers.IO, Dispatchers.Default)

    /** Only the signed-in user's identity is read (none here: "guest"). */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.name == "getIdentityFlow") flowOf(null) else throw UnsupportedOperationException(m.name)
    } as T

    /**
     * Lazy, so only the 2048 tests build the view model, its data store and its sound manager.
     */
    private val game2048 by lazy {
        val ctx = RuntimeEnvironment.getApplication()
        Game2048ViewModel(Game2048Engine(), fake<GameRepository>(), GameSecurity(), ZalrotorDataStore(ctx, Json), fake<UserRepositoryDefaults>(), GameSoundManager(ctx))
    }

    /**
     * The board is replaced whole, so score and flags take Board's defaults except endless mode.
     * The result is read right after onMove returns, so this relies on onMove updating the
     * engine's board before it returns.
     */
    private fun move(board: List<List<Int>>, dir: Move, endless: Boolean = false): Board {
        game2048.engine._board.value = Board(board = board, isEndlessMode = endless)
        game2048.onMove(dir)
        return game2048.engine.board.value
    }

    /** The board is [expected] plus one new 2 or 4 in one of its empty cells. */
    private fun assertSpawnedOnto(expected: List<List<Int>>, actual: List<List<Int>>) {
        // Cell i of the flattened 4x4 grid is row i/4, column i%4 (6 is row 1, column 2). Only the
        // cells that differ between the two boards are kept.
        val diff = (0..15).map { expected[it / 4][it % 4] to actual[it / 4][it % 4] }.filter { it.first != it.second }
        // Exactly one cell may differ: it was empty in the expected board and now holds a 2 or a
        // 4.
        assertTrue("$actual", diff.size == 1 && diff[0].first == 0 && diff[0].second in listOf(2, 4))
    }

    private val empty = List(4) { 0 }

    @Test
    fun game2048SlidesTowardTheMoveAndMergesEachTileOnce() {
        // Row by row: [2,2,2,2] gives [4,4] for 8 points, [2,0,2,4] gives [4,4] for 4, and
        // [4,4,8,0] gives [8,8] for 8, because the new 8 does not merge again. The total score is
        // 20.
        val left = move(listOf(listOf(2, 2, 2, 2), listOf(2, 0, 2, 4), listOf(4, 4, 8, 0), listOf(0, 0, 0, 2)), Move.LEFT)
        assertSpawnedOnto(listOf(listOf(4, 4, 0, 0), listOf(4, 4, 0, 0), listOf(8, 8, 0, 0), listOf(2, 0, 0, 0)), left.board)
        assertEquals(20, left.score)
        // Toward the right (and down) the pair nearest that edge merges first.
        val right = move(listOf(listOf(4, 4, 2, 0), listOf(2, 2, 2, 0), empty, empty), Move.RIGHT)
        assertSpawnedOnto(listOf(listOf(0, 0, 8, 2), listOf(0, 0, 2, 4), empty, empty), right.board)
        assertEquals(12, right.score)
        // Column 0 [0,2,0,2] merges into a 4 at the top. Column 1 [2,4,0,0] is already packed and
        // stays as it is.
        val up = move(listOf(listOf(0, 2, 0, 0), listOf(2, 4, 0, 0), empty, listOf(2, 0, 0, 0)), Move.UP)
        assertSpawnedOnto(listOf(listOf(4, 2, 0, 0), listOf(0, 4, 0, 0), empty, empty), up.board)
        // In column 1, [2,2,2,0] merges its bottom pair into [0,0,2,4], scoring 4.
        val down = move(listOf(listOf(0, 2, 0, 0), listOf(0, 2, 0, 0), listOf(0, 2, 0, 0), empty), Move.DOWN)
        assertSpawnedOnto(listOf(empty, empty, listOf(0, 2, 0, 0), listOf(0, 4, 0, 0)), down.board)
        assertEquals(4, down.score)
        // A move that changes nothing adds no tile and no points.
        val still = listOf(listOf(2, 4, 0, 0), empty, empty, empty)
        // Equal to a default Board holding the same tiles: score 0 and no flags set.
        assertEquals(Board(board = still), move(still, Move.LEFT))
    }

    @Test
    fun game2048EndsOnlyWithoutAnyAdjacentPairAndAWinLocksOutsideEndlessMode() {
        val rows = listOf(listOf(2, 2, 8, 16), listOf(8, 16, 32, 64), listOf(16, 32, 64, 128))
        // Left merges the first row's 2s into [4,8,16,_] and the new tile fills the only empty
        // cell. Whether it is a 2 or a 4, no row or column then has equal neighbours.
        assertTrue(move(rows + listOf(listOf(32, 64, 128, 256)), Move.LEFT).isGameOver)
        // Full, but one vertical pair (128 over 128) can still merge.
        assertFalse(move(rows + listOf(listOf(32, 64, 256, 128)), Move.LEFT).isGameOver)

        // The 1024s merge into 2048, which sets hasWon outside endless mode.
        val won = move(listOf(listOf(1024, 1024, 0, 0), empty, empty, empty), Move.LEFT)
        assertTrue(won.hasWon)
        assertEquals(2048, won.board[0][0])
        // After a win, onMove leaves the state exactly as it was, the spawned tile included.
        game2048.onMove(Move.RIGHT)
        assertEquals("no move after a win", won, game2048.engine.board.value)

        // Row 0 is [2048,0,0,0] plus a new tile if one lands there. Moving right puts the 2048 in
        // column 3, or in column 2 behind that tile.
        val endless = move(listOf(listOf(1024, 1024, 0, 0), empty, empty, empty), Move.LEFT, endless = true)
        assertFalse(endless.hasWon)
        game2048.onMove(Move.RIGHT)
        // The 2048 slides right (past at most the tile dealt into its row).
        assertTrue("${game2048.engine.board.value}", game2048.engine.board.value.board[0].indexOf(2048) >= 2)
    }

    @Test
    fun tetrisLockClearsFullRowsKeepsTheRestInOrderAndScoresAtTheOldLevel() {
        val engine = TetrisEngine(dispatchers)
        val z = TetrisPieceType.Z.ordinal
        // Rows 16, 17 and 19 lack only column 9. Row 18 holds one cell (column 3), and row 15
        // holds one cell (column 0).
        for (r in listOf(16, 17, 19)) for (c in 0..8) engine.board[r][c] = z
        engine.board[18][3] = TetrisPieceType.T.ordinal
        engine.board[15][0] = TetrisPieceType.J.ordinal
        val next = listOf(TetrisPieceType.T, TetrisPieceType.O, TetrisPieceType.S).map { ActivePiece(it, 0, 3, -2) }
        // An upright I in the last column (its shape's third column) fills rows 16-19 there.
        engine._uiState.value = TetrisGameState(activePiece = ActivePiece(TetrisPieceType.I, 1, 7, 16), nextPieces = next, score = 50, linesCleared = 8)
        engine.lockAndClearLines()

        val s = engine.uiState.value
        val row18 = MutableList(10) { -1 }.apply { this[0] = TetrisPieceType.J.ordinal }
        val row19 = MutableList(10) { -1 }.apply { this[3] = TetrisPieceType.T.ordinal; this[9] = TetrisPieceType.I.ordinal }
        assertEquals(List(18) { List(10) { -1 } } + listOf(row18, row19), s.board)
        // 550 is 50 plus 500 for three lines, at the level before the clear. Eight lines become
        // 11, and the level reads 2.
        assertEquals(listOf(550, 11, 2), listOf(s.score, s.linesCleared, s.level))
        // The first queued piece becomes active at its spawn spot. The queue is refilled to three
        // pieces behind O and S.
        assertEquals(ActivePiece(TetrisPieceType.T, 0, 3, -2), s.activePiece)
        assertEquals(ActivePiece(TetrisPieceType.T, 0, 3, 17), s.ghostPiece)
        assertEquals(listOf(TetrisPieceType.O, TetrisPieceType.S), s.nextPieces.map { it.type }.take(2))
        assertEquals(3, s.nextPieces.size)
    }

    @Test
    fun tetrisPiecesStayInsideTheWallsAndALockAboveTheTopEndsTheGame() {
        val engine = TetrisEngine(dispatchers)
        val b = engine.board
        assertFalse(engine.canPlace(b, ActivePiece(TetrisPieceType.I, 0, -1, 0)))
        assertTrue(engine.canPlace(b, ActivePiece(TetrisPieceType.I, 0, 6, 0)))
        assertFalse(engine.canPlace(b, ActivePiece(TetrisPieceType.I, 0, 7, 0)))
        // The O fills two rows from y, so y=18 ends on the bottom row 19 and y=19 would reach row
        // 20.
        assertTrue(engine.canPlace(b, ActivePiece(TetrisPieceType.O, 0, 0, 18)))
        assertFalse(engine.canPlace(b, ActivePiece(TetrisPieceType.O, 0, 0, 19)))
        assertTrue("cells above the top are free", engine.canPlace(b, ActivePiece(TetrisPieceType.O, 0, 0, -2)))
        b[1][1] = TetrisPieceType.L.ordinal
        // Rotation 4 wraps to the O's only shape, which now covers a filled cell.
        assertFalse(engine.canPlace(b, ActivePiece(TetrisPieceType.O, 4, 0, 0)))

        engine._uiState.value = TetrisGameState(activePiece = ActivePiece(TetrisPieceType.O, 0, 4, -1), score = 70)
        // The O's lower row lands in row 0 at columns 4-5, and its upper row is above the board.
        // The game ends, clears the active piece and keeps the score.
        engine.lockAndClearLines()
        val s = engine.uiState.value
        assertTrue(s.isGameOver && s.activePiece == null && s.score == 70)
        assertEquals(List(10) { if (it == 4 || it == 5) TetrisPieceType.O.ordinal else -1 }, s.board[0])
    }

    @Test
    fun aPausedTetrisPieceIgnoresTheControlPad() {
        val ctx = RuntimeEnvironment.getApplication()
        val engine = TetrisEngine(dispatchers)
        val vm = TetrisViewModel(engine, GameSecurity(), ZalrotorDataStore(ctx, Json), fake<UserRepositoryDefaults>(), fake<GameRepository>(), GameSoundManager(ctx))
        engine.reset()
        // pauseGame toggles, so the second call below resumes the game.
        vm.pauseGame()
        val piece = engine.uiState.value.activePiece
        listOf(TetrisAction.Left, TetrisAction.Right, TetrisAction.Rotate, TetrisAction.SoftDrop).forEach(vm::onInput)
        assertEquals(piece, engine.uiState.value.activePiece)
        vm.pauseGame()
        vm.onInput(TetrisAction.Left)
        // Once resumed, Left moves the same piece one column.
        assertEquals(piece!!.x - 1, engine.uiState.value.activePiece!!.x)
    }

    /** Runs [engine]'s loop from [state] until one tick has changed it. */
    /** The first state the loop writes after [state]: exactly one tick, however slow the machine. */
    private fun tick(engine: SnakeEngine, state: GameState): GameState = runBlocking {
        // State and direction are both set before the loop starts, since the loop steers by the
        // direction field.
        engine.state.value = state
        engine.direction = state.direction
        val job = launch(Dispatchers.Default) { engine.runLoop() }
        // The first emitted state that differs from the start is the result of one tick. The
        // timeout fails the test rather than letting it hang.
        val next = withTimeout(10_000) { engine.state.first { it != state } }
        // Cancelling stops the loop, so it does not keep ticking after the result is taken.
        job.cancel()
        next
    }

    @Test
    fun snakeMayMoveIntoItsTailCellButNotIntoItsBody() {
        val engine = SnakeEngine(dispatchers)
        val far = Point(0, 0)
        // The tail leaves the cell the head enters on the same tick.
        val loop = listOf(Point(5, 5), Point(6, 5), Point(6, 6), Point(5, 6))
        // The head at (5,5) moves down to (5,6), the cell the tail vacates on this same tick. The
        // whole body shifts one place.
        val chased = tick(engine, GameState(snake = loop, food = far, direction = Direction.DOWN))
        assertFalse(chased.isGameOver)
        assertEquals(listOf(Point(5, 6), Point(5, 5), Point(6, 5), Point(6, 6)), chased.snake)
        val body = loop + Point(4, 6)
        // With (4,6) appended, (5,6) is a body cell that does not move this tick. The head runs
        // into it, and the snake is left unchanged.
        val bitten = tick(engine, GameState(snake = body, food = far, direction = Direction.DOWN))
        assertTrue(bitten.isGameOver)
        assertEquals(body, bitten.snake)
    }
}
