/*
 * Builds a press handler that keeps the pressed flag true while the finger is down and runs the
 * action only on release.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

fun pressAction(
    onPress: () -> Unit,
    pressed: MutableState<Boolean>
): suspend PressGestureScope.(Offset) -> Unit =
    {
        pressed.value = true
        try {
            awaitRelease()
            onPress()
        } finally {
            // The finally block also runs on cancellation, so the flag never stays stuck at true.
            pressed.value = false
        }
    }
