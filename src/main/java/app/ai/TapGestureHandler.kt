/*
 * Picks a tap-detection setup from kind and reads payload as the matching type. Kinds 0 and 1 give
 * a press-highlight handler that writes a MutableState; any other kind sends taps to SwitchLambda
 * with a FocusManager. The caller must pair kind and payload correctly, because the casts are not
 * checked until they run.
 */
package app.ai

import app.ui.lambdas.SwitchLambda
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val kind: Int,
    private val payload: Any,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> { // press highlight
                // Generic types are erased, so this cast only checks that payload is a
                // MutableState; a non-state payload throws ClassCastException.
                val pressed = payload as MutableState<Boolean?>
                detectTapGestures(
                    onPress = PressHighlightLambda(0, pressed)
                )
            }
            // Matches kind 0 except for the case index passed on, and PressHighlightLambda runs
            // the same branch for 0 and 1.
            1 -> { // press highlight
                val pressed = payload as MutableState<Boolean?>
                detectTapGestures(
                    onPress = PressHighlightLambda(1, pressed)
                )
            }
            else -> { // tap handled with the focus manager
                // Every kind other than 0 or 1 lands here, so payload must be a FocusManager or
                // the cast throws.
                val focusManager = payload as FocusManager
                detectTapGestures(onTap = SwitchLambda(focusManager, 15))
            }
        }
    }
}
