package com.zalrotor.app.order_checkout_tracking.order_history

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handler for Modifier.pointerInput(…) that detects taps and consumes them without acting.
 * Both shared instances behave the same way.
 */
class PointerTapHandler(private val mode: Int) : PointerInputEventHandler {
    companion object {
        val consumeTaps = PointerTapHandler(0)
        val consumeTapsSecondary = PointerTapHandler(1)
    }
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = when (mode) {
                // Both branches are empty, so mode changes nothing. detectTapGestures still
                // consumes each tap.
                0    -> { _ -> }
                else -> { _ -> }
            }
        )
    }
}
