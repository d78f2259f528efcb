/*
 * Immutable navigation entry holding id, label, icon, meta text and an optional badge count.
 */
package app.home.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class NavMetaItem(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val primaryMeta: String,
    val badgeCount: Int?,
)
