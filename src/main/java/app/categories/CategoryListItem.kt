/*
 * Renders one category entry in a lazy list as a clickable surface with an optional divider under
 * it. It compares the entry with the shared selected id to choose the highlight. It checks the
 * user status against the category's universeKey to decide whether the entry shows as locked.
 * Clicks go to a remembered CategorySelectAction, which receives the view model and the two shared
 * mutable states. Selection and dialog changes therefore flow back through those states and
 * recompose the list.
 */
package app.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.home.home.ZalrotorViewModel

class CategoryListItem(
    private val categories: List<CategoryWithSubcategories>,
    private val userStatus: UserStatus?,
    private val selectedId: State<Long?>,
    private val viewModel: ZalrotorViewModel,
    private val selectedCategory: MutableState<String?>,
    private val dialogVisible: MutableState<Long?>,
    private val enabled: Boolean,
    private val siblingCategories: List<CategoryWithSubcategories>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index comes straight from the lazy list and must be within categories.
        val catWithSubs = categories[index]
        val category = catWithSubs.category
        // Reads the State during composition, so a change to selectedId recomposes this entry and
        // moves the highlight.
        val isSelected = selectedId.value == category.id
        // A local copy lets the null check below narrow status before calling isTechnician or
        // isMechanic.
        val status = userStatus
        // Only the two listed keys can lock an entry: "technician" with no status or a
        // non-technician status is locked, and any other key is never locked, even when status is
        // null.
        val isLocked = when (category.universeKey) {
            "technician" -> status == null || !status.isTechnician()
            "mechanic" -> status == null || !status.isMechanic()
            else -> false
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(8.dp))
                    .clickable(
                        onClick = remember(viewModel, selectedCategory, dialogVisible, enabled, isSelected, catWithSubs) {
                            CategorySelectAction(
                                viewModel,
                                enabled,
                                isSelected,
                                catWithSubs,
                                selectedCategory,
                                dialogVisible,
                            )
                        } as () -> Unit
                    ),
                color = if (isSelected) Color(0xFF1E3A8A).copy(alpha = 0.6f) else Color.Transparent
            ) {
                CategoryHeaderContent(
                    catWithSubs = catWithSubs,
                    isSelected = isSelected,
                    isLocked = isLocked,
                )
            }
            // Divider after every entry except the last
            if (index < siblingCategories.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 0.6.dp,
                    color = Color(0xFF1F2937)
                )
            }
        }
    }
}
