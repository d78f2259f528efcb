package com.zalrotor.app.community.videos.presentation

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import okhttp3.OkHttpClient

/**
 * VideoPlayerManager - Manages an ExoPlayer instance with disk caching.
 *
 * It handles media switching and uses a [SimpleCache] (100MB limit) to cache
 * video fragments on disk.
 */
@UnstableApi
class VideoPlayerManager(context: Context) {

    // ExoPlayer configured with caching
    val player: ExoPlayer

    /**
     * Builds the disk cache, the network source and the player once. SimpleCache locks its folder,
     * so only one instance may use video_cache at a time.
     */
    init {
        // 1. Initialize SimpleCache
        val cacheDir = File(context.cacheDir, "video_cache")
        // The evictor drops the least recently used data once the cache passes 100 MB (100 × 1024
        // × 1024 = 104,857,600 bytes).
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
        val databaseProvider = StandaloneDatabaseProvider(context)
        val simpleCache = SimpleCache(cacheDir, cacheEvictor, databaseProvider)

        // 2. Configure OkHttpClient
        val okHttpClient = OkHttpClient.Builder()
            .build()

        // Network reads reach this source only through the cache layer below. That layer writes 5
        // MB (5,242,880-byte) fragment files and falls back to the network on a cache read error.
        val upstreamDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)

        // 3. Configure CacheDataSource
        // Caches data downloaded from the upstream (OkHttp) to the disk cache
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setCacheWriteDataSinkFactory(
                CacheDataSink.Factory()
                    .setCache(simpleCache)
                    .setFragmentSize(5L * 1024 * 1024)
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // 4. Configure ExoPlayer
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)

        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            .build()
            .apply {
                // Loops the single loaded video and starts it as soon as it is prepared.
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = true
            }
    }

    // Current playback URL state
    val currentUrl = MutableStateFlow<String?>(null)

    /**
     * Switch to a different video URL.
     * If the URL is already loaded, playback is resumed if needed.
     * Otherwise, stops the current video and starts the new source.
     */
    fun playVideo(url: String) {
        // Both the player's item and currentUrl must match before the reload is skipped.
        val currentUri = player.currentMediaItem?.localConfiguration?.uri?.toString()

        // If same URL, just ensure playback continues
        if (currentUri == url && currentUrl.value == url) {
            if (!player.isPlaying) {
                player.play()
            }
            return
        }

        Log.d("VideoPlayerManager", "Playing new video: $url")
        // Set before the reload so observers see the new URL at once.
        currentUrl.value = url // Update tracker

        // Stopping and clearing leaves the new item as the only one, which repeat mode then loops.
        player.stop()
        player.clearMediaItems()

        // Set new media item
        val mediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)
        // The new item does not load until prepare is called.
        player.prepare()
        player.play()
    }
}
