/*
 * Builds the side drawer's category menu in Compose. PublicMenuView reads auth, account and
 * category state from its view models, then picks a branch by the account's default universe key.
 * The key "public" gives a flat list of categories with inline subcategory dropdowns under a
 * profile header. Any other key gives the categories of the stored specialization, grouped under
 * specialization headers. Each list holds one expanded id in local state, so at most one group is
 * open at a time. Taps close the drawer through closeDrawer, and the public list also routes
 * through navigateToScreen.
 */
package com.zalrotor.app.side_menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SplitButtonDefaults
import androidx.compose.material3.SplitButtonLayout
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.accounts.ActiveContext
import com.zalrotor.app.authentication.authViewmodel.AuthStatus
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.home.account.HeaderSection
import com.zalrotor.app.home.account.MarketplaceProfilesSection
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.ui.theme.categoryColor
import com.zalrotor.app.ui.theme.lightBackground
import com.zalrotor.app.ui.theme.neoNightBackground
import com.zalrotor.app.utility_and_data.categoryImages
import com.zalrotor.app.utility_and_data.navigateToScreen
import kotlin.random.Random

@Composable
fun PublicMenuView(
    zalrotorViewModel: ZalrotorViewModel,
    onNavigate: (ZalrotorRoute) -> Unit,
    onHeaderNavigate: () -> Unit,
    authViewModel: AuthenticationViewModel,
    closeDrawer: () -> Unit,
    accountsViewModel: AccountsViewModel = hiltViewModel(),
    drawerAuthViewModel: AuthenticationViewModel = hiltViewModel(),
) {
    val uiSurface by authViewModel.appUiState.collectAsStateWithLifecycle()

    val user = (uiSurface.authStatus as? AuthStatus.Authenticated)?.user

    // This is the full category list. Both branches below filter it by universe key instead of
    // asking the view model for a narrower list.
    val categorySummaries by zalrotorViewModel.allMarketCategories.collectAsStateWithLifecycle()
    val canonicalSpecializationGroups by zalrotorViewModel.specializations.collectAsStateWithLifecycle()
    val accountsUiState by accountsViewModel.uiState.collectAsStateWithLifecycle()
    // The default universe key picks the branch. It is also the map key for the stored
    // specialization selection, so a universe with no entry gives a null activeSpecValue.
    val activeUniverseValue = accountsUiState.preferences.defaultUniverseKey
    val activeSpecValue =
        accountsUiState.preferences.selectedSpecializations[activeUniverseValue]
    val accountsState by accountsViewModel.uiState.collectAsStateWithLifecycle()
    // The drawer header reads its auth status from drawerAuthViewModel, not from the authViewModel
    // parameter.
    val drawerAuthSurface by drawerAuthViewModel.appUiState.collectAsStateWithLifecycle()
    val comprehensiveUser = accountsState.userContext
    // This is non-null only when the user context exists and its active context is a Workspace.
    // Otherwise the header receives null for workspaceStatus.
    val currentWrkspaceContext = comprehensiveUser?.activeContext as? ActiveContext.Workspace
    val workspace = currentWrkspaceContext?.details

    Box(
        modifier = Modifier
            .background(
                Brush.radialGradient(
                    colors = listOf(Color(0xFF1A1A1A), Color(0xFF0D1117), Color(0xFF000000)),
                    radius = 1200f
                )
            )
    ) {
        // The comparison is an exact, case-sensitive string match. Every other key, such as "pro"
        // or "Public", takes the specialized branch.
        if (activeUniverseValue == "public") {
            // The list is filtered again only when the categorySummaries instance changes.
            // Recompositions triggered by other state reuse the cached result.
            val publicCategories = remember(categorySummaries) {
                categorySummaries.filter { it.category.universeKey == "public" }
            }

            // The header content is passed as a slot and rendered by PublicCategoriesNav as the
            // first lazy item, so it scrolls with the categories.
            PublicCategoriesNav(
                listOfCategories = publicCategories,
                closeDrawer = closeDrawer,
                onNavigate = onNavigate,
                userProfile = {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The switcher callback ignores the drawer and navigates straight to a
                        // fresh ProfilesAndWorkspacesRoute.
                        HeaderSection(
                            authStatus = drawerAuthSurface.authStatus,
                            workspaceStatus = workspace,
                            onNavigateToSwitcher = {
                                onNavigate(ZalrotorRoute.ProfilesAndWorkspacesRoute())
                            }
                        )
                        MarketplaceProfilesSection(onNavigate = onNavigate)
                    }
                }
            )
        } else {
            // The stored selection for the active universe is a specialization's key. With no
            // stored selection or no match, this is null.
            val activeSpec = remember(canonicalSpecializationGroups, activeSpecValue) {
                canonicalSpecializationGroups.find { it.key == activeSpecValue }
            }

            // Both conditions must hold. When activeSpec is null the second test becomes
            // specializationId == null, so only categories without a specialization id pass. If
            // that field can't be null, the list is empty.
            val specializationCategories = remember(
                categorySummaries,
                activeUniverseValue,
                activeSpec
            ) {
                categorySummaries.filter {
                    it.category.universeKey == activeUniverseValue &&
                            it.category.specializationId == activeSpec?.id
                }
            }

            // This branch passes an empty header, so the user_profile item in
            // SpecializedCategoriesNav renders nothing.
            val userProfile: @Composable () -> Unit = {}

            // The CategoryViewModel is resolved only inside this branch. The public branch never
            // requests it.
            val cvm = hiltViewModel<CategoryViewModel>()
            val closeFun = {}

            // A no-op closeFun is passed as onNavigate, so in this branch a category tap ends with
            // closeDrawer alone.
            SpecializedCategoriesNav(
                categories = specializationCategories,
                onHeaderNavigate = onHeaderNavigate,
                onNavigate = closeFun,
                closeDrawer = closeDrawer,
                categoryViewModel = cvm,
                userProfile = userProfile
            )
        }
    }
}

