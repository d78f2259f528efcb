/*
 * Draws one filter chip for a lazy-list index. It looks up the value at that index, marks the chip
 * selected when the value equals the current filter, and sends the raw value back through the
 * callback on tap. The list, the selected value and the callback are fixed when the object is
 * built, so a changed selection needs a new instance.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.zalrotor.app.filters.filter_helper_components.FilterChip
import com.zalrotor.app.ui.theme.accentGreen

private class CompactFiltersItemContent(
    private val items: List<String>,
    private val selectedFilter: String,
    private val onFilterChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The run block only returns index, and an index outside items throws
        // IndexOutOfBoundsException.
        val item = items[scope.run { index }]
        // This is an exact, case-sensitive string match, so if items holds duplicates, every copy
        // of the selected value shows as selected.
        val isSelected = selectedFilter == item
        // The value "all" is shown as "All", and any other value gets a star appended, so "4"
        // becomes "4★". Taps send the raw item rather than the label, and dismiss does nothing.
        FilterChip(
            isSelected = isSelected,
            text = if (item == "all") "All" else "$item★",
            null,
            border = false,
            colors = SelectableChipColors(
                containerColor = Color.Transparent,
                labelColor = Color.Gray,
                leadingIconColor = Color.Gray,
                trailingIconColor = Color.Gray,
                disabledContainerColor = Color.Gray.copy(alpha = 0.1f),
                disabledLabelColor = Color.Gray.copy(alpha = 0.5f),
                disabledLeadingIconColor = Color.Gray.copy(alpha = 0.5f),
                disabledTrailingIconColor = Color.Gray.copy(alpha = 0.5f),
                selectedContainerColor = accentGreen.copy(alpha = 0.2f),
                selectedLabelColor = accentGreen,
                selectedLeadingIconColor = accentGreen,
                selectedTrailingIconColor = accentGreen,
                disabledSelectedContainerColor = Color.Gray,
            ),
            null,
            labelText = 10.sp,
            onSelect = { onFilterChange(item) },
            onDismissClick = { }
        )
    }
}
