/*
 * Tracks a press in a three-valued MutableState: index 0 or 1 marks the press while the pointer is
 * held, while any other index clears the state to null two seconds after release.
 */
package app.ai

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

class PressHighlightLambda(
    private val caseIndex: Int,
    private val pressed: MutableState<Boolean?>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        when (caseIndex) {
            0, 1 -> {
                pressed.value = true
                scope.tryAwaitRelease()
                pressed.value = false
            }
            else -> {
                // awaitRelease throws if the gesture is cancelled, so the delay and null reset
                // happen only after a real release.
                scope.awaitRelease()
                delay(2000)
                pressed.value = null
            }
        }
    }
}
