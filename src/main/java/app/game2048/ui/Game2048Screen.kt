/*
 * Draws the 2048 game over Game2048ViewModel. It collects the view model's ui state, mute and sync
 * flows, and starts a game when the engine's board holds only zeros. Drags on the board are turned
 * into at most one onMove per gesture. Buttons run Game2048Action and ScoreSubmittingAction
 * objects, each built with an integer argument, and asAction adapts these Function0s to Compose's
 * () -> Unit. The board draws one weighted row per board row and one tile per cell, coloured by
 * its value.
 */
@file:JvmName("Game2048ScreenKt")

package app.game2048.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel
import kotlin.math.abs

private val BoardBackground = Color(0xFFBBADA0)
private val ScreenBackground = Color(0xFF1E1E2E)

/**
 * The 2048 game: a top bar (back, title, mute), the score and best, the 4x4 board moved by swipes,
 * a Restart button once anything was scored, and the game-over and game-won dialogs. Leaving with
 * Back submits a positive score first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Game2048Screen(
    onBack: () -> Unit,
    viewModel: Game2048ViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val isMuted = viewModel.isMuted.collectAsStateWithLifecycle()
    val syncState = viewModel.syncState.collectAsStateWithLifecycle()
    // gameState comes from this composition's snapshot and is passed down; gameScaffoldContent
    // collects uiState again on its own.
    val gameState = uiState.value.gameState

    // A new view model's board is empty: the first composition deals the two starting tiles.
    LaunchedEffect(viewModel) {
        // The check reads the engine's board directly, not uiState. Example: coming back to a view
        // model whose board already has tiles runs the effect again, but the check fails and the
        // game in progress is kept.
        if (viewModel.engine.board.value.board.all { row -> row.all { it == 0 } }) {
            viewModel.startGame()
        }
    }

    Scaffold(
        containerColor = ScreenBackground,
        topBar = { scaffoldContent(gameState, viewModel, onBack, uiState, isMuted, syncState) },
    ) { innerPadding ->
        gameScaffoldContent(viewModel, gameState, innerPadding)
    }

    // Winning locks the board until the player keeps playing (endless) or restarts.
    if (gameState.hasWon && !gameState.isEndlessMode) {
        // The dialog stays up while hasWon is set and endless mode is off. Keep Playing runs
        // Game2048Action(viewModel, 0), and Restart runs Game2048Action(viewModel, 1).
        GameWonOverlay(
            gameState.score,
            Game2048Action(viewModel, 0).asAction(),
            Game2048Action(viewModel, 1).asAction(),
        )
    }
}

/**
 * Top bar: Back (submits a positive score, then leaves), the title with the sync state, and the
 * mute toggle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun scaffoldContent(
    gameState: GameState,
    viewModel: Game2048ViewModel,
    onBack: () -> Unit,
    uiState: State<GameUiState>,
    isMuted: State<Boolean>,
    syncState: State<SyncState>,
) {
    // Back runs ScoreSubmittingAction with onBack and 0, so leaving passes through that action
    // instead of calling onBack directly.
    TopAppBar(
        title = {
            Column {
                Text("2048", color = Color.White, fontWeight = FontWeight.Bold)
                // Any sync state other than IDLE is shown as its raw enum name under the title.
                if (syncState.value != SyncState.IDLE) {
                    Text(syncState.value.name, color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp)
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = ScoreSubmittingAction(gameState, viewModel, onBack, 0).asAction()) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
        },
        actions = {
            IconButton(onClick = Game2048Action(viewModel, 3).asAction()) {
                // The mute button runs Game2048Action(viewModel, 3), and its icon follows the
                // collected isMuted state.
                muteIconContent(isMuted)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = ScreenBackground),
    )
}

/** The mute toggle's icon: crossed out while muted. */
@Composable
fun muteIconContent(isMuted: State<Boolean>) {
    // The icon shows the current state, while contentDescription names what a tap will do.
    Icon(
        if (isMuted.value) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
        contentDescription = if (isMuted.value) "Unmute" else "Mute",
        tint = Color.White,
    )
}

/** Score and best score side by side. */
@Composable
fun hudContent(uiState: State<GameUiState>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ScoreBox("SCORE", uiState.value.gameState.score, Modifier.weight(1f))
        // BEST shows displayHigh from the ui state; nothing here compares it with the current
        // score.
        ScoreBox("BEST", uiState.value.displayHigh, Modifier.weight(1f))
    }
}

