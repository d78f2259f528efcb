/*
 * Routes each tap on the board to one of three callbacks, depending on which horizontal third of
 * the width it lands in.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.handleBoardTaps(
    onTapLeft: () -> Unit,
    onTapRight: () -> Unit,
    onTapCenter: () -> Unit
) {
    detectTapGestures { offset ->
        val slice = size.width / 3f
        when {
            // A tap exactly on either boundary goes to the center callback.
            offset.x < slice -> onTapLeft()
            offset.x > size.width - slice -> onTapRight()
            else -> onTapCenter()
        }
    }
}