@Composable
private fun PublicCategoriesNav(
    listOfCategories: List<CategoryWithSubcategories>,
    closeDrawer: () -> Unit,
    onNavigate: (ZalrotorRoute) -> Unit,
    userProfile: @Composable () -> Unit
) {
    // This holds the id of the single expanded category, and null means every row is collapsed. It
    // isn't keyed to the list, so if the expanded id disappears from the list, no row shows as
    // open.
    var selectedId by remember { mutableStateOf<Long?>(null) }

    Surface(
        modifier = Modifier.fillMaxSize().systemBarsPadding().background(neoNightBackground)
    ) {
        LazyColumn(
            modifier = Modifier.background(
                Brush.radialGradient(
                    colors = listOf(Color(0xFF1A1A1A), Color(0xFF0D1117), Color(0xFF000000)),
                    radius = 1200f
                )
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The fixed key keeps the header item's identity stable as categories are added or
            // removed below it.
            item(key = "user_profile") {
                userProfile()
            }

            // The category items have no keys, so their identity follows list position.
            items(
                count = listOfCategories.size
            ) { index ->
                val expanded = selectedId == listOfCategories[index].category.id

                // In the toggle, tapping the open row sets null, and tapping any other row
                // replaces the id. For example, with A open, tapping B sets selectedId to B, which
                // collapses A in the same recomposition.
                CategoryWithInlineSubcategoriesTonal(
                    subcategories = listOfCategories[index],
                    expanded = expanded,
                    onToggle = {
                        selectedId = if (expanded)
                            null
                        else listOfCategories[index].category.id
                    },
                    onHeaderClick = closeDrawer,
                    onNavigate = onNavigate
                )
            }
        }
    }
}

@Composable
private fun CategoryWithInlineSubcategoriesTonal(
    subcategories: CategoryWithSubcategories,
    expanded: Boolean,
    onToggle: () -> Unit,
    onHeaderClick: () -> Unit,
    onNavigate: (ZalrotorRoute) -> Unit
) {
    // The arrow angle animates between 0 and 180 degrees, so the chevron points up while the
    // dropdown is open.
    val arrowRotationDegree by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "arrow_rotation"
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The leading half calls onHeaderClick (closeDrawer here) first and then navigates to the
        // category without a subcategory. The trailing half only toggles expansion.
        SplitButtonLayout(
            leadingButton = {
                Button(
                    onClick = {
                        onHeaderClick()
                        navigateToScreen(onNavigate, subcategories)
                    },
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = lightBackground,
                        contentColor = Color.White,
                        disabledContentColor = Color.Gray
                    )
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Random.nextInt(1, 17) returns 1 to 16 inclusive and runs again on every
                        // recomposition, so the thumbnail can change between frames.
                        // categoryImages must have an index 16 or this throws.
                        AsyncImage(
                            model = categoryImages[Random.nextInt(1, 17)],
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                        // The name is limited to one line and ends in an ellipsis, so long names
                        // keep the button height fixed.
                        Text(
                            text = subcategories.category.name,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            },
            trailingButton = {
                SplitButtonDefaults.TonalTrailingButton(
                    checked = expanded,
                    onCheckedChange = { onToggle() },
                ) {
                    // The rotation comes from the animated angle above, so the icon turns while
                    // the checked state flips.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = "Expand ${subcategories.category.name}",
                        modifier = Modifier.rotate(arrowRotationDegree)
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        )

        // Opening fades in over 400 ms while the height expands on a medium-bouncy spring. Closing
        // fades and shrinks together over 250 ms.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(
                animationSpec = tween(durationMillis = 400),
            ) +
                    expandVertically(
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioMediumBouncy
                        )
                    ),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 250)
            ) +
                    shrinkVertically(
                        animationSpec = tween(durationMillis = 250)
                    )
        ) {
            // The card itself is transparent. The column below paints the color with the same
            // shape, so only the bottom corners are rounded and the panel sits flush under the
            // split button.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 12.dp,
                    bottomEnd = 12.dp
                ),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                )
            ) {
                Column(
                    modifier = Modifier.background(
                        color = Color(0xFF1F2937),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        )
                    )
                ) {
                    // isLast is true only for the final index, which suppresses that item's
                    // divider. Each tap closes the drawer and then navigates with both the parent
                    // category and this subcategory.
                    subcategories.subcategories.forEachIndexed { subIndex, subcategory ->
                        DropdownMenuStyleSubcategoryItem(
                            subcategory = subcategory,
                            isLast = subIndex == subcategories.subcategories.size - 1,
                            onClick = {
                                onHeaderClick()
                                navigateToScreen(onNavigate, subcategories, subcategory)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DropdownMenuStyleSubcategoryItem(
    subcategory: SubcategoryWithProductTypes,
    isLast: Boolean,
    onClick: () -> Unit
) {
    // The press state tracked here comes from this same interaction source, which is handed to the
    // Surface so its clicks drive the scale animation.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The row shrinks to 98% while pressed and springs back to full size on release.
    val surfaceScale by animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy
        ),
        label = "dropdown_style_press_scale"
    )

    // The scale applies to the whole column, so the divider shrinks together with the row.
    Column(
        modifier = Modifier.scale(surfaceScale)
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Transparent,
            interactionSource = interactionSource
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the image and text all remaining width, which keeps the arrow
                // at the end and lets long names ellipsize instead of pushing it out.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This uses the same random thumbnail pick as the category row, with the same
                    // 1 to 16 range and per-recomposition change.
                    AsyncImage(
                        model = categoryImages[Random.nextInt(1, 17)],
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    Text(
                        text = subcategory.subcategory.name,
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Navigate to ${subcategory.subcategory.name}",
                    modifier = Modifier.size(16.dp),
                    tint = categoryColor.copy(alpha = 0.7f)
                )
            }
        }

        // No divider is drawn after the last subcategory, so the panel's rounded bottom edge stays
        // uncluttered.
        if (!isLast) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 0.5.dp,
                color = categoryColor.copy(alpha = 0.2f)
            )
        }
    }
}

