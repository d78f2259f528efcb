/*
 * Shows the recently viewed products in the shared saved-products frame. It reads its state from
 * the view model's flow and sends retries back to it. Its cards have no unsave button, and a tap
 * opens the product detail route by id.
 */
package com.zalrotor.app.recentlyViewed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.savedItems.SavedItemCard
import com.zalrotor.app.savedItems.SavedProductsScaffold

/**
 * The products the user viewed most recently, newest first as the server returns them; a card
 * opens its product through [onNavigate].
 */
@Composable
fun RecentlyViewedScreen(
    onBack: () -> Unit,
    onNavigate: (ZalrotorRoute) -> Unit,
    viewModel: RecentlyViewedViewModel = hiltViewModel(),
) {
    // collectAsState recomposes on each new state value, and the frame picks the spinner, the
    // error, the empty text or the list from it.
    val uiState by viewModel.uiState.collectAsState()
    SavedProductsScaffold(
        title = "Recently Viewed",
        uiState = uiState,
        errorText = "Could not load recently viewed items.",
        emptyText = "No recently viewed items.",
        onBack = onBack,
        onRetry = { viewModel.fetchRecentlyViewed() },
    ) { product ->
        SavedItemCard(product = product, onUnsave = null, onClick = { id -> onNavigate(ZalrotorRoute.ProductDetail(id)) })
    }
}
