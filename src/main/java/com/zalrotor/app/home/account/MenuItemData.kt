package com.zalrotor.app.home.account

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Private at top level, so only code in this file can use it.
 */
private data class MenuItemData(
    val icon: ImageVector,
    val text: String,
    val iconColor: Color,
    val onClick: () -> Unit
)
