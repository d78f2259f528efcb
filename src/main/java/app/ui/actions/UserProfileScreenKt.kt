/*
 * Renders a user's profile screen in Compose from the view model's UI state, which is shown as a
 * loading spinner, an error message or the loaded profile. UserProfileScreen collects that state
 * and two button-busy flags from UserProfileViewModel, passes the view model's one-off event flows
 * to the caller's navigation callbacks, and hands the loaded UserProfileResponse to
 * CompactProfileContent. That content builds a header with the avatar, abbreviated counts, bio,
 * location, join month and Follow/Message buttons, then an optional row of products and a list of
 * posts, using the smaller composables below. Follow, message and post taps go to the view model,
 * and product taps go to the caller's callback. Every composable takes its colors from the shared
 * appColors instance.
 */
@file:JvmName("UserProfileScreenKt")

package app.ui.actions

import android.content.Context
import android.content.Intent
import app.account.theme.zalrotorAccountColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.authentication.userProfile.ProfileNavigationEvent
import com.zalrotor.app.authentication.userProfile.UserProfileViewModel
import com.zalrotor.app.community.domain.model.ProfilePostSummary
import com.zalrotor.app.community.domain.model.ProfileProductSummary
import com.zalrotor.app.community.domain.model.UserProfileResponse
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState

/**
 * A single ProfileColors instance is created when the file's class initialises, and every
 * composable here reads it, so all parts of the screen draw from the same palette.
 */
val appColors = ProfileColors()

/**
 * Builds the whole scrollable body as one LazyColumn: a header item, an optional "Selling" item, a
 * "Recent Activity" header, and one item per post. The data is only read here. Follow and message
 * go straight to the view model, posts go through viewModel.onPostClick, and products go to
 * onProfileClick. The two Boolean flags come from the view model through the caller; each one
 * disables its matching button and shows a spinner while that action is running.
 */
