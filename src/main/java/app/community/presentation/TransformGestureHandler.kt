/*
 * Pointer-input handler that passes pan and zoom gestures to a ZoomPanGesture built over the
 * shared zoom and pan states. The callback updates the states.
 */
package app.community.presentation

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import productdetail.ZoomPanGesture

internal class TransformGestureHandler(
    private val zoomState: MutableFloatState,
    private val panState: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTransformGestures passes centroid, pan, zoom and rotation; the ZoomPanGesture
        // instance is cast to that four-argument function type.
        @Suppress("UNCHECKED_CAST")
        detectTransformGestures(
            onGesture = ZoomPanGesture(zoomState, panState, 1) as (Offset, Offset, Float, Float) -> Unit
        )
    }
}
