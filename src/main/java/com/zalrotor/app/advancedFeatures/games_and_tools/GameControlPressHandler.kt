/*
 * Plugs pressAction into Compose tap detection, so a game control shows its pressed state and
 * fires its action on release.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.handleGameControlPress(
    onPress: () -> Unit,
    pressed: MutableState<Boolean>
) {
    detectTapGestures(onPress = pressAction(onPress, pressed))
}
