/*
 * Draws the public product page from a view model's state and hands every user action back to that
 * view model or to the caller. SingleProductView starts the load for one product, collects the
 * cart and navigation event streams, and reads the page, saved, review-summary and review states.
 * It asks for the review list only once the summary counts at least one review. Depending on the
 * page state it shows a spinner, an error with a retry button, or ProductPageContent.
 * ProductPageContent lays out images, price, actions, seller, reviews, description and
 * specifications in one LazyColumn, coloured from the fixed productViewColors palette and plain
 * white.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.SpecificationItem
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.reviews.data.ProductReview
import java.text.NumberFormat

/**
 * Colours of the product page, a dark screen with white text.
 */
internal data class ProductViewColors(
    val background: Color,
    val surface: Color,
    val textSecondary: Color,
    val accentGreen: Color,
    val accentBlue: Color,
)

/**
 * These are fixed, fully opaque colours, so the page keeps this dark look whatever theme the app
 * or device uses.
 */
internal val productViewColors = ProductViewColors(
    background = Color(0xFF0F1115),
    surface = Color(0xFF1A1D23),
    textSecondary = Color(0xFF9CA3AF),
    accentGreen = Color(0xFF22C55E),
    accentBlue = Color(0xFF3B82F6),
)

/**
 * One-line snackbar in the page's surface colour.
 */
@Composable
internal fun CompactSnackbar(data: SnackbarData) {
    /**
     * Modifier order matters here. The first padding leaves a margin outside the card, background
     * paints the rounded card inside that margin, and the last padding keeps the text clear of the
     * card's edges.
     */
    Box(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
            .background(productViewColors.surface, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Only the message is drawn; any action label the snackbar data carries is not shown.
        Text(text = data.visuals.message, color = Color.White, fontSize = 13.sp)
    }
}

/**
 * The product page of [productId]: images, title, price, condition, seller, specifications, the
 * review summary and the save, cart, order, message and show-number actions. Cart results go to
 * [showMessage]; checkout, a started conversation and the seller's profile go to [onNavigate].
 */
@Composable
fun SingleProductView(
    productId: String,
    onNavigate: (ZalrotorRoute) -> Unit,
    showMessage: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: ViewItemViewModel = hiltViewModel(),
) {
    // Keyed on productId, so the load runs again only when the screen gets another product, not on
    // every recomposition.
    LaunchedEffect(productId) {
        viewModel.loadInitialData(productId)
    }
    // A success and an error both end in showMessage and differ only in their text.
    LaunchedEffect(viewModel) {
        viewModel.cartEvent.collect { event ->
            when (event) {
                is CartEvent.AddToCartSuccess -> showMessage(event.message)
                is CartEvent.AddToCartError -> showMessage(event.message)
            }
        }
    }
    // Only the conversation route arrives as an event. Checkout and the seller profile navigate
    // straight from the click handlers below.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvent.collect { event ->
            when (event) {
                is ViewItemNavigationEvent.NavigateToConversation -> onNavigate(event.route)
            }
        }
    }

    // Try Again replaces the view model's flows for the product; a new attempt reads them afresh.
    var attempt by remember { mutableStateOf(0) }
    // remember keyed on productId and attempt calls getUiState again only when one of them
    // changes. The next three flows are requested on every recomposition, and collectAsState
    // restarts collection only if a call returns a different flow instance.
    val uiState by remember(productId, attempt) { viewModel.getUiState(productId) }.collectAsState()
    val isSaved by viewModel.getIsSavedState(productId).collectAsState()
    val reviewSummary by viewModel.getReviewSummaryState(productId).collectAsState()
    val reviews by viewModel.getReviewsUiState(productId).collectAsState()
    // The reviews are fetched once the summary counts any (with none, the summary sets the empty list itself).
    LaunchedEffect(productId, reviewSummary) {
        // A summary with totalReviews 3 triggers the load. A count of 0, an error or a summary
        // still loading leaves it alone. Because reviewSummary is a key, every new summary value
        // runs the check again.
        if (((reviewSummary as? UiResult.Success)?.data?.totalReviews ?: 0) > 0) viewModel.loadProductReviews(productId)
    }
    val snackbarHostState = remember { SnackbarHostState() }

    // Scaffold's padding goes onto the Box, so the content clears whatever space the Scaffold
    // reserves.
    Scaffold(
        containerColor = productViewColors.background,
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = compactSnackbarContent) },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Copying uiState into state lets the Error and Success branches smart-cast; a
            // delegated property cannot be smart-cast.
            when (val state = uiState) {
                is ProductPageUiState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = productViewColors.accentGreen
                )
                is ProductPageUiState.Error -> Column(
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = state.message, color = Color.White, fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    // retryLoad restarts the work in the view model, and raising attempt changes
                    // the remember key above. Without the increment, the screen would keep
                    // collecting the flow it held before the retry.
                    Button(
                        onClick = { viewModel.retryLoad(productId); attempt++ },
                        colors = ButtonDefaults.buttonColors(containerColor = productViewColors.accentGreen),
                        content = tryAgainButtonContent
                    )
                }
                is ProductPageUiState.Success -> ProductPageContent(
                    details = state.details,
                    isSaved = isSaved,
                    reviewSummary = reviewSummary,
                    reviews = (reviews as? UiResult.Success)?.data.orEmpty(),
                    onHelpful = { viewModel.toggleHelpfulVote(it.id, productId) },
                    onToggleSave = { viewModel.toggleSaveItem(productId) },
                    onAddToCart = { viewModel.addToCart(state.details.product) },
                    onOrderNow = { viewModel.checkoutSingleItem(state.details.product); onNavigate(ZalrotorRoute.CheckoutRoute) },
                    onOpenSeller = { onNavigate(ZalrotorRoute.UserProfile(state.details.product.sellerId)) },
                    onShowNumber = { viewModel.recordPhoneView(productId) },
                    onMessageSeller = {
                        val seller = state.details.seller
                        viewModel.startChatWithSeller(
                            state.details.product.sellerId,
                            seller?.name ?: "",
                            seller?.avatarUrl
                        )
                    },
                )
            }
            // The back button comes after the when, so the Box draws it on top of the spinner, the
            // error or the page, at the top start, in every state.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(6.dp)
                    .size(36.dp)
                    .background(color = Color.Black.copy(alpha = 0.4f), shape = CircleShape),
                content = backIcon
            )
        }
    }
}