@Composable
fun CompactProfileContent(
    data: UserProfileResponse,
    viewModel: UserProfileViewModel,
    onProfileClick: (ProfileProductSummary) -> Unit,
    isFollowUpdating: Boolean,
    isMessageOpening: Boolean
) {
    val context = LocalContext.current

    LazyColumn(
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {
        // The whole profile header is a single lazy item, so it scrolls away with the list instead
        // of staying pinned.
        item {
            // The avatar is clipped to a circle before the border and background are applied, so
            // the 2dp ring and the placeholder fill both follow the circle while the image
            // crossfades in.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Top Row: Avatar and Stats
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Avatar
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(data.user.avatarUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(80.dp)
                            .clip(CircleShape)
                            .border(2.dp, appColors.surface, CircleShape)
                            .background(appColors.border),
                        contentScale = ContentScale.Crop
                    )

                    // After the 80dp avatar and this 24dp gap, the stats row takes the remaining
                    // width through weight(1f), and SpaceBetween spreads the three stats across
                    // it.
                    Spacer(modifier = Modifier.width(24.dp))

                    // Stats Block
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each count goes through ProfileStat's abbreviation, so a follower count
                        // of 1500 shows as "1.5k".
                        ProfileStat("Posts", data.stats.posts)
                        ProfileStat("Followers", data.stats.followers)
                        ProfileStat("Following", data.stats.following)
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Bio Block
                Text(
                    text = data.user.name,
                    color = appColors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                // The bio and its 4dp spacer are skipped when bio is null, empty or only
                // whitespace, so the name sits directly above the location row.
                if (!data.user.bio.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = data.user.bio,
                        color = appColors.textPrimary,
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Location and Join Date Row
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The location icon, text and trailing 12dp gap appear together only when
                    // county has non-blank text; the gap separates the location from the join date
                    // that can follow in the same row.
                    if (!data.user.county.isNullOrBlank()) {
                        Icon(
                            imageVector = Icons.Default.LocationOn,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = appColors.textSecondary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = data.user.county,
                            color = appColors.textSecondary,
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }

                    // The join-date block appears only when joinedAt is non-null; a non-null
                    // string that cannot be parsed still shows, as "Joined recently".
                    data.user.joinedAt?.let { joinedDate ->
                        Icon(
                            imageVector = Icons.Default.CalendarMonth,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = appColors.textSecondary
                        )
                        Spacer(modifier = Modifier.width(4.dp))

                        val formattedDate = try {
                            // Keeps only the part before the first "T", then the part before the
                            // first space, so both an ISO timestamp and a space-separated
                            // date-time reduce to their year-month-day part; a string with neither
                            // separator passes through whole.
                            val isoString = joinedDate.split("T")[0].split(" ")[0]
                            // Parsing uses a fixed US locale so the input is read the same way on
                            // every device, while the output format uses the device locale so the
                            // month name is localised.
                            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val date = inputFormat.parse(isoString)
                            if (date != null) {
                                SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date)
                            } else {
                                "recently"
                            }
                        } catch (e: Exception) {
                            // Any failure while parsing, such as a value not in year-month-day
                            // form, is printed and replaced by "recently" instead of propagating
                            // out of the header.
                            e.printStackTrace()
                            "recently"
                        }

                        Text(
                            text = "Joined $formattedDate",
                            color = appColors.textSecondary,
                            fontSize = 12.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Action Buttons
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Follow takes its look from data.user.isFollowing: a filled accent button
                    // with white text when not following, and the surface color with accent text
                    // when following. While isFollowUpdating is true, the button is disabled and
                    // shows a spinner, so further taps do nothing until the flag clears. The label
                    // changes only when new data with an updated isFollowing is passed in. Both
                    // buttons use weight(1f) to split the row evenly, and zero content padding
                    // lets the spinner or text fit in 36dp.
                    Button(
                        onClick = viewModel::toggleFollow,
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp),
                        enabled = !isFollowUpdating,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (data.user.isFollowing) appColors.surface else appColors.accent,
                            contentColor = if (data.user.isFollowing) appColors.accent else Color.White,
                            disabledContainerColor = appColors.surface,
                            disabledContentColor = appColors.textSecondary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        if (isFollowUpdating) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                strokeWidth = 2.dp,
                                color = appColors.accent
                            )
                        } else {
                            Text(
                                text = if (data.user.isFollowing) "Following" else "Follow",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }

                    // Message uses the same layout as Follow but with fixed colors.
                    // isMessageOpening disables it while the view model works, and the outcome
                    // comes back through navigationEvent, which UserProfileScreen collects.
                    Button(
                        onClick = viewModel::onMessageClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp),
                        enabled = !isMessageOpening,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors.surface,
                            contentColor = appColors.accent,
                            disabledContainerColor = appColors.surface,
                            disabledContentColor = appColors.textSecondary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        if (isMessageOpening) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                strokeWidth = 2.dp,
                                color = appColors.accent
                            )
                        } else {
                            Text(
                                text = "Message",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
            }
        }

        // Horizontal Selling Row
        if (data.products.isNotEmpty()) {
            // The Selling section exists only when there is at least one product; an empty list
            // removes both its header and its row, unlike Recent Activity.
            item {
                Column(
                    modifier = Modifier.padding(vertical = 12.dp)
                ) {
                    SectionHeader(
                        title = "Selling"
                    )
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each card passes its own summary to onProfileClick, so the caller
                        // receives the product that was tapped.
                        items(data.products) { product ->
                            CompactProductCard(
                                summary = product,
                                onClick = onProfileClick
                            )
                        }
                    }
                }
            }
        }

        // The Recent Activity header is always added, even when there are no posts, in which case
        // it is the last item in the list.
        item {
            SectionHeader(
                title = "Recent Activity",
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // There is one lazy item per post, and each click lambda captures its own post, so
        // onPostClick receives the summary that was tapped.
        items(data.posts) { post ->
            CompactProfilePost(
                post = post,
                onClick = { viewModel.onPostClick(post) }
            )
        }
    }
}

/**
 * Shows one count above its label. A count below 1000, negatives included, is printed as is.
 * Otherwise, the exponent is the integer part of the count's log base 1000; the count is divided
 * by 1000 to that power, printed with one decimal, and given the suffix letter at index
 * exponent-1. Example: for 2,500,000, 14.73 / 6.91 ≈ 2.13 gives exponent 2, then 2.5, and the
 * letter at index 1, so "2.5M". The largest Int gives exponent 3.
 */
@Composable
private fun ProfileStat(label: String, count: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Abbreviate large counts, e.g. 1.2k or 3.4M
        val formattedCount = if (count < 1000) {
            count.toString()
        } else {
            val exponent = (ln(count.toDouble()) / ln(1000.0)).toInt()
            // The US locale keeps a dot as the decimal separator whatever the device locale.
            String.format(
                Locale.US,
                "%.1f%c",
                count.toDouble() / 1000.0.pow(exponent),
                "kMGTPE"[exponent - 1]
            )
        }
        Text(
            text = formattedCount,
            color = appColors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = label,
            color = appColors.textSecondary,
            fontSize = 12.sp
        )
    }
}

/**
 * Gives section headings a shared style. The caller's modifier comes first, so padding passed in,
 * such as the extra top padding for Recent Activity, adds to the fixed 16dp horizontal and 8dp
 * vertical padding.
 */
@Composable
private fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        color = appColors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * Draws one post row followed by an inset divider. The thumbnail and its spacer appear only when
 * imageUrl is non-null, so without an image the text starts at the row's padded edge. A null text
 * falls back to "Shared a media post", shown on at most two lines with an ellipsis.
 */
@Composable
fun CompactProfilePost(post: ProfilePostSummary, onClick: () -> Unit) {
    // The clickable modifier comes before the padding, so the whole padded row is the tap target,
    // not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (post.imageUrl != null) {
            AsyncImage(
                model = post.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(appColors.background),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = post.text ?: "Shared a media post",
                color = appColors.textPrimary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "${post.likes} Likes",
                    color = appColors.textSecondary,
                    fontSize = 12.sp
                )
                Text(
                    text = "${post.comments} Comments",
                    color = appColors.textSecondary,
                    fontSize = 12.sp
                )
            }
        }
    }
    // The divider starts 16dp in, lining up with the row's content, and runs to the far edge.
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp),
        thickness = 0.5.dp,
        color = appColors.border
    )
}

