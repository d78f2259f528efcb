package com.zalrotor.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Background of the app's main (dark) screens, the same colour as AppTheme.Background.
 */
val mainTheme = Color(0xFF0A0F14)
