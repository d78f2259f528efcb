/*
 * Four direction constants, with no fields or behavior of their own.
 */
package app.game2048.ui;

public enum Direction {
    UP, DOWN, LEFT, RIGHT
}
