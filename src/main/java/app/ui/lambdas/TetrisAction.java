/*
 * Six player inputs for moving, rotating, dropping or holding pieces.
 */
package app.ui.lambdas;

public enum TetrisAction { Left, Right, Rotate, SoftDrop, HardDrop, Hold }
