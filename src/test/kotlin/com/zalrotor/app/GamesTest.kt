package com.zalrotor.app

import android.media.SoundPool
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.snake.ui.Direction
import app.snake.ui.Point
import app.ui.lambdas.TetrisShapes
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSoundManager
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * The games, which no deep link reaches: their routes pushed through MainViewModel as the app's
 * own navigation does. Moves go through the screens (swipes, the arrow and control pads); the game's
 * state is read from the screen's own view model (the activity holds it: NavDisplay keeps no
 * per-entry store). One app start, signed in, so the snake score reaches the stand-in's leaderboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamesTest {
    private lateinit var app: AppHarness
    private val nav get() = ViewModelProvider(app.activity)[MainViewModel::class.java]

    private fun open(route: ZalrotorRoute, check: (List<String>) -> Boolean): List<String> {
        nav.navigateFromDeepLink(route)
        return app.waitFor(15, check).also { assertTrue(it.toString(), check(it)) }
    }

    private fun signIn() {
        assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
        app.click("Continue with Email")
        assertTrue(app.texts().toString(), app.waitForText("Welcome back"))
        app.idle(1500)
        app.type(0, "buyer@example.com")
        app.type(1, "password123")
        app.nodes().last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign In" } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 20))
    }

    /** Waits until a node described as [description] (an icon button) is on the screen. */
    private fun waitForButton(description: String) {
        repeat(60) { if (app.nodes().none { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) app.idle(250) }
    }

    private fun node(tag: String): SemanticsNode = app.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Runs the main looper for about [ms] of real time in small slices (the games tick on their own threads). */
    private fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    @Test
    fun gamesFromThePickerWithMovesScoresAndLeaderboard() {
        AppHarness.start().use { harness ->
            app = harness
            signIn()

            val picker = open(ZalrotorRoute.SelectGameScreen) { t -> "BRAIN GAMES" in t }
            assertTrue(picker.toString(), listOf("Tetris", "Snake", "2048").all { it in picker })
            val memory = open(ZalrotorRoute.MemoryMatch) { t -> "Memory Match" in t && "BRAIN GAMES" !in t && "Moves: 0 / 30" in t }
            assertTrue(memory.toString(), "Moves" in memory)

            // 2048: two tiles dealt; every swipe that moves the board adds one tile (2 or 4) to the sum,
            // and merges raise the score, which the screen shows.
            open(ZalrotorRoute.TwoZeroFourEight) { t -> "SCORE" in t && "BEST" in t && "Moves" !in t }
            repeat(40) { if (app.nodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == "game2048Board" }) app.idle(250) }
            val g2048 = ViewModelProvider(app.activity)[Game2048ViewModel::class.java]
            run(300)
            assertEquals(2, g2048.uiState.value.gameState.board.flatten().count { it != 0 })
            var changed = 0
            for (i in 0 until 40) {
                val before = g2048.uiState.value.gameState
                if (before.score > 0 && changed > 0) break
                val (dx, dy) = listOf(-300f to 0f, 0f to 300f, 300f to 0f, 0f to -300f)[i % 4]
                app.swipe(node("game2048Board"), dx, dy)
                val after = g2048.uiState.value.gameState
                if (after.board != before.board) {
                    changed++
                    assertTrue("$before -> $after", after.board.flatten().sum() - before.board.flatten().sum() in listOf(2, 4))
                    assertTrue(after.score >= before.score)
                } else assertEquals(before.score, after.score)
            }
            val score2048 = g2048.uiState.value.gameState.score
            assertTrue("no merge in 40 swipes", changed > 0 && score2048 > 0)
            val shown = app.waitFor { t -> t.indexOf("SCORE").let { i -> i >= 0 && t.getOrNull(i + 1) == "$score2048" } }
            assertEquals(shown.toString(), "$score2048", shown[shown.indexOf("SCORE") + 1])

            // Snake: starts heading up from (10,10); a reversal is refused; steered tick by tick to the
            // food at (5,5) it grows by one and scores 10; it dies at the wall, and the score goes online.
            open(ZalrotorRoute.Snake) { t -> "Score: 0" in t && "SCORE" !in t }
            waitForButton("Down")
            val snake = ViewModelProvider(app.activity)[SnakeViewModel::class.java]
            fun st() = snake.uiState.value.state
            snake.pauseGame()
            run(400)
            assertTrue(st().isPaused)
            app.click("Down")
            assertEquals(Direction.UP, st().direction)
            var single = 0
            var steps = 0
            while (st().score == 0 && steps++ < 60) {
                val s = st()
                val h = s.snake.first()
                val f = s.food
                val away = when (s.direction) {
                    Direction.UP -> f.y > h.y; Direction.DOWN -> f.y < h.y; Direction.LEFT -> f.x > h.x; Direction.RIGHT -> f.x < h.x
                }
                val vertical = s.direction == Direction.UP || s.direction == Direction.DOWN
                val want = when {
                    h.y == f.y -> if (f.x < h.x) Direction.LEFT else Direction.RIGHT
                    h.x == f.x -> if (f.y < h.y) Direction.UP else Direction.DOWN
                    !away -> s.direction
                    vertical -> if (f.x < h.x) Direction.LEFT else Direction.RIGHT
                    else -> if (f.y < h.y) Direction.UP else Direction.DOWN
                }
                if (want != s.direction) app.click(want.name.lowercase().replaceFirstChar { it.uppercase() })
                // One tick: resume, pause while the loop waits out its tick, let that tick land.
                snake.pauseGame(); Thread.sleep(150); snake.pauseGame(); run(400)
                val after = st().snake
                if (after.first() != h && st().score == 0 && Math.abs(after.first().x - h.x) + Math.abs(after.first().y - h.y) == 1) {
                    single++
                    assertEquals("the body follows the head", listOf(after.first()) + s.snake.dropLast(1), after)
                }
            }
            assertTrue("a plain step was seen", single > 0)
            assertEquals(10, st().score)
            assertEquals(4, st().snake.size)
            assertFalse(st().food in st().snake)
            snake.pauseGame()
            assertTrue(app.texts().toString(), app.waitForText("GAME OVER", 15))
            // On its way to the wall it may eat once more: the score it dies with is the one shown and sent.
            val final = st().score
            assertTrue(app.texts().toString(), final >= 10 && "Score: $final" in app.texts())
            val buyer = "11111111-1111-1111-1111-111111111111"
            var online = emptyList<Any?>()
            repeat(40) { if (online.isEmpty()) { run(250); online = StubBackend.query("SELECT score FROM game_scores WHERE game_id = 'snake' AND user_id = ?", buyer).map { it["score"].toString() } } }
            assertEquals(listOf("$final"), online)

            // The leaderboard reads the stand-in's ranking: the buyer's points in first place.
            val board = open(ZalrotorRoute.GameLeaderboardRoute("snake")) { t -> "Snake Arena" in t && "GAME OVER" !in t && "$final" in t }
            println("LEADERBOARD texts=$board")
            assertTrue(board.toString(), "Bea Buyer" in board && "#1" in board)
            // Snake opened again starts a new game: no game-over sound, and the last score is not sent again.
            val sm = SnakeViewModel::class.java.getDeclaredField("soundManager").apply { isAccessible = true }.get(snake)
            val sounds = shadowOf(GameSoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(sm) as SoundPool)
            sounds.clearPlayed()
            open(ZalrotorRoute.Snake) { t -> "Score: 0" in t && "Snake Arena" !in t }
            app.idle(500)
            assertFalse(sounds.wasResourcePlayed(R.raw.sfx_gameover))
            assertEquals(listOf("$final"), StubBackend.query("SELECT score FROM game_scores WHERE game_id = 'snake' AND user_id = ?", buyer).map { it["score"].toString() })
            app.click("Back")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Snake Arena" in t && "Score: 0" !in t }.contains("Snake Arena"))

            // Tetris: the piece falls by itself; pieces dropped by the control pad stack up and a full
            // bottom row is cleared for 100 points (level 1).
            open(ZalrotorRoute.Tetris) { t -> "NEXT" in t && "HOLD" in t && "Snake Arena" !in t }
            waitForButton("Hard Drop")
            val tetris = ViewModelProvider(app.activity)[TetrisViewModel::class.java]
            fun game() = tetris.gameState.value.game
            run(300)
            val y0 = game().activePiece!!.y
            run(1800)
            assertTrue("the piece falls", game().activePiece!!.y > y0)
            var pieces = 0
            while (game().linesCleared == 0 && !game().isGameOver && pieces++ < 25) {
                val piece = game().activePiece!!
                val grid = game().board
                val (rot, x) = bestPlacement(grid, piece.type)
                repeat(rot) { app.click("Rotate") }
                val dx = x - game().activePiece!!.x
                repeat(Math.abs(dx)) { app.click(if (dx < 0) "Left" else "Right") }
                val filled = game().board.flatten().count { it != -1 }
                app.click("Hard Drop")
                run(200)
                if (game().linesCleared == 0) assertEquals("a dropped piece locks its four cells", filled + 4, game().board.flatten().count { it != -1 })
            }
            val lines = game().linesCleared
            assertTrue("no line cleared in $pieces pieces", lines > 0)
            assertEquals(mapOf(1 to 100, 2 to 300, 3 to 500, 4 to 800)[lines], game().score)
            assertTrue(game().board.none { row -> row.all { it != -1 } })
            assertTrue(app.texts().toString(), app.waitForText("LINES $lines"))
            // Back leaves the game for the screen below it, the leaderboard.
            app.click("Back")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "NEXT" !in t }.contains("Snake Arena"))
            // Another game's leaderboard shows that game's board: the buyer has no Tetris score.
            val tetrisBoard = open(ZalrotorRoute.GameLeaderboardRoute("tetris")) { t -> "Tetris Arena" in t && "Snake Arena" !in t && "No rank yet. Play a round to join the leaderboard." in t }
            assertFalse(tetrisBoard.toString(), "Bea Buyer" in tetrisBoard)
        }
    }

    /** Shape cells of [type] at [rotation] placed at column [x], row [y] (the engine's own shape table). */
    private fun cells(type: app.ui.lambdas.TetrisPieceType, rotation: Int, x: Int, y: Int): List<Point> {
        val shapes = TetrisShapes.SHAPES[type]!!
        val shape = shapes[rotation % shapes.size]
        return shape.indices.flatMap { r -> shape[r].indices.filter { shape[r][it] == 1 }.map { c -> Point(x + c, y + r) } }
    }

    private fun fits(grid: List<List<Int>>, cells: List<Point>) = cells.all { p -> p.x in 0 until 10 && p.y < 20 && (p.y < 0 || grid[p.y][p.x] == -1) }

    /** The rotation and column whose hard drop fills most of the bottom row, leaving fewest holes. */
    private fun bestPlacement(grid: List<List<Int>>, type: app.ui.lambdas.TetrisPieceType): Pair<Int, Int> {
        var best = 0 to 3
        var bestScore = Int.MIN_VALUE
        for (rot in 0..3) for (x in -3..9) {
            if (!fits(grid, cells(type, rot, x, -2))) continue
            var y = -2
            while (fits(grid, cells(type, rot, x, y + 1))) y++
            val placed = cells(type, rot, x, y)
            val g = grid.map { it.toMutableList() }
            placed.filter { it.y >= 0 }.forEach { g[it.y][it.x] = 0 }
            val bottom = g[19].count { it != -1 }
            val holes = (0 until 10).sumOf { c -> val top = (0 until 20).firstOrNull { g[it][c] != -1 } ?: 20; (top until 20).count { g[it][c] == -1 } }
            val height = placed.minOf { it.y }
            val score = bottom * 10 - holes * 30 + height
            if (score > bestScore) { bestScore = score; best = rot to x }
        }
        return best
    }
}
