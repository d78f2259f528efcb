/*
 * Turns an item index into a key by passing items[i] to key; an out-of-range index throws.
 */
package com.zalrotor.app.home.account

import androidx.compose.ui.graphics.vector.ImageVector

class SecurityItemKey(
    private val key: (item: Pair<String, ImageVector>) -> Any?,
    private val items: List<Pair<String, ImageVector>>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
