/*
 * Effect cleanup for a page's video output. It detaches the texture listener first, then clears
 * the player's surface, releases the Surface and nulls the shared reference.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class `VideoPageSurfaceDisposable`(private val textureView: TextureView, private val player: ExoPlayer, private val surfaceRef: MutableState<Surface?>) : DisposableEffectResult {
    override fun dispose() {
        textureView.setSurfaceTextureListener(null)
        try {
            player.clearVideoSurface(surfaceRef.value)
        } catch (_: Exception) {
        }
        surfaceRef.value?.release()
        surfaceRef.value = null
    }
}
