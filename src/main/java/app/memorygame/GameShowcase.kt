/*
 * Shows a game picker screen: a scaffold with a titled top bar and back button, over a lazy list
 * of cards for Tetris, Snake and 2048. The screen builds the list of GameItem entries and passes
 * it, with the navigation callback, down through the list to each card. A card's whole surface and
 * its round play button both call onNavigate with the card's own route, so the caller decides what
 * a route leads to. All pieces read their colors from one file-level GameColors instance, while
 * each card's accent color comes from the account module palette.
 */
package app.memorygame

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.Grid3x3
import androidx.compose.material.icons.filled.LinearScale
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.zalrotorAccountModuleColors
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Created once when the file's top-level values are initialised and shared by every composable
 * here, so it is not rebuilt on recomposition.
 */
private val colors = GameColors()

@Composable
fun GameShowcaseScreen(
    onNavigate: (ZalrotorRoute) -> Unit,
    onBack: () -> Unit = {},
) {
    val accountColors = zalrotorAccountModuleColors()
    // The list is rebuilt on each recomposition of this screen; the order here is the order of the
    // cards on screen.
    val games = listOf(
        GameItem("Tetris", "Classic block stacking. Clear lines to win.", Icons.Filled.Gamepad, accountColors.purple, ZalrotorRoute.Tetris),
        GameItem("Snake", "Classic arcade. Grow without crashing.", Icons.Filled.LinearScale, accountColors.green, ZalrotorRoute.Snake),
        GameItem("2048", "Swipe and merge numbers to reach 2048.", Icons.Filled.Grid3x3, accountColors.yellow, ZalrotorRoute.TwoZeroFourEight),
    )

    // The content lambda's padding is forwarded to the list so the cards start below the top bar
    // instead of under it.
    Scaffold(
        topBar = { GameShowcaseTopBar(onBack) },
        containerColor = colors.background,
    ) { padding ->
        GameShowcaseList(games = games, onNavigate = onNavigate, padding = padding)
    }
}

/**
 * TopAppBar is marked experimental in Material3, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GameShowcaseTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = "BRAIN GAMES",
                color = colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 4.sp,
            )
        },
        navigationIcon = {
            GameShowcaseBackButton(onBack)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
    )
}

@Composable
private fun GameShowcaseBackButton(onBack: () -> Unit) {
    // With the default empty onBack, the button still shows and reacts to taps but does nothing.
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = colors.textPrimary)
    }
}

@Composable
private fun GameShowcaseList(
    games: List<GameItem>,
    onNavigate: (ZalrotorRoute) -> Unit,
    padding: PaddingValues,
) {
    // Two paddings stack here: the scaffold's insets on the outer edge, then 16dp around the
    // content inside the scroll area, with 12dp between cards.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // No key is given, so items are tracked by position in the list.
        items(games) { game ->
            GameCard(game = game, onNavigate = onNavigate)
        }
    }
}

@Composable
fun GameCard(game: GameItem, onNavigate: (ZalrotorRoute) -> Unit) {
    // Tapping anywhere on the card that is not covered by the inner play button navigates to this
    // game's route.
    Surface(
        onClick = { onNavigate(game.route) },
        shape = RoundedCornerShape(16.dp),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.border),
        modifier = Modifier.fillMaxWidth(),
    ) {
        GameCardContent(game = game, onNavigate = onNavigate)
    }
}

@Composable
private fun GameCardContent(game: GameItem, onNavigate: (ZalrotorRoute) -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Placed before the Row in the Box, so it is drawn underneath the icon and text.
        GameCardGlow(game.color)
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            GameIconBox(game.icon, game.color)
            Spacer(Modifier.width(16.dp))
            // Weight makes the text take whatever width is left after the fixed 52dp icon box, the
            // 16dp spacer and the play column, so long descriptions shrink and wrap instead of
            // pushing the play button off the card.
            GameTextColumn(game.title, game.description, modifier = Modifier.weight(1f))
            // Uses the same route as the card's own click, so both tap targets lead to the same
            // game.
            GamePlayColumn(game.color, onPlay = { onNavigate(game.route) })
        }
    }
}

// Soft radial tint in the card's top-left corner.
@Composable
private fun BoxScope.GameCardGlow(color: Color) {
    // The BoxScope receiver is what allows align here. With no center or radius given, the
    // gradient is sized from the 60dp box, fading from the accent color at 12% alpha to fully
    // transparent.
    Box(
        modifier = Modifier
            .align(Alignment.TopStart)
            .size(60.dp)
            .background(
                Brush.radialGradient(
                    listOf(
                        color.copy(alpha = 0.12f),
                        Color.Transparent,
                    ),
                ),
            ),
    )
}

@Composable
private fun GameIconBox(icon: ImageVector, color: Color) {
    Box(
        modifier = Modifier
            .size(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center,
    ) {
        // The content description is null because the title text next to it already names the
        // game.
        Icon(icon, null, tint = color, modifier = Modifier.size(26.dp))
    }
}

@Composable
private fun GameTextColumn(title: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(title, color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // Capped at two 16sp lines and cut with an ellipsis, which keeps cards of similar height.
        Text(description, color = colors.textSecondary, fontSize = 12.sp,
            maxLines = 2, overflow = TextOverflow.Ellipsis, lineHeight = 16.sp)
    }
}

@Composable
private fun GamePlayColumn(color: Color, onPlay: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This 32dp circle has its own onClick, so taps on it are handled here and not by the
        // enclosing card.
        Surface(
            onClick = onPlay,
            shape = CircleShape,
            color = colors.background,
            border = BorderStroke(1.dp, colors.border),
            modifier = Modifier.size(32.dp),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    "Play",
                    modifier = Modifier.size(18.dp),
                    tint = colors.textSecondary,
                )
            }
        }
        // This second arrow is not clickable by itself; a tap on it falls through to the card's
        // Surface, which navigates to the same route.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            "Play",
            modifier = Modifier.size(18.dp),
            tint = colors.textSecondary,
        )
    }
}
