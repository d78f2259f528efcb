/*
 * Fixed colour constants for one theme, including the start and end of a two-stop gradient.
 */
package com.zalrotor.app.home.home

import androidx.compose.ui.graphics.Color

object NeonNightColors {
    val background = Color(0xFF121212)
    val accent = Color(0xFF00FFFF)
    val textPrimary = Color(0xFFFFFFFF)
    val repairGradientStart = Color(0xFF8A2BE2)
    val repairGradientEnd = Color(0xFF00CED1)
}
