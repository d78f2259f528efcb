/*
 * Shows a full-screen vertical feed of community video posts, choosing which posts to show from
 * the view model's state and asking the view model to load, page and refresh them.
 * CommunityVideosScreen filters state.videos into selectedVideos, drives a VerticalPager over that
 * list and hands each page to VideoPageItem. VideoPageItem binds the player held by the shared
 * VideoPlayerManager only while its page is current and the pager has settled. VideoPageOverlay
 * and VideoControls draw author, caption, product, like, comment, follow and seek controls on top
 * and pass actions back up through callbacks. JSON helpers read product and category ids from a
 * post's extraData, and rememberVideoThumbnail reads bitmaps from a file-level memory cache.
 */
package app.community.videos

import android.graphics.Bitmap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.VideoFile
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager
import app.community.presentation.CommentsBottomSheet
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Collections
import java.util.Locale

/**
 * Shared by every composition in the process. The size passed is the maximum heap divided by 1024
 * and then by 8. For example, a 256 MB heap gives 268435456 / 1024 / 8 = 32768.
 */
private val memoryCache = BitmapLruCache((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt())

private val diskCacheSet: MutableSet<String> = Collections.synchronizedSet(BoundedStringSet())

/**
 * Full-screen vertical video feed with paging + preloading.
 * It orchestrates lifecycle management, video playback, and category-specific data loading.
 */
@Composable
fun CommunityVideosScreen(
    initialIndex: Int,
    postId: String? = null,
    categories: List<String> = emptyList(),
    categoryId: Long? = null,
    subcategory: String? = null,
    modelId: Long? = null,
    brand: String? = null,
    model: String? = null,
    allowGlobal: Boolean = true,
    sortBy: String? = null,
    viewModel: CommunityViewModel,
    onProductClick: (String) -> Unit = {},
    onBack: () -> Unit,
) {
    // Every filter and effect below reads this snapshot. A new uiState emission recomposes the
    // screen and recomputes the remembered derivations whose keys changed.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val playerManager = viewModel.videoPlayerManager

    // A selection is active when the caller passed categories, a categoryId or a non-blank postId.
    // subcategory or modelId on their own do not activate it, so such a screen shows the
    // unfiltered list of non-hidden videos.
    val selectionActive =
        categories.isNotEmpty() || categoryId != null || !postId.isNullOrBlank()
    // The caller's category strings and the related product ids from state are merged into one
    // set. Both are compared against a post's product id in rule 3 below, and blank entries are
    // dropped so an empty id can never match.
    val mergedCategoryIds = remember(categories, state.relatedVideoProductIds, selectionActive) {
        if (!selectionActive) {
            emptySet()
        } else {
            (categories + state.relatedVideoProductIds).filter { it.isNotBlank() }.toSet()
        }
    }

    // Yields the exact list the pager pages through. Its order and size decide page indices, the
    // initial page and when load-more fires. The rules are checked top to bottom, so the clicked
    // post is kept even when it is locally hidden.
    val selectedVideos = remember(state.videos, postId, categoryId, mergedCategoryIds, selectionActive) {
        if (!selectionActive) {
            state.videos.filter { !it.isLocallyHidden }
        } else state.videos.filter { video ->
            when {
                // 1. Explicitly show the clicked post if provided
                postId != null && video.id == postId -> true

                // 2. Skip posts hidden locally
                video.isLocallyHidden -> false

                // 3. Match by product ID only if we actually have related products to compare
                mergedCategoryIds.isNotEmpty() && extractProductId(video)?.let { it in mergedCategoryIds } == true -> true

                // 4. Fallback to category ID check
                else -> {
                    // A post with no extraData returns false from the whole filter lambda here, so
                    // it is excluded. A post whose category id is missing or not a number also
                    // fails, because null never equals categoryId.
                    categoryId != null &&
                        extractCategoryId(video.extraData ?: return@filter false) == categoryId
                }
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Whether a filtered load was started for the current selection
    val filteredLoadStarted = remember(categories, categoryId, subcategory, modelId, postId) {
        // This flag is recreated as false whenever any of the remember keys change. It only
        // records whether a filtered fetch was requested for the current selection, so the
        // general-feed effect below can stay out of the way.
        mutableStateOf(false)
    }

    // Fetch videos for the requested category filters
    LaunchedEffect(postId, categoryId, subcategory, modelId) {
        // With no filter at all there is nothing to fetch here, and the general-feed effect
        // handles loading. A postId alone does not reach the filtered load.
        if (categories.isEmpty() && categoryId == null && subcategory == null && modelId == null) {
            return@LaunchedEffect
        }
        // Set before the request so the general-feed check sees that a filtered load is already
        // underway.
        filteredLoadStarted.value = true
        viewModel.loadCategoryVideos(categories, categoryId, subcategory, modelId, brand, model, allowGlobal, sortBy, postId)
    }

    // Load the general feed when the screen opens without a filter
    LaunchedEffect(Unit) {
        // Runs once for the life of this composition. It loads the general feed only when nothing
        // is selected yet, there is no postId or categoryId, and no filtered load was started.
        if (selectedVideos.isEmpty() && postId == null && categoryId == null && !filteredLoadStarted.value) {
            viewModel.loadVideos()
        }
    }

    // Make sure the tapped post is part of the feed
    LaunchedEffect(postId, categories) {
        // Only fetches the single post when it is missing from the full state.videos list, not
        // just from the filtered list. A categoryId screen skips this and relies on the category
        // load to include the post.
        if (postId != null && categoryId == null && state.videos.none { it.id == postId }) {
            viewModel.loadPost(postId)
        }
    }

    // Resolve products related to the requested categories
    LaunchedEffect(categories) {
        // The related product ids arrive later in state.relatedVideoProductIds. That change
        // re-keys mergedCategoryIds and widens selectedVideos.
        if (categories.isNotEmpty()) {
            viewModel.loadRelatedVideoProducts(categories)
        }
    }

    // Reload the filtered feed when the feed key changes
    LaunchedEffect(state.refreshKey) {
        // Also runs on first composition with the initial refreshKey. It repeats the category load
        // only while the filtered list is still empty, so a refresh never refetches a feed that
        // already has content.
        if (selectedVideos.isEmpty() && (categories.isNotEmpty() || categoryId != null)) {
            viewModel.loadCategoryVideos(categories, categoryId, subcategory, modelId, brand, model, allowGlobal, sortBy, postId)
        }
    }

    // Pause playback when the screen leaves the foreground
    DisposableEffect(lifecycleOwner) {
        // Only ON_PAUSE is handled. Playback restarts when a page's play call runs again, or when
        // the user taps play.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                playerManager.pause()
            }
        }
        // The observer is removed in onDispose when the screen leaves composition or the lifecycle
        // owner changes. Without this, the lifecycle would keep a callback into a discarded player
        // manager reference.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Determine final initial page based on identifying the clicked post
    val finalInitialIndex = remember(selectedVideos, postId, initialIndex) {
        // Prefers the clicked post's position in the filtered list. indexOfFirst gives -1 when the
        // post is absent, which falls through to the clamped initialIndex below.
        val idx = postId?.let { id -> selectedVideos.indexOfFirst { it.id == id } }
        // Examples: postId found at index 3 gives 3. postId absent, initialIndex 10 and 4 videos
        // gives coerceIn(0, 3) = 3. An empty list gives coerceIn(0, 0) = 0.
        if (idx != null && idx != -1) idx
        else initialIndex.coerceIn(0, (selectedVideos.size - 1).coerceAtLeast(0))
    }

    // initialPage is only used when the state is first created, so later changes to
    // finalInitialIndex have to be applied by the scroll effect below. The page count lambda reads
    // selectedVideos each time, so the pager follows the list as it grows.
    val pagerState = rememberPagerState(initialPage = finalInitialIndex) { selectedVideos.size }

    // Move to the tapped post once it is part of the feed, even when it arrives after first composition
    var initialPageApplied by remember { mutableStateOf(false) }
    // Re-runs when the target index moves or when the list flips between empty and non-empty. This
    // covers a clicked post that arrives after the first page was shown.
    LaunchedEffect(finalInitialIndex, selectedVideos.isNotEmpty()) {
        if (!initialPageApplied && selectedVideos.isNotEmpty()) {
            pagerState.scrollToPage(finalInitialIndex)
            // The latch closes only once the clicked post is actually in the list. Until then,
            // later index changes keep scrolling to it. Once closed, the user's own paging is
            // never overridden.
            initialPageApplied = postId == null || selectedVideos.any { it.id == postId }
        }
    }

    // Ensure we have enough data to show community content
    LaunchedEffect(pagerState, selectedVideos.size, state.isLoadingMore, state.hasMore) {
        // Restarted whenever the list size, hasMore or isLoadingMore changes, so the checks use
        // fresh values. Example: with 5 videos, lastIndex is 4, so reaching page 4 requests more.
        // For an empty list lastIndex is -1, so page 0 already qualifies.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page >= selectedVideos.lastIndex && state.hasMore && !state.isLoadingMore) {
                viewModel.loadMoreVideos()
            }
        }
    }

    // contentWindowInsets of zero lets the video draw behind the system bars. Overlays that must
    // avoid the bars apply status or navigation bar padding themselves.
    Scaffold(
        contentWindowInsets = WindowInsets(0.dp),
        containerColor = Color.Black
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.Black)
        ) {
            // Vertical pager is the core video player experience
            if (selectedVideos.isNotEmpty()) {
                // beyondViewportPageCount = 1 keeps the neighbouring pages composed, so their
                // thumbnails are ready when swiped in. Keying by post id keeps each page's
                // remembered state tied to its post when the list changes.
                VerticalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    beyondViewportPageCount = 1,
                    key = { page -> selectedVideos[page].id }
                ) { page ->
                    if (page < selectedVideos.size) {
                        // The index guard above protects this lookup when the page count and the
                        // list briefly disagree during recomposition.
                        val post = selectedVideos[page]
                        // A page counts as current only after scrolling stops. Mid-swipe both
                        // pages show thumbnails, and the player is bound only once the pager
                        // settles.
                        val isCurrent = pagerState.currentPage == page && !pagerState.isScrollInProgress
                        // The action callbacks look up selectedVideos[page] when clicked instead
                        // of capturing post, so they use the list as it is at click time.
                        VideoPageItem(
                            post = post,
                            isCurrent = isCurrent,
                            playerManager = playerManager,
                            currentUserId = state.currentUserId,
                            onComment = { viewModel.openComments(selectedVideos[page]) },
                            onLike = { viewModel.toggleLike(selectedVideos[page]) },
                            onFollow = { viewModel.toggleFollow(selectedVideos[page]) },
                            onProductClick = { productId -> onProductClick(productId) },
                        )
                    }
                }
            } else if (state.isLoading) {
                // Show spinner during initial network fetch
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                // Empty state prompt
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The empty-state icon is decorative and is skipped by accessibility.
                    Icon(
                        imageVector = Icons.Default.VideoFile,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = Color.White.copy(alpha = 0.7f),
                    )
                    // The message mentions sortBy when it is set, matching the heading drawn at
                    // the top.
                    Text(
                        text = if (!sortBy.isNullOrBlank()) {
                            "No videos found for $sortBy yet."
                        } else {
                            "No videos available yet."
                        },
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // This secondary line is dimmed and smaller to set it apart from the main
                    // message.
                    Text(
                        text = "Videos appear here when sellers post products in action.",
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 12.sp,
                    )
                }
            }

            // This is drawn after the pager in the same Box, so it sits above the video. Its
            // statusBarsPadding keeps it clear of the status bar that the zero insets expose.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(16.dp)
                    .align(Alignment.TopStart)
            ) {
                // The back icon is white so it stays visible against the black background and the
                // video.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = Color.White
                )
            }

            // Screen heading (if specified)
            if (!sortBy.isNullOrBlank()) {
                // The heading is centred at the top and uses the same status bar offset as the
                // back button.
                Text(
                    text = sortBy,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp),
                )
            }
        }
    }

    // The sheet is composed only while the view model names a post for comments. Closing it goes
    // through closeComments, which clears that state.
    if (state.postForComments != null) {
        // Copied into a local val so that the addComment lambda always targets the post the sheet
        // was opened for.
        val commentsPost = state.postForComments!!
        // The arguments are positional, so their order must match CommentsBottomSheet's parameter
        // list exactly.
        CommentsBottomSheet(
            commentsPost,
            state.currentUserId,
            state.commentsState,
            viewModel::closeComments,
            { text -> viewModel.addComment(commentsPost, text) },
            viewModel::toggleCommentLike,
            viewModel::replyToComment,
            viewModel::deleteComment,
            viewModel::reportComment,
            viewModel::loadReplies,
            viewModel::loadMoreComments,
            viewModel::editComment,
            viewModel::startReply,
            viewModel::startEdit,
            viewModel::hideComment,
            viewModel::cancelReply,
        )
    }
}

