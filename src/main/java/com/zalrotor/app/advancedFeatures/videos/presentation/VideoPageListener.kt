/*
 * Copies ExoPlayer events into Compose state for one video page: playing status, duration and a
 * first-frame flag. Size changes trigger a relayout of the texture view. The page-active flag is
 * fixed when the listener is built.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import android.view.TextureView
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

class `VideoPageListener`(private val isPageActive: Boolean, private val renderedFirstFrame: MutableState<Boolean>, private val textureView: TextureView, private val isPlaying: MutableState<Boolean>, private val player: ExoPlayer, private val durationMs: MutableLongState) : Player.Listener {
    override fun onRenderedFirstFrame() {
        // A listener built for an inactive page never sets the first-frame flag.
        if (isPageActive) {
            renderedFirstFrame.value = true
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Posting defers the relayout to the view's message queue, so it runs after this callback
        // returns.
        textureView.post(object : Runnable {
            override fun run() {
                textureView.requestLayout()
            }
        })
    }

    override fun onIsPlayingChanged(isPlayingFlag: Boolean) {
        isPlaying.value = isPlayingFlag
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // Duration can be negative while unknown, and the clamp stores 0 instead, so the state
            // never holds a negative value.
            durationMs.longValue = player.duration.coerceAtLeast(0L)
        }
    }
}
