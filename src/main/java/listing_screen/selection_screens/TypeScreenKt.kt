/*
 * Shows the product types of the subcategory that the viewmodel currently holds, so the user can
 * pick one or skip the step. Two viewmodel flows drive the screen. The selected subcategory
 * supplies the subtitle and the list. The selected product type marks which card is highlighted.
 * Colors switch between fixed dark values and theme values based on the background luminance. The
 * body shows either a single Skip button or a lazy list of cards. A card tap reports the choice to
 * the viewmodel first, then calls onSelect, then onSkip.
 */
package listing_screen.selection_screens

import androidx.compose.foundation.background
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
import androidx.compose.material3.Button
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import app.ui.theme.getBackgroundLuminance
import app.listing_screen.ui.SelectProductTypeEvent

@Composable
fun TypeScreen(
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onSelect: (NavProductTypeEntity) -> Unit,
    viewmodel: ListingViewmodel
) {
    // Both flows are collected only while the lifecycle is active, and each new value recomposes
    // the screen. A null subcategory means none has been chosen yet.
    val subCategoryData: SubcategoryWithProductTypes? by viewmodel.selectedSubcategory.collectAsStateWithLifecycle<SubcategoryWithProductTypes?>()
    val selectedProductType: NavProductTypeEntity? by viewmodel.selectedProductType.collectAsStateWithLifecycle<NavProductTypeEntity?>()

    // A missing subcategory and a subcategory with no product types both give an empty list, so
    // both lead to the Skip button.
    val productTypes = subCategoryData?.productTypes ?: emptyList()

    // A dark background means a low luminance
    val lum = MaterialTheme.getBackgroundLuminance()
    // The cut-off is strict. A luminance of 0.3 gives the dark colors, while exactly 0.5 keeps the
    // theme colors.
    val isDark = lum < 0.5f

    // In dark mode these three colors are fixed values rather than theme colors, so the theme's
    // dark palette does not reach this screen.
    val backgroundColor = if (isDark) Color(0xFF0B0F14) else MaterialTheme.colorScheme.background
    val textColor = if (isDark) Color.White else MaterialTheme.colorScheme.onBackground
    val dividerColor = if (isDark) Color(0xFF30363D) else MaterialTheme.colorScheme.outlineVariant

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .background(backgroundColor)
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(
                        onClick = onBack,
                        content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = textColor) }
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Product Type",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            color = textColor
                        )
                        // When there is no subcategory, the subtitle is empty but still takes its
                        // line. Its color is fixed and does not follow the theme.
                        Text(
                            text = subCategoryData?.subcategory?.name ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color(0xFF2F81F7)
                        )
                    }
                }
                HorizontalDivider(thickness = 0.5.dp, color = dividerColor)
            }
        },
        containerColor = backgroundColor,
        content = { padding ->
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopStart) {
                // An empty list leaves nothing to pick, so the only action offered is onSkip,
                // centred in the box.
                if (productTypes.isEmpty()) {
                    Button(
                        onClick = onSkip,
                        modifier = Modifier.align(Alignment.Center).padding(24.dp).fillMaxWidth(),
                        content = { Text("Skip") }
                    )
                }
                else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        content = {
                            items(productTypes) { productType ->
                                val title = productType.name
                                // The selected id is read for every item. A change to the selected
                                // product type therefore recomposes the list and moves the
                                // highlight.
                                val selectedId = selectedProductType?.id
                                val currentId = productType.id
                                // Kotlin equality handles null here. When nothing is selected, a
                                // card counts as selected only if its own id is also null.
                                val isSelected = selectedId == currentId

                                // The steps run in a fixed order. The viewmodel receives
                                // SelectProductTypeEvent before onSelect is called with the same
                                // entity, and onSkip runs last.
                                val cardClick: () -> Unit = { viewmodel.onEvent(SelectProductTypeEvent(productType));onSelect(productType);onSkip() }

                                // The card gets its title, a null second argument, the highlight
                                // flag and the click handler built above.
                                SelectionItemCard(
                                    title,
                                    null,
                                    isSelected,
                                    cardClick
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}
