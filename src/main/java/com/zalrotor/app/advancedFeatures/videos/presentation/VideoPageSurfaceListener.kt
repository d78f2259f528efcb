/*
 * Ties a TextureView's surface lifecycle to the player for one post. When the texture becomes
 * available, it is wrapped in a Surface kept in the shared reference. Only an active page attaches
 * that Surface, and it resumes playback only if the manager's current URL equals this post's
 * processed video URL. On destruction the player's output is cleared and the Surface released.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.zalrotor.app.community.domain.model.CommunityPost

class `VideoPageSurfaceListener`(private val surfaceRef: MutableState<Surface?>, private val isPageActive: Boolean, private val player: ExoPlayer, private val videoPlayerManager: VideoPlayerManager, private val post: CommunityPost) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) {
        val s = Surface(st)
        surfaceRef.value = s
        if (isPageActive) {
            player.setVideoSurface(s)
            if ((videoPlayerManager.currentUrl.value == post.processedVideoUrl)) {
                videoPlayerManager.play()
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {
    }

    /**
     * Nulling the reference after release keeps the disposable from releasing the same Surface a
     * second time.
     */
    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        try {
            player.clearVideoSurface(surfaceRef.value)
        } catch (_: Exception) {
        }
        surfaceRef.value?.release()
        surfaceRef.value = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(st: SurfaceTexture) {
    }
}
