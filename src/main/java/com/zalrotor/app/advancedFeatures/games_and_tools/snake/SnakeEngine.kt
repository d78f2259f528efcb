package com.zalrotor.app.advancedFeatures.games_and_tools.snake

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.snake.ui.Direction
import app.snake.ui.GameState
import app.snake.ui.Point

/**
 * Central engine for running and managing the Snake game logic.
 *
 * This class implements:
 * - A coroutine-based game loop that advances the snake at dynamic intervals depending on score.
 * - Game state management with thread-safe updates.
 * - Snake movement, collisions, food spawning, and scoring mechanics.
 * - Pause functionality.
 *
 * ### Usage:
 * - Call `start(scope)` to begin the loop in a given coroutine scope.
 * - `stateView` exposes the current state as a `StateFlow`.
 * - `direction` stores the current movement direction.
 *
 * @property dispatchers Provides coroutine dispatchers for thread management.
 * @property state Mutable `StateFlow` holding the current [GameState].
 * @property stateView Immutable version of `state` exposed for UI observation.
 * @property direction Keeps track of the snake's current direction.
 * @property job Background job for the main game loop.
 */
class SnakeEngine internal constructor(
    private val dispatchers: DispatcherProvider
) {

    /** Mutable state holder. Example: snake body, food, score. */
    val state = MutableStateFlow(GameState())

    /** Immutable state view exposed to UI. */
    val stateView = state.asStateFlow()

    /** Current movement direction of the snake. */
    var direction: Direction = Direction.UP

    /**
     * Cancelled by start before relaunching and by the view model on clear.
     */
    var job: Job? = null

    /**
     * Main game loop.
     * - Moves the snake at score-dependent intervals.
     * - Handles collisions, food spawning, and scoring.
     * - Runs until the coroutine scope is canceled.
     *
     * Pauses automatically when `isPaused` or `isGameOver` is true.
     */
    suspend fun runLoop() {
        // Cancellation ends the loop here or by delay throwing; nothing else leaves it, including
        // game over.
        while (true) {
            // Allow cancellation
            if (!currentCoroutineContext().isActive) break

            // Pause check
            if (state.value.isPaused || state.value.isGameOver) {
                // While paused or over, the state is polled every 100 ms; the job stays alive
                // until start cancels it.
                delay(100)
                continue
            }

            // Compute dynamic delay based on score
            val currentScore = state.value.score
            // Tick length shrinks 10 ms per full 50 points, floored at 80 ms: score 0 gives 200,
            // 120 gives 180, 600 or more gives 80.
            val delayTime = (200 - (currentScore / 50) * 10).coerceAtLeast(80)
            delay(delayTime.toLong())

            // Read after the delay so direction or pause changes made during the wait apply to
            // this tick.
            val currentState = state.value
            val snake = currentState.snake
            // first() throws on an empty list; start always sets three segments.
            val head = snake.first()

            // Direction update (applied once per tick)
            direction = currentState.direction

            // Compute new head position
            val newHead = when (direction) {
                // y grows downward, so UP lowers y.
                Direction.UP -> Point(head.x, head.y - 1)
                Direction.DOWN -> Point(head.x, head.y + 1)
                Direction.LEFT -> Point(head.x - 1, head.y)
                Direction.RIGHT -> Point(head.x + 1, head.y)
            }

            // Check wall collision
            if (newHead.x !in 0..19 || newHead.y !in 0..19) {
                // The continue sends the next pass into the pause branch, which idles until
                // restart.
                state.update { it.copy(isGameOver = true) }
                continue
            }

            // Check self-collision
            if (snake.dropLast(1).contains(newHead)) {
                state.update { it.copy(isGameOver = true) }
                continue
            }

            // Build new body
            val newSnake = snake.toMutableList()
            var newFood = currentState.food
            var scoreDelta = 0

            // Growth: the head is added and the tail kept, so length rises by one.
            if (newHead == newFood) {
                // Snake ate food → grow
                newSnake.add(0, newHead)
                scoreDelta = 10

                // Respawn food
                do {
                    // nextInt(20) yields 0..19, the same range the wall check allows; retries
                    // until the cell is off the body.
                    newFood = Point(
                        Random.nextInt(20),
                        Random.nextInt(20)
                    )
                } while (newFood in newSnake)
            } else {
                // Snake only moves
                newSnake.add(0, newHead)
                // Dropping the tail keeps the length unchanged.
                newSnake.removeAt(newSnake.size - 1)
            }

            // Apply update
            state.update {
                // it.copy keeps direction or pause changes made after currentState was read.
                it.copy(
                    snake = newSnake,
                    food = newFood,
                    score = currentState.score + scoreDelta
                )
            }
        }
    }

    /**
     * Starts (or restarts) the Snake game.
     *
     * - Resets the snake body, food position, score, and direction.
     * - Cancels any previous coroutine job.
     * - Launches a new coroutine in the provided scope to execute the game loop.
     *
     * @param scope The [CoroutineScope] used to launch the game loop.
     */
    fun start(scope: CoroutineScope) {
        // Reset state
        state.value = GameState(
            snake = listOf(
                Point(10, 10),
                Point(10, 11),
                Point(10, 12)
            ),
            food = Point(5, 5),
            direction = Direction.UP,
            score = 0,
            isPaused = false,
            isGameOver = false
        )

        // Kept equal to the state direction so the first tick and the reversal check agree.
        direction = Direction.UP

        // Cancel old game loop
        job?.cancel()

        // Launch game loop in coroutine
        job = scope.launch(dispatchers.defaultDispatcher) {
            runLoop()
        }
    }
}
