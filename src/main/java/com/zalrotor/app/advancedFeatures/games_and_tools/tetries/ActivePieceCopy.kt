package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import app.ui.lambdas.ActivePiece
import app.ui.lambdas.TetrisPieceType

/**
 * A moved or rotated copy of the falling piece (ActivePiece is compiled Java, whose static copy
 * takes a field mask; the engine and view model change fields by name).
 */
fun ActivePiece.copy(
    type: TetrisPieceType = this.type,
    rotation: Int = this.rotation,
    x: Int = this.x,
    y: Int = this.y,
): ActivePiece = ActivePiece(type, rotation, x, y)
