/*
 * Runs a single-screen emoji memory game in Jetpack Compose: sixteen face-down cards built from
 * eight emoji pairs, played either against a move limit or a countdown. MemoryMatchGame owns all
 * game state as remembered Compose state and passes per-card flags down to CardItem, which only
 * animates and reports taps. The tap handler compares the two face-up cards, records matched
 * positions and schedules mismatched ones to turn back. When every position is matched, the move
 * limit is reached or the countdown hits zero, gameOver shows GameOverDialog, whose Play Again
 * callback resets every state value and reshuffles through createShuffledCards.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools

import androidx.compose.animation.AnimatedContent
import app.memorygame.titleLambda
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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

/**
 * The id is set to the card's position after shuffling, so it equals its grid index; matching
 * compares emoji, never id.
 */
data class Card(
    val id : Int,
    val emoji : String
)

/**
 * Picks the end condition: MOVES ends the game at 30 card flips, TIMER when the 60-second
 * countdown reaches zero.
 */
enum class GameMode{
    MOVES, TIMER
}

@Composable
fun MemoryMatchGame(){
    // Each emoji appears twice after createShuffledCards, so eight entries give sixteen cards,
    // four rows in the four-column grid.
    val emojis = listOf("🍎", "🍌", "🍒", "🍓", "🍊", "🍋", "🍉", "🍇")
    var cards by remember { mutableStateOf(createShuffledCards(emojis)) }
    // Indices of face-up, unmatched cards; at most two, and a size of two blocks further taps
    // until they match or the mismatch delay clears them.
    var flippedCards by remember { mutableStateOf(listOf<Int>()) }
    // Holds grid indices, two per pair found, so the board is solved when its size equals
    // cards.size, here 16.
    var matchedPairs by remember { mutableStateOf(listOf<Int>()) }
    // Counts individual card flips, not pairs, so a perfect game takes 16 moves against the limit
    // of 30.
    var moves by remember { mutableIntStateOf(0) }
    var gameOver by remember { mutableStateOf(false) }
    // Copy of a non-matching pair kept for one second so those cards turn red before flipping
    // back.
    var mismatchCards by remember { mutableStateOf(listOf<Int>()) }
    var gameMode by remember { mutableStateOf(GameMode.MOVES) }
    var timeLeft by remember { mutableIntStateOf(60) }
    // Stays false until the first card tap, which keeps the countdown from running before play
    // begins.
    var isGameStarted by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    //Background gradient
    val backgroundBrush = Brush.verticalGradient(
        colors = listOf(Color(0xFF6200EE), Color(0xFF3700B3))
    )

    //Timer effect
    LaunchedEffect(isGameStarted, gameMode){
        // The effect restarts whenever isGameStarted or gameMode changes; the decrement follows
        // the delay, so 60 stays on screen for the first full second, and a mid-game switch to
        // TIMER resumes from the current timeLeft.
        while (isGameStarted && gameMode == GameMode.TIMER && timeLeft > 0 && !gameOver){
            delay(1000L)
            timeLeft--
        }
        // Only the countdown reaching zero ends the game here; leaving the loop through a win, a
        // mode switch or a reset leaves gameOver as it is.
        if (timeLeft == 0){
            gameOver = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundBrush)
    ){
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Memory Match",
                modifier = Modifier
                    .padding(bottom = 24.dp),
                color = Color.White,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold
            )

            //Game mode selector
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Mode can be changed at any time, including mid-game; moves and timeLeft keep
                // their values across the switch.
                GameModeButton(
                    text = "Moves",
                    selected = gameMode == GameMode.MOVES,
                    onClick = { gameMode = GameMode.MOVES }
                )
                GameModeButton(
                    text = "Timer",
                    selected = gameMode == GameMode.TIMER,
                    onClick = { gameMode = GameMode.TIMER }
                )
            }

            //Game stats with animation
            AnimatedContent(
                targetState = if (gameMode == GameMode.MOVES) {
                    "Moves: $moves / 30"
                } else {
                    "Time Left: ${timeLeft}s"
                },
                transitionSpec = {
                    slideInVertically { height -> height } + fadeIn() togetherWith
                            slideOutVertically { height -> -height } + fadeOut()
                },
                label = ""
            ){ titleLambda(it) }

            //Card grid
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .padding(bottom = 16.dp)
            ){
                // Cards are identified by position, so flippedCards, matchedPairs and
                // mismatchCards all store these indices.
                items(cards.size){ index ->
                    CardItem(
                        card = cards[index],
                        isFlipped = flippedCards.contains(index),
                        isMatched = index in matchedPairs,
                        isMismatched = index in mismatchCards,
                        onClick = {
                            if (!isGameStarted){
                                // Set before the guard below, so in timer mode even a tap that the
                                // guard ignores starts the clock.
                                isGameStarted = true
                            }
                            if (gameOver || flippedCards.size == 2 || index in matchedPairs || index in flippedCards) return@CardItem

                            flippedCards = flippedCards + index
                            moves++

                            if (flippedCards.size == 2){
                                // With eight distinct emojis, two cards share an emoji exactly
                                // when they are the pair made from the same entry.
                                val firstCard = cards[flippedCards[0]]
                                val secondCard = cards[flippedCards[1]]
                                if (firstCard.emoji == secondCard.emoji) {
                                    // Both indices are added together, so matchedPairs always
                                    // grows by two.
                                    matchedPairs = matchedPairs + listOf(flippedCards[0], flippedCards[1])
                                    flippedCards = emptyList()
                                    // After the eighth pair matchedPairs holds 16 indices, equal
                                    // to cards.size, which ends the game as a win.
                                    if (matchedPairs.size == cards.size) {
                                        gameOver = true
                                    }
                                } else {
                                    // flippedCards keeps both indices during the delay, so the
                                    // size-two guard rejects taps until the coroutine clears both
                                    // lists.
                                    mismatchCards = flippedCards
                                    coroutineScope.launch {
                                        delay(1000L)
                                        flippedCards = emptyList()
                                        mismatchCards = emptyList()
                                    }
                                }
                            }

                            if (gameMode == GameMode.MOVES && moves >= 30) {
                                gameOver = true
                            }
                        }
                    )
                }
            }

            //Game over dialog
            if (gameOver){
                // won is recomputed from matchedPairs, so a timeout or move limit with cards left
                // shows the losing text; resetting isGameStarted restarts the timer effect idle
                // until the next first tap.
                GameOverDialog(
                    won = matchedPairs.size == cards.size,
                    moves = moves,
                    onNewGame = {
                        cards = createShuffledCards(emojis)
                        flippedCards = emptyList()
                        matchedPairs = emptyList()
                        moves = 0
                        gameOver = false
                        mismatchCards = emptyList()
                        timeLeft = 60
                        isGameStarted = false
                    }
                )
            }
        }
    }
}

