/*
 * Treats a double tap as a zoom toggle by writing to the scale and offset states it is given.
 */
package productdetail

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>
) : PointerInputEventHandler {
    /**
     * When scale is above 1, a double tap resets it to 1 and clears the pan offset. Otherwise it
     * sets scale to 2 and keeps the current offset.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = {
                if (scaleState.value > 1f) {
                    scaleState.value = 1f
                    offsetState.value = Offset.Zero
                } else {
                    scaleState.value = 2f
                }
            }
        )
    }
}
