/*
 * Renders a narrow side drawer where the user picks a universe, may narrow it by specialization,
 * and then picks a category or subcategory to preview. The accounts view model supplies the user's
 * status and default universe. The passed view model supplies categories, specializations and the
 * id of the category being previewed. Local `universe` and `specId` state drive the remembered
 * filters, and picks go back through the view model's drawer methods or the `onHomeViewMenu`
 * callback. Two private chip helpers draw the selector buttons and differ only in styling.
 */
package app.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.home.home.ZalrotorViewModel

@Composable
fun PublicMenuView(
    viewModel: ZalrotorViewModel,
    onHomeViewMenu: () -> Unit,
    accountsVm: AccountsViewModel = hiltViewModel(),
) {
    // Each flow is collected with lifecycle awareness, so these values update while the drawer is
    // on screen and collection stops when the lifecycle falls below started.
    val ui by accountsVm.uiState.collectAsStateWithLifecycle()
    val categoriesFlow by viewModel.allMarketCategories.collectAsStateWithLifecycle()
    val specializations by viewModel.specializations.collectAsStateWithLifecycle()
    val previewCategoryId by viewModel.drawerPreviewCategoryId.collectAsStateWithLifecycle()
    val status = ui.userContext?.status
    // An empty stored preference falls back to the public universe, so `universe` always starts
    // from a non-empty key.
    val defaultUniverse = ui.preferences.defaultUniverseKey.ifEmpty { "public" }
    // Keyed on `defaultUniverse`, so if the preference changes, the local pick is discarded and
    // reset to the new default.
    var universe by remember(defaultUniverse) {
        mutableStateOf(defaultUniverse)
    }
    // True when the chosen universe needs a role the user does not have.
    val universeLocked = remember(universe, status) {
        // A null `status` locks technician and mechanic, because `null != true` is true. Every
        // other key, including "public" and "seller", is never locked.
        when (universe) {
            "technician" -> status?.isTechnician() != true
            "mechanic" -> status?.isMechanic() != true
            else -> false
        }
    }
    // Only specializations whose `universeKey` matches exactly are offered. When none match, the
    // specialization row below is hidden.
    val specForUniverse = remember(universe, specializations) {
        specializations.filter { it.universeKey == universe }
    }
    // Keyed on `universe`, so a universe change recreates this state as null. The chip handlers
    // also clear it explicitly.
    var specId by remember(universe) { mutableStateOf<Long?>(null) }
    // For "public" and "seller", `specId` is ignored and only public categories show. Otherwise
    // both keys must match. For example, universe "mechanic" with `specId` 5 keeps mechanic
    // categories whose `specializationId` is 5, and a null `specId` keeps every mechanic category.
    val categories = remember(categoriesFlow, universe, specId) {
        when (universe) {
            "public", "seller" ->
                categoriesFlow.filter {
                    it.category.universeKey == "public"
                }

            else ->
                categoriesFlow.filter {
                    it.category.universeKey == universe &&
                        (specId == null || it.category.specializationId == specId)
                }
        }
    }

    // The drawer has a fixed width of 128dp and fills the height. System bar padding keeps its
    // content out from under the status and navigation bars.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .width(128.dp)
            .systemBarsPadding(),
        color = Color(0xFF0B0F14),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // There are only three universe chips. "seller" has no chip, so it can be active only
            // when it comes from the default preference, and then no chip shows as selected.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                contentPadding = PaddingValues(vertical = 2.dp),
            ) {
                item {
                    // Each universe chip also clears `specId`, so a specialization from the
                    // previous universe never filters the new one.
                    UniverseChip(
                        label = "PUB",
                        selected = universe == "public",
                        onClick = {
                            universe = "public"
                            specId = null
                        },
                    )
                }
                item {
                    UniverseChip(
                        label = "TECH",
                        selected = universe == "technician",
                        onClick = {
                            universe = "technician"
                            specId = null
                        },
                    )
                }
                item {
                    UniverseChip(
                        label = "MECH",
                        selected = universe == "mechanic",
                        onClick = {
                            universe = "mechanic"
                            specId = null
                        },
                    )
                }
            }

            // The row appears only when the current universe has specializations. With none,
            // `specId` stays null and every category of that universe is listed.
            if (specForUniverse.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    "Specialization",
                    color = Color(0xFF6B7280),
                    fontSize = 9.sp,
                )
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 120.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    contentPadding = PaddingValues(vertical = 2.dp),
                ) {
                    // "All" stands for a null `specId`, which turns off the specialization filter.
                    item {
                        SpecChip(
                            label = "All",
                            selected = specId == null,
                            onClick = { specId = null },
                        )
                    }
                    // Keys come from `specializationId`. Lazy list keys must be unique, so two
                    // specializations sharing an id in one universe would fail at layout.
                    items(specForUniverse, key = { it.specializationId }) { spec ->
                        SpecChip(
                            label = spec.name,
                            selected = specId == spec.specializationId,
                            onClick = { specId = spec.specializationId },
                        )
                    }
                }
            }

            Text("Categories", color = Color(0xFF9CA3AF), fontSize = 10.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // "Home view" is highlighted exactly when no category is being previewed. Tapping it
            // only calls `onHomeViewMenu`, and it is up to the caller to clear the preview state.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onHomeViewMenu() },
                color = if (previewCategoryId == null) Color(0xFF1F2937) else Color.Transparent,
            ) {
                Text(
                    "Home view",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = if (previewCategoryId == null) Color.White else Color(0xFF94A3B8),
                    fontSize = 10.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Spacer(Modifier.height(6.dp))
            // The spacing of 0dp places rows edge to edge, and the bottom padding leaves room
            // after the last row.
            LazyColumn(
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // Rows are keyed by `categoryId`, so duplicate ids in the filtered list would
                // break the lazy column. Every row receives the same `universeLocked` flag, and
                // the two select callbacks only forward ids to the view model.
                items(categories, key = { it.category.categoryId }) { row ->
                    CategoryDropDownItem(
                        label = row.category.categoryName,
                        selected = previewCategoryId == row.category.categoryId,
                        subcategories = row.subCategories,
                        status = status,
                        locked = universeLocked,
                        onSelectCategory = { categoryId ->
                            viewModel.drawerSelectCategoryPreview(categoryId)
                        },
                        onSelectSubcategory = { category, sub ->
                            viewModel.drawerSelectSubcategory(
                                categoryId = category.categoryId,
                                subcategoryId = sub.subCategoryId,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws a specialization filter chip. The selected chip gets a lighter background and white text.
 * Long names are cut to one line with an ellipsis because the drawer is only 128dp wide.
 */
@Composable
private fun SpecChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        color = if (selected) Color(0xFF1F2937) else Color(0xFF111827),
    ) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = if (selected) Color.White else Color(0xFF9CA3AF),
            fontSize = 9.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Draws a universe chip. The selected chip gets a semi-transparent blue fill at 0.7 alpha and
 * white text. There is no line limit because the labels are fixed short strings.
 */
@Composable
private fun UniverseChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        color = if (selected) Color(0xFF1E3A8A).copy(alpha = 0.7f) else Color(0xFF111827),
    ) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = if (selected) Color.White else Color(0xFF9CA3AF),
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