/**
 * The fixed 140dp width gives every card in the Selling row the same size. The image is cropped to
 * a fixed 100dp height, and the title is kept to one line with an ellipsis.
 */
@Composable
fun CompactProductCard(
    summary: ProfileProductSummary,
    onClick: (ProfileProductSummary) -> Unit
) {
    Card(
        modifier = Modifier
            .width(140.dp)
            .clickable { onClick(summary) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = appColors.surface),
        border = BorderStroke(1.dp, appColors.border)
    ) {
        AsyncImage(
            model = summary.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(appColors.background),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                text = summary.title,
                color = appColors.textPrimary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The price gets digit grouping from the device locale's integer format and follows a
            // fixed "KSh " prefix.
            Text(
                text = "KSh ${NumberFormat.getIntegerInstance().format(summary.price)}",
                color = appColors.accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Entry point for the screen. By default the view model comes from Hilt, and a caller may pass its
 * own instance. Product, thread and message events from the view model are forwarded to the three
 * navigation callbacks, and the back arrow calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileScreen(
    onBack: () -> Unit,
    onProfileClick: (ProfileProductSummary) -> Unit,
    onThreadClick: (String, String) -> Unit,
    onNavigationEvent: suspend (ProfileNavigationEvent) -> Unit,
    viewModel: UserProfileViewModel = hiltViewModel()
) {
    // Observe the UI state and the loading flags of the action buttons
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The two busy flags are collected apart from uiState, so each button can change its busy
    // state on its own, independently of the profile state.
    val isFollowUpdating by viewModel.isFollowUpdating.collectAsStateWithLifecycle()
    val isMessageOpening by viewModel.isMessageOpening.collectAsStateWithLifecycle()
    // The exitUntilCollapsed behavior is connected to the Scaffold through nestedScroll, so
    // scrolling the list collapses the top bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val context = LocalContext.current

    // Handlers for one-off navigation events
    LaunchedEffect(Unit) {
        // Each LaunchedEffect keyed on Unit starts once when the screen enters composition and
        // keeps collecting until it leaves. Product events reuse the same onProfileClick as
        // tapping a card.
        viewModel.openProductEvents.collect { onProfileClick(it) }
    }
    LaunchedEffect(Unit) {
        // Each thread event is a pair, split into id and title to match onThreadClick's two
        // arguments.
        viewModel.openThreadEvents.collect { (threadId, title) -> onThreadClick(threadId, title) }
    }
    // Null events are skipped. onNavigationEvent is a suspend function, so collection waits for it
    // to return before it handles the next event.
    LaunchedEffect(Unit) {
        // Message's outcome: the conversation to open, or why it could not be opened.
        viewModel.navigationEvent.collect { event -> event?.let { onNavigationEvent(it) } }
    }

    // The top bar title shows the user's name only once a loaded state holds a
    // UserProfileResponse; until then it falls back to "Profile".
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        containerColor = appColors.background,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = ((uiState as? LoadedState)?.items as? UserProfileResponse)?.user?.name ?: "Profile",
                        color = appColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                actions = {
                    val profile = (uiState as? LoadedState)?.items as? UserProfileResponse
                    if (profile != null) {
                        // The Share button appears only once a profile has loaded. It sends the
                        // user's name as plain text through the system chooser, which has no
                        // title.
                        IconButton(
                            onClick = {
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, profile.user.name)
                                }
                                context.startActivity(Intent.createChooser(shareIntent, null))
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Share,
                                contentDescription = "Share"
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = appColors.background),
                scrollBehavior = scrollBehavior
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // Render the loading, error and loaded states
            when (val uiResult = uiState) {
                is LoadingState -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                is ErrorResult -> {
                    Text(
                        text = "Failed to load profile",
                        color = zalrotorAccountColors().error,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                is LoadedState -> {
                    // Here a loaded state is taken to hold a UserProfileResponse and is cast
                    // directly, whereas the top bar uses safe casts with fallbacks.
                    val data = uiResult.items as UserProfileResponse
                    // The flags are passed as plain Booleans, so CompactProfileContent does not
                    // collect any flow itself.
                    CompactProfileContent(
                        data = data,
                        viewModel = viewModel,
                        onProfileClick = onProfileClick,
                        isFollowUpdating = isFollowUpdating,
                        isMessageOpening = isMessageOpening
                    )
                }
            }
        }
    }
}
