/*
 * Builds the collapsing top app bar for a category listing screen: a title block with back
 * navigation, an optional specialization picker or marketplace label, a notification badge,
 * segmented tabs and a tap-to-open search field, plus a subtitle row that shows either subcategory
 * filter chips or a horizontal strip of category navigators. AvailableTopBarZalrotor gathers state
 * from CategoryViewModel and a Hilt-provided NotificationViewModel, then passes plain values and
 * callbacks down to the private title and subtitle composables. User actions flow back up through
 * those callbacks or go straight into CategoryViewModel methods such as onFilterChanged and
 * onSpecializationSelected, and the view model's flows then recompose the bar. The caller owns the
 * selected tab index, and both the tab row and the subtitle switch read that same index.
 */
package com.zalrotor.app.home.topBars.categories

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.databaseRepositories.ChipRowPlaceholder
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.CompactSubcategoryFilters
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import com.zalrotor.app.notification.presentation.NotificationViewModel
import com.zalrotor.app.ui.theme.neonBlue
import java.util.Locale

/**
 * Entry point for the bar. The scroll behavior is handed straight to TopAppBar, so the caller's
 * scrollable content drives how the 140 dp expanded height collapses.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun AvailableTopBarZalrotor(
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigate: (ZalrotorRoute) -> Unit,
    onBackClick: () -> Unit,
    viewModel: CategoryViewModel,
    neededViewModel: NeededViewModel,
    universeKey: String,
    subtitle: String?,
    selectedTab: Int,
    categoriesForTopBar: List<CategoryWithSubcategories>,
    onTabSelected: (Int) -> Unit,
    selectedCategoryId: Long?,
    onCategoryNavigatorClick: (CategoryWithSubcategories) -> Unit
) {
    // The facet and the active subcategory id are collected here rather than in SubtitleContent
    // and are passed down as plain values. The subtitle lambda reads them when TopAppBar composes
    // it.
    val initialFacet by viewModel.initialSubcategoryFacet.collectAsState()
    val activeSubcategoryId by viewModel.activeSubcategoryId.collectAsState()
    // This is true only when the view model has no category id. SubtitleContent then shows the
    // category navigators instead of the subcategory filter chips.
    val showInitialFacet = viewModel.categoryId == null
    // The notification view model is resolved through Hilt at this point instead of arriving as a
    // parameter, so the caller has no way to supply a different one.
    val notificationViewModel: NotificationViewModel = hiltViewModel()
    // Only the unread count is taken from the UI state. Lifecycle-aware collection pauses updates
    // while the lifecycle is below STARTED.
    val unreadCount = notificationViewModel.uiState.collectAsStateWithLifecycle().value.unreadCount

    // The title slot holds the header row, the tabs and the search field, and the subtitle slot
    // holds the chip row. The radial gradient is drawn behind the bar by the modifier, and the
    // container colour is a grey at 30% alpha so the gradient stays visible through it.
    TopAppBar(
        title = {
            CompactTopBarTitleContent(
                selectedTab = selectedTab,
                onTabSelected = onTabSelected,
                onBackClick = onBackClick,
                onNavigate = onNavigate,
                model = viewModel,
                universeKey = universeKey,
                subtitle = subtitle,
                unreadCount = unreadCount
            )

        },
        subtitle = {
            SubtitleContent(
                selectedTab = selectedTab,
                showInitialFacet = showInitialFacet,
                initialFacet = initialFacet,
                viewModel = viewModel,
                activeSubcategoryId = activeSubcategoryId,
                categoriesForTopBar = categoriesForTopBar,
                selectedCategoryId = selectedCategoryId,
                onCategoryNavigatorClick = onCategoryNavigatorClick
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFF1A1A1A),
                        Color(0xFF0D1117),
                        Color(0xFF000000)
                    ),
                    radius = 1200f
                )
            ),
        expandedHeight = 140.dp,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0xFF1F2937).copy(0.30f)
        ),
        scrollBehavior = scrollBehavior
    )
}

/**
 * Chooses the second row of the bar. With a category id set and selectedTab at 0 or 2, the
 * subcategory filter chips appear. On tab 1, or when categoryId is null (showInitialFacet true),
 * the category navigator strip appears instead.
 */
