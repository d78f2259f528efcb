/*
 * Lists five game actions; their declaration order fixes each ordinal.
 */
package app.memorygame;

public enum GameAction {
    MOVE,
    ROTATE,
    DROP,
    EAT,
    GAME_OVER
}
