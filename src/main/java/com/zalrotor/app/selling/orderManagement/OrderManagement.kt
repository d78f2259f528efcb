/*
 * Shows a seller's incoming orders and lets them move each order through its delivery steps. The
 * screen reads one state object from the ViewModel and keeps the search text, status filter and
 * sort order locally. It filters, searches and sorts the orders into the list it displays, and
 * takes the status counts for the top bar from the full list. Depending on that state it shows a
 * loading bar, an error with retry, an upgrade prompt for non-sellers, or the order cards. Each
 * card shows the one action that fits its status and delivery provider and hands it back to the
 * ViewModel, whose event messages come back as snackbars.
 */
package com.zalrotor.app.selling.orderManagement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.outlined.Inventory
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.buying.getColor
import com.zalrotor.app.buying.getDisplayName
import com.zalrotor.app.buying.getIcon
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import com.zalrotor.app.home.account.AppTheme
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.selling.data.SellerOrderSummary
import com.zalrotor.app.selling.myProducts.CustomOrderManagementTopBar
import com.zalrotor.app.selling.myProducts.OrderFilterControls
import com.zalrotor.app.utility_and_data.ErrorStateWithRetry
import com.zalrotor.app.ui.theme.mainTheme
import kotlinx.coroutines.launch

/**
 * A screen for Sellers to manage their incoming orders.
 * It differentiates between the seller's own deliveries and partner deliveries to show the correct actions.
 *
 * @param onBackClick Lambda to navigate back.
 * @param onNavigate Lambda to navigate to another route.
 * @param viewModel The ViewModel that manages the screen's state and logic, provided by Hilt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderManagement(
    onBackClick: () -> Unit,
    onNavigate: (ZalrotorRoute) -> Unit,
    viewModel: OrderManagementViewmodel = hiltViewModel()
) {
    // Toggles visibility for the filter/sort controls.
    var filtersVisible by remember { mutableStateOf(false) }

    // Scroll behavior for the top bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // --- State variables for filtering and search ---
    var statusFilter by remember { mutableStateOf(OrderStatusFilter.ALL) }

    // Lifecycle-aware collection stops reading the flow while the screen is below the started
    // state. Every branch and derived value below reads this single snapshot.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The search text, status filter and sort order live only in this composition, not in the
    // ViewModel. They reset whenever the screen leaves composition.
    var searchQuery by remember { mutableStateOf("") }
    var sortOption by remember { mutableStateOf(OrderSortOption.NEWEST) }

    // --- Derived State for Stats and Filtering ---
    val finalFilteredOrders = remember(uiState.orders, searchQuery, statusFilter, sortOption) {
        // Runs in three stages: status filter, then text search, then sort. The remember keys
        // rerun it only when the orders or one of the three controls change. For example, with
        // filter PREPARING, query "lamp" and AMOUNT_LOW, only preparing orders whose product,
        // buyer or ID contain "lamp" remain, sorted from cheapest to dearest.
        uiState.orders
            .filter { order ->
                when (statusFilter) {
                    // Statuses with no entry in OrderStatusFilter, such as PAID or DELIVERED, can
                    // only appear under ALL.
                    OrderStatusFilter.ALL -> true
                    OrderStatusFilter.AWAITING_PICKUP -> order.orderStatus == OrderStatus.AWAITING_PICKUP
                    OrderStatusFilter.PREPARING -> order.orderStatus == OrderStatus.PREPARING
                    OrderStatusFilter.OUT_FOR_DELIVERY -> order.orderStatus == OrderStatus.OUT_FOR_DELIVERY
                }
            }
            .filter {
                // A blank query matches every order. Otherwise matching ignores case and checks
                // the full orderId, not only the eight characters shown on the card. An order with
                // a null buyerName can match only on product or ID, because the comparison with
                // true turns null into no match.
                searchQuery.isBlank() ||
                        it.productName.contains(searchQuery, ignoreCase = true) ||
                        it.buyerName?.contains(searchQuery, ignoreCase = true) == true ||
                        it.orderId.contains(searchQuery, ignoreCase = true)
            }
            .let {
                // Kotlin's sortedBy and sortedByDescending are stable, so orders with equal dates
                // or amounts keep the order they had after filtering.
                when (sortOption) {
                    OrderSortOption.NEWEST -> it.sortedByDescending { order -> order.orderDate }
                    OrderSortOption.AMOUNT_HIGH -> it.sortedByDescending { order -> order.totalAmount }
                    OrderSortOption.AMOUNT_LOW -> it.sortedBy { order -> order.totalAmount }
                }
            }
    }

    // The counts use the unfiltered list, so the top bar figures stay the same while the seller
    // searches or filters.
    val totalOrders = uiState.orders.size
    // Keyed only on the orders list, so each count is recomputed when new orders arrive and not
    // when the search text changes.
    val awaitingPickupCount =
        remember(uiState.orders) { uiState.orders.count { it.orderStatus == OrderStatus.AWAITING_PICKUP } }
    val preparingCount =
        remember(uiState.orders) { uiState.orders.count { it.orderStatus == OrderStatus.PREPARING } }
    val outForDeliveryCount =
        remember(uiState.orders) { uiState.orders.count { it.orderStatus == OrderStatus.OUT_FOR_DELIVERY } }

    // --- Event Handling ---
    LaunchedEffect(Unit) {
        // The Unit key starts this collector once and keeps it for as long as the screen is
        // composed. showSnackbar suspends until the snackbar is dismissed, so each message runs in
        // its own coroutine and collect can take the next event at once.
        viewModel.events.collect { message ->
            coroutineScope.launch {
                snackbarHostState.showSnackbar(message)
            }
        }
    }

    // systemBarsPadding comes before background, so the theme color fills only the area inside the
    // system bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(mainTheme),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            CustomOrderManagementTopBar(
                searchQuery = searchQuery,
                onSearchQueryChange = { searchQuery = it },
                filtersVisible = filtersVisible,
                onFilterToggle = { filtersVisible = !filtersVisible },
                onBackClick = onBackClick,
                totalOrders = totalOrders,
                awaitingPickupCount = awaitingPickupCount,
                preparingCount = preparingCount,
                outForDeliveryCount = outForDeliveryCount
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The branch order sets priority: loading hides any error, and an error hides both the
            // non-seller prompt and the order list.
            when {
                uiState.isLoading -> {
                    Box(
                        Modifier
                            .fillMaxSize(), contentAlignment = Alignment.TopCenter
                    ) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }

                // The null check in this branch condition is what the !! below relies on. Retry
                // asks the ViewModel to fetch the orders again.
                uiState.error != null -> {
                    ErrorStateWithRetry(
                        errorMessage = uiState.error!!,
                        onRetry = { viewModel.fetchOrders() },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                // A non-seller sees only the upgrade prompt, whatever the orders list holds.
                !uiState.isSeller -> {
                    // --- UI for non-sellers ---
                    NonSellerOrdersView(onNavigate = onNavigate)
                }

                else -> {
                    // --- UI for Sellers ---
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Changing a control here updates statusFilter or sortOption. That changes
                        // a remember key of finalFilteredOrders and rebuilds the list.
                        AnimatedVisibility(
                            visible = filtersVisible,
                            enter = expandVertically() + fadeIn(),
                            exit = shrinkVertically() + fadeOut()
                        ) {
                            OrderFilterControls(
                                statusFilter = statusFilter,
                                onStatusFilterChange = { statusFilter = it },
                                sortOption = sortOption,
                                onSortOptionChange = { sortOption = it }
                            )
                        }

                        // An empty source list shows the no-orders placeholder. An empty result
                        // after filtering shows the search placeholder inside the list instead.
                        if (uiState.orders.isEmpty()) {
                            EmptyState()
                        } else {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // The search placeholder appears whenever the filters leave
                                // nothing, so the quoted query in it can be empty when only the
                                // status filter emptied the list.
                                if (finalFilteredOrders.isEmpty()) {
                                    item {
                                        SearchEmptyState(searchQuery = searchQuery)
                                    }
                                } else {
                                    // orderId is the item key, so every ID in the list must be
                                    // unique, as LazyColumn rejects duplicate keys. The key also
                                    // keeps each card's remembered delivery code with its order
                                    // when sorting moves the card. Only the card whose ID equals
                                    // updatingOrderId shows the busy state.
                                    items(finalFilteredOrders, key = { it.orderId }) { order ->
                                        SellerOrderCard(
                                            order = order,
                                            isUpdating = uiState.updatingOrderId == order.orderId,
                                            onMarkAsPreparing = { viewModel.markAsPreparing(order.orderId) },
                                            onMarkAsOutForDelivery = {
                                                viewModel.markAsOutForDelivery(
                                                    order.orderId
                                                )
                                            },
                                            onConfirmDelivery = { code ->
                                                viewModel.confirmDelivery(
                                                    order.orderId,
                                                    code
                                                )
                                            },
                                            onCopyToClipboard = { copyToClipboard(context, it) }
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

/**
 * A UI shown to non-sellers explaining the sales feature.
 */
