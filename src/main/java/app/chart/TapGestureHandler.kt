/*
 * Handles pointer input in one of two setups, chosen by which constructor was called. The list
 * setup listens for press and tap, and the `VideoPlayerManager` setup for double tap and tap. Both
 * setups get the same two state objects. `items` is stored as `Any` and cast back in `invoke`
 * according to `mode`.
 */
package app.chart

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ai.PressHighlightLambda
import app.community.presentation.StateSetterHandler
import app.home.ui.ComposeLambda
import app.ui.actions.SwitchLambda
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager

class TapGestureHandler : PointerInputEventHandler {
    /**
     * This is 0 after the list constructor and 1 after the player constructor, and it decides
     * which cast `invoke` uses on `items`.
     */
    private val mode: Int
    private val items: Any
    private val pressedState: MutableState<Boolean>
    private val selectedState: MutableState<Int?>

    constructor(pressedState: MutableState<Boolean>, items: List<*>, selectedState: MutableState<Int?>) {
        mode = 0
        this.pressedState = pressedState
        this.items = items
        this.selectedState = selectedState
    }

    constructor(items: VideoPlayerManager, pressedState: MutableState<Boolean>, selectedState: MutableState<Int?>) {
        mode = 1
        this.items = items
        this.pressedState = pressedState
        this.selectedState = selectedState
    }

    override suspend fun PointerInputScope.invoke() {
        when (mode) {
            // The numeric arguments are passed on to the listeners unchanged.
            0 -> detectTapGestures(onPress = PressHighlightLambda(pressedState, null, 2), onTap = ComposeLambda(items as List<*>, selectedState, pressedState, 23))
            else -> detectTapGestures(onDoubleTap = SwitchLambda(26, items as VideoPlayerManager, pressedState), onTap = StateSetterHandler(selectedState, 5))
        }
    }
}
