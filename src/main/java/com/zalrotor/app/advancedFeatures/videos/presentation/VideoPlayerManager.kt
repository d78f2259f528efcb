/*
 * Keeps one app-wide ExoPlayer that streams video over OkHttp through a 75 MB disk cache, so a URL
 * played again can be read from storage instead of refetched. Callers pass a URL to
 * prepareForMedia, which swaps the player's single item only when it differs from currentUrl, then
 * drive playback with play, pause, seekTo and setVolume. currentUrl is the shared, observable
 * state, and stop resets it. Each control method catches and logs exceptions instead of throwing
 * them.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

/**
 * Hilt shares this one instance, so all callers share the same player, cache and currentUrl;
 * SimpleCache refuses a second instance on the same folder while the first is unreleased.
 */
@Singleton
class VideoPlayerManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val cache: SimpleCache
    val player: ExoPlayer  // Public read-only access

    /**
     * Only this class writes the URL: it holds the last URL passed to prepareForMedia, or null
     * after stop, and decides whether a prepare reloads.
     */
    private val _currentUrl = MutableStateFlow<String?>(null)
    val currentUrl: StateFlow<String?> = _currentUrl

    init {
        // Initialize cache
        val cacheDir = File(context.cacheDir, "video_cache")
        // Evicts least-recently-used data once the cache passes 75 * 1024 * 1024 = 78,643,200
        // bytes.
        val evictor = LeastRecentlyUsedCacheEvictor(75 * 1024 * 1024L) // 75MB cache
        val databaseProvider = StandaloneDatabaseProvider(context)
        cache = SimpleCache(cacheDir, evictor, databaseProvider)

        // Create HTTP client with 30-second timeouts
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Network fetches go through this factory only when the cache misses; with
        // FLAG_IGNORE_CACHE_ON_ERROR a cache read error falls back to it.
        val upstreamFactory = OkHttpDataSource.Factory(okHttpClient)

        // CacheDataSource that reads through and writes to the cache
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(
                CacheDataSink.Factory()
                    .setCache(cache)
                    .setFragmentSize(5 * 1024 * 1024L) // 5MB fragments
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // Create MediaSourceFactory
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)

        // Configure LoadControl for quicker initial buffering
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                /* minBufferMs = */ 2000,  // Just 2 seconds minimum
                /* maxBufferMs = */ 10000,
                /* bufferForPlaybackMs = */ 1000,  // Start playback after just 1 second
                /* bufferForPlaybackAfterRebufferMs = */ 1500
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        // Build ExoPlayer
        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setHandleAudioBecomingNoisy(true)
            .build()

        // Configure player
        player.apply {
            // The player starts paused and loops the one item, so a video restarts at its end
            // until it is paused or replaced.
            playWhenReady = false
            repeatMode = Player.REPEAT_MODE_ONE
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            videoChangeFrameRateStrategy = 0
        }
    }

    /**
     * Prepare a specific media item for playback.
     */
    fun prepareForMedia(url: String, startMuted: Boolean = true, prepareImmediately: Boolean = true) {
        try {
            // Example: prepareForMedia("a") then prepareForMedia("b") reloads, but a second
            // prepareForMedia("b") keeps the buffered item and its position.
            if (_currentUrl.value != url) {
                _currentUrl.value = url

                val mediaItem = MediaItem.fromUri(url)

                // Simply clear everything and set the new item
                player.stop()
                player.clearMediaItems()
                player.setMediaItem(mediaItem)

                // Muting sets volume to 0 rather than pausing, so a muted video still plays.
                player.volume = if (startMuted) 0f else 1f
                player.playWhenReady = prepareImmediately
                player.prepare()
            } else {
                player.volume = if (startMuted) 0f else 1f
                // After stop or a playback error the player sits in IDLE and needs prepare again,
                // even though the URL is unchanged.
                if (player.playbackState == Player.STATE_IDLE) {
                    player.prepare()
                }
                // This only switches play on; passing false leaves a video that is already playing
                // running.
                if (prepareImmediately) {
                    player.playWhenReady = true
                }
            }
        } catch (e: Exception) {
            // Failures are logged and dropped, so _currentUrl may already hold the new URL even if
            // loading it failed.
            Log.e("VideoPlayerManager", "prepareForMedia failed", e)
        }
    }

    /**
     * Start or resume playback.
     */
    fun play() {
        try {
            player.playWhenReady = true
            player.play()
        } catch (e: Exception) {
            Log.w("VideoPlayerManager", "play failed", e)
        }
    }

    /**
     * Pause playback.
     */
    fun pause() {
        try {
            player.playWhenReady = false
            player.pause()
        } catch (e: Exception) {
            Log.w("VideoPlayerManager", "pause failed", e)
        }
    }

    /**
     * Stop playback and clear media items.
     */
    fun stop() {
        try {
            player.stop()
            player.clearMediaItems()
            // With the URL cleared, the next prepareForMedia for the same link takes the reload
            // branch.
            _currentUrl.value = null
        } catch (e: Exception) {
            Log.w("VideoPlayerManager", "stop failed")
        }
    }

    /**
     * Seek to a specific position in milliseconds.
     */
    fun seekTo(positionMs: Long) {
        try {
            player.seekTo(positionMs)
        } catch (e: Exception) {
            Log.w("VideoPlayerManager", "seekTo failed", e)
        }
    }

    /**
     * Set the playback volume.
     */
    fun setVolume(volume: Float) {
        try {
            player.volume = volume
        } catch (e: Exception) {
            Log.w("VideoPlayerManager", "setVolume failed", e)
        }
    }

    /**
     * Release all resources.
     */
    fun release() {
        // Separate try blocks let the cache be released even when releasing the player throws.
        try {
            player.release()
        } catch (e: Exception) {
            // Ignore
        }
        try {
            cache.release()
        } catch (e: Exception) {
            // Ignore
        }
    }
}