@Composable
private fun NonSellerOrdersView(modifier: Modifier = Modifier, onNavigate: (ZalrotorRoute) -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(Icons.Default.Storefront, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(24.dp))
        Text("Manage Your Orders", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(
            "Create a seller profile to view and manage incoming orders from your customers.",
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(16.dp))
        // Builds the upgrade route with its default arguments and passes it to the caller's
        // navigation lambda.
        Button(onClick = {onNavigate(ZalrotorRoute.UpgradeToSellerRoute())}, modifier = Modifier.fillMaxWidth()) {
            Text("Upgrade to Sell")
        }
    }
}


/**
 * A card for viewing an order with its details and the actions for its current status.
 */
@Composable
fun SellerOrderCard(
    order: SellerOrderSummary,
    isUpdating: Boolean,
    onMarkAsPreparing: () -> Unit,
    onMarkAsOutForDelivery: () -> Unit,
    onConfirmDelivery: (String) -> Unit,
    onCopyToClipboard: (String) -> Unit,
) {
    // A plain remember holds the typed code only while this card stays composed. It is lost when
    // the item scrolls far enough to be disposed, and it is not cleared after confirming.
    var deliveryCode by remember { mutableStateOf("") }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.CardBackground)
    ) {
        // The six action blocks below depend on status and on whether the provider key equals
        // "seller_delivery", so at most one of them is visible at a time. Statuses outside these
        // cases show no action at all.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // --- Header Row ---
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                // Shows at most the first eight characters of the ID in upper case. For example,
                // "ab12cd34ef" appears as "#AB12CD34", and shorter IDs appear whole.
                Text("#${order.orderId.take(8).uppercase()}", style = MaterialTheme.typography.titleMedium, color = AppTheme.PrimaryText)
                StatusChip(order.orderStatus)
            }
            HorizontalDivider(color = AppTheme.CardBorder)

            // --- Details Rows ---
            CompactDetailRow("Product", order.productName)
            // Null buyer or address values are shown as "N/A" so the row keeps its layout.
            CompactDetailRow("Buyer", order.buyerName ?: "N/A")
            CompactDetailRow("Delivery To", order.deliveryAddress ?: "N/A")

            // --- CONDITIONAL ACTIONS ---

            // 1. Actions available for ALL order types once paid.
            AnimatedVisibility(visible = order.orderStatus == OrderStatus.PAID || order.orderStatus == OrderStatus.AWAITING_PICKUP) {
                // The button is disabled while an update is running, and a spinner replaces its
                // label so it cannot be pressed twice.
                Button(onClick = onMarkAsPreparing, modifier = Modifier.fillMaxWidth(), enabled = !isUpdating) {
                    if (isUpdating) {
                        CircularProgressIndicator(modifier = Modifier.size(ButtonDefaults.IconSize), color = Color.White)
                    } else {
                        Text("Mark as Preparing", color = Color.Black, fontWeight = FontWeight.ExtraBold)
                    }
                }
            }

            // 2. Actions ONLY for SELLER'S OWN physical delivery.
            //    The provider is read from the order summary.
            AnimatedVisibility(visible = order.orderStatus == OrderStatus.PREPARING && order.deliveryProviderKey == "seller_delivery") {
                // Only the seller's own delivery can be moved to out for delivery from this card.
                // Every other provider key falls to the waiting message below.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Ready to dispatch this item yourself?", style = MaterialTheme.typography.bodySmall, color = AppTheme.SecondaryText)
                    Button(onClick = onMarkAsOutForDelivery, modifier = Modifier.fillMaxWidth(), enabled = !isUpdating) {
                        if (isUpdating) {
                            CircularProgressIndicator(modifier = Modifier.size(ButtonDefaults.IconSize), color = Color.White)
                        } else {
                            Text("Mark as Out for Delivery")
                        }
                    }
                }
            }

            // 3. Informational message for AGENT or COURIER deliveries.
            AnimatedVisibility(visible = order.orderStatus == OrderStatus.PREPARING && order.deliveryProviderKey != "seller_delivery") {
                // Any provider key other than "seller_delivery" shows this text with no action.
                Text("Waiting for a delivery agent to be assigned for pickup.", style = MaterialTheme.typography.bodySmall, color = AppTheme.SecondaryText)
            }

            // 4. Actions ONLY for SELLER'S OWN delivery confirmation.
            AnimatedVisibility(visible = order.orderStatus == OrderStatus.OUT_FOR_DELIVERY && order.deliveryProviderKey == "seller_delivery") {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Enter the 6-digit code from the buyer to confirm delivery.", style = MaterialTheme.typography.bodySmall, color = AppTheme.SecondaryText)
                    // The length check runs on the raw input before non-digits are removed. With
                    // "12345" held, typing "6" gives "123456", and a seventh character is rejected
                    // so the old value stays. Input "12a" becomes "12".
                    OutlinedTextField(
                        value = deliveryCode,
                        onValueChange = { if (it.length <= 6) deliveryCode = it.filter { c -> c.isDigit() } },
                        label = {Text("Delivery Code")},
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    // Enabled only for exactly six digits while no update is running. The code
                    // goes to the caller unchanged and is not checked here.
                    Button(onClick = { onConfirmDelivery(deliveryCode) }, modifier = Modifier.fillMaxWidth(), enabled = !isUpdating && deliveryCode.length == 6) {
                        if (isUpdating) {
                            CircularProgressIndicator(modifier = Modifier.size(ButtonDefaults.IconSize), color = Color.White)
                        } else {
                            Text("Confirm Delivery")
                        }
                    }
                }
            }

            // 5. Informational message while an agent or courier is delivering.
            AnimatedVisibility(visible = order.orderStatus == OrderStatus.OUT_FOR_DELIVERY && order.deliveryProviderKey != "seller_delivery") {
                // For partner deliveries the card waits for the ViewModel state to change, because
                // this card offers no action at this step.
                Text("Waiting for the delivery partner to confirm completion.", style = MaterialTheme.typography.bodySmall, color = AppTheme.SecondaryText)
            }

            // 6. Success message for delivered orders
            AnimatedVisibility(visible = order.orderStatus == OrderStatus.DELIVERED) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon and the text use the same color constant so the success line reads
                    // as one unit.
                    Icon(Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFF2E7D32))
                    Spacer(Modifier.width(8.dp))
                    Text("This order has been successfully delivered.", style = MaterialTheme.typography.bodySmall, color = Color(0xFF2E7D32), fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

/**
 * A styled chip that displays the current status of an order.
 */
@Composable
private fun StatusChip(status: OrderStatus) {
    // The status color appears three ways: at 10% alpha as the chip background, and at full
    // strength for the icon tint and the label.
    Row(
        modifier = Modifier
            .background(getColor(status).copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Icon(
            imageVector = getIcon(status),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = getColor(status)
        )
        Text(
            text = getDisplayName(status),
            color = getColor(status),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Lays out one label and value pair on a single row, with the label on the left and the value
 * pushed to the right edge.
 */
@Composable
private fun CompactDetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label has no weight, so it keeps its natural width and the value takes what room is
        // left.
        Text(
            label,
            style = MaterialTheme.typography.bodySmall,
            color = AppTheme.SecondaryText // Lighter color for label
        )
        // A weight with fill set to false lets a short value use only its own width. A long value
        // is held to the leftover space and wraps.
        Text(
            value,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
            color = AppTheme.PrimaryText,
            textAlign = androidx.compose.ui.text.style.TextAlign.End,
            modifier = Modifier.weight(1f, fill = false).padding(start = 8.dp) // Value shrinks to fit if long
        )
    }
}

/**
 * A friendly placeholder shown when the seller has no orders.
 */
@Composable
private fun EmptyState() {
    // Shown only when the seller has no orders at all. Results emptied by the search or filters
    // use SearchEmptyState instead.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            imageVector = Icons.Outlined.Inventory,
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = AppTheme.CardBorder
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text("No Active Orders", color = AppTheme.PrimaryText, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            "When a buyer places an order, it will appear here for you to manage.",
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.SecondaryText,
            fontSize = 16.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
    }
}

/**
 * A friendly placeholder shown when the search query yields no results.
 */
@Composable
private fun SearchEmptyState(searchQuery: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.SearchOff,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = AppTheme.SecondaryText
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The query is shown in quotes exactly as typed, so a blank query appears as an empty
            // pair of quotes.
            Text(
                text = "No orders found for \"$searchQuery\"",
                color = AppTheme.PrimaryText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Puts the text on the clipboard under the label "Zalrotor Order Detail".
 */
private fun copyToClipboard(context: Context, text: String) {
    // The system service is cast directly to ClipboardManager.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // setPrimaryClip replaces whatever the clipboard held before with this plain-text clip.
    clipboard.setPrimaryClip(ClipData.newPlainText("Zalrotor Order Detail", text))
}
