/*
 * Distinguishes two tick modes, counted by moves or by a timer.
 */
package app.memorygame;

public enum GameTickMode {
  MOVES,
  TIMER
}
