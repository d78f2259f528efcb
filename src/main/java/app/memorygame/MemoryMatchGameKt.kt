/*
 * Runs a memory-match game with sixteen cards, each of eight symbols twice, shuffled into a
 * four-column grid. MemoryMatchGame keeps every piece of game state in remembered Compose state
 * and passes each card plain flags, so CardItem only draws and reports taps. Each tap reveals a
 * card, and every second reveal is scored as one move and compared by symbol. The game ends on a
 * full board, on thirty moves in Moves mode, or when sixty seconds run out in Timer mode.
 * GameOverDialog then offers Play Again, which reshuffles and resets every state value.
 */
package app.memorygame

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MemoryMatchGame() {
    // Each symbol appears twice, so every card has exactly one partner.
    val symbols = listOf("🍎", "🍌", "🍒", "🍓", "🍊", "🍋", "🍉", "🍇")
    // Each card gets its shuffled grid position as its index; because the list is remembered, it
    // is dealt once and replaced only by the Play Again reset.
    var cards by remember {
        mutableStateOf(
            (symbols + symbols)
                .shuffled()
                .mapIndexed { index, symbol -> CardItemData(index, symbol) }
        )
    }

    // Grid indices of face-up cards that are not yet matched; the tap guard keeps this at two or
    // fewer.
    val revealed = remember { mutableStateOf(listOf<Int>()) }
    // Grows by two indices per found pair; when its size equals cards.size, the board is solved.
    val matched = remember { mutableStateOf(listOf<Int>()) }
    // Holds a wrong pair during its one-second display, so CardItem can colour those cards red.
    val selected = remember { mutableStateOf(listOf<Int>()) }
    val moves = remember { mutableIntStateOf(0) }
    val gameOver = remember { mutableStateOf(false) }
    val gameMode = remember { mutableStateOf(GameTickMode.MOVES) }
    val timeLeft = remember { mutableIntStateOf(60) } // 60 seconds for timer mode
    val isTimerRunning = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val backgroundBrush = Brush.verticalGradient(
        listOf(Color(0xFF6200EE), Color(0xFF3700B3))
    )

    // Counts the timer down once per second while it runs in timer mode
    LaunchedEffect(isTimerRunning.value, gameMode.value) {
        // The effect restarts whenever either key changes, so turning off isTimerRunning or
        // leaving Timer mode cancels the countdown.
        if (isTimerRunning.value && gameMode.value == GameTickMode.TIMER) {
            // The running flag is checked once per second; from 60 it takes sixty passes to reach
            // 0.
            while (timeLeft.intValue > 0 && isTimerRunning.value) {
                delay(1000)
                timeLeft.intValue--
            }
            // If the loop ended because the board was won, time is still above zero and nothing
            // changes here; only an expired clock forces a loss.
            if (timeLeft.intValue == 0) {
                isTimerRunning.value = false
                gameOver.value = true
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundBrush),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Memory Match",
                color = Color.White,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 24.dp)
            )

            // Switching modes only changes gameMode; moves, time and the board carry over
            // unchanged.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                GameModeButton(
                    label = "Moves",
                    selected = gameMode.value == GameTickMode.MOVES,
                    onClick = { gameMode.value = GameTickMode.MOVES }
                )
                GameModeButton(
                    label = "Timer",
                    selected = gameMode.value == GameTickMode.TIMER,
                    onClick = { gameMode.value = GameTickMode.TIMER }
                )
            }

            // In Timer mode this text changes every second, and AnimatedContent cross-fades each
            // new value.
            val titleText = when (gameMode.value) {
                GameTickMode.MOVES -> "Moves: ${moves.intValue} / 30"
                GameTickMode.TIMER -> "Time Left: ${timeLeft.intValue}s"
            }
            AnimatedContent(
                targetState = titleText,
                label = "",
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { text ->
                Text(
                    text = text,
                    color = Color.White,
                    fontSize = 24.sp
                )
            }

            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                // The position index is what revealed, matched and selected store, and it is used
                // to look up the symbol.
                items(cards.size) { index ->
                    CardItem(
                        card = cards[index],
                        isRevealed = revealed.value.contains(index),
                        isMatched = matched.value.contains(index),
                        isSelected = selected.value.contains(index),
                        onClick = {
                            if (!gameOver.value && revealed.value.size < 2 &&
                                index !in revealed.value && index !in matched.value
                            ) {
                                // The first accepted tap in Timer mode starts the countdown, which
                                // sets off the LaunchedEffect above.
                                if (gameMode.value == GameTickMode.TIMER && !isTimerRunning.value) {
                                    isTimerRunning.value = true
                                }
                                // A new list is assigned rather than changed in place, so the
                                // state change triggers recomposition.
                                revealed.value = revealed.value + index
                                if (revealed.value.size == 2) {
                                    // A move is a pair of reveals, not a single tap; revealing
                                    // cards 3 and then 7 adds one.
                                    moves.intValue++
                                    val first = revealed.value[0]
                                    val second = revealed.value[1]
                                    // Only the symbols are compared, so any two positions holding
                                    // the same emoji form a pair.
                                    if (cards[first].symbol == cards[second].symbol) {
                                        matched.value = matched.value + revealed.value
                                        revealed.value = emptyList()
                                        // With sixteen cards, this is true after the eighth pair.
                                        if (matched.value.size == cards.size) {
                                            isTimerRunning.value = false
                                            gameOver.value = true
                                        }
                                    } else {
                                        // Show the wrong pair briefly, then hide it again
                                        selected.value = revealed.value
                                        // During the delay revealed still holds two indices, so
                                        // the size guard blocks further taps until both lists are
                                        // cleared.
                                        scope.launch {
                                            delay(1000)
                                            revealed.value = emptyList()
                                            selected.value = emptyList()
                                        }
                                    }
                                    // This runs after the pair is scored, so a board finished on
                                    // move 30 counts as a win, while an unfinished board at 30
                                    // ends the game as a loss.
                                    if (gameMode.value == GameTickMode.MOVES && moves.intValue >= 30 &&
                                        matched.value.size != cards.size
                                    ) {
                                        gameOver.value = true
                                    }
                                }
                            }
                        }
                    )
                }
            }

            if (gameOver.value) {
                // Winning is judged only by the board, so both a move-limit ending and a timer
                // ending show the losing text.
                val won = matched.value.size == cards.size

                // onNewGame deals a fresh shuffle and restores every counter, list and flag,
                // including the sixty-second clock.
                GameOverDialog(
                    won = won,
                    moves = moves.intValue,
                    onNewGame = {
                        cards = (symbols + symbols)
                            .shuffled()
                            .mapIndexed { index, symbol -> CardItemData(index, symbol) }
                        revealed.value = emptyList()
                        matched.value = emptyList()
                        moves.intValue = 0
                        gameOver.value = false
                        selected.value = emptyList()
                        timeLeft.intValue = 60
                        isTimerRunning.value = false
                    }
                )
            }
        }
    }
}

