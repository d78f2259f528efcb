/*
 * Renders entry i of a list of title and icon pairs as a navigation row.
 */
package com.zalrotor.app.home.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector

class SecurityItemContent(
    private val items: List<Pair<String, ImageVector>>
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        i: Int,
    ) {
        // Destructures the pair at i, which must be a valid index into items or this throws.
        val (title, icon) = items[i]
        SettingsNavigationRow(
            text = title,
            icon = icon,
            onClick = remember { {} }
        )
    }
}
