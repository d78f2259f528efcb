package com.zalrotor.app.selling.sellerDashboard

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

// Clears the highlighted point two seconds after the press is released.
suspend fun PressGestureScope.handleKpiPress(
    highlightedIndex: MutableState<Int?>,
    offset: Offset
) {
    // Suspends until the pointer lifts, so the highlight stays for the whole press.
    awaitRelease()

    delay(2000)

    highlightedIndex.value = null
}
