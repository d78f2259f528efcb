/*
 * Renders one row of a lazy list of public categories as an accordion, where at most one category
 * is open because all rows share a single expanded-id state. Tapping the open category closes it,
 * and tapping another one moves the expansion to that category.
 */
package com.zalrotor.app.side_menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories

class PublicCategoriesNavItemContent(
    private val items: List<CategoryWithSubcategories>,
    private val closeDrawer: () -> Unit,
    private val onNavigate: (String) -> Unit,
    private val expandedCategoryId: MutableState<Long?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val category = items[index]

        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val isExpanded = expandedCategoryId.value == (category.category.id)
            // Keyed on the category, so the lambda is rebuilt when this index holds a different
            // item, and it reads the state at call time.
            val onExpandChange = remember(category) {
                {
                    // Example: with 5 expanded, tapping 5 sets null and tapping 7 sets 7.
                    expandedCategoryId.value = if (expandedCategoryId.value == category.category.id) null else category.category.id
                }
            }

            CategoryWithInlineSubcategoriesTonal(
                categoryWithSubcategories = category,
                isExpanded = isExpanded,
                onExpandChange = onExpandChange,
                closeDrawer = closeDrawer,
                navigate = onNavigate
            )
        }
    }
}
