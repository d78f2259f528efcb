/*
 * Draws a game leaderboard screen in Jetpack Compose. GameLeaderboardScreen collects the
 * leaderboard list and the player's own rank state from LeaderboardViewModel. It shows the entries
 * as LeaderboardRow cards in a LazyColumn and pins a bar with the player's rank at the bottom. The
 * top app bar and the list share one pinned scroll behaviour through nested scrolling. The bottom
 * bar switches on the rank state between a spinner, an error with a retry that calls back into the
 * view model, a no-rank prompt, and the rank, percentile and score.
 */
@file:JvmName("LeaderboardScreenKt")

package app.ui.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardEntry
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.MyRankDto
import java.text.NumberFormat

// Shared palette for the leaderboard screen
val colors = LeaderboardColors()

/**
 * Wires the view model's two state flows into a Scaffold, with the title bar on top, the ranked
 * list in the body and the rank bar at the bottom; it recomposes whenever either flow emits.
 */
@ExperimentalMaterial3Api
@Composable
fun GameLeaderboardScreen(
    onBackClick: () -> Unit,
    model: LeaderboardViewModel,
    title: String
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // list stops updating while the screen is in the background; each new list recomposes the
    // LazyColumn.
    val leaderboard by model.leaderboard.collectAsStateWithLifecycle()
    // Drives the bottom bar; the RankState overload of UserRankStickyBar is the one called below,
    // because a retry callback is passed with it.
    val myRankState by model.myRankState.collectAsStateWithLifecycle()
    // The same behaviour object goes to the TopAppBar and to the list's nestedScroll modifier;
    // without that connection the bar would not receive the list's scroll events.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Column(horizontalAlignment = Alignment.Start) {
                        // With a title of "Blocks" this shows "Blocks Arena"; the subtitle below
                        // is fixed text.
                        Text(
                            text = "$title Arena",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            color = colors.textPrimary
                        )
                        Text(
                            text = "Global Rankings",
                            style = MaterialTheme.typography.labelSmall,
                            color = colors.textSecondary
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // Only this button invokes a callback; the trophy icon in actions is
                        // decorative, hence its null content description.
                        Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = "Back", tint = colors.textPrimary)
                    }
                },
                actions = {
                    Icon(imageVector = Icons.Default.EmojiEvents, contentDescription = null, tint = colors.gold)
                },
                scrollBehavior = scrollBehavior,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.background,
                )
            )
        },
        bottomBar = {
            UserRankStickyBar(myRankState, model::retryFetchMyRank)
        },
        containerColor = colors.background
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Leading gap is added as a list item, so it scrolls away with the rows and adds to
            // the 16dp content padding.
            item { Spacer(Modifier.height(8.dp)) }

            // No key is given, so rows are tracked by their position in the list.
            items(leaderboard) { entry ->
                LeaderboardRow(entry)
            }

            // Trailing space after the last row, beyond the Scaffold's inner padding, lets the
            // final entries scroll further up than the padding alone allows.
            item { Spacer(Modifier.height(120.dp)) }
        }
    }
}

/**
 * Draws one entry as a card with a rank marker, a circular avatar, the name and a score tag. Ranks
 * 1 to 3 get a tinted background, a 1dp coloured border, a star icon, a bold name and a coloured
 * score. Example: rank 2 takes baseColorOne, a 0.05-alpha background and a 0.4-alpha border, while
 * rank 7 takes colors.surface with a 0.5dp colors.border border and shows the digit 7.
 */