@Composable
private fun SubtitleContent(
    selectedTab: Int,
    showInitialFacet: Boolean,
    initialFacet: FilterFacet?,
    viewModel: CategoryViewModel,
    activeSubcategoryId: Long?,
    categoriesForTopBar: List<CategoryWithSubcategories>,
    selectedCategoryId: Long?,
    onCategoryNavigatorClick: (CategoryWithSubcategories) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(8.dp))

        // Index 1 is the Needed tab in both tab label lists, so the Needed tab never shows
        // subcategory chips.
        val isCategoryScreen = !showInitialFacet && selectedTab != 1

        if (isCategoryScreen) {
            // The active id is passed as a string. Picking a chip writes the chosen id under the
            // subcategory_id filter key, and a null id from the component is forwarded to
            // onFilterChanged as a null filter value.
            CompactSubcategoryFilters(
                facet = initialFacet,
                activeSubcategoryId = activeSubcategoryId?.toString(),
                onSubcategorySelected = { id ->
                    viewModel.onFilterChanged(
                        "subcategory_id",
                        id?.let { FilterValue.StringValue(it) }
                    )
                }
            )
        } else {
            // A navigator tap is reported through the caller's callback and never reaches the view
            // model here. The selected id and the tab are forwarded unchanged.
            TopBarCategoryNavigators(
                categories = categoriesForTopBar,
                onCategoryClick = onCategoryNavigatorClick,
                selectedCategoryId = selectedCategoryId,
                selectedTab = selectedTab
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

    }
}

/**
 * Renders the title block as three stacked pieces: the header row, the segmented tabs and the
 * search field. Its only local state is expanded, which drives the specialization dropdown;
 * everything else comes from CategoryViewModel flows or from parameters.
 */
