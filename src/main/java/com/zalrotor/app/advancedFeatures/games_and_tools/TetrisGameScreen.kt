package com.zalrotor.app.advancedFeatures.games_and_tools

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardDoubleArrowDown
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.game2048.ui.SyncState
import app.ui.lambdas.ActivePiece
import app.ui.lambdas.TetrisPieceType
import app.ui.lambdas.TetrisAction
import app.ui.lambdas.TetrisGameState
import app.ui.lambdas.TetrisShapes
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel

/**
 * Palette of the screen's background, board, grid and text. GridLine is also the fallback colour
 * for a settled cell whose piece type has no entry in TetrisShapes.COLORS.
 */
private val GameBg = Color(0xFF0F172A)
private val BoardBg = Color(0xFF1E293B)
private val GridLine = Color(0xFF334155)
private val TextPrimary = Color(0xFFF8FAFC)
private val TextSecondary = Color(0xFF94A3B8)
private val Danger = Color(0xFFEF4444)

/**
 * Tetris: score, level, lines and best; the 20x10 board with the falling piece and its ghost; the
 * next pieces and the held piece; the control pad; and the paused and game-over panels. The game
 * starts when the screen opens; when the engine ends it, the view model saves the best and
 * submits the score.
 */
@Composable
fun TetrisGameScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    viewModel: TetrisViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection stops reading the flows while the screen is below STARTED and
    // picks them up again when it returns.
    val uiState by viewModel.gameState.collectAsStateWithLifecycle()
    val isMuted by viewModel.isMuted.collectAsStateWithLifecycle()
    val syncState by viewModel.syncState.collectAsStateWithLifecycle()
    val game = uiState.game

    // Keyed on the view model, so recomposition doesn't restart it. It runs when the screen enters
    // composition and again only if a different view model instance is supplied.
    LaunchedEffect(viewModel) { viewModel.startGame() }
    // Re-runs each time isGameOver flips. It reads the current flow value instead of the captured
    // game, and acts only when that value is true. For example, false to true calls handleGameOver
    // once, and the flip back to false after a restart does nothing.
    LaunchedEffect(game.isGameOver) {
        if (viewModel.gameState.value.game.isGameOver) viewModel.handleGameOver()
    }

    Column(modifier = modifier.background(GameBg).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            Column(Modifier.weight(1f)) {
                Text("Score: ${game.score}", color = TextPrimary, fontWeight = FontWeight.Bold)
                Text("Best: ${uiState.highScore}", color = TextSecondary, fontSize = 12.sp)
                // Sync status appears only when it is not IDLE, and the enum constant's name is
                // shown as the label.
                if (syncState != SyncState.IDLE) {
                    Text(syncState.name, color = TextSecondary, fontSize = 10.sp)
                }
            }
            IconButton(onClick = { viewModel.toggleMute() }) {
                Icon(
                    if (isMuted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
                    contentDescription = if (isMuted) "Unmute" else "Mute",
                    tint = Color.White,
                )
            }
            // The PAUSED panel's RESUME button calls this same pauseGame, so leaving pause depends
            // on pauseGame switching the paused flag back.
            IconButton(onClick = { viewModel.pauseGame() }) {
                Icon(Icons.Rounded.Pause, contentDescription = "Pause", tint = Color.Gray)
            }
        }

        // weight(1f) gives the board row whatever height remains after the header and the control
        // row.
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                TetrisBoard(game)
                // Game over is checked first, so if the game is both over and paused, only the
                // GAME OVER panel is drawn over the board.
                when {
                    game.isGameOver -> TetrisPanel("GAME OVER", Danger) {
                        Text("Score: ${game.score}", color = TextPrimary)
                        Spacer(Modifier.height(12.dp))
                        Button(onClick = { viewModel.restartGame() }) {
                            Icon(Icons.Rounded.Refresh, contentDescription = null)
                            Text("Play Again")
                        }
                        Spacer(Modifier.height(8.dp))
                        OutlinedButton(onClick = onBack) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                            Text("QUIT", fontWeight = FontWeight.Bold)
                        }
                    }
                    game.isPaused -> TetrisPanel("PAUSED", TextPrimary) {
                        Button(onClick = { viewModel.pauseGame() }) {
                            Icon(Icons.Rounded.PlayArrow, contentDescription = null)
                            Text("RESUME", fontWeight = FontWeight.Bold)
                        }
                        Spacer(Modifier.height(8.dp))
                        OutlinedButton(onClick = onBack) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                            Text("QUIT", fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
            Column(
                modifier = Modifier.width(72.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text("NEXT", color = TextSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                // Each upcoming piece is previewed by type only, in its first rotation.
                game.nextPieces.forEach { PiecePreview(it.type) }
                Spacer(Modifier.height(8.dp))
                Text("HOLD", color = TextSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                // A null held piece draws an empty preview box.
                PiecePreview(game.heldPiece)
                Spacer(Modifier.height(8.dp))
                Text("LEVEL ${game.level}", color = TextPrimary, fontSize = 12.sp)
                Text("LINES ${game.linesCleared}", color = TextPrimary, fontSize = 12.sp)
            }
        }

        Spacer(Modifier.height(12.dp))
        // Each control sends exactly one TetrisAction to onInput per tap; movement and drop logic
        // live behind the view model.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            ControlButton(Icons.Filled.KeyboardArrowLeft, "Left") { viewModel.onInput(TetrisAction.Left) }
            ControlButton(Icons.Filled.RotateRight, "Rotate") { viewModel.onInput(TetrisAction.Rotate) }
            ControlButton(Icons.Filled.KeyboardArrowRight, "Right") { viewModel.onInput(TetrisAction.Right) }
            ControlButton(Icons.Filled.KeyboardArrowDown, "Soft Drop") { viewModel.onInput(TetrisAction.SoftDrop) }
            ControlButton(Icons.Filled.SwapVert, "Hold") { viewModel.onInput(TetrisAction.Hold) }
            ControlButton(Icons.Filled.KeyboardDoubleArrowDown, "Hard Drop") { viewModel.onInput(TetrisAction.HardDrop) }
        }
    }
}

/** The 20x10 board: settled cells in their piece's colour, the ghost piece faint, the falling piece. */
@Composable
private fun TetrisBoard(game: TetrisGameState) {
    // fillMaxHeight with aspect ratio 0.5 makes the width half the height, so 10 columns by 20
    // rows give square cells. For example, a height of 600 px gives a width of 300 px and 30 px
    // cells.
    Canvas(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(0.5f)
            .background(BoardBg, RoundedCornerShape(6.dp))
            .testTag("tetrisBoard"),
    ) {
        // Cell size comes from the width divided by 10, so rows are expected to hold 10 cells; the
        // row count comes from the board itself.
        val cell = size.width / 10f
        game.board.forEachIndexed { r, row ->
            row.forEachIndexed { c, value ->
                if (value >= 0) {
                    drawCell(c, r, cell, TetrisShapes.COLORS[TetrisPieceType.entries[value]] ?: GridLine)
                } else {
                    drawCell(c, r, cell, GridLine.copy(alpha = 0.25f))
                }
            }
        }
        // The ghost is drawn before the active piece, so where the two overlap the solid piece
        // paints on top.
        game.ghostPiece?.let { drawPiece(it, cell, alpha = 0.25f) }
        game.activePiece?.let { drawPiece(it, cell, alpha = 1f) }
    }
}

private fun DrawScope.drawPiece(piece: ActivePiece, cell: Float, alpha: Float) {
    // A type with no shape table draws nothing.
    val rotations = TetrisShapes.SHAPES[piece.type] ?: return
    // The rotation counter wraps around the piece's rotation list. For example, rotation 5 with 4
    // shapes uses index 1.
    val shape = rotations[piece.rotation % rotations.size]
    val color = (TetrisShapes.COLORS[piece.type] ?: Color.White).copy(alpha = alpha)
    for (r in shape.indices) for (c in shape[r].indices) {
        // Rows above the board's top edge are skipped. For example, with piece.y at -1, shape row
        // 0 is not drawn and shape row 1 lands on board row 0.
        if (shape[r][c] == 1 && piece.y + r >= 0) drawCell(piece.x + c, piece.y + r, cell, color)
    }
}

/**
 * Each square is inset 1 px on every side, which leaves a 2 px gap that reads as grid lines. For
 * example, with 30 px cells, the cell at (2,3) starts at (61,91) and is 28 px wide.
 */
private fun DrawScope.drawCell(x: Int, y: Int, cell: Float, color: Color) {
    drawRoundRect(
        color = color,
        topLeft = Offset(x * cell + 1f, y * cell + 1f),
        size = Size(cell - 2f, cell - 2f),
        cornerRadius = CornerRadius(cell / 6f),
    )
}

/** A piece's spawn rotation in a small box; empty when there is none. */
@Composable
private fun PiecePreview(type: TetrisPieceType?) {
    Canvas(
        modifier = Modifier
            .size(48.dp)
            .background(BoardBg, RoundedCornerShape(6.dp)),
    ) {
        // No type, as with an empty hold slot, leaves just the background box.
        if (type == null) return@Canvas
        val shape = TetrisShapes.SHAPES[type]?.firstOrNull() ?: return@Canvas
        // The box is divided into a 4-by-4 grid, enough for a 4-cell-wide shape. For example, a 48
        // dp box gives 12 dp cells.
        val cell = size.width / 4f
        val color = TetrisShapes.COLORS[type] ?: Color.White
        for (r in shape.indices) for (c in shape[r].indices) {
            if (shape[r][c] == 1) drawCell(c, r, cell, color)
        }
    }
}

/**
 * Panel laid over the board: a translucent black card with a coloured title, then the caller's
 * content stacked below.
 */
@Composable
private fun TetrisPanel(title: String, titleColor: Color, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(16.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = titleColor, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        content()
    }
}

@Composable
private fun ControlButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    // All six control buttons have the same fixed 52 dp size.
    FilledIconButton(onClick = onClick, modifier = Modifier.size(52.dp)) {
        Icon(icon, contentDescription = description)
    }
}
