package app.priberex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.filter.FilterBottomSheet
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.presentation.NeededViewModel

/**
 * The needed-posts list opened on its own: main-category chips ("All" first), the subcategory
 * chips of the chosen category, and the posts of get_needed_posts. A row opens
 * NeededDetailRoute; the add button opens AddNeededPostScreen for the same universe. Sign-in
 * prompts from the view model go to onAuthPrompt as title and message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandaloneNeededScreen(
    route: ZalrotorRoute.StandaloneNeededScreen,
    onBack: () -> Unit,
    viewModel: NeededViewModel,
    onNavigate: (ZalrotorRoute) -> Unit,
    onAuthPrompt: (String, String) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(route) {
        viewModel.updateContext(route.universeKey, "public")
        route.initialCategoryId?.let { viewModel.onCategorySelected(it) }
        route.initialSearchQuery?.takeIf { it.isNotBlank() }?.let {
            viewModel.onFilterChanged("search_query", FilterValue.StringValue(it))
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.showAuthPrompt.collect { (title, message) -> onAuthPrompt(title, message) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Needed") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { onNavigate(ZalrotorRoute.AddNeededPostScreen(route.universeKey)) }) {
                Icon(Icons.Filled.Add, contentDescription = "Add Request")
            }
        }
    ) { padding ->
        standaloneNeededContent(uiState, viewModel, onNavigate, padding)
    }
}

/**
 * The needed-posts list inside another screen (the community's needed tab): the same chips and
 * rows as StandaloneNeededScreen, for the universe and community the view model already holds.
 */
@Composable
fun NeededRoute(
    onNavigate: (ZalrotorRoute) -> Unit,
    viewModel: NeededViewModel,
    onAuthPrompt: (String, String) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(viewModel) {
        // Loads categories and posts only when they are not there yet.
        viewModel.updateContext(viewModel.uiState.value.universeKey, viewModel.uiState.value.communityFilter)
    }
    LaunchedEffect(viewModel) {
        viewModel.showAuthPrompt.collect { (title, message) -> onAuthPrompt(title, message) }
    }

    standaloneNeededContent(uiState, viewModel, onNavigate, PaddingValues(0.dp))
}

/** Main-category chips, "All" first; a tap passes the category id, or null for "All". */
@Composable
fun NeededCategoryFilterRow(
    categories: List<MainCategory>,
    selectedCategoryId: Long?,
    onCategorySelected: (Long?) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            FilterChip(
                selected = selectedCategoryId == null,
                onClick = { onCategorySelected(null) },
                label = { Text("All", fontWeight = FontWeight.SemiBold) }
            )
        }
        items(categories, key = { it.id }) { category ->
            FilterChip(
                selected = selectedCategoryId == category.id.toLong(),
                onClick = { onCategorySelected(category.id.toLong()) },
                label = { Text(category.name) }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun standaloneNeededContent(
    uiState: NeededScreenState,
    viewModel: NeededViewModel,
    onNavigate: (ZalrotorRoute) -> Unit,
    padding: PaddingValues
) {
    val categories = uiState.mainCategories.filterIsInstance<MainCategory>()
    val subcategoryFacet = uiState.standardAndDynamicFacets.firstOrNull { it.key == "subcategory" }
    val selectedSub = (uiState.appliedFilters["subcategory"] as? FilterValue.StringValue)?.value
    val state = viewModel.uiState.collectAsState()

    Column(Modifier.fillMaxSize().padding(padding)) {
        NeededCategoryFilterRow(categories, uiState.selectedCategoryId, viewModel::onCategorySelected)
        if (uiState.selectedCategoryId != null && subcategoryFacet != null) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(subcategoryFacet.options, key = { it.value }) { option ->
                    val selected = selectedSub == option.value
                    FilterChip(
                        selected = selected,
                        onClick = {
                            // Tapping the chosen subcategory again clears it.
                            viewModel.onFilterChanged(
                                "subcategory",
                                if (selected) null else FilterValue.StringValue(option.value)
                            )
                        },
                        label = { Text(option.displayName) }
                    )
                }
            }
        }

        // Urgency, county and area: NeededScreenContent opens the county and area screens, the sheet for the rest.
        val onFacet = NeededScreenContent(onNavigate, viewModel, state)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(uiState.standardAndDynamicFacets.filter { it.key != "subcategory" }, key = { it.key }) { facet ->
                FilterChip(selected = facet.key in uiState.appliedFilters, onClick = { onFacet(facet) }, label = { Text(facet.displayName) })
            }
        }
        val editing = uiState.filterForEditing
        if (uiState.showBottomSheet && editing != null) {
            FilterBottomSheet(
                facet = editing,
                selected = (uiState.appliedFilters[editing.key] as? FilterValue.StringValue)?.value,
                onDismiss = { BottomSheetActions(viewModel, 0).invoke() },
                onSelect = { facet, value ->
                    viewModel.onFilterChanged(facet.key, value?.let { FilterValue.StringValue(it) })
                    viewModel.setShowBottomSheet(false)
                }
            )
        }

        // Pulling the list down reloads its first page (the view model's refresh).
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = viewModel::refresh, modifier = Modifier.fillMaxSize()) {
            when {
                uiState.isLoading && uiState.posts.isEmpty() ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                // The error, or the empty list's message, stands in a list too, as the pull reaches only a scrolling child.
                uiState.posts.isEmpty() && (uiState.error != null || uiState.hasLoadedOnce) -> LazyColumn(Modifier.fillMaxSize()) {
                    item { Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) { Text(uiState.error ?: "No requests yet", Modifier.padding(24.dp)) } }
                }
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    NeededScreenContent(state, viewModel, onNavigate).invoke(this)
                    if (uiState.isLoadingMore) {
                        item {
                            Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                    item {
                        // Reaching the end of the list asks for the next page; the view model
                        // skips the call while loading or after a short page.
                        LaunchedEffect(uiState.posts.size) { viewModel.loadPosts() }
                    }
                }
            }
        }
    }
}

/** One request: a tap opens it (onOpenDetail), its author opens the profile (onTap), its comment count the discussion (onReply). */
@Composable
fun NeededPostCard(post: NeededPost, onOpenDetail: () -> Unit, onTap: () -> Unit, onReply: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clickable(onClick = onOpenDetail).padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        post.author.name?.let { Text(it, Modifier.clickable(onClick = onTap), style = MaterialTheme.typography.labelMedium) }
        Text(
            post.itemName,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        post.description?.takeIf { it.isNotBlank() }?.let {
            Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(post.urgency, style = MaterialTheme.typography.labelMedium)
            listOfNotNull(post.locationArea, post.locationCounty).takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(", "), style = MaterialTheme.typography.labelMedium)
            }
            Text("${post.likesCount} likes · ${post.commentsCount} comments", Modifier.clickable(onClick = onReply), style = MaterialTheme.typography.labelMedium)
        }
    }
    HorizontalDivider()
}
