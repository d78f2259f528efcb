/*
 * Builds the content of a lazy list as a LazyListScope extension lambda, which the caller hands to
 * a lazy column or row. The lambda adds a fixed skip card first, then one card per category in the
 * order the caller supplies, with no filtering or sorting done here. Each category card reads
 * selectedCategory.value while it composes, so its highlight follows the State the caller passes
 * in. A tap on a category sends SelectCategoryEvent to the view model and then calls onNext, in
 * that order.
 */
package listing_screen.selection_screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import app.listing_screen.ui.SelectCategoryEvent

// Lazy list content: a "skip" entry followed by one card per category, keyed by category id.
fun categoryListContent(
    categories: List<CategoryWithSubcategories>,
    onSkip: () -> Unit,
    accent: Color,
    secondaryText: Color,
    viewModel: ListingViewmodel,
    onNext: () -> Unit,
    selectedCategory: State<CategoryWithSubcategories?>
): LazyListScope.() -> Unit = {
    item(key = "skip_option") {
        // The skip card has a transparent container and an accent border at 40% alpha, and tapping
        // it runs only onSkip, with no event sent to the view model.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSkip() },
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, accent.copy(alpha = 0.4f))
        ) {
            // The two lines are stacked: the title in the accent colour and a smaller hint in
            // secondaryText.
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Continue without category", color = accent, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                Text("You can always add it later", color = secondaryText, fontSize = 11.sp)
            }
        }
    }
    items(
        items = categories,
        key = { it.category.id }
    ) { summary ->
        val isSelected = selectedCategory.value?.category?.id == summary.category.id
        // isSelected compares ids, not objects, so an equal-id copy of the category still
        // highlights; when the selection is null, every card stays transparent.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The event goes to the view model before onNext runs, so the selection is
                    // sent before the caller moves on.
                    viewModel.onEvent(SelectCategoryEvent(summary))
                    onNext()
                },
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) accent else Color.Transparent
            ),
            shape = RoundedCornerShape(14.dp)
        ) {
            // Only the category name is drawn here; subcategories are neither shown nor counted.
            Text(
                text = summary.category.name,
                modifier = Modifier.padding(16.dp),
                fontSize = 14.sp
            )
        }
    }
}
