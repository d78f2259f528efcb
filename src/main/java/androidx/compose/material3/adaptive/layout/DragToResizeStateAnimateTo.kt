/*
 * Animates size to targetSize, writing each intermediate animation frame through setSize.
 */
package androidx.compose.material3.adaptive.layout

import androidx.compose.animation.core.animate

internal suspend fun DragToResizeState.animateTo(targetSize: Float) {
    animate(size, targetSize) { value, _
        ->
        setSize(value)
    }
}
