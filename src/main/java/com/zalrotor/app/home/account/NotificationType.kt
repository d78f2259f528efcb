/*
 * Binds each notification category to the icon and tint that display it, with colors taken from
 * AppTheme.
 */
package com.zalrotor.app.home.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Entry order fixes each ordinal and the order of values(), so reordering entries changes both.
 */
enum class NotificationType(val icon: ImageVector, val color: Color) {
    ORDER(Icons.Default.ShoppingBag, AppTheme.Blue),
    REVIEW(Icons.Default.Star, AppTheme.Yellow),
    PAYMENT(Icons.Default.AttachMoney, AppTheme.Green),
    SYSTEM(Icons.Default.Settings, AppTheme.Purple)
}
