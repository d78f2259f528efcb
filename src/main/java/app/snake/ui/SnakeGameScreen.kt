@file:JvmName("SnakeGameScreenKt")

package app.snake.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.game2048.ui.SyncState
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel

private val SnakeBackground = Color(0xFF101418)
private val BoardColor = Color(0xFF1B2430)
private val SnakeHead = Color(0xFF4ADE80)
private val SnakeBody = Color(0xFF22C55E)
private val FoodColor = Color(0xFFEF4444)

/**
 * Snake on the engine's 20x20 grid: top bar (back, score, best, mute, pause), the board, the
 * arrow pad, and the paused and game-over panels. The game starts when the screen opens; when the
 * engine reports game over, the view model saves the best and submits the score.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnakeGameScreen(
    onBack: () -> Unit,
    viewModel: SnakeViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val isMuted = viewModel.isMuted.collectAsStateWithLifecycle()
    val syncState = viewModel.syncState.collectAsStateWithLifecycle()
    val state = uiState.value.state

    LaunchedEffect(viewModel) { viewModel.startGame() }
    LaunchedEffect(state.isGameOver) {
        if (viewModel.uiState.value.state.isGameOver) viewModel.handleGameOver()
    }

    Scaffold(
        containerColor = SnakeBackground,
        topBar = { topBar(onBack, uiState, viewModel, isMuted, syncState) },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(contentAlignment = Alignment.Center) {
                SnakeBoardRenderer(state)
                when {
                    state.isGameOver -> GameOverPanel(state.score, viewModel, onBack)
                    state.isPaused -> PausedPanel(viewModel, onBack)
                }
            }
            Spacer(Modifier.height(24.dp))
            ArrowPad(viewModel)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBar(
    onBack: () -> Unit,
    uiState: State<UiState>,
    viewModel: SnakeViewModel,
    isMuted: State<Boolean>,
    syncState: State<SyncState>,
) {
    TopAppBar(
        title = {
            Column {
                Text("Score: ${uiState.value.state.score}", color = Color.White, fontWeight = FontWeight.Bold)
                hiScoreRow(uiState)
                if (syncState.value != SyncState.IDLE) {
                    Text(syncState.value.name, color = Color.Gray, fontSize = 10.sp)
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
        },
        actions = {
            IconButton(onClick = SnakeViewModelAction(viewModel, 3).asAction()) {
                muteButtonIcon(isMuted)
            }
            IconButton(onClick = SnakeViewModelAction(viewModel, 0).asAction()) {
                Icon(Icons.Rounded.Pause, contentDescription = "Pause", tint = Color.Gray)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = SnakeBackground),
    )
}

/** The locally stored best score. */
@Composable
fun hiScoreRow(uiState: State<UiState>) {
    Text("HI: ${uiState.value.localHighScore}", color = Color(0xFFFACC15), fontSize = 12.sp)
}

@Composable
fun muteButtonIcon(isMuted: State<Boolean>) {
    Icon(
        if (isMuted.value) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
        contentDescription = if (isMuted.value) "Unmute" else "Mute",
        tint = Color.White,
    )
}

/** Draws the 20x20 grid: the food and the snake, head brighter than the body. */
@Composable
fun SnakeBoardRenderer(state: GameState) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(BoardColor, RoundedCornerShape(8.dp))
            .testTag("snakeBoard"),
    ) {
        val cell = size.width / 20f
        drawRoundRect(
            color = FoodColor,
            topLeft = Offset(state.food.x * cell, state.food.y * cell),
            size = Size(cell, cell),
            cornerRadius = CornerRadius(cell / 2f),
        )
        state.snake.forEachIndexed { index, point ->
            drawRoundRect(
                color = if (index == 0) SnakeHead else SnakeBody,
                topLeft = Offset(point.x * cell + 1f, point.y * cell + 1f),
                size = Size(cell - 2f, cell - 2f),
                cornerRadius = CornerRadius(cell / 4f),
            )
        }
    }
}

@Composable
private fun PausedPanel(viewModel: SnakeViewModel, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(16.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("PAUSED", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(16.dp))
        Button(onClick = SnakeViewModelAction(viewModel, 0).asAction()) {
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

@Composable
private fun GameOverPanel(score: Int, viewModel: SnakeViewModel, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(16.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("GAME OVER", color = FoodColor, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Text("Score: $score", color = Color.White, fontSize = 18.sp)
        Spacer(Modifier.height(16.dp))
        Button(onClick = { viewModel.restartGame() }) {
            Icon(Icons.Rounded.Refresh, contentDescription = null)
            Text("Play Again", fontSize = 18.sp)
        }
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = onBack) {
            Icon(Icons.Filled.Close, contentDescription = null)
            Text("QUIT", fontWeight = FontWeight.Bold)
        }
    }
}

/** Up, left/down/right, each one SnakeViewModelAction code. */
@Composable
private fun ArrowPad(viewModel: SnakeViewModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PadButton(Icons.Filled.KeyboardArrowUp, "Up", SnakeViewModelAction(viewModel, 4).asAction())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PadButton(Icons.Filled.KeyboardArrowLeft, "Left", SnakeViewModelAction(viewModel, 5).asAction())
            PadButton(Icons.Filled.KeyboardArrowDown, "Down", SnakeViewModelAction(viewModel, 2).asAction())
            PadButton(Icons.Filled.KeyboardArrowRight, "Right", SnakeViewModelAction(viewModel, 1).asAction())
        }
    }
}

@Composable
private fun PadButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    FilledIconButton(onClick = onClick, modifier = Modifier.size(64.dp)) {
        Icon(icon, contentDescription = description)
    }
}

private fun Function0<*>.asAction(): () -> Unit = { this.invoke() }