/**
 * This composable keeps no page data of its own; apart from the pager and numberShown, all it
 * shows comes from its parameters, and every action is a callback to the caller.
 */
@Composable
private fun ProductPageContent(
    details: ProductPageDetails,
    isSaved: Boolean,
    reviewSummary: UiResult<com.zalrotor.app.reviews.data.ProductReviewSummary>,
    reviews: List<ProductReview>,
    onHelpful: (ProductReview) -> Unit,
    onToggleSave: () -> Unit,
    onAddToCart: () -> Unit,
    onOrderNow: () -> Unit,
    onOpenSeller: () -> Unit,
    onShowNumber: () -> Unit,
    onMessageSeller: () -> Unit,
) {
    val product = details.product
    // The profile image first, then the others; before the image query answers, the product's own
    // profile image stands alone.
    val imageUrls = listOfNotNull(details.images?.mainImageUrl ?: product.profileImageUrl) +
        (details.images?.additionalImageUrls ?: emptyList())

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            // pageCount is a lambda over imageUrls, so the pager follows the list when the images
            // arrive. With a null main image the product's profile image is used instead. With no
            // URLs at all, the pager has no pages but keeps its 320 dp height.
            val pagerState = rememberPagerState(pageCount = { imageUrls.size })
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().height(320.dp)
            ) { page ->
                AsyncImage(
                    model = imageUrls[page],
                    contentDescription = product.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        item {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(text = product.title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(6.dp))
                // A null price shows as 0. The number format follows the device locale, so 1500.0
                // reads "KSh 1,500" in an English locale.
                Text(
                    text = "KSh " + NumberFormat.getNumberInstance().format(product.price ?: 0.0),
                    color = productViewColors.accentGreen,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                product.condition?.let {
                    Text(text = it, color = productViewColors.textSecondary, fontSize = 13.sp)
                }
                // Null parts are dropped: area X with county Y gives "X, Y", area X alone gives
                // "X", and with both null no location line is drawn.
                val location = listOfNotNull(product.area, product.county).joinToString(", ")
                if (location.isNotEmpty()) {
                    Text(text = location, color = productViewColors.textSecondary, fontSize = 13.sp)
                }
            }
        }
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon, its description and its tint all follow isSaved. They change only
                // after the caller passes a new isSaved in response to onToggleSave.
                OutlinedButton(onClick = onToggleSave, modifier = Modifier.size(52.dp), contentPadding = PaddingValues(0.dp)) {
                    Icon(
                        imageVector = if (isSaved) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                        contentDescription = if (isSaved) "Unsave Item" else "Save for Later",
                        tint = if (isSaved) Color.Red else productViewColors.textSecondary
                    )
                }
                // Add to cart and order now share the row's remaining width equally through
                // weight.
                OutlinedButton(onClick = onAddToCart, modifier = Modifier.weight(1f).height(52.dp), content = addToCartButtonContent)
                Button(
                    onClick = onOrderNow,
                    modifier = Modifier.weight(1f).height(52.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = productViewColors.accentGreen),
                    content = orderNowButtonContent
                )
            }
        }
        item {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(productViewColors.surface, RoundedCornerShape(12.dp))
                    .padding(12.dp)
            ) {
                // The whole seller row opens the profile. The name is blank when seller is null.
                Row(modifier = Modifier.clickable(onClick = onOpenSeller), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = "Seller", color = productViewColors.textSecondary, fontSize = 11.sp)
                        Text(text = details.seller?.name ?: "", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                    viewProfileIcon()
                }
                Spacer(modifier = Modifier.height(8.dp))
                // numberShown is remembered inside this lazy item, so it resets to hidden when the
                // item scrolls far enough to leave composition.
                var numberShown by remember { mutableStateOf(false) }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = onMessageSeller,
                        colors = ButtonDefaults.buttonColors(containerColor = productViewColors.accentBlue),
                        content = messageButtonContent
                    )
                    // onShowNumber runs once for each tap of the button. The number then comes
                    // from details.seller and is blank when there is no seller or no phone.
                    if (numberShown) Text(text = details.seller?.phone ?: "", color = Color.White, fontSize = 15.sp, modifier = Modifier.align(Alignment.CenterVertically))
                    else OutlinedButton(onClick = { numberShown = true; onShowNumber() }, content = showNumberButtonContent)
                }
            }
        }
        item {
            // averageRating 4.5 with 12 reviews gives "★ 4.5 · 12 reviews", with the decimal
            // separator taken from the locale. Any state other than Success or Error falls to the
            // loading text.
            val summaryText = when (val summary = reviewSummary) {
                is UiResult.Success -> "★ %.1f · %d reviews".format(summary.data.averageRating, summary.data.totalReviews)
                is UiResult.Error -> "Reviews unavailable"
                else -> "Loading reviews…"
            }
            Text(
                text = summaryText,
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        // Each review: its stars and reviewer, the comment, and its helpful votes (a tap toggles the user's).
        items(reviews.size, key = { reviews[it].id }) { index ->
            val review = reviews[index]
            // Each row is keyed by its review id, so its state follows the review when the list
            // changes order; LazyColumn throws on duplicate keys.
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                // The star count equals rating, so 3 draws three stars and 0 draws none; repeat
                // throws on a negative rating.
                Text(text = "★".repeat(review.rating) + "  " + review.reviewerName, color = Color.White, fontSize = 13.sp)
                review.comment?.let { Text(text = it, color = Color.White, fontSize = 13.sp) }
                TextButton(onClick = { onHelpful(review) }) {
                    thumbUpIcon()
                    // The count and the green colour come from the review as given. A tap only
                    // calls onHelpful, and the row changes when a new reviews list arrives.
                    Text(text = "Helpful (${review.helpfulCount})", color = if (review.isHelpfulByCurrentUser) productViewColors.accentGreen else Color.Gray, fontSize = 11.sp, modifier = Modifier.padding(start = 4.dp))
                }
            }
        }
        // The description and the specifications are added only when present, so a product with
        // neither ends at its reviews.
        product.description?.let { description ->
            item {
                Text(
                    text = description,
                    color = productViewColors.textSecondary,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
        if (details.specifications.isNotEmpty()) {
            item { SpecificationList(details.specifications) }
        }
    }
}

@Composable
private fun SpecificationList(specifications: List<SpecificationItem>) {
    // Rows keep the list's order. Each name takes the spare width through weight, which pushes its
    // value to the right edge.
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        specifications.forEach { spec ->
            Row {
                Text(text = spec.name, color = productViewColors.textSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f))
                Text(text = spec.value, color = Color.White, fontSize = 13.sp)
            }
        }
    }
}
