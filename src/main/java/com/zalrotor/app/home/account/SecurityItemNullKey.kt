package com.zalrotor.app.home.account

import androidx.compose.ui.graphics.vector.ImageVector

// Default content type for security items: none.
object SecurityItemNullKey : (Pair<String, ImageVector>) -> Nothing? {
    /**
     * Ignores the item; a null key makes the lazy list fall back to position-based keys.
     */
    override fun invoke(item: Pair<String, ImageVector>): Nothing? {
        return null
    }
}
