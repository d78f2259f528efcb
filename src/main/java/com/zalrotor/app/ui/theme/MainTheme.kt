package com.zalrotor.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Background of the app's main (dark) screens, the same colour as AppTheme.Background.
 */
val mainTheme = Color(0xFF0A0F14)

/**
 * Near-black green of the home screen's dark areas; selected chips and seller chips use it.
 */
val darkBackground = Color(0xFF070D0A)

/**
 * Lighter green of the same family as [darkBackground]; bars and buttons that carry white content use it.
 */
val lightBackground = Color(0xFF1B3326)

/**
 * Backdrop of the side drawer's category list, the middle tone of the drawer's radial gradient.
 */
val neoNightBackground = Color(0xFF0D1117)

/**
 * Accent of the drawer's category rows (arrows, dividers): the drawer's teal, as its specialization rows use.
 */
val categoryColor = Color(0xFF2DD4BF)
