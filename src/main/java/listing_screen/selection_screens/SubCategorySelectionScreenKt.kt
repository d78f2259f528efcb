/*
 * Draws the subcategory step from the listing view model alone. It reads the selected category,
 * which carries its subcategories, and the selected subcategory, which marks the highlighted card.
 * A tap sends SelectSubcategoryEvent first and then navigates, either pushing the type route or
 * popping two screens; the back arrow pops only one.
 */
package listing_screen.selection_screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.listing_screen.ui.SelectSubcategoryEvent
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Lists the subcategories of the selected category. A subcategory with product types opens the
 * type step; one without goes back to the form through popCurrentAndParentScreen.
 */
@Composable
fun SubCategorySelectionScreen(
    startRouteScreen: (ZalrotorRoute) -> Unit,
    popCurrentAndParentScreen: () -> Unit,
    popCurrentScreen: () -> Unit,
    viewModel: ListingViewmodel
) {
    // Both flows are collected with the lifecycle, so a change of category or selection recomposes
    // the list.
    val category by viewModel.selectedCategory.collectAsStateWithLifecycle()
    val selectedSubcategory by viewModel.selectedSubcategory.collectAsStateWithLifecycle()
    // With no selected category the list is empty, and the screen shows its empty text.
    val subcategories = category?.subcategories ?: emptyList()

    // Uses the same dark-theme test as the model screen: a luminance below 0.5 picks the fixed
    // dark colors.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val backgroundColor = if (isDark) Color(0xFF0B0F14) else MaterialTheme.colorScheme.background
    val textColor = if (isDark) Color.White else MaterialTheme.colorScheme.onBackground

    Scaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back leaves only this screen, unlike a tap on a subcategory that has no
                    // types.
                    IconButton(onClick = popCurrentScreen) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = textColor)
                    }
                    Column {
                        Text(
                            text = "Subcategory",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            color = textColor
                        )
                        // The category's own name sits inside the selected entry; if either level
                        // is null, nothing is shown.
                        Text(
                            text = category?.category?.name ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color(0xFF2F81F7)
                        )
                    }
                }
                HorizontalDivider(thickness = 0.5.dp)
            }
        },
        containerColor = backgroundColor
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // An empty list shows a centered hint in place of the LazyColumn.
            if (subcategories.isEmpty()) {
                Text("No subcategories.", modifier = Modifier.align(Alignment.Center), color = Color.Gray)
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Rows are keyed and compared by the subcategory's id, so the highlight does
                    // not depend on object identity.
                    items(subcategories, key = { it.subcategory.id }) { sub ->
                        SelectionItemCard(
                            sub.subcategory.name,
                            null,
                            selectedSubcategory?.subcategory?.id == sub.subcategory.id
                        ) {
                            // The choice is stored before navigating, so it is in the view model
                            // before any screen changes.
                            viewModel.onEvent(SelectSubcategoryEvent(sub))
                            // For example, a subcategory with three product types pushes
                            // TypeSelectionScreen. One with no types has no further step, so it
                            // closes this screen and the one below it.
                            if (sub.productTypes.isNotEmpty()) startRouteScreen(ZalrotorRoute.TypeSelectionScreen)
                            else popCurrentAndParentScreen()
                        }
                    }
                }
            }
        }
    }
}
