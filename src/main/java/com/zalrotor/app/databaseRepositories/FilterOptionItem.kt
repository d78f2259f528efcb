/*
 * Draws one filter option in a lazy list as a full-width row with a radio button and a label
 * showing the option's display name and result count, and applies the option when the row is
 * tapped. The class holds the whole option list, the applied value, the apply callback and the
 * facet, and its invoke reads the option at the given index. An option counts as selected only
 * when its value equals appliedValue; a selected option shows a checked radio button and bold
 * text.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class FilterOptionItem(
    private val items: List<FilterOption>,
    private val appliedValue: String?,
    private val onApply: FilterApply,
    private val facet: FilterFacet
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing the list throws if index is outside the items list.
        val option = items[index]
        // Options without results are hidden unless they are the applied one
        if (option.count <= 0 && appliedValue != option.value) {
            return
        }

        val selected = appliedValue == option.value
        val itemModifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                onClick = remember(onApply, facet, option) {
                    FilterOptionClick(onApply, facet, option)
                }
            )
            .padding(vertical = 12.dp)

        Row(
            modifier = itemModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                onClick = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = "${option.displayName} (${option.count})",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