@Composable
fun LeaderboardRow(entry: LeaderboardEntry) {
    // The context is used only to build Coil's ImageRequest for the avatar.
    val context = LocalContext.current

    // Rank-based styling: highlight colour and background alpha
    val (rankColor, alpha) = when (entry.rank) {
        // Rank is compared as a Long, hence the L suffixes. Only 1, 2 and 3 get a colour; a rank
        // below 1 falls to the transparent branch but still passes the later rank <= 3 checks.
        1L -> colors.gold to 0.08f
        2L -> colors.baseColorOne to 0.05f
        3L -> colors.baseColorTwo to 0.05f
        else -> Color.Transparent to 0f
    }

    // The alpha from the table above is used only here; ranks above 3 ignore it and take the
    // palette surface.
    val backgroundColor = if (entry.rank <= 3) rankColor.copy(alpha = alpha) else colors.surface
    // The border uses the rank colour at a fixed 0.4 alpha, which is stronger than the background
    // tint.
    val borderColor = if (entry.rank <= 3) rankColor.copy(alpha = 0.4f) else colors.border

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor,
        border = BorderStroke(if (entry.rank <= 3) 1.dp else 0.5.dp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 1. Rank Number (Fixed width for vertical alignment)
            Box(
                modifier = Modifier.width(36.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The top three show a star tinted with their rank colour instead of the number.
                if (entry.rank <= 3) {
                    Icon(
                        imageVector = Icons.Default.Stars,
                        contentDescription = null,
                        tint = rankColor,
                        modifier = Modifier.size(24.dp)
                    )
                } else {
                    // Plain rank number, such as "12", for every rank outside the top three.
                    Text(
                        text = "${entry.rank}",
                        color = colors.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // 2. Avatar
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(entry.avatarUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(colors.border),
                contentScale = ContentScale.Crop
            )

            // The name column after this gap takes all remaining width through weight(1f), so the
            // score tag sits at the row's end.
            Spacer(Modifier.width(12.dp))

            // 3. Name & Subtitle
            Column(modifier = Modifier.weight(1f)) {
                // Long names are cut to one line with an ellipsis, so they cannot push the score
                // tag out of the row.
                Text(
                    text = entry.userName,
                    color = colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = if (entry.rank <= 3) FontWeight.Bold else FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Fixed subtitle shown on every row; it is not read from the entry.
                Text(
                    text = "Legend Level",
                    color = colors.textSecondary,
                    fontSize = 11.sp
                )
            }

            // 4. Score Tag
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = colors.background.copy(alpha = 0.3f),
                border = BorderStroke(1.dp, colors.border)
            ) {
                // getIntegerInstance groups digits by the device locale, so 1234567 becomes
                // "1,234,567" in an English locale; top-three scores take their rank colour.
                Text(
                    text = NumberFormat.getIntegerInstance().format(entry.score),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = if (entry.rank <= 3) rankColor else colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Black
                )
            }
        }
    }
}

/**
 * Draws the rank bar straight from a MyRankDto, with no loading or error handling, using a 40dp
 * circular badge. The RankState overload below draws the same loaded content with a
 * rounded-rectangle badge.
 */
@Composable
private fun UserRankStickyBar(myRank: MyRankDto) {
    // Percentile is rank divided by total players times 100, truncated and raised to at least 1.
    // Rank 5 of 200 gives 2.5, shown as Top 2%, and rank 1 of 1000 gives 0.1, truncated to 0 and
    // raised to 1. A zero or negative total skips the division, which on doubles would yield an
    // infinite or NaN ratio, and shows 1.
    val percentile = if (myRank.totalPlayers <= 0L) {
        1
    } else {
        ((myRank.rank.toDouble() / myRank.totalPlayers.toDouble()) * 100)
            .toInt()
            .coerceAtLeast(1)
    }

    // Shadow elevation separates the bar from the list scrolling beneath it.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.border),
        shadowElevation = 16.dp
    ) {
        // navigationBarsPadding keeps the content above the system navigation bar; SpaceBetween
        // puts the rank group at the start and the score column at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Circular tinted badge holding the rank, as in "#42".
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(colors.accent.copy(alpha = 0.1f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "#${myRank.rank}",
                        color = colors.accent,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black
                    )
                }

                Spacer(Modifier.width(12.dp))

                Column {
                    Text(
                        text = "Your current rank",
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // The region in this line is fixed text; only the percentile varies.
                    Text(
                        text = "Top $percentile% in Kenya",
                        color = colors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Column(horizontalAlignment = Alignment.End) {
                // The score uses the same locale digit grouping as the list rows.
                Text(
                    text = NumberFormat.getIntegerInstance().format(myRank.score),
                    color = colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Black
                )
                Text(
                    text = "points",
                    color = colors.textSecondary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Chooses the bottom bar's content from the rank state. It shows a spinner while loading, an error
 * message with a Retry button that calls retryRank, or a prompt when loading finished without a
 * rank. Otherwise it shows the rank badge, percentile and score.
 */
@Composable
private fun UserRankStickyBar(
    rankState: RankState,
    retryRank: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.border),
        shadowElevation = 16.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // RankLoadingState is matched by equality and the other two states by type. Each
            // branch emits its children straight into the outer Row, so that Row's SpaceBetween
            // arrangement places them.
            when (rankState) {
                RankLoadingState -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = colors.accent,
                        strokeWidth = 2.dp
                    )
                    Text(
                        text = "Loading your rank...",
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // A 1dp third child: with SpaceBetween, the spinner goes to the start, the
                    // text to the middle and this spacer to the end.
                    Spacer(Modifier.width(1.dp))
                }

                is RankLoadError -> {
                    // weight(1f) makes the message take all the width left after the Retry button,
                    // pushing the button to the end.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.WarningAmber,
                            contentDescription = null,
                            tint = Color(0xFFEF4444),
                            modifier = Modifier.size(18.dp)
                        )
                        Text(
                            text = "Failed to load your rank",
                            color = Color(0xFFFCA5A5),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // This composable keeps no state of its own, so after a retry the bar changes
                    // only when myRankState emits again.
                    TextButton(onClick = retryRank) {
                        Text("Retry", color = colors.accent, fontWeight = FontWeight.Black)
                    }
                }

                is RankLoadedState -> {
                    // A loaded state with no DTO means the player has no rank yet. The code shows
                    // the prompt and uses return@Row to end this lambda, so none of the rank
                    // layout below is emitted.
                    val data = rankState.rankDto ?: run {
                        Text(
                            text = "No rank yet. Play a round to join the leaderboard.",
                            color = colors.textSecondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        return@Row
                    }

                    // Same rule as in the MyRankDto overload: rank 30 of 1000 gives 3.0, shown as
                    // Top 3%, and a total of zero or below shows 1.
                    val percentile = if (data.totalPlayers <= 0L) {
                        1
                    } else {
                        ((data.rank.toDouble() / data.totalPlayers.toDouble()) * 100)
                            .toInt()
                            .coerceAtLeast(1)
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Rounded-rectangle badge whose padding lets it widen with the number of
                        // rank digits, as in "#1024".
                        Box(
                            modifier = Modifier
                                .background(colors.accent.copy(alpha = 0.12f), RoundedCornerShape(14.dp))
                                .border(1.dp, colors.accent.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "#${data.rank}",
                                color = colors.accent,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Black
                            )
                        }

                        Spacer(Modifier.width(12.dp))

                        Column {
                            Text(
                                text = "Your current rank",
                                color = colors.textSecondary,
                                style = MaterialTheme.typography.labelSmall
                            )
                            Text(
                                text = "Top $percentile% in Kenya",
                                color = colors.textPrimary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    Column(horizontalAlignment = Alignment.End) {
                        // The score uses the device locale's integer grouping, as in the list
                        // rows.
                        Text(
                            text = NumberFormat.getIntegerInstance().format(data.score),
                            color = colors.textPrimary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Black
                        )
                        Text(
                            text = "points",
                            color = colors.textSecondary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
