/*
 * Fixed Compose colors for the account screens, given as ARGB values; AppTheme in this package
 * declares the same names with identical values.
 */
package com.zalrotor.app.home.account

import androidx.compose.ui.graphics.Color

object AccountTheme {
    val Background = Color(0xFF0A0F14)
    val CardBackground = Color(0xFF1F2937)
    val CardBorder = Color(0xFF374151)
    val PrimaryText = Color.White
    val SecondaryText = Color(0xFF9CA3AF)

    // Accent colors
    val Blue = Color(0xFF3B82F6)
    val Purple = Color(0xFF8B5CF6)
    val Green = Color(0xFF10B981)
    val Red = Color(0xFFEF4444)
    val Yellow = Color(0xFFFBBF24)
    val Orange = Color(0xFFF97316)
}