@Composable
private fun ScoreBox(label: String, value: Int, modifier: Modifier) {
    // Both boxes get weight(1f) from hudContent, so they split the row's width evenly after the 12
    // dp gap.
    Column(
        modifier = modifier
            .background(BoardBackground, RoundedCornerShape(8.dp))
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(label, color = Color(0xFFEEE4DA), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text("$value", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The screen body: the HUD, the board (one move per swipe, past 50 px on the dominant axis), the
 * Restart button and, once the game is over, its panel.
 */
@Composable
fun gameScaffoldContent(viewModel: Game2048ViewModel, gameState: GameState, innerPadding: PaddingValues) {
    // This is a second collection of the same flow; gameState in the parameters and this uiState
    // can come from different snapshots within one frame.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        hudContent(uiState)
        Spacer(Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(BoardBackground, RoundedCornerShape(12.dp))
                .testTag("game2048Board")
                .pointerInput(viewModel) {
                    // Both variables live inside the pointerInput coroutine and persist across the
                    // events of one drag, and onDragStart resets them. The block restarts only
                    // when viewModel changes.
                    var totalDrag = Offset.Zero
                    var handled = false
                    detectDragGestures(
                        onDragStart = {
                            totalDrag = Offset.Zero
                            handled = false
                        },
                    ) { change, dragAmount ->
                        change.consume()
                        // Drag amounts are in pixels, and positive y points down, so a downward
                        // swipe grows totalDrag.y.
                        totalDrag += dragAmount
                        // Once a move is sent, handled stops any further moves until the next drag
                        // starts, so one swipe makes at most one move.
                        if (!handled) {
                            when {
                                // x is tested before y. Totals of (30, -60) give UP, but (70, 80)
                                // give RIGHT, because x passes 50 first in the when.
                                abs(totalDrag.x) > 50f -> {
                                    viewModel.onMove(if (totalDrag.x > 0) Direction.RIGHT else Direction.LEFT)
                                    handled = true
                                }
                                abs(totalDrag.y) > 50f -> {
                                    viewModel.onMove(if (totalDrag.y > 0) Direction.DOWN else Direction.UP)
                                    handled = true
                                }
                            }
                        }
                    }
                }
                .padding(8.dp),
        ) {
            // Each row gets weight(1f), so the rows share the square's height evenly, and the row
            // count follows the board's size.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                gameState.board.forEach { row ->
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Each tile gets weight(1f), so the cells in a row share its width evenly
                        // after the 8 dp gaps.
                        row.forEach { value ->
                            Tile(value, Modifier.weight(1f))
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        if (uiState.value.showRestartButton) {
            // The Restart button runs ScoreSubmittingAction with the restart lambda and 1, not a
            // bare restartGame call.
            Button(
                onClick = ScoreSubmittingAction(gameState, viewModel, { viewModel.restartGame() }, 1).asAction(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFEEE4DA)),
            ) {
                Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.Black)
                Spacer(Modifier.width(8.dp))
                Text("Restart", color = Color.Black)
            }
        }

        // The game-over panel is drawn inline under the board. Its restart uses
        // Game2048Action(viewModel, 1), the same action as the win dialog's Restart, not the
        // ScoreSubmittingAction of the button above.
        if (gameState.isGameOver) {
            Spacer(Modifier.height(16.dp))
            Text("Game Over", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text("Score: ${gameState.score}", color = Color.White)
            Spacer(Modifier.height(8.dp))
            Button(onClick = Game2048Action(viewModel, 1).asAction()) {
                Text("Restart Game")
            }
        }
    }
}

@Composable
private fun Tile(value: Int, modifier: Modifier) {
    // fillMaxSize fills the weighted slot given by the row and column, so every tile is the same
    // size.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(tileColor(value), RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Zero marks an empty cell: it shows only the background colour, with no number.
        if (value != 0) {
            Text(
                "$value",
                color = if (value <= 4) Color(0xFF776E65) else Color.White,
                fontSize = if (value < 100) 28.sp else if (value < 1000) 22.sp else 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Only exact values match: 0 and the powers of two up to 2048 have their own colour, while 4096 or
 * any other value falls to the else colour.
 */
private fun tileColor(value: Int): Color = when (value) {
    0 -> Color(0xFFCDC1B4)
    2 -> Color(0xFFEEE4DA)
    4 -> Color(0xFFEDE0C8)
    8 -> Color(0xFFF2B179)
    16 -> Color(0xFFF59563)
    32 -> Color(0xFFF67C5F)
    64 -> Color(0xFFF65E3B)
    128 -> Color(0xFFEDCF72)
    256 -> Color(0xFFEDCC61)
    512 -> Color(0xFFEDC850)
    1024 -> Color(0xFFEDC53F)
    2048 -> Color(0xFFEDC22E)
    else -> Color(0xFF3C3A32)
}

/**
 * Shown when a 2048 tile is reached: keep playing in endless mode (the score is submitted) or
 * submit and restart.
 */
@Composable
fun GameWonOverlay(score: Int, onKeepPlaying: () -> Unit, onRestart: () -> Unit) {
    // onDismissRequest does nothing, so an outside tap or Back leaves the dialog up; only its two
    // buttons lead out.
    AlertDialog(
        onDismissRequest = {},
        title = { Text("You Win!", fontWeight = FontWeight.Bold) },
        text = { Text("You reached 2048 with $score points.") },
        confirmButton = {
            TextButton(onClick = onKeepPlaying) {
                Text("Keep Playing (Endless)", fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onRestart) {
                Text("Restart Game")
            }
        },
    )
}

/** The Java actions are plain Function0s; Compose callbacks take () -> Unit. */
private fun Function0<*>.asAction(): () -> Unit = { this.invoke() }
