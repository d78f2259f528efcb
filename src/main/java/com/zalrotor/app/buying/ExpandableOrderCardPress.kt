package com.zalrotor.app.buying

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Keeps the card in its pressed state until the pointer is released or the gesture is cancelled.
private suspend fun PressGestureScope.onExpandableOrderCardPress(
    offset: Offset,
    isPressed: MutableState<Boolean>,
) {
    isPressed.value = true
    // Suspends until release or cancellation; the result is ignored, so both paths clear the
    // pressed flag.
    tryAwaitRelease()
    isPressed.value = false
}
