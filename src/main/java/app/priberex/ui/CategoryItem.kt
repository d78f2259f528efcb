/*
 * Renders one row of a lazy list of main categories as a composable function object. A tap sends
 * the category id to the view model and also stores the category in a shared mutable state. The
 * check mark is drawn from the selected id in the UI state, not from that local state. So the
 * highlight follows the view model, while the local state only records the last tapped category.
 */
package app.priberex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.NeededColors
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel

class CategoryItem(
    private val mainCategories: List<MainCategory>,
    private val viewModel: AddNeededPostViewModel,
    private val selectedCategoryState: MutableState<MainCategory?>,
    private val colors: NeededColors,
    private val uiState: State<AddNeededPostState>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be in range for mainCategories, so the item count given to the lazy list has
        // to match this list.
        val category = mainCategories[index]
        Row(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable { viewModel.onMainCategorySelected(category.id.toLong()); selectedCategoryState.value = category }.padding(horizontal = 12.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(category.name, color = colors.textPrimary, fontSize = 15.sp)
            // Both ids go through toLong() before comparing, so only the row whose id equals
            // selectedMainCategoryId gets the mark; a null selection marks no row.
            if (uiState.value.selectedMainCategoryId == category.id.toLong()) Icon(Icons.Default.Check, null, Modifier.size(18.dp), tint = colors.accent)
        }
    }
}
