package app.ui.lambdas

/**
 * The seven Tetris pieces. A settled cell on the board holds its piece's ordinal, so the order
 * here is also the order of [TetrisShapes.COLORS].
 */
enum class TetrisPieceType {
    I,
    O,
    T,
    S,
    Z,
    J,
    L,
}
