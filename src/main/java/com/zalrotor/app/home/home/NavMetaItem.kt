/*
 * One navigation entry; primaryMeta defaults to an empty string and badgeCount to null.
 */
package com.zalrotor.app.home.home

import androidx.compose.ui.graphics.vector.ImageVector

data class NavMetaItem(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val primaryMeta: String = "",
    val badgeCount: Int? = null,
)
