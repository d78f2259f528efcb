/*
 * Shows community video posts as a full-screen vertical pager in which every page renders through
 * the one player exposed by the view model's videoPlayerManager. CommunityVideosScreen collects
 * uiState, loads videos when the list starts empty, and pauses the manager on lifecycle pause or
 * stop and on disposal. On each page change it enqueues the neighbouring thumbnails in Coil and
 * then either hands the current post's processed URL to the manager or stops it. Each VideoPage
 * attaches its own TextureView surface to the shared player only while it is the current page,
 * shows the thumbnail until a first frame is rendered, and polls the player for position,
 * duration, volume and playing state. VideoPageOverlay and the small buttons pass like, follow and
 * comment taps to view-model callbacks, and formatDuration formats the times beside the seek
 * slider.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.presentation.CommunityViewModel
import app.community.presentation.PostCommentsSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Locale

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommunityVideosScreen(
    initialPage: Int,
    viewModel: CommunityViewModel,
    onBack: () -> Unit
) {
    // videos is read from this composition's state, and the pager's pageCount lambda and the click
    // callbacks below index into this same list.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val videoPlayerManager = viewModel.videoPlayerManager
    val videos = uiState.videos

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so this runs once each time the screen enters composition. It refreshes only
    // when the list is empty at that moment, so coming back with videos already loaded keeps them.
    LaunchedEffect(Unit) {
        if (videos.isEmpty()) {
            viewModel.loadVideos(isRefresh = true)
        }
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only pause and stop are handled. Playback is not resumed on ON_RESUME here; only
                // the page effects call play.
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> videoPlayerManager.pause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer and pausing together means that leaving the screen silences the
        // player even when no lifecycle event fires.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer); videoPlayerManager.pause() }
    }

    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { videos.size }
    )
    val currentPage = pagerState.currentPage


    val context = LocalContext.current
    // Coil.imageLoader returns the app-wide loader, so the enqueued requests warm the caches that
    // AsyncImage on neighbouring pages reads from.
    val imageLoader = Coil.imageLoader(context)

    LaunchedEffect(currentPage, videos) {
        if (videos.isEmpty()) return@LaunchedEffect

        // Indices are clamped to the list. On page 0 of five the list is [0, 1], on page 4 it is
        // [3, 4], and with a single video it is [0, 0], so at the edges the current page's
        // thumbnail is enqueued again.
        val pagesToPrefetch = listOf(
            (pagerState.currentPage - 1).coerceAtLeast(0),
            (pagerState.currentPage + 1).coerceAtMost(videos.lastIndex)
        )

        pagesToPrefetch.forEach { index ->
            videos.getOrNull(index)?.let { post ->
                val thumbnailUrl = post.thumbnailUrl ?: post.mediaUrls.firstOrNull()
                if (!thumbnailUrl.isNullOrBlank()) {
                    val request = ImageRequest.Builder(context)
                        .data(thumbnailUrl)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        }
    }

    // Runs after each page change or list change and chooses what the shared manager should hold
    // for the current post.
    LaunchedEffect(currentPage, videos) {
        videos.getOrNull(pagerState.currentPage)?.let { post ->

            val processedUrl = if (post.isProcessed == true) {
                post.processedVideoUrl?.takeIf { it.isNotBlank() }
            } else null

            if (processedUrl != null) {
                // prepareImmediately is false, and nothing here starts playback. VideoPage calls
                // play only after it has a surface and sees manager.currentUrl equal to its own
                // processedVideoUrl.
                videoPlayerManager.prepareForMedia(processedUrl, prepareImmediately = false)
            } else {
                videoPlayerManager.stop()
            }
        }
    }

    // --- UI ---
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The spinner shows only while the list is empty and loading. An empty list that is no
        // longer loading leaves just the black box and the back button.
        if (videos.isEmpty() && uiState.isLoading) {
            CircularProgressIndicator(color = Color.White, modifier = Modifier.align(Alignment.Center))
        } else if (videos.isNotEmpty()) {
            // Pages are keyed by post id, so each page's remembered TextureView and state stay
            // with their post when the list grows or reorders.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> videos[index].id }
            ) { page ->
                VideoPage(
                    post = videos[page],
                    isPageActive = pagerState.currentPage == page,
                    currentUserId = uiState.currentUserId.orEmpty(),
                    manager = videoPlayerManager,
                    onOpenComments = { viewModel.onOpenComments(videos[page]) },
                    onToggleLike = { viewModel.toggleLike(videos[page].id) },
                    onToggleFollow = { viewModel.toggleFollow(videos[page].author.id) },
                )
            }
        }
        // The back button is declared after the pager so it is drawn on top of the video pages.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(8.dp)
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
        }
    }
    // A page's comment button opens the video's comments here.
    PostCommentsSheet(viewModel, uiState)
}

/**
 * Renders one post. It owns a TextureView and its Surface and binds them to the manager's shared
 * player only while isPageActive is true. Its effects keep local state for the first frame,
 * control visibility and playback progress.
 */
