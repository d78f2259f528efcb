/*
 * Four steering directions, sent to the snake view model by SnakeViewModelAction.
 */
package app.snake.ui;

public enum Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
