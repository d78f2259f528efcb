/*
 * Applies pinch and pan gestures to the scale and offset states, ignoring rotation and the gesture
 * centroid.
 */
package productdetail

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TransformGestureHandler(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures(
            onGesture = { _, pan, zoom, _ ->
                val oldScale = scaleState.value
                val newScale = (oldScale * zoom).coerceIn(1f, 5f)
                scaleState.value = newScale
                offsetState.value = if (newScale > 1f) offsetState.value + pan else Offset.Zero
            }
        )
    }
}