/**
 * Draws an icon above a numeric label for the side action stack. The click has no indication, so
 * pressing shows no ripple.
 */
@Composable
private fun ActionButton(
    icon: ImageVector,
    label: String,
    tint: Color,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so it survives recomposition while clicks are handled
    // without indication.
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The icon has no content description, so the label text below is the only visible cue.
        Icon(icon, null, modifier = Modifier.size(30.dp), tint = tint)
        // A small gap separates the icon from its count.
        Spacer(modifier = Modifier.height(2.dp))
        // The label is always white, while the icon takes the caller's tint.
        Text(
            text = label,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * A circular toggle whose colour, icon and description all flip on isFollowing. It does not hold
 * state of its own: the parent passes the current value and handles the click.
 */
@Composable
private fun FollowButton(
    isFollowing: Boolean,
    onClick: () -> Unit,
) {
    // In common naming conventions, 'following' means 'I follow them'.
    // 'Follow' means 'I don't follow them yet'.
    val buttonColor = if (isFollowing) Color.Gray.copy(alpha = 0.6f) else MaterialTheme.colorScheme.primary

    // The clip comes before background and clickable, so both the fill and the touch ripple stay
    // inside the circle.
    Box(
        modifier = Modifier
            .size(42.dp)
            .clip(CircleShape)
            .background(buttonColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A check means the user already follows this author, and a plus offers to follow.
        Icon(
            imageVector = if (isFollowing) Icons.Default.Check else Icons.Default.Add,
            contentDescription = if (isFollowing) "Following" else "Follow",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}

/**
 * A stateless play/pause button, seek slider and time readout. The caller supplies the position
 * and duration and handles play and seek requests.
 */
@Composable
fun VideoControls(
    isPlaying: Boolean,
    currentPosition: Long,
    totalDuration: Long,
    onPlayPauseClick: () -> Unit,
    onSeek: (Long) -> Unit
) {
    // A gradient from transparent to dark keeps white controls readable over bright video.
    // navigationBarsPadding lifts them above the gesture bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.8f)
                    )
                )
            )
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The controls are laid out in one row.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon only reflects isPlaying. The caller decides whether a click pauses or
            // plays.
            IconButton(onClick = onPlayPauseClick) {
                Icon(
                    imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = null,
                    tint = Color.White,
                )
            }

            // Example: position 30000 ms of 120000 ms shows 0.25. Dragging to 0.5 seeks to 60000
            // ms. With an unknown or zero duration the slider sits at 0, and any drag seeks to 0.
            Slider(
                value = if (totalDuration > 0) currentPosition.toFloat() / totalDuration else 0f,
                // The slider works on a 0..1 fraction of the total duration
                onValueChange = { fraction -> onSeek((fraction * totalDuration).toLong()) },
                modifier = Modifier.weight(1f),
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.White,
                    inactiveTrackColor = Color.Gray
                )
            )

            // Both times pass through formatDuration, so an hour-long clip shows as 60:00 rather
            // than as hours.
            Text(
                text = "${formatDuration(currentPosition)} / ${formatDuration(totalDuration)}",
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

/**
 * Renders one post's page. It shows the thumbnail until the shared player renders a first frame
 * for this page, then the PlayerView on top. All playback state here is copied from player
 * callbacks or polling, and is only refreshed while this page is current.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPageItem(
    post: CommunityPost,
    isCurrent: Boolean,
    playerManager: VideoPlayerManager,
    currentUserId: String?,
    onComment: () -> Unit,
    onLike: () -> Unit,
    onFollow: () -> Unit,
    onProductClick: (String) -> Unit,
) {
    // A single tap toggles this. It shows the seek controls and hides the overlay.
    var showControls by remember { mutableStateOf(false) }
    // Mirrors the player's isPlaying, so the play/pause icon and action agree with the player.
    var isPlaying by remember { mutableStateOf(false) }
    // Updated by the polling loop below while this page is current.
    var currentVideoPosition by remember { mutableLongStateOf(0L) }
    // Set both when the player reports ready and by polling. Negative values, which Media3 uses
    // for an unknown duration, are clamped to 0.
    var totalVideoDuration by remember { mutableLongStateOf(0L) }
    // Keeps the thumbnail visible and the player view transparent until real video pixels exist
    // for this page.
    var isFirstFrameRendered by remember { mutableStateOf(false) }
    // Whether the video fills the screen; reset for every post
    var fillScreen by remember(post.id) { mutableStateOf(false) }

    // The resize mode fills and crops the frame when fillScreen is on, and letterboxes it
    // otherwise.
    val videoResizeMode =
        if (fillScreen) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
    // Keeps the thumbnail scaled the same way as the video, so the hand-off from thumbnail to
    // video does not jump.
    val imageScale = if (fillScreen) ContentScale.Crop else ContentScale.Fit

    // Keyed on isCurrent, so the effect is torn down and rebuilt each time this page gains or
    // loses focus. Only the current page attaches a listener and starts playback.
    DisposableEffect(isCurrent) {
        // The player is read once per effect run, so onDispose removes the listener from the same
        // instance it was added to.
        val player = playerManager.player
        // The listener is created on every run but only registered when current. Removing an
        // unregistered listener in onDispose is then a harmless no-op.
        val listener = object : Player.Listener {
            // Fires once the player shows a frame, which fades the thumbnail out.
            override fun onRenderedFirstFrame() {
                isFirstFrameRendered = true
            }

            // Forwards the player's playing flag into Compose state.
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }

            // Duration is only read once the player reports ready, because before that it may be
            // unknown.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // The clamp keeps the slider maths and formatDuration free of negative values.
                    totalVideoDuration = player.duration.coerceAtLeast(0L)
                }
            }

            // Turns on fill mode for portrait video. For example, 1080x1920 gives fillScreen =
            // true, while 1920x1080 gives false. This overrides any earlier double-tap choice.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                fillScreen = videoSize.height > videoSize.width
            }
        }
        // Listener registration comes before play, so callbacks from starting this post are not
        // missed.
        if (isCurrent) {
            player.addListener(listener)
            playerManager.play(post)
        }
        // Runs when isCurrent changes or the page leaves composition.
        onDispose {
            player.removeListener(listener)
            // Resetting this means the thumbnail covers the page again the next time it becomes
            // current, until a new first frame arrives.
            isFirstFrameRendered = false
        }
    }

    // Poll the playback progress while this page is current
    LaunchedEffect(isCurrent) {
        // isCurrent is fixed for this effect's run, so the loop either never starts or runs until
        // the effect is cancelled because isCurrent changed.
        while (isCurrent) {
            currentVideoPosition = playerManager.player.currentPosition
            totalVideoDuration = playerManager.player.duration.coerceAtLeast(0L)
            // Polls twice a second, which sets how often the slider and time readout refresh.
            delay(500)
        }
    }

    // The tap gestures sit on the root Box and reach the whole page, so buttons inside the overlay
    // take their own clicks first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(Unit) {
                // A double tap flips between fit and fill. A single tap toggles the seek controls.
                detectTapGestures(
                    onDoubleTap = { fillScreen = !fillScreen },
                    onTap = { showControls = !showControls },
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Only one page at a time hosts a PlayerView, because the same player is shared by every
        // page.
        if (isCurrent) {
            // The view stays transparent until the first frame, so a stale frame from a previous
            // post never shows over the thumbnail.
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        // The factory runs once per view. The update callback re-applies
                        // resizeMode whenever fillScreen changes.
                        player = playerManager.player
                        useController = false
                        resizeMode = videoResizeMode
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(if (isFirstFrameRendered) 1f else 0f),
                update = { view -> view.resizeMode = videoResizeMode },
                onRelease = { view -> view.player = null }
            )
        }

        // The thumbnail layer is shown on non-current pages and while the current page waits for
        // its first frame. It fades out over 200 ms once video appears.
        androidx.compose.animation.AnimatedVisibility(
            visible = !isCurrent || !isFirstFrameRendered,
            modifier = Modifier.fillMaxSize(),
            exit = fadeOut(tween(200))
        ) {
            // When a thumbnail URL exists, crossfade is disabled so the image pops in at once
            // rather than blending under the fade.
            post.thumbnailUrl?.let { thumbnailUrl ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(thumbnailUrl)
                        .crossfade(false)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = imageScale,
                    alignment = Alignment.Center
                )
            } ?: run {
                // Fallback placeholder if thumbnail is missing
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFF0D0D0D)),
                    contentAlignment = Alignment.Center
                ) {
                    // The placeholder icon is nearly transparent, so it reads as a background hint
                    // rather than content.
                    Icon(
                        imageVector = Icons.Default.VideoFile,
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                        tint = Color.White.copy(alpha = 0.1f)
                    )
                }
            }
        }
        // The overlay is drawn after the video and thumbnail, so its buttons sit above them.
        VideoPageOverlay(
            post,
            currentUserId,
            showControls,
            onComment,
            onLike,
            onFollow,
            onProductClick
        )
        // The seek controls are drawn last, so they sit above the overlay when shown.
        androidx.compose.animation.AnimatedVisibility(
            visible = showControls,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Play always calls play(post) for this page's post rather than a bare resume. Seeks
            // go straight to the manager.
            VideoControls(
                isPlaying = isPlaying,
                currentPosition = currentVideoPosition,
                totalDuration = totalVideoDuration,
                onPlayPauseClick = {
                    if (isPlaying) playerManager.pause() else playerManager.play(post)
                },
                onSeek = { playerManager.seekTo(it) },
            )
        }
    }
}

/**
 * Draws the author row, caption, product button and the follow, like and comment stack. It fades
 * to invisible while seek controls are shown.
 */
@Composable
private fun VideoPageOverlay(
    post: CommunityPost,
    currentUserId: String?,
    showControls: Boolean,
    onComment: () -> Unit,
    onLike: () -> Unit,
    onFollow: () -> Unit,
    onProductClick: (String) -> Unit
) {
    // The overlay fades out when the seek controls are visible and back in when they hide.
    val alpha by androidx.compose.animation.core.animateFloatAsState(if (showControls) 0f else 1f)
    // A null result hides the View product button.
    val productId = extractProductId(post)

    // The alpha is applied to the whole box, so the gradient and all buttons fade together.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(alpha)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.1f),
                        Color.Black.copy(alpha = 0.5f)
                    ),
                    startY = 800f // Only darken the bottom area
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom padding grows from 60 dp to 120 dp while controls are shown, keeping the
        // content above the control bar as it fades.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = if (showControls) 120.dp else 60.dp
                ),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // Left side: Author, Caption, Product button
            Column(
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the author's avatar and name.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(bottom = 4.dp)
                ) {
                    // The dark-grey background shows in the circle until the avatar loads, or when
                    // there is none.
                    AsyncImage(
                        model = post.author.avatarUrl,
                        contentDescription = "Author avatar",
                        modifier = Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(Color.DarkGray),
                        contentScale = ContentScale.Crop
                    )
                    // A fixed gap separates the avatar from the name.
                    Spacer(modifier = Modifier.width(10.dp))
                    // Falls back to "User" when the author has no name. The name is cut to one
                    // line with an ellipsis.
                    Text(
                        text = post.author.name ?: "User",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 15.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // The caption is skipped entirely when post.text is null, and is limited to two
                // lines.
                post.text?.let {
                    Text(
                        text = it,
                        color = Color.White,
                        fontSize = 14.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        lineHeight = 18.sp
                    )
                }

                // The button appears only when extraData holds a non-blank product id.
                if (productId != null) {
                    // The id passes unchanged to the screen's onProductClick callback.
                    Button(onClick = { onProductClick(productId) }) {
                        // The button label is fixed text.
                        Text("View product")
                    }
                }

            }

            // Right side: Following, Likes, Comments
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // 1. Follow button (at the top of action stack)
                if (post.author.id != currentUserId) {
                    // Hidden when the author is the current user. A null currentUserId never
                    // equals a non-null author id, so signed-out viewers see the button.
                    FollowButton(
                        isFollowing = post.author.isFollowing,
                        onClick = onFollow
                    )
                }

                // 2. Like button
                ActionButton(
                    icon = if (post.likedByMe) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    label = "${post.likesCount}",
                    tint = if (post.likedByMe) Color.Red else Color.White,
                    onClick = onLike
                )
                // 3. Comment button
                ActionButton(
                    icon = Icons.Outlined.ChatBubbleOutline,
                    label = "${post.commentsCount}",
                    tint = Color.White,
                    onClick = onComment
                )
            }
        }
    }
}

