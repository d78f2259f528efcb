package app.snake.ui

/**
 * One Snake game on a 20x20 grid: the body (head first), the food, the heading, the score and
 * the pause and game-over flags.
 */
data class GameState(
    val snake: List<Point> = emptyList(),
    val food: Point = Point(5, 5),
    val direction: Direction = Direction.UP,
    val score: Int = 0,
    val isPaused: Boolean = false,
    val isGameOver: Boolean = false,
)
