/*
 * Draws the search screen from the view model's single UI state: a top bar whose field edits the
 * query, a loading bar, and one lazy list whose content is chosen by a priority chain. An error
 * wins over everything, then a community response, then the landing while there is no search
 * response, then a no-results message, then the grouped result sections. Each result section hands
 * its list to a per-index renderer class that builds the row. Taps leave the screen only through
 * the navigation callbacks, and a submitted query goes to both the view model and onSubmit.
 */
package com.zalrotor.app.search

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.TravelExplore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.selling.productMetrics.ImpressionTracker
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager

/**
 * Search in a market or in one category. With fewer than two characters it shows the recent
 * searches; after a search it lists the matching categories, subcategories, brands and products,
 * or a "nothing found" message when all four are empty; a community search lists the matching posts. Public searches with few products add the
 * teaser products found in other markets below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    imageUrlManager: SupabaseImageUrlManager,
    impressionTracker: ImpressionTracker,
    onBack: () -> Unit,
    onNavigateToProduct: (String) -> Unit,
    onNavigateToCategory: (com.zalrotor.app.navigation.ZalrotorRoute) -> Unit,
    // Also handed a submitted query (a category's search narrows that category's listing to it).
    onSubmit: (String) -> Unit = {},
) {
    // Collected with the lifecycle, so updates pause while the screen is below the started state;
    // each new state recomposes the whole screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The field shows the view model's query, so every keystroke makes a round trip through
    // onSearchQueryChanged before it appears.
    val query = uiState.searchQuery

    Scaffold(
        topBar = {
            Column {
                // The search field sits inside the app bar title slot so it spans the bar beside
                // the back button.
                TopAppBar(
                    navigationIcon = { IconButton(onClick = onBack, content = backIcon) },
                    title = {
                        TextField(
                            value = query,
                            onValueChange = viewModel::onSearchQueryChanged,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = searchPlaceholderText,
                            singleLine = true,
                            trailingIcon = {
                                if (query.isNotEmpty()) {
                                    // Clearing reuses the normal change handler with an empty
                                    // string, so the view model treats it like deleting the text
                                    // by hand.
                                    IconButton(onClick = { viewModel.onSearchQueryChanged("") }, content = clearSearchIcon)
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = { viewModel.onSearchSubmitted(query); onSubmit(query) }),
                        )
                    },
                )
                // The progress bar sits under the app bar and animates in and out with isLoading,
                // independent of what the list shows.
                AnimatedVisibility(visible = uiState.isLoading, content = searchProgressBar)
            }
        },
    ) { padding ->
        val response = uiState.searchResponse
        // A community response and a search response are checked separately below; when both are
        // present, the community posts take precedence.
        val community = uiState.communityResponse
        val error = uiState.errorMessage
        // Every state, including messages and the landing, is rendered as items of this one list
        // so padding and scrolling stay the same.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {
            // Branch order sets precedence: an error hides any results, and the landing only shows
            // when there is neither an error nor a community response.
            when {
                // The error text is trimmed so stray whitespace around it does not shift the
                // centred message.
                error != null -> item {
                    SearchMessage(icon = Icons.Default.TravelExplore, text = error.trim())
                }
                // A community search (the inbox's "Find someone") lists the matching posts; a tap opens the post.
                community != null && community.posts.isEmpty() -> item {
                    SearchMessage(icon = Icons.Default.SearchOff, text = "No results for \"$query\"")
                }
                // Posts are keyed by id, so post ids must be unique in the list, as lazy list keys
                // require.
                community != null -> items(community.posts, key = { it.id }) { post ->
                    SuggestionCard(post.text ?: "Post", "by ${post.authorName}", Icons.Default.ChatBubbleOutline) {
                        // A post tap reuses the category navigation callback with a post-detail
                        // route.
                        onNavigateToCategory(com.zalrotor.app.navigation.ZalrotorRoute.CommunityPostDetail(post.id))
                    }
                }
                // No search response yet: only recent searches are listed, and nothing is shown
                // when there are none.
                response == null -> {
                    // Landing: the recent searches, newest first.
                    if (uiState.recentSearches.isNotEmpty()) {
                        item(content = recentSearchesHeader)
                        // Tapping a recent search first puts it in the field and then submits it,
                        // so the field and the search agree.
                        val recentItem = SearchLandingItemContent(uiState.recentSearches) { recent ->
                            viewModel.onSearchQueryChanged(recent)
                            viewModel.onSearchSubmitted(recent)
                        }
                        // One item per recent search; the landing content class renders the row
                        // for each index.
                        items(uiState.recentSearches.size) { index -> with(recentItem) { invoke(index) } }
                    }
                }
                // All four result groups must be empty for this message; any single non-empty
                // group falls through to the sections.
                response.products.isEmpty() && response.categorySuggestions.isEmpty() &&
                    response.subcategorySuggestions.isEmpty() && response.brandSuggestions.isEmpty() -> item {
                    SearchMessage(icon = Icons.Default.SearchOff, text = "No results for \"$query\"")
                }
                else -> {
                    // Sections appear in a fixed order (categories, subcategories, brands,
                    // products), each only when non-empty, with a spacer after every section
                    // except products.
                    if (response.categorySuggestions.isNotEmpty()) {
                        item(content = categoriesHeader)
                        val categoryItem = SearchResultsCategoryItem(response.categorySuggestions, onNavigateToCategory)
                        // The renderer indexes into the same list whose size sets the item count,
                        // so indices always stay in range.
                        items(response.categorySuggestions.size) { index -> categoryItem(this, index) }
                        item(content = itemSpacer)
                    }
                    if (response.subcategorySuggestions.isNotEmpty()) {
                        item(content = subcategoriesHeader)
                        val subcategoryItem = SearchResultsSubcategoryItem(response.subcategorySuggestions, onNavigateToCategory)
                        items(response.subcategorySuggestions.size) { index -> subcategoryItem(this, index) }
                        item(content = itemSpacer)
                    }
                    if (response.brandSuggestions.isNotEmpty()) {
                        item(content = brandsHeader)
                        val brandItem = SearchResultsBrandItem(response.brandSuggestions)
                        items(response.brandSuggestions.size) { index -> with(brandItem) { invoke(index) } }
                        item(content = itemSpacer)
                    }
                    if (response.products.isNotEmpty()) {
                        item(content = productsHeader)
                        val productItem = SearchResultsProductItem(response.products, imageUrlManager, impressionTracker, onNavigateToProduct)
                        // Product rows are keyed by product id, so ids must be unique among the
                        // results.
                        items(response.products.size, key = { response.products[it].id }) { index -> productItem(this, index) }
                    }
                }
            }
            // Products from other markets, shown under the main results once they arrive (not on the landing).
            val teasers = uiState.teaserResponse?.products.orEmpty()
            // Teasers need a successful search response, so they never show with an error or on
            // the landing; an absent teaser response counts as empty.
            if (error == null && response != null && teasers.isNotEmpty()) {
                item { CompactSectionHeader("Found in other markets", Icons.Default.TravelExplore) }
                // Teaser rows reuse the product row renderer, so they look, track impressions and
                // navigate like the main results.
                val teaserItem = SearchResultsProductItem(teasers, imageUrlManager, impressionTracker, onNavigateToProduct)
                items(teasers.size) { index -> teaserItem(this, index) }
            }
        }
    }
}

/**
 * Centred icon and text block used for the error and the no-results states.
 */
@Composable
private fun SearchMessage(icon: ImageVector, text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description, so screen readers announce only the text below it.
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(12.dp))
        Text(text, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
