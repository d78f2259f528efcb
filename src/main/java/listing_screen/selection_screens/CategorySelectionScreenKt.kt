/*
 * Shows the category picker for a listing as a full-screen Compose scaffold driven by
 * ListingViewmodel. It collects four view-model flows, picks colours from the theme's background
 * brightness, filters and sorts the loaded categories by universe key and specialization, and
 * switches the body on the load state. A tap on a category always sends SelectCategoryEvent, and a
 * category without subcategories also calls onSelect with its own id at once. A category with
 * subcategories only becomes selected, which expands it inline once the selection flows back. A
 * tap on a subcategory then sends SelectSubcategoryEvent and calls onSelect with the subcategory
 * id. Because the selection is a single value matched by id, at most one category card is
 * highlighted and expanded at a time.
 */
package listing_screen.selection_screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import app.listing_screen.ui.SelectCategoryEvent
import app.listing_screen.ui.SelectSubcategoryEvent

/**
 * onSelect gets either a category id or a subcategory id, depending on where the tap landed, so
 * the Long alone does not show which kind it is. onBack and onSkip are wired straight to the back
 * button and the skip card.
 */
@Composable
fun MainCategorySelectionScreen(
    onSelect: (Long) -> Unit,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    viewModel: ListingViewmodel
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, which is
    // its default, and resumes on return; each of these four values triggers recomposition when
    // its flow emits.
    val categoryUiState by viewModel.categorySummariesUiResult.collectAsStateWithLifecycle()
    val selectedCategory by viewModel.selectedCategory.collectAsStateWithLifecycle()
    val universeKey by viewModel.universeKey.collectAsStateWithLifecycle()
    val selectedSpecialization by viewModel.selectedSpecialization.collectAsStateWithLifecycle()

    // A theme background with luminance under 0.5 counts as dark; dark mode then uses fixed
    // colours, while light mode takes its colours from the MaterialTheme colour scheme.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f

    val bgColor = if (isDark) Color(0xFF0B0F14) else MaterialTheme.colorScheme.background
    val dividerColor = if (isDark) Color(0xFF30363D) else MaterialTheme.colorScheme.outline
    val primaryText = if (isDark) Color.White else MaterialTheme.colorScheme.onBackground
    val secondary = if (isDark) Color(0xFF8B949E) else MaterialTheme.colorScheme.onSurfaceVariant
    // The accent is the same in both modes; it fills the selected card, the progress bar and the
    // skip card border.
    val accent = Color(0xFF2F81F7)

    // 3. Filtered Categories logic
    @Suppress("UNCHECKED_CAST")
    val allCategories = ((categoryUiState as? UiResult.Success<*>)?.data as? List<CategoryWithSubcategories>) ?: emptyList()
    // This recomputes only when one of these keys changes. allCategories is derived from
    // categoryUiState, so keying on that state covers it. The rules: "technician" and "mechanic"
    // need the same universe and the selected specialization. "public", "seller" and
    // "shop_to_shop" all show the "public" categories. Any other key needs an exact universe
    // match. Results are sorted by displayPriority, ascending.
    val filteredCategories = remember(categoryUiState, universeKey, selectedSpecialization) {
        // Filtering runs before sorting, so only kept items are sorted; sortedBy is stable, so
        // categories with equal displayPriority keep their loaded order. When the state is not
        // Success, allCategories is empty and so is the result.
        allCategories.filter { summary ->
            when (universeKey) {
                "technician", "mechanic" -> {
                    // With universeKey "mechanic" and no specialization chosen,
                    // selectedSpecialization?.id is null, so a mechanic category passes only if
                    // its specializationId is also null.
                    summary.category.universeKey == universeKey &&
                    summary.category.specializationId == selectedSpecialization?.id
                }
                "public", "seller", "shop_to_shop" -> summary.category.universeKey == "public"
                else -> summary.category.universeKey == universeKey
            }
        }.sortedBy { it.category.displayPriority }
    }

    // The top bar is a plain Column, not an app bar, made of a back and title row, an indented
    // subtitle and a thin divider.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .background(bgColor)
                    .statusBarsPadding()
            ) {
                // The row centres the back button and the title vertically; its 8 dp horizontal
                // padding plus the 48 dp button make up the 56 dp subtitle indent below.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back only calls onBack; nothing is sent to the view model, so any category
                    // chosen so far stays in the view model.
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = primaryText
                        )
                    }

                    Text(
                        text = "Choose Category",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = primaryText
                    )
                }

                // 3. The Helper Subtitle - padded specifically to the title's start
                Text(
                    text = "Select where your item fits best",
                    modifier = Modifier.padding(
                        start = 56.dp, // Aligned to start of "Choose Category" text
                        bottom = 12.dp
                    ),
                    fontSize = 12.sp,
                    color = secondary
                )

                // 4. The Clean Divider - No bottom margin
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = dividerColor
                )
            }
        },
        containerColor = bgColor
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Binding the state to a local val lets the Error branch read state.message through a
            // smart cast.
            when (val state = categoryUiState) {
                is UiResult.Loading -> {
                    // While loading, only a thin bar at the top of the body is shown: no list and
                    // no skip card.
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = accent)
                }

                is UiResult.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null message falls back to the generic text.
                        Text(
                            text = state.message ?: "Error loading categories",
                            color = Color.Red
                        )
                    }
                }

                is UiResult.Success<*> -> {
                    // This can happen even after a successful load, for example when no category
                    // matches the current universe key or specialization. In that case only the
                    // message shows and the skip card is not offered.
                    if (filteredCategories.isEmpty()) {
                        Text(
                            text = "No categories found.",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.Gray
                        )
                    } else {
                        // The list holds the skip card first, then the filtered categories, 10 dp
                        // apart, inside 16 dp content padding.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // 1. Add Skip Option
                            item(key = "skip_option") {
                                // The skip card calls only onSkip; it sends no selection event.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onSkip() },
                                    colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                                    shape = RoundedCornerShape(14.dp),
                                    border = BorderStroke(1.dp, accent.copy(alpha = 0.4f))
                                ) {
                                    Row(
                                        modifier = Modifier.padding(16.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        Column {
                                            // The title and hint colours here are fixed and do not
                                            // follow the dark or light palette chosen above.
                                            Text("Continue without category", color = Color(0xFF25D366), fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                                            Text("You can always add it later", color = Color(0xFF656D78), fontSize = 11.sp)
                                        }
                                        // A null contentDescription makes the arrow decorative, so
                                        // accessibility services skip it.
                                        Icon(Icons.AutoMirrored.Filled.ArrowForward, null, tint = accent.copy(alpha = 0.4f))
                                    }
                                }
                            }

                            // 2. List Categories
                            items(
                                items = filteredCategories,
                                key = { it.category.id }
                            ) { summary ->
                                val isSelected = selectedCategory?.category?.id == summary.category.id

                                // The card and its subcategory panel share one Column, so they
                                // form a single lazy item under the category id key and move
                                // together.
                                Column {
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // Example: a category with no subcategories sends
                                                // the event and then onSelect(category id) right
                                                // away. A category with three subcategories sends
                                                // only the event; once selectedCategory emits it,
                                                // isSelected turns true, the arrow points down and
                                                // three subcategory cards animate in.
                                                viewModel.onEvent(SelectCategoryEvent(summary))
                                                if (summary.subcategories.isEmpty()) onSelect(summary.category.id)
                                            },
                                        colors = CardDefaults.cardColors(
                                            containerColor = if (isSelected) accent else Color(0xFF111111)
                                        ),
                                        shape = RoundedCornerShape(14.dp),
                                        border = BorderStroke(1.dp, if (isSelected) Color.Transparent else Color(0x2E1BA9D6))
                                    ) {
                                        // The text column takes weight 1f, so it fills the free
                                        // width and pushes the arrow icon to the end of the row.
                                        Row(
                                            modifier = Modifier.padding(16.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Column(modifier = Modifier.weight(1f)) {
                                                Text(
                                                    text = summary.category.name,
                                                    color = Color.White,
                                                    fontWeight = FontWeight.Bold,
                                                    fontSize = 14.sp
                                                )
                                                // The hint has three cases: selected with
                                                // subcategories shows "Tap to see subcategories";
                                                // otherwise a card with subcategories shows "Browse
                                                // options", and a leaf shows "Select category",
                                                // drawn in white at 80% alpha when selected and in
                                                // the muted grey otherwise.
                                                if (isSelected && summary.subcategories.isNotEmpty()) {
                                                    Text(
                                                        text = "Tap to see subcategories",
                                                        color = Color.White.copy(alpha = 0.8f),
                                                        fontSize = 11.sp
                                                    )
                                                } else {
                                                    Text(
                                                        text = if (summary.subcategories.isNotEmpty()) "Browse options" else "Select category",
                                                        color = if (isSelected) Color.White.copy(alpha = 0.8f) else Color(0xFF656D78),
                                                        fontSize = 11.sp
                                                    )
                                                }
                                            }
                                            // Only categories with subcategories get an arrow: it
                                            // points right when collapsed and down when the card
                                            // is selected and expanded.
                                            if (summary.subcategories.isNotEmpty()) {
                                                Icon(
                                                    imageVector = if (isSelected) Icons.Rounded.KeyboardArrowDown else Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                                                    contentDescription = null,
                                                    tint = if (isSelected) Color.White else Color(0xFF656D78)
                                                )
                                            }
                                        }
                                    }

                                    // 3. Expansion Logic for Subcategories
                                    AnimatedVisibility(visible = isSelected) {
                                        // For a selected leaf category the forEach adds nothing,
                                        // so the panel holds only its padding; for a category with
                                        // subcategories it indents them by 10 dp and spaces them 6
                                        // dp apart.
                                        Column(
                                            modifier = Modifier.padding(start = 10.dp, top = 6.dp),
                                            verticalArrangement = Arrangement.spacedBy(6.dp)
                                        ) {
                                            // A subcategory tap selects the subcategory and passes
                                            // its own id to onSelect, not the parent category id.
                                            // It does not call selectCategory again. The parent
                                            // selection already made when it expanded stays in place.
                                            summary.subcategories.forEach { sub ->
                                                Card(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .clickable { viewModel.onEvent(SelectSubcategoryEvent(sub)); onSelect(sub.subcategory.id) },
                                                    colors = CardDefaults.cardColors(containerColor = Color(0xFF161616)),
                                                    shape = RoundedCornerShape(12.dp),
                                                    border = BorderStroke(1.dp, Color(0x2E1BA9D6))
                                                ) {
                                                    // The positional padding values are horizontal 14 dp
                                                    // and vertical 12 dp.
                                                    Text(
                                                        text = sub.subcategory.name,
                                                        modifier = Modifier.padding(14.dp, 12.dp),
                                                        color = Color.White,
                                                        fontSize = 13.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
