/*
 * Cleanup for a disposable effect. On dispose it first detaches the lifecycle observer from its
 * owner, then calls stop on the video player manager.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class `CommunityVideosScreenDisposable`(private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleEventObserver, private val videoPlayerManager: VideoPlayerManager) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        videoPlayerManager.stop()
    }
}