@Composable
private fun VideoPage(
    post: CommunityPost,
    isPageActive: Boolean,
    currentUserId: String,
    manager: VideoPlayerManager,
    onOpenComments: () -> Unit,
    onToggleLike: () -> Unit,
    onToggleFollow: () -> Unit,
) {
    val context = LocalContext.current
    val player = manager.player
    // Remembered once per page, so the same view, listener and surface live as long as this page
    // stays composed.
    val textureView = remember { TextureView(context) }
    // Holds the Surface that wraps the TextureView's SurfaceTexture. It is null before the texture
    // is available and again after it is destroyed.
    val surface = remember { mutableStateOf<Surface?>(null) }

    // Hidden posts return before any surface listener, player listener or polling loop is
    // registered, so such a page never touches the player.
    if (post.isLocallyHidden) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(Icons.Filled.Block, contentDescription = null, tint = Color.Gray, modifier = Modifier.size(48.dp))
                Text("User Blocked", color = Color.Gray)
            }
        }
        return
    }

    // Set only by the player listener on the active page. It drives showTexture, which decides
    // whether the video or the thumbnail is visible.
    var firstFramePainted by remember { mutableStateOf(false) }

    var showTexture by remember { mutableStateOf(false) }

    // Only control visibility is saveable. Position, duration and playing state are re-read from
    // the player by the polling loop.
    var isControlsVisible by rememberSaveable { mutableStateOf(false) }
    var currentPositionMs by remember { mutableLongStateOf(0L) }
    var totalDurationMs by remember { mutableLongStateOf(0L) }
    var isPlaying by remember { mutableStateOf(false) }
    var isSeeking by remember { mutableStateOf(false) }
    var volume by remember { mutableStateOf(player.volume) }
    // The surface listener is created once and outlives recompositions. Reading through this
    // updated state lets it see the page's current active flag instead of the value at creation.
    val currentIsPageActive by rememberUpdatedState(isPageActive)

    // Resets the per-post playback state whenever the post id changes, so a page never shows the
    // previous post's progress or first-frame flag.
    LaunchedEffect(post.id) {
        firstFramePainted = false
        showTexture = false

        isControlsVisible = false
        currentPositionMs = 0L
        totalDurationMs = 0L
        isPlaying = false
    }

    // Each time the controls become visible, they hide again after 3000 ms. Tapping them away
    // first restarts this effect with false, which cancels the pending hide.
    LaunchedEffect(isControlsVisible) {
        if (isControlsVisible) {
            delay(3000)
            isControlsVisible = false
        }
    }

    // Surface binding
    DisposableEffect(textureView) {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Wraps the new texture in a Surface and stores it. Only an active page attaches it,
            // and play is called only when the manager already holds this post's URL, so a late
            // surface cannot start another post's media.
            override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) {
                val s = Surface(st)
                surface.value = s
                if (currentIsPageActive) {
                    player.setVideoSurface(s)
                    if (manager.currentUrl.value == post.processedVideoUrl) {
                        manager.play()
                    }
                }
            }
            override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {}
            // Returning true tells the TextureView to release the SurfaceTexture itself, after the
            // wrapping Surface has been released here.
            override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                try { surface.value?.release() } catch (_: Exception) {}
                surface.value = null

                return true
            }
            override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
        }
        onDispose {
            // Media3's clearVideoSurface(Surface) clears only when that surface is the one
            // currently set, so disposing an inactive page leaves the active page's surface
            // attached.
            try { player.clearVideoSurface(surface.value) } catch (_: Exception) {}
            textureView.surfaceTextureListener = null
            surface.value?.release()
        }
    }

    // All pages register on the one shared player, so every listener hears every event.
    // onRenderedFirstFrame is gated on isPageActive so only the visible page drops its thumbnail.
    // The effect re-keys whenever the page gains or loses focus, and on the active page when the
    // manager takes a new URL, which the screen prepares only after this page became active.
    DisposableEffect(isPageActive, player, manager.currentUrl.collectAsStateWithLifecycle().value.takeIf { isPageActive }) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                // isPageActive is captured when the effect starts. Because the effect re-keys on
                // it, the captured value matches the page's state for as long as this listener
                // lives.
                if (isPageActive) {
                    firstFramePainted = true
                    textureView.alpha = 1f
                    textureView.requestLayout()
                }
            }
            override fun onIsPlayingChanged(isPlayingNow: Boolean) {
                isPlaying = isPlayingNow
            }
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // The duration is read once the player is ready. Player.duration is negative
                    // while unknown, so it is clamped to 0, which the progress and slider code
                    // treat as "no duration".
                    totalDurationMs = player.duration.coerceAtLeast(0L)
                }
            }
        }
        player.addListener(listener)

        // When the page is already active and its surface exists, the surface is rebound here.
        // When the surface arrives later, onSurfaceTextureAvailable does the same work.
        if (isPageActive) {
            surface.value?.let { s ->
                player.setVideoSurface(s)
                if (manager.currentUrl.value == post.processedVideoUrl) {
                    manager.play()
                }
            }
        } else {
            // A page that loses focus pauses the shared player, detaches only its own surface and
            // clears its first-frame flag, so its thumbnail shows again when it is next seen.
            manager.pause()
            try { player.clearVideoSurface(surface.value) } catch (_: Exception) {}
            firstFramePainted = false
        }
        onDispose { player.removeListener(listener) }
    }

    // Keyed only on firstFramePainted. When the flag is true on the active page, the texture is
    // revealed after 80 ms; otherwise it is hidden at once.
    LaunchedEffect(firstFramePainted) {
        if (firstFramePainted && isPageActive) {
            delay(80) // let surface present a frame
            showTexture = true
        } else {
            showTexture = false
        }
    }

    // Polls the player every 200 ms while the page is active. The loop ends when the effect
    // restarts with isPageActive false.
    LaunchedEffect(isPageActive) {
        while (isActive && isPageActive) {
            // While the user drags the slider, the polled position does not overwrite the dragged
            // one, so the thumb stays under the finger.
            if (!isSeeking) currentPositionMs = player.currentPosition.coerceAtLeast(0L)
            volume = player.volume
            totalDurationMs = player.duration.coerceAtLeast(0L)
            isPlaying = player.isPlaying
            delay(200)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(post.id) {
                detectTapGestures(
                    onTap = { isControlsVisible = !isControlsVisible }
                )
            }
    ) {
        // The view stays attached at alpha 0 while hidden, so its SurfaceTexture, and therefore
        // the player binding, survive the switch between thumbnail and video.
        AndroidView(
            factory = { textureView },
            modifier = Modifier.fillMaxSize(),
            update = { v ->
                v.alpha = if (showTexture) 1f else 0f
                if (showTexture) v.requestLayout()
            }
        )

        // The thumbnail covers the texture until showTexture becomes true, then fades out over 200
        // ms.
        AnimatedVisibility(
            visible = !showTexture,
            modifier = Modifier.fillMaxSize(),
            exit = fadeOut(animationSpec = tween(200))
        ) {
            AsyncImage(
                model = post.thumbnailUrl ?: post.mediaUrls.firstOrNull(),
                contentDescription = "Thumbnail",
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize()
            )
        }

        // The processing veil shows only when isProcessed is exactly false. A null value shows
        // neither this veil nor, by the screen's check, any video.
        if (post.isProcessed == false) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(0.6f)),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = Color.White)
                    Spacer(Modifier.height(8.dp))
                    Text("Processing...", color = Color.White)
                }
            }
        }

        // The overlay is declared before the controls, so the seek controls are drawn above it.
        VideoPageOverlay(
            post = post,
            currentUserId = currentUserId,
            isControlsVisible = isControlsVisible,
            onOpenComments = onOpenComments,
            onToggleLike = onToggleLike,
            onToggleFollow = onToggleFollow
        )

        AnimatedVisibility(
            visible = isControlsVisible,
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Fraction of playback, for example 15000 of 60000 ms gives 0.25. It is 0 while the
            // duration is unknown, and it is clamped in case the position runs past the duration.
            val progress = if (totalDurationMs > 0) (currentPositionMs / totalDurationMs.toFloat()).coerceIn(0f, 1f) else 0f
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(0.8f)), startY = 0f, endY = 300f))
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Play or pause is decided from the player's live isPlaying value at click
                    // time, not from the polled isPlaying state.
                    IconButton(onClick = { if (player.isPlaying) manager.pause() else manager.play() }) {
                        Icon(
                            imageVector = if (player.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            contentDescription = "Play/Pause",
                            tint = Color.White,
                            modifier = Modifier.size(28.dp)
                        )
                    }
                    // Any volume above 0 is muted to 0, and 0 is restored to 1. The local volume
                    // is set at once, so the icon flips before the next poll.
                    IconButton(onClick = { val v = player.volume; val nv = if (v > 0f) 0f else 1f; manager.setVolume(nv); volume = nv }) {
                        Icon(
                            imageVector = if (volume > 0f) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                            contentDescription = "Mute",
                            tint = Color.White,
                            modifier = Modifier.size(28.dp)
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(formatDuration(currentPositionMs), color = Color.White, fontSize = 12.sp)
                    Spacer(Modifier.width(8.dp))
                    Slider(
                        value = progress,
                        onValueChange = { v -> isSeeking = true; currentPositionMs = (v * totalDurationMs).toLong() },
                        onValueChangeFinished = {
                            val seekTo = (currentPositionMs.coerceAtLeast(0L).toFloat() / totalDurationMs.coerceAtLeast(1L).toFloat()).coerceIn(0f, 1f)
                            manager.seekTo((seekTo * totalDurationMs).toLong().coerceIn(0L, totalDurationMs))
                            isSeeking = false
                        },
                        modifier = Modifier.weight(1f),
                        colors = SliderDefaults.colors(thumbColor = Color.White, activeTrackColor = MaterialTheme.colorScheme.primary, inactiveTrackColor = Color.Gray)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(formatDuration(totalDurationMs), color = Color.White, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * Draws the author, the caption and the like, comment and follow buttons over the video. It fades
 * to alpha 0 while the seek controls are visible and raises its bottom padding from 60 to 120 dp.
 */
@Composable
private fun VideoPageOverlay(
    post: CommunityPost,
    currentUserId: String,
    isControlsVisible: Boolean,
    onOpenComments: () -> Unit,
    onToggleLike: () -> Unit,
    onToggleFollow: () -> Unit
) {
    val alpha by animateFloatAsState(if (isControlsVisible) 0f else 1f)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(alpha)
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, Color.Black.copy(0.1f), Color.Black.copy(0.5f)),
                    startY = 800f
                )
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 12.dp, end = 12.dp, bottom = if (isControlsVisible) 120.dp else 60.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    AsyncImage(
                        model = post.author.avatarUrl,
                        contentDescription = "Author avatar",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(36.dp).clip(CircleShape).background(Color.DarkGray)
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = post.author.name ?: "User",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 15.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The caption is shown only when the text is not null, and it is cut to two lines
                // with an ellipsis.
                post.text?.let { text ->
                    Text(
                        text = text,
                        color = Color.White,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                }
            }
            Column(
                modifier = Modifier.padding(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The follow button is hidden on the viewer's own posts. The screen passes an
                // empty string when there is no current user, so the button still shows unless an
                // author id is also empty.
                if (currentUserId != post.author.id) {
                    FollowButton(isFollowing = post.author.isFollowing, onClick = onToggleFollow)
                }
                // Counts are shown as plain numbers, for example 1200 likes displays as "1200".
                ActionButton(
                    icon = if (post.likedByMe) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    text = post.likesCount.toString(),
                    color = if (post.likedByMe) Color.Red else Color.White,
                    onClick = onToggleLike
                )
                ActionButton(
                    icon = Icons.Outlined.ChatBubbleOutline,
                    text = post.commentsCount.toString(),
                    color = Color.White,
                    onClick = onOpenComments
                )
            }
        }
    }
}

/**
 * A column with an icon and a count. It is clickable with no indication, so a tap shows no ripple.
 */
@Composable
private fun ActionButton(icon: ImageVector, text: String, color: Color, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = color, modifier = Modifier.size(30.dp))
        Spacer(modifier = Modifier.height(2.dp))
        Text(text = text, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * A circular follow toggle: grey with a check when following, the theme primary colour with a plus
 * when not.
 */
@Composable
private fun FollowButton(isFollowing: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(42.dp)
            .clip(CircleShape)
            .background(if (isFollowing) Color.Gray.copy(0.6f) else MaterialTheme.colorScheme.primary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = if (isFollowing) Icons.Filled.Check else Icons.Filled.Add,
            contentDescription = if (isFollowing) "Following" else "Follow",
            tint = Color.White,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Formats milliseconds as minutes and two-digit seconds. Zero or negative values give "0:00",
 * 125000 ms gives "2:05", and minutes are not split into hours, so 3725000 ms gives "62:05".
 * Locale.US keeps the digits ASCII.
 */
private fun formatDuration(ms: Long): String {
    if (ms <= 0) return "0:00"
    val totalSeconds = ms / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60
    return String.format(Locale.US, "%d:%02d", minutes, seconds)
}
