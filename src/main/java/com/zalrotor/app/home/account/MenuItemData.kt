package com.zalrotor.app.home.account

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One row of the account screen's sections (Account.kt): icon, label, icon tint and action.
 */
internal data class MenuItemData(
    val icon: ImageVector,
    val text: String,
    val iconColor: Color,
    val onClick: () -> Unit
)
