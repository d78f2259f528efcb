/*
 * Effect cleanup that unregisters one page listener, so the player stops calling it after
 * disposal.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class `VideoPageListenerDisposable`(private val player: ExoPlayer, private val listener: VideoPageListener) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