@Composable
fun GameModeButton(label: String, selected: Boolean, onClick: () -> Unit) {
    // The selected mode gets the lighter container colour, which marks the active choice.
    Button(
        onClick = onClick,
        modifier = Modifier.width(120.dp),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(if (selected) 0xFFBB86FC else 0xFF3700B3),
            contentColor = Color.White
        )
    ) {
        Text(text = label, fontSize = 18.sp)
    }
}

@Composable
fun CardItem(
    card: CardItemData,
    isRevealed: Boolean,
    isMatched: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The card turns to 180 degrees when face-up or matched and back to 0 when hidden; only the
    // symbol text rotates, not the card box.
    val rotation by animateFloatAsState(
        targetValue = if (!isRevealed && !isMatched) 0f else 180f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )
    val backgroundColor by animateColorAsState(
        targetValue = when {
            // The order sets priority: matched green beats wrong-pair red, which beats revealed
            // yellow, with teal for face-down cards.
            isMatched -> Color(0xFF4CAF50)
            isSelected -> Color(0xFFF44336)
            isRevealed -> Color(0xFFFFEB3B)
            else -> Color(0xFF03DAC5)
        },
        animationSpec = tween(durationMillis = 300)
    )

    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(80.dp)
            .shadow(4.dp, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
    ) {
        // Face-down cards show empty text, so the symbol is hidden until the card is revealed.
        Text(
            text = if (!isRevealed && !isMatched) "" else card.symbol,
            fontSize = 32.sp,
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer { rotationY = rotation }
        )
    }
}

@Composable
fun GameOverDialog(won: Boolean, moves: Int, onNewGame: () -> Unit) {
    // The empty dismiss handler keeps the dialog open until Play Again is pressed, which is the
    // only way to reset the game.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(onClick = onNewGame) {
                Text("Play Again")
            }
        },
        title = {
            Text(if (won) "Congratulations!" else "Game Over")
        },
        text = {
            Text(if (won) "You won in $moves moves!" else "Better luck next time!")
        },
        containerColor = Color(0xFFBB86FC),
        titleContentColor = Color.White,
        textContentColor = Color.White
    )
}
