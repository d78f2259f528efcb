/*
 * Draws the community at a list index as a selectable row, selected when its id equals currentId,
 * with one lock flag for every row.
 */
package com.zalrotor.app.community.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CommunitySelectionModalItemContent(
    private val items: List<Community>,
    private val currentId: String,
    private val isLocked: Boolean,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val c = items[i]
        // A click passes this row's id to onSelect.
        SelectableCommunityItem(
            community = c,
            isSelected = currentId == c.id,
            isLocked = isLocked,
            onClick = { onSelect(c.id) },
            enabled = true,
        )
    }
}