@Composable
private fun CompactTopBarTitleContent(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    onBackClick: () -> Unit,
    onNavigate: (ZalrotorRoute) -> Unit,
    model: CategoryViewModel,
    universeKey: String,
    subtitle: String?,
    unreadCount: Int
) {
    val activeSubName by model.activeSubcategoryName.collectAsStateWithLifecycle()
    val specializations by model.specializations.collectAsState()
    val selectedSpecialization by model.selectedSpecialization.collectAsState()
    // This state is held with remember, so the dropdown resets to closed whenever this composable
    // leaves and re-enters composition, including after a configuration change.
    var expanded by remember { mutableStateOf(false) }
    
    // Observe search query
    val appliedFilters by model.appliedFilters.collectAsStateWithLifecycle()
    // Keyed on the applied filter map, so the displayed query is derived again whenever the
    // filters change. A missing key, or a value of another FilterValue type, yields an empty
    // string, which the search field treats as no query.
    val searchQuery = remember(appliedFilters) {
        (appliedFilters["search_query"] as? FilterValue.StringValue)?.value ?: ""
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // --- Back Button + Universe Name + Notification Button Row ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBackClick,
                content = {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.White
                    )
                }
            )

            // With weight 1, the centre column takes all the width left between the back button
            // and the badge. This keeps the label centred between them and lets long text
            // ellipsise instead of pushing the icons off screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                
                // Specialization Filter (for Technician/Mechanic universes)
                if (universeKey == "technician" || universeKey == "mechanic") {
                    // The whole row is the tap target and toggles the menu. The DropdownMenu
                    // placed inside this row is anchored to it.
                    Row(
                        modifier = Modifier
                            .clickable { expanded = !expanded }
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the chosen specialization with its first character title-cased in
                        // the default locale, so a name such as electrical is displayed as
                        // Electrical. When nothing is selected, it shows a prompt instead.
                        Text(
                            text = selectedSpecialization?.name?.replaceFirstChar { it.titlecase(Locale.getDefault()) } ?: "Select Specialization",
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                        
                        // Animates the arrow between 0 and 180 degrees, so it points up while the
                        // menu is open and down again after it closes.
                        val rotationState by animateFloatAsState(
                            targetValue = if (expanded) 180f else 0f,
                            label = "rotation_spring"
                        )
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = "Toggle Specializations",
                            modifier = Modifier.size(18.dp).graphicsLayer { rotationZ = rotationState },
                            tint = Color.White
                        )

                        // Tapping outside the menu only sets expanded to false; no selection is
                        // made.
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                            modifier = Modifier.background(Color(0xFF1F2937))
                        ) {
                            // Choosing an item updates the view model first and then closes the
                            // menu. An empty specialization list opens a menu with no items.
                            specializations.forEach { spec ->
                                DropdownMenuItem(
                                    text = { Text(spec.name.replaceFirstChar { it.titlecase(Locale.getDefault()) }) },
                                    onClick = {
                                        model.onSpecializationSelected(spec)
                                        expanded = false
                                    }
                                )
                            }
                        }
                    }
                }
                
                // For the public universe, the centre shows the caller's subtitle, or a fixed
                // default label when that subtitle is null.
                if (universeKey == "public") {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = subtitle ?: "Public Marketplace",
                            color = Color.Cyan,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The active subcategory name is appended after a dash only when one is
                        // set, for example Tools — Drills.
                        if (activeSubName != null) {
                            Text(
                                text = " — $activeSubName",
                                color = neonBlue,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            // The whole badged icon is clickable and navigates to the notifications route.
            BadgedBox(
                badge = {
                    if (unreadCount > 0) {
                        Badge(containerColor = Color.Red, contentColor = Color.White) {
                            // Caps the label length. For example, 7 shows 7, 99 shows 99 and 150
                            // shows 99+. No badge is drawn at all when the count is zero or below.
                            val badgeText = if (unreadCount > 99) "99+" else unreadCount.toString()
                            Text(badgeText)
                        }
                    }
                },
                modifier = Modifier.clickable { onNavigate(ZalrotorRoute.ZalrotorNotifications) },
                content = {
                    Icon(
                        imageVector = Icons.Default.Notifications,
                        contentDescription = "Notifications",
                        tint = Color.White,
                        modifier = Modifier.size(28.dp)
                    )
                }
            )
        }

        // --- Segmented Tabs ---
        val tabs = if (universeKey == "public") listOf("Available", "Needed", "Shop to Shop") else listOf("Available", "Needed", "Shops")
        // The tab labels differ by universe only in their third entry. Position is what matters,
        // because the index, not the label, goes to onTabSelected and is compared with
        // selectedTab.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                modifier = Modifier
                    .background(Color(0xFF374151).copy(0.5f), RoundedCornerShape(12.dp))
                    .padding(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Highlighting depends only on the index, so a selectedTab outside 0..2 leaves
                // every tab unhighlighted.
                tabs.forEachIndexed { index, title ->
                    val isSelected = selectedTab == index
                    Box(
                        modifier = Modifier
                            .background(
                                if (isSelected) Color(0xFF2DD4BF).copy(0.3f) else Color.Transparent,
                                RoundedCornerShape(10.dp)
                            )
                            .clickable { onTabSelected(index) }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }

        }

        // --- Search Bar ---
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .height(40.dp)
                .background(Color(0xFF374151), RoundedCornerShape(8.dp))
                .border(BorderStroke(1.dp, Color.Cyan.copy(alpha = 0.5f)), RoundedCornerShape(8.dp))
                .clickable {
                    // The search field does not accept typing; a tap anywhere on it opens a
                    // separate search route instead. When the view model has no category id, the
                    // route receives 0L.
                    onNavigate(ZalrotorRoute.SearchInCategoryRoute(universeKey, model.categoryId ?: 0L))
                },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search",
                    modifier = Modifier.size(16.dp),
                    tint = Color.Gray
                )
                Spacer(modifier = Modifier.width(6.dp))
                Box(modifier = Modifier.weight(1f)) {
                    // Shows the applied query, or a grey placeholder when there is none. A query
                    // made up only of spaces counts as blank and shows the placeholder.
                    Text(
                        text = if (searchQuery.isBlank()) "Search in ..." else searchQuery,
                        color = if (searchQuery.isBlank()) Color(0xFF6B7280) else Color.White,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                if (searchQuery.isNotBlank()) {
                    // Clearing goes through the search repository, not through onFilterChanged.
                    // The text shown here changes only once appliedFilters no longer holds a
                    // search_query string. The inner button consumes its own tap, so clearing does
                    // not also open the search route.
                    IconButton(
                        onClick = { model.searchRepository.clearSearch() },
                        modifier = Modifier.size(24.dp),
                        content = {
                            Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear", tint = Color.Gray, modifier = Modifier.size(16.dp))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows a placeholder chip row while the list is empty. Otherwise it shows a 32 dp horizontal
 * strip with one navigator per category.
 */
@Composable
fun TopBarCategoryNavigators(
    categories: List<CategoryWithSubcategories>,
    onCategoryClick: (CategoryWithSubcategories) -> Unit,
    selectedCategoryId: Long?,
    selectedTab: Int
) {
    // The early return keeps the LazyRow out of composition until at least one category is
    // present.
    if (categories.isEmpty()) {
        ChipRowPlaceholder()
        return
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items are keyed by category id, so scroll position and per-item state follow each
        // category when the list changes. LazyRow throws on duplicate keys, so every id in the
        // list must be unique.
        items(categories.size, key = { categories[it].category.id }) { index ->
            topBarCategoryNavigatorItem(categories, selectedTab, selectedCategoryId, onCategoryClick, index)
        }
    }
}