/**
 * Formats milliseconds as minutes and seconds without an hours field. For example, 125000 gives
 * "02:05" and 3725000 gives "62:05". Locale.US fixes the digit format whatever the device locale.
 */
private fun formatDuration(millis: Long): String {
    // Integer division drops the milliseconds, and modulo 60 keeps only the remaining seconds.
    val seconds = (millis / 1000) % 60
    // Whole minutes are never wrapped into hours.
    val minutes = (millis / 1000) / 60
    // Pads each field to two digits.
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

/**
 * Returns a post's product id from extraData, trying the key product_id first and then productId.
 * A JSON null or an all-blank value gives null.
 */
private fun extractProductId(post: CommunityPost): String? {
    // A post without extraData has no product id.
    val json = post.extraData ?: return null
    // jsonPrimitive throws when the value is an object or array. runCatching turns that into null
    // for the whole lookup, so a non-primitive product_id also skips the productId key.
    return runCatching {
        json["product_id"]?.jsonPrimitive?.contentOrNull
            ?: json["productId"]?.jsonPrimitive?.contentOrNull
    }.getOrNull()?.takeIf { it.isNotBlank() }
}

/**
 * Reads category_id, then categoryId, and parses the text as a Long. For example, "42" or 42 gives
 * 42, while "abc" or a JSON null gives null.
 */
private fun extractCategoryId(json: JsonObject): Long? {
    // As in extractProductId, a non-primitive value throws inside runCatching and makes the result
    // null.
    return runCatching {
        json["category_id"]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content
            ?: json["categoryId"]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content
    }.getOrNull()?.toLongOrNull()
}

/**
 * Returns whatever the shared memory cache holds for videoUri, or null. It only reads the cache
 * and never stores anything in it.
 */
@Composable
fun rememberVideoThumbnail(videoUri: String?): Bitmap? {
    // Keyed on videoUri, so a new URI starts from null instead of showing the previous video's
    // bitmap.
    var thumbnail by remember(videoUri) { mutableStateOf<Bitmap?>(null) }

    // The lookup runs in an effect, so the first composition for a URI always returns null and the
    // cached bitmap appears on the next recomposition.
    LaunchedEffect(videoUri) {
        // A null URI leaves the result null.
        if (videoUri == null) return@LaunchedEffect
        thumbnail = memoryCache.get(videoUri)
    }

    // The returned value is the Compose state, so callers recompose when the cache lookup fills
    // it.
    return thumbnail
}
