/*
 * Draws one category filter chip per lazy-list item, labelled with the category name, and passes
 * the whole CategoryWithSubcategories entry to onCategoryClick on a click. Highlighting depends on
 * the selectionMode and selectedCategoryId passed in from outside, so the chip holds no selection
 * state of its own.
 */
package app.ui.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.account.theme.BrushPresets
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories

/**
 * Item content for a lazy list. The index must lie within categories, so the list's item count has
 * to match categories.size.
 */
class CategoryChipItem(
    val categories: List<CategoryWithSubcategories>,
    val selectionMode: Int,
    val selectedCategoryId: Long?,
    val onCategoryClick: (CategoryWithSubcategories) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException if index is outside categories.
        val parent = categories[index]
        // Only mode 1 highlights: with selectedCategoryId 5, the chip whose category id is 5 is
        // selected, and any other mode leaves every chip unselected.
        val isSelected = when (selectionMode) {
            1 -> selectedCategoryId == parent.category.id
            else -> false
        }

        // BasicText takes its color only from its style, so the label stays black whether or not
        // the chip is selected; the selected fill is a fixed color at 60% alpha rather than a
        // theme color.
        FilterChip(
            selected = isSelected,
            onClick = { onCategoryClick(parent) },
            label = {
                androidx.compose.foundation.text.BasicText(
                    text = parent.category.name,
                    style = androidx.compose.ui.text.TextStyle(color = Color.Black)
                )
            },
            colors = FilterChipDefaults.filterChipColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                selectedContainerColor = Color(0xFF2DD4BF).copy(alpha = 0.6f),
                selectedLabelColor = Color.Black
            ),
            border = FilterChipDefaults.filterChipBorder(
                enabled = true,
                selected = isSelected,
                borderColor = BrushPresets.mist.copy(alpha = 0.5f)
            )
        )
    }
}
