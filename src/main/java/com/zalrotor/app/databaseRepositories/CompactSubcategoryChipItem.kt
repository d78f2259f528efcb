/*
 * Draws one single-line filter chip for a subcategory inside a lazy list item. It counts as
 * selected when the caller's selected value equals the subcategory's value, and a click reports
 * that value back, so selection state stays with the caller.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalrotor.app.ui.theme.Ocean5

/**
 * Subcategory chip with ellipsis truncation to prevent wrapping.
 */
@Composable
fun LazyItemScope.CompactSubcategoryChipItem(
    subcategory: FilterOption,
    selectedSubcategoryValue: String?,
    onSubcategorySelected: (String) -> Unit
) {
    // Recomputed on every recomposition from the caller's value rather than stored here.
    val isSelected = selectedSubcategoryValue == subcategory.value
    // Keyed on both inputs so the click lambda is reused and rebuilt only when either changes.
    val onClick = remember(onSubcategorySelected, subcategory) {
        { onSubcategorySelected(subcategory.value) }
    }
    // The border gets the same selection flag so its styling matches the chip's state.
    FilterChip(
        selected = isSelected,
        onClick  = onClick,
        label    = {
            Text(
                text      = subcategory.displayName,
                fontSize  = 12.sp,
                maxLines  = 1,
                overflow  = TextOverflow.Ellipsis
            )
        },
        colors   = FilterChipDefaults.filterChipColors(
            selectedContainerColor = Color(0xFF2DD4BF).copy(alpha = 0.6f),
            selectedLabelColor     = Color.Black
        ),
        border = FilterChipDefaults.filterChipBorder(
            borderColor         = Ocean5.copy(alpha = 0.5f),
            enabled             = true,
            selected            = isSelected
        )
    )
}