/**
 * Lists specializations as expandable headers with their categories nested beneath. The local
 * expanded id is separate from the view model's selected specialization: expanding a header
 * doesn't select it, and selecting one doesn't expand it.
 */
@Composable
fun SpecializedCategoriesNav(
    categories: List<CategoryWithSubcategories>,
    onHeaderNavigate: () -> Unit,
    onNavigate: () -> Unit,
    closeDrawer: () -> Unit,
    categoryViewModel: CategoryViewModel,
    userProfile: @Composable () -> Unit
) {
    // This holds the id of the one expanded specialization, and null means all are collapsed.
    var selectedId by remember { mutableStateOf<Long?>(null) }

    val selectedSpecialization by categoryViewModel.selectedSpecialization.collectAsState()
    // derivedStateOf re-reads categoryId only when snapshot state read inside it changes. The
    // remember has no key, so the lambda stays bound to the view model seen on first composition.
    val categoryID by remember { derivedStateOf { categoryViewModel.categoryId } }
    val specializations by categoryViewModel.specializations.collectAsState()

    // groupBy keeps groups in the order each specializationId first appears. For example, ids [2,
    // 1, 2] give group 2 with the first and third categories, then group 1 with the second.
    val specializationGroups = remember(categories) {
        categories.groupBy { it.category.specializationId }
    }

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    )
    {
        item(key = "user_profile") {
            userProfile()
        }

        // A group whose id matches no entry in specializations, including a null id, emits no
        // item, so its categories are never shown.
        for ((specId, specCategories) in specializationGroups) {
            val specialization = specializations.find { it.id == specId }

            if (specialization != null) {
                // The key is built from the specialization id, so each header keeps its identity
                // when groups reorder.
                item(key = "spec_${specialization.id}") {
                    // The header click runs in order: it records the selection in the view model,
                    // calls onHeaderNavigate, then closes the drawer.
                    SpecializationMenuItem(
                        specialization = specialization,
                        categories = specCategories,
                        expanded = selectedId == specialization.id,
                        isSelected = selectedSpecialization?.id == specialization.id,
                        selectedCategoryId = categoryID,
                        onHeaderClick = {
                            categoryViewModel.onSpecializationSelected(specialization)
                            onHeaderNavigate()
                            closeDrawer()
                        },
                        onToggleExpand = {
                            selectedId = if (selectedId == specialization.id) null else specialization.id
                        },
                        onCategoryClick = { categoryId ->
                            // Check if this category belongs to this specialization
                            if (specCategories.any { it.category.id == categoryId }) {
                                // Only the membership check uses the category id. onNavigate takes
                                // no arguments, so the id isn't forwarded.
                                onNavigate()
                                closeDrawer()
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun SpecializationMenuItem(
    specialization: Specialization,
    categories: List<CategoryWithSubcategories>,
    expanded: Boolean,
    isSelected: Boolean,
    selectedCategoryId: Long?,
    onHeaderClick: () -> Unit,
    onToggleExpand: () -> Unit,
    onCategoryClick: (Long) -> Unit
) {
    // This one accent color drives the header highlight, the category highlight and the dividers.
    val accentGreen = Color(0xFF2DD4BF)

    // The header is highlighted only when it is selected and no category is selected. With
    // isSelected true and selectedCategoryId 5, the container stays transparent and the text stays
    // white.
    val containerColor = if (isSelected && selectedCategoryId == null)
        accentGreen.copy(alpha = 0.2f)
    else Color.Transparent

    val contentColor = if (isSelected && selectedCategoryId == null)
        accentGreen
    else Color.White

    // The arrow angle animates between 0 and 180 degrees with the expanded flag.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "specialization_arrow_rotation"
    )

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)) {
        // The border uses the content color at half alpha, so a highlighted header gets an accent
        // outline and any other gets a faint white one.
        SplitButtonLayout(
            leadingButton = {
                Surface(
                    modifier = Modifier,
                    onClick = onHeaderClick,
                    color = containerColor,
                    border = BorderStroke(
                        width = 1.dp,
                        color = contentColor.copy(alpha = 0.5f)
                    )
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Bold depends on isSelected alone, so a selected specialization stays
                        // bold even when a category inside it takes the color highlight.
                        Text(
                            text = specialization.name,
                            color = contentColor,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            },
            trailingButton = {
                SplitButtonDefaults.TonalTrailingButton(
                    checked = expanded,
                    onCheckedChange = { onToggleExpand() },
                ) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = "Expand ${specialization.name}",
                        modifier = Modifier.rotate(arrowRotation)
                    )
                }
            }
        )

        // This uses the default enter and exit transitions of AnimatedVisibility, not the custom
        // specs in the public list.
        AnimatedVisibility(visible = expanded) {
            Card(modifier = Modifier.padding(top = 2.dp),
                shape = RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)) {
                Column(modifier = Modifier.background(color = Color.DarkGray)) {
                    // Each row compares its own id to selectedCategoryId, so at most the one
                    // matching category gets the accent color and bold text.
                    categories.forEachIndexed { index, category ->
                        val isCategorySelected = selectedCategoryId == category.category.id

                        val catContainerColor = if (isCategorySelected)
                            accentGreen.copy(alpha = 0.2f)
                        else Color.Transparent

                        val catContentColor = if (isCategorySelected)
                            accentGreen
                        else Color.White

                        Surface(
                            onClick = { onCategoryClick(category.category.id) },
                            color = catContainerColor
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = category.category.name,
                                    color = catContentColor,
                                    fontWeight = if (isCategorySelected) FontWeight.Bold else FontWeight.Normal
                                )
                                // The weighted spacer takes the leftover width and pushes the
                                // arrow icon to the row's end.
                                Spacer(modifier = Modifier.weight(1f))
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                    tint = catContentColor.copy(alpha = 0.7f)
                                )
                            }
                        }

                        // Dividers go only between rows, so a list of n categories gets n - 1
                        // dividers at default thickness.
                        if (index < categories.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = accentGreen.copy(alpha = 0.2f)
                            )
                        }
                    }
                }
            }
        }
    }
}
