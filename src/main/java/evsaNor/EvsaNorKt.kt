/*
 * Shows the signed-in user's own posts in two tabs, discussions and requests, driven by the
 * uiState flow of MyPostsViewModel. EvsaNor collects that state, picks a palette from the
 * background luminance, and builds a Scaffold whose top bar stacks an app bar over a tab row. The
 * private helpers draw the title, back button, divider and tab labels with colors passed down from
 * EvsaNor. A tab click goes to model.onTabSelected, and the selectedTab that comes back in state
 * decides both which label is highlighted and which list the body shows.
 */
@file:JvmName("EvsaNorKt")

package evsaNor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.NeededTheme
import app.account.theme.NeededColors
import app.community.presentation.rememberCommunityThemeColors
import app.chart.ErrorStateWithRetry
import app.ui.theme.getBackgroundLuminance
import com.zalrotor.app.community.myPosts.MyPostsViewModel

/**
 * Indices 0 and 1 are fixed here and must match the `when` branches in EvsaNor's body and the
 * selectedTabIndex given to SecondaryTabRow. Reading state.value inside these composables makes
 * the labels recompose when selectedTab changes.
 */
@Composable
private fun renderTabs(model: MyPostsViewModel, state: State<MyPostsState>, needed: NeededColors, inactiveColor: Color) {
    // Tab 0: Discussions
    Tab(
        selected = state.value.selectedTab == 0,
        onClick = { model.onTabSelected(0) },
        text = { discussionsTabLabel(needed, inactiveColor, state) }
    )

    // Tab 1: Requests
    Tab(
        selected = state.value.selectedTab == 1,
        onClick = { model.onTabSelected(1) },
        text = { requestsTabLabel(needed, inactiveColor, state) }
    )
}

/**
 * The label is bold in the accent color only while selectedTab is 1. Otherwise it is normal weight
 * in inactiveColor, which EvsaNor passes as its onSurfaceVariant.
 */
@Composable
private fun requestsTabLabel(needed: NeededColors, inactiveColor: Color, state: State<MyPostsState>) {
    Text(
        text = "Requests",
        fontWeight = if (state.value.selectedTab == 1) FontWeight.Bold else FontWeight.Normal,
        color = if (state.value.selectedTab == 1) needed.accent else inactiveColor
    )
}

/**
 * EvsaNor passes onBackground, so the title turns white on dark themes.
 */
@Composable
private fun title(color: Color) {
    Text("My Posts", color = color)
}

/**
 * This mirrors requestsTabLabel for index 0, so exactly one label is highlighted at a time.
 */
@Composable
private fun discussionsTabLabel(needed: NeededColors, inactiveColor: Color, state: State<MyPostsState>) {
    Text(
        text = "Discussions",
        fontWeight = if (state.value.selectedTab == 0) FontWeight.Bold else FontWeight.Normal,
        color = if (state.value.selectedTab == 0) needed.accent else inactiveColor
    )
}

/**
 * onBack is called directly, and the tint is the same color as the title.
 */
@Composable
private fun navigationButton(onBack: () -> Unit, tint: Color) {
    IconButton(onClick = onBack) {
        backIcon(tint)
    }
}

/**
 * EvsaNor passes onSurfaceLow, the same color it gives item borders, so the tab divider matches
 * the card outlines.
 */
@Composable
private fun divider(color: Color) {
    HorizontalDivider(color = color)
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts. "Back" is the label that accessibility
 * services read out.
 */
@Composable
private fun backIcon(tint: Color) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = tint)
}

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3. By default the
 * model comes from hiltViewModel. onItemClick receives the String that the item composables emit
 * on a click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvsaNor(
    onBack: () -> Unit,
    model: MyPostsViewModel = hiltViewModel(),
    onItemClick: (String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. The State object itself, not its
    // value, is handed to helpers so that each reads the latest value.
    val state = model.uiState.collectAsStateWithLifecycle()
    val communityColors = rememberCommunityThemeColors()

    // On dark themes the screen uses a plain black/white/gray palette
    val dark = MaterialTheme.getBackgroundLuminance() < 0.5F

    // For example, a luminance of 0.2 gives pure black with white text, while 0.9 keeps the
    // theme's own background and onBackground.
    val background = if (dark) Color.Black else MaterialTheme.colorScheme.background
    val onBackground = if (dark) Color.White else MaterialTheme.colorScheme.onBackground

    // onSurfaceVariant colors the inactive tab labels and the empty-list messages.
    val onSurfaceVariant = if (dark) Color.Gray else MaterialTheme.colorScheme.onSurfaceVariant

    // onSurfaceLow colors the tab divider and every item border.
    val onSurfaceLow = if (dark) Color.DarkGray else MaterialTheme.colorScheme.outlineVariant

    // The accent colors the selected label, the tab indicator (through contentColor) and the
    // loading bar.
    val needed = NeededTheme.needed


    // The Column and the TopAppBar both take the screen background, so the bar and the tabs read
    // as one block with no tonal lift.
    Scaffold(
        containerColor = background,
        topBar = {
            Column(
                modifier = Modifier.background(background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    title = { title(onBackground) },
                    navigationIcon = { navigationButton(onBack, onBackground) },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = background
                    )
                )
                // The indicator position follows state.value.selectedTab, the same value the
                // body's `when` switches on.
                SecondaryTabRow(
                    selectedTabIndex = state.value.selectedTab,
                    containerColor = background,
                    contentColor = needed.accent,
                    divider = { divider(onSurfaceLow) },
                    tabs = { renderTabs(model, state, needed, onSurfaceVariant) }
                )
            }
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // Loading is checked first, so during a reload the bar replaces any lists already
            // shown. If loading is false, error is set, posts is empty and neededPosts holds 2
            // items, the error screen is skipped and the tab content shows.
            if (state.value.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().height(2.dp),
                    color = needed.accent
                )
            } else if (state.value.error != null && state.value.posts.isEmpty() && state.value.neededPosts.isEmpty()) {
                // The full-screen error appears only when both lists are empty. Retry reloads
                // through loadMyPosts.
                ErrorStateWithRetry(onRetry = model::loadMyPosts, modifier = Modifier.fillMaxSize())
            } else {
                // The `when` has no else branch, so any selectedTab other than 0 or 1 leaves the
                // body blank.
                when (state.value.selectedTab) {
                    0 -> {
                        // Each tab checks only its own list, so an empty discussions tab shows
                        // this message even when requests exist.
                        if (state.value.posts.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    "You haven't posted any discussions yet.",
                                    color = onSurfaceVariant
                                )
                            }
                        } else {
                            // Unlike the requests list, this one has no content padding or
                            // spacing, and items sit edge to edge.
                            LazyColumn {
                                // Each item gets the view model so it can act on its own post, and
                                // onItemClick passes clicks up to the caller.
                                items(state.value.posts) { post ->
                                    MyDiscussionItem(
                                        post = post,
                                        viewModel = model,
                                        onClick = onItemClick,
                                        themeColors = communityColors,
                                        borderColor = onSurfaceLow
                                    )
                                }
                            }
                        }
                    }
                    1 -> {
                        if (state.value.neededPosts.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    "You haven't posted any requests yet.",
                                    color = onSurfaceVariant
                                )
                            }
                        } else {
                            // The padding is 16dp around the list and 16dp between request cards.
                            LazyColumn(
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Requests get no community theme colors, only the shared border
                                // color.
                                items(state.value.neededPosts) { request ->
                                    MyRequestItem(
                                        request = request,
                                        viewModel = model,
                                        onClick = onItemClick,
                                        borderColor = onSurfaceLow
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
