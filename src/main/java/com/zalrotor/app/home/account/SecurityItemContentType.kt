/*
 * Turns an item index into a content type by passing items[i] to contentType; i must be in range.
 */
package com.zalrotor.app.home.account

import androidx.compose.ui.graphics.vector.ImageVector

class SecurityItemContentType(
    private val contentType: (item: Pair<String, ImageVector>) -> Any?,
    private val items: List<Pair<String, ImageVector>>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
