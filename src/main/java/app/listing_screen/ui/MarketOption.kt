/*
 * Holds one market choice's key, texts, icon and enabled flag.
 */
package app.listing_screen.ui

import androidx.compose.ui.graphics.vector.ImageVector

private data class MarketOption(
    val key: String,
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val isEnabled: Boolean
)