/**
 * Stateless: the caller decides which button is selected and what a click changes.
 */
@Composable
fun GameModeButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
){
    // The selected mode gets the lighter container colour; the fixed width keeps both buttons the
    // same size.
    Button(
        onClick = onClick,
        modifier = Modifier.width(120.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) Color(0xFFBB86FC) else Color(0xFF3700B3),
            contentColor = Color.White
        ),
        shape = RoundedCornerShape(20.dp)
    ) {
        Text(text, fontSize = 18.sp)
    }
}

/**
 * Stateless view of one card; every flag comes from MemoryMatchGame and taps are passed back
 * unchanged.
 */
@Composable
fun CardItem(
    card: Card,
    isFlipped: Boolean,
    isMatched: Boolean,
    isMismatched: Boolean,
    onClick: () -> Unit
){
    //Animate frontside-up transition
    val rotation by animateFloatAsState(
        targetValue = if (isFlipped || isMatched) 180f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )

    //Animate color transitions
    val backgroundColor by animateColorAsState(
        targetValue = when {
            // Order matters: a mismatched card is also in flippedCards, so red must be tested
            // before yellow, and matched green outranks both.
            isMatched -> Color(0xFF4CAF50)
            isMismatched -> Color(0xFFF44336)
            isFlipped -> Color(0xFFFFEB3B)
            else -> Color(0xFF03DAC5)
        },
        animationSpec = tween(300)
    )

    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(80.dp)
            .shadow(4.dp, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
    ){
        // The emoji is blank while face down, so only the face-up side shows content.
        Text(
            text = if (isFlipped || isMatched) card.emoji else "",
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer {
                    // Rotates only the emoji text, not the card box, easing from 0 to 180 degrees
                    // over 300 ms when the card turns up and back when it turns down.
                    rotationY = rotation
                    // Scaled by density so the perspective depth stays the same in dp across
                    // screens.
                    cameraDistance = 8 * density
                },
            fontSize = 32.sp
        )
    }
}

@Composable
fun GameOverDialog(
    won: Boolean,
    moves: Int,
    onNewGame: () -> Unit
){
    // onDismissRequest does nothing, so back presses and outside taps keep the dialog open; only
    // Play Again clears gameOver through onNewGame.
    AlertDialog(
        onDismissRequest = { },
        title = { Text(if (won) "Congratulations!" else "Game Over") },
        text = {
            Text(
                if (won) {
                    "You won in $moves moves!"
                } else {
                    "Better luck next time!"
                }
            )
        },
        confirmButton = {
            Button(
                onClick = onNewGame
            ) {
                Text("Play Again")
            }
        },
        containerColor = Color(0xFFBB86FC),
        titleContentColor = Color.White,
        textContentColor = Color.White
    )
}

/**
 * Doubles the list, shuffles it, then numbers the cards 0 to n-1 in shuffled order; an empty list
 * yields no cards, and a repeated emoji would produce more than two matching cards.
 */
fun createShuffledCards(emojis: List<String>): List<Card> {
    return emojis
        .plus(emojis)
        .shuffled()
        .mapIndexed { index, emoji -> Card(index, emoji) }
}
