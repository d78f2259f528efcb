/*
 * Installs tap detection in which only a double tap is handled. It is routed to a ZoomToggleAction
 * built from tapProgress and pressed with variant 1, and single taps and long presses have no
 * callback.
 */
package app.community.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import productdetail.ZoomToggleAction

class TapGestureHandler(
    private val tapProgress: MutableFloatState,
    private val pressed: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The unchecked cast lets the action object be passed as the (Offset) -> Unit callback
        // that onDoubleTap takes.
        @Suppress("UNCHECKED_CAST")
        detectTapGestures(onDoubleTap = ZoomToggleAction(tapProgress, pressed, 1) as (Offset) -> Unit)
    }
}
