package com.zalrotor.app.navigation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Accent colour of the sign-in and account screens (icons, links), from the app theme.
 */
val primaryColor: Color
    @Composable get() = MaterialTheme.colorScheme.primary

/**
 * Colour of the secondary text on the sign-in and account screens, from the app theme.
 */
val subtleTextColor: Color
    @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
