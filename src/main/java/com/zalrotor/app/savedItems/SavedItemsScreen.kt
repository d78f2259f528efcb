/*
 * Builds the saved items screen, plus the frame and card that it shares with the recently viewed
 * screen. Each screen collects its view model's LocationsUiResult and passes it, with its own
 * texts and retry, to SavedProductsScaffold. That frame picks the spinner, the error, the empty
 * text or a keyed list, and draws each product with the screen's card lambda. SavedItemCard
 * renders one SavedProduct and reports taps by product id; its unsave button exists only when a
 * callback is passed.
 */
@file:JvmName("SavedItemsComposables")

package com.zalrotor.app.savedItems

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zalrotor.app.navigation.ZalrotorRoute
import java.text.NumberFormat
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult

/**
 * The signed-in user's saved items. Each card opens its product through [onNavigate] and can be
 * unsaved, which removes it from the list at once.
 */
@Composable
fun SavedItemsScreen(
    onBack: () -> Unit,
    viewModel: SavedItemsViewModel = hiltViewModel(),
    onNavigate: (ZalrotorRoute) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    SavedProductsScaffold(
        title = "Saved Items",
        uiState = uiState,
        errorText = "Could not load saved items.",
        emptyText = "You have no saved items yet.",
        onBack = onBack,
        onRetry = { viewModel.fetchSavedItems() },
    ) { product ->
        SavedItemCard(
            product = product,
            onUnsave = { viewModel.unsaveItem(product.id) },
            onClick = { id -> onNavigate(ZalrotorRoute.ProductDetail(id)) }
        )
    }
}

/**
 * The frame that the saved items and recently viewed screens share: a top bar with [title] and a
 * back arrow, then a spinner while loading, the error with a retry button, [emptyText] for an
 * empty list, or one [card] per product.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedProductsScaffold(
    title: String,
    uiState: LocationsUiResult,
    errorText: String,
    emptyText: String,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    card: @Composable (SavedProduct) -> Unit,
) {
    Scaffold(
        containerColor = Color(0xFF0F1115),
        topBar = {
            TopAppBar(
                title = { Text(title, color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack, content = ComposableSingletons.lambda_599532508)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF0F1115))
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The state is copied into a local val so each branch can smart-cast it to its own
            // subtype.
            when (val state = uiState) {
                is LoadingState -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                is ErrorResult -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The state's message is shown first; the screen's errorText appears only when
                    // that message is null.
                    Text(state.errorMessage ?: errorText, color = Color.White)
                    Button(onClick = onRetry) { Text("Retry") }
                }
                is LoadedState -> {
                    // The cast is unchecked: items is taken as a list of SavedProduct without
                    // checking its elements, so callers must fill LoadedState with SavedProduct
                    // only. A null list counts as empty.
                    @Suppress("UNCHECKED_CAST")
                    val products = state.items as List<SavedProduct>? ?: emptyList()
                    // An empty or null list shows emptyText in place of an empty scroll area.
                    if (products.isEmpty()) {
                        Text(
                            emptyText,
                            color = Color(0xFF9CA3AF),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    } else {
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Keys are product ids, so each card's state follows its product when
                            // items are removed, as after an unsave. Two products with the same id
                            // would make the lazy list throw.
                            items(products, key = { it.id }) { product -> card(product) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One saved product: image, name, seller and price, with an unsave button when [onUnsave] is given.
 */
@Composable
fun SavedItemCard(
    product: SavedProduct,
    onUnsave: (() -> Unit)?,
    onClick: (String) -> Unit = {},
) {
    // The whole row is clickable and passes the product id. The clickable comes before the
    // padding, so the tap area includes the inner 10 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1A1D23))
            .clickable { onClick(product.id) }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = product.image,
            contentDescription = product.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(72.dp).clip(RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the space left after the image and the optional button,
        // so a long name wraps to two lines and ends in an ellipsis instead of pushing the button
        // out.
        Column(modifier = Modifier.weight(1f)) {
            Text(product.name, color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null seller leaves that line out entirely.
            product.seller?.let { Text(it, color = Color(0xFF9CA3AF), fontSize = 12.sp) }
            // A null price shows as 0. NumberFormat uses the default locale, so 12500.0 reads "KSh
            // 12,500" in an English locale and 12500.5 reads "KSh 12,500.5".
            Text(
                "KSh " + NumberFormat.getNumberInstance().format(product.price ?: 0.0),
                color = Color(0xFF22C55E),
                fontWeight = FontWeight.Bold
            )
        }
        // With no onUnsave, as on the recently viewed screen, the button is not drawn at all.
        if (onUnsave != null) IconButton(onClick = onUnsave, content = ComposableSingletons.lambda_472094411)
    }
}
