/*
 * Shows the buyer's orders and maps each order status to a colour, icon and label. The screen
 * collects two view model states: the list state fills the body and the retry dialog state drives
 * the payment dialog. Loaded orders are filtered by a chip-selected OrderFilter, and each one
 * becomes an expandable card whose action button depends on its parsed status. Status strings are
 * matched to OrderStatus by name, ignoring case; an unmatched string shows as raw text with no
 * chip or action. Payment retry, delivery confirmation and the dialog inputs go to the view model,
 * while reviews and shopping go through onNavigate.
 */
package com.zalrotor.app.buying

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.order_and_checkout.BuyerOrderSummary
import com.zalrotor.app.order_and_checkout.ModernMpesaPaymentDialog
import com.zalrotor.app.order_and_checkout.currencyFormatterKES
import java.text.NumberFormat
import com.zalrotor.app.utils.DateUtils

/** Colour of a status chip and its icon. */
fun getColor(status: OrderStatus): Color = when (status) {
    // The when lists every OrderStatus entry with no else branch. Adding a status to the enum
    // therefore fails to compile here until it gets a colour, and the same holds for getIcon and
    // getDisplayName.
    OrderStatus.PENDING_PAYMENT -> Color(0xFFF59E0B)
    OrderStatus.PAID -> Color(0xFF3B82F6)
    OrderStatus.PREPARING -> Color(0xFF8B5CF6)
    OrderStatus.AWAITING_PICKUP -> Color(0xFF0EA5E9)
    OrderStatus.OUT_FOR_DELIVERY -> Color(0xFF6366F1)
    OrderStatus.DELIVERED -> Color(0xFF2E7D32)
    OrderStatus.CANCELLED -> Color(0xFF6B7280)
    OrderStatus.FAILED -> Color(0xFFEF4444)
    OrderStatus.REFUNDED -> Color(0xFF14B8A6)
    OrderStatus.OUT_OF_STOCK -> Color(0xFFF97316)
    // DELIVERY_FAILED shares FAILED's colour and icon, so only the label tells the two apart.
    OrderStatus.DELIVERY_FAILED -> Color(0xFFEF4444)
}

/**
 * Chooses the chip icon, which BuyerStatusChip tints with getColor.
 */
fun getIcon(status: OrderStatus): ImageVector = when (status) {
    OrderStatus.PENDING_PAYMENT -> Icons.Default.HourglassEmpty
    OrderStatus.PAID -> Icons.Default.Payment
    OrderStatus.PREPARING -> Icons.Default.Inventory
    OrderStatus.AWAITING_PICKUP -> Icons.Default.Store
    OrderStatus.OUT_FOR_DELIVERY -> Icons.Default.LocalShipping
    OrderStatus.DELIVERED -> Icons.Default.CheckCircle
    OrderStatus.CANCELLED -> Icons.Default.Cancel
    OrderStatus.FAILED -> Icons.Default.Error
    OrderStatus.REFUNDED -> Icons.Default.Replay
    // OUT_OF_STOCK reuses PREPARING's icon, so the colour and label are what separate them.
    OrderStatus.OUT_OF_STOCK -> Icons.Default.Inventory
    OrderStatus.DELIVERY_FAILED -> Icons.Default.Error
}

/**
 * Gives the chip text; a status string that matches no entry never reaches here and is shown raw
 * instead.
 */
fun getDisplayName(status: OrderStatus): String = when (status) {
    OrderStatus.PENDING_PAYMENT -> "Pending Payment"
    OrderStatus.PAID -> "Paid"
    OrderStatus.PREPARING -> "Preparing"
    OrderStatus.AWAITING_PICKUP -> "Awaiting Pickup"
    OrderStatus.OUT_FOR_DELIVERY -> "Out for Delivery"
    OrderStatus.DELIVERED -> "Delivered"
    OrderStatus.CANCELLED -> "Cancelled"
    OrderStatus.FAILED -> "Failed"
    OrderStatus.REFUNDED -> "Refunded"
    OrderStatus.OUT_OF_STOCK -> "Out of Stock"
    OrderStatus.DELIVERY_FAILED -> "Delivery Failed"
}

/** The status an order's status string names (its wire name), or null for one not listed. */
private fun statusOf(order: BuyerOrderSummary): OrderStatus? =
    OrderStatus.entries.firstOrNull { it.name.equals(order.orderStatus, ignoreCase = true) }

/**
 * Tests an order against the selected chip. For example, "paid" parses to PAID and matches ACTIVE,
 * "refunded" matches only ALL, and an unknown string parses to null and also matches only ALL.
 */
private fun OrderFilter.matches(order: BuyerOrderSummary): Boolean {
    val status = statusOf(order)
    return when (this) {
        OrderFilter.ALL -> true
        OrderFilter.PENDING -> status == OrderStatus.PENDING_PAYMENT
        // ACTIVE spans PAID through OUT_FOR_DELIVERY, so CANCELLED, FAILED, REFUNDED, OUT_OF_STOCK
        // and DELIVERY_FAILED appear only under ALL.
        OrderFilter.ACTIVE -> status == OrderStatus.PAID || status == OrderStatus.PREPARING ||
            status == OrderStatus.AWAITING_PICKUP || status == OrderStatus.OUT_FOR_DELIVERY
        OrderFilter.COMPLETED -> status == OrderStatus.DELIVERED
    }
}

/**
 * The buyer's orders (my orders, order history and package tracking): each order with its status,
 * its tracking events, and the payment retry and delivery confirmation actions.
 */
@Composable
fun OrderHistoryScreen(
    onNavigate: (ZalrotorRoute) -> Unit = {},
    viewModel: OrdersViewmodel = hiltViewModel()
) {
    // Each opening reads the history afresh (another account may have signed in since the stream began), asked
    // before the list is first read so that no list held from before shows.
    remember(viewModel) { viewModel.refresh() }
    // Lifecycle-aware collection, so neither state is processed while the screen is below STARTED.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    val retryDialogState by viewModel.retryDialogState.collectAsStateWithLifecycle()
    // remember keeps one formatter for the screen's time in composition and hands it to every card
    // and the dialog.
    val currency = remember { currencyFormatterKES() }
    // rememberSaveable keeps the chosen filter across configuration changes and process
    // recreation; an enum value can be saved directly.
    var filter by rememberSaveable { mutableStateOf(OrderFilter.ALL) }

    Column(Modifier.fillMaxSize().background(Color(0xFFF9FAFB))) {
        Text(
            "My Orders",
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One chip per OrderFilter entry, in declaration order. A tap only changes local
            // state, so changing the filter never reloads from the view model.
            OrderFilter.entries.forEach { option ->
                FilterChip(
                    selected = filter == option,
                    onClick = { filter = option },
                    label = { Text(option.displayName) }
                )
            }
        }
        // Binding the state to a local lets each branch smart-cast to read message or orders.
        when (val state = screenState) {
            is BuyerScreenState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is BuyerScreenState.Error -> Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(state.message, color = Color(0xFFEF4444))
                Spacer(Modifier.height(16.dp))
                Button(onClick = viewModel::retry, content = ComposableSingletons.retryButtonContent)
            }
            is BuyerScreenState.Success -> {
                // Filtering runs on each recomposition over the full loaded list, and nothing is
                // written back to the view model.
                val orders = state.orders.filter { filter.matches(it) }
                // The same "No orders yet" view shows whether the buyer has no orders at all or
                // the chosen filter excludes every one.
                if (orders.isEmpty()) {
                    Column(
                        Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            Modifier.size(56.dp).clip(RoundedCornerShape(28.dp)).background(Color(0xFFF3F4F6)),
                            content = { ComposableSingletons.cartIconBox() }
                        )
                        Spacer(Modifier.height(12.dp))
                        Text("No orders yet", fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(16.dp))
                        Button(
                            onClick = { onNavigate(ZalrotorRoute.HomeRoute) },
                            content = ComposableSingletons.startShoppingButtonContent
                        )
                    }
                } else {
                    // onWriteReview does nothing when productId is null; the card only offers that
                    // button when productId is set.
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Keying by orderId keeps each card's expanded flag with its order when
                        // the filter changes. Ids must be unique in the filtered list, because
                        // LazyColumn rejects a repeated key.
                        items(orders, key = { it.orderId }) { order ->
                            BuyerOrderCard(
                                order = order,
                                currency = currency,
                                onRetryPayment = { viewModel.onRetryPaymentClicked(order.orderId) },
                                onConfirmDelivery = { viewModel.onConfirmDeliveryClicked(order.orderId) },
                                onWriteReview = { order.productId?.let { onNavigate(ZalrotorRoute.WriteReviewRoute(order.orderId, it)) } },
                            )
                        }
                    }
                }
            }
        }
    }

    // Copied into a local so the null check below smart-casts it for totalAmount.
    val orderToRetry = retryDialogState.orderToRetry
    // The dialog needs both the visible flag and an order, so a visible state with no order shows
    // nothing.
    if (retryDialogState.isVisible && orderToRetry != null) {
        ModernMpesaPaymentDialog(
            isLoading = retryDialogState.isProcessing,
            phoneNumber = retryDialogState.phoneNumber,
            errorMessage = retryDialogState.error,
            onDismiss = viewModel::onDismissRetryDialog,
            onConfirm = viewModel::onConfirmRetryPayment,
            onPhoneNumberChange = viewModel::onRetryPhoneNumberChanged,
            amount = orderToRetry.totalAmount,
            paymentIntent = retryDialogState.paymentIntent,
            formatter = currency
        )
    }
}

@Composable
private fun BuyerOrderCard(
    order: BuyerOrderSummary,
    currency: NumberFormat,
    onRetryPayment: () -> Unit,
    onConfirmDelivery: () -> Unit,
    onWriteReview: () -> Unit,
) {
    // Saved per orderId, so the flag survives recreation and does not carry over to a different
    // order in the same slot.
    var expanded by rememberSaveable(order.orderId) { mutableStateOf(false) }
    // Parsed once per card. A null result sends the card down the raw-text branch and the
    // no-action branch.
    val status = statusOf(order)
    Card(
        modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Without an image URL, a placeholder box fills the same 56dp slot so the rows
                // stay aligned.
                if (order.productImageUrl != null) {
                    AsyncImage(
                        model = order.productImageUrl,
                        contentDescription = order.productName,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp))
                    )
                } else {
                    Box(
                        Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFFEEF2FF)),
                        content = { ComposableSingletons.bagIconBox() }
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(order.productName, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // totalAmount is shown formatted as it stands, next to the quantity, with no
                    // multiplication by quantity here.
                    Text("Qty ${order.quantity} · ${currency.format(order.totalAmount)}", fontSize = 13.sp, color = Color(0xFF6B7280))
                    Text(DateUtils.formatIsoDate(order.orderDate), fontSize = 12.sp, color = Color(0xFF9CA3AF))
                }
                if (status != null) {
                    BuyerStatusChip(status)
                } else {
                    Text(order.orderStatus, fontSize = 12.sp)
                }
            }
            // One action per status: payment for PENDING_PAYMENT, delivery confirmation for
            // OUT_FOR_DELIVERY and AWAITING_PICKUP, and a review for DELIVERED. Any other status,
            // and null, gets no button.
            when (status) {
                OrderStatus.PENDING_PAYMENT -> {
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = onRetryPayment, modifier = Modifier.fillMaxWidth(), content = ComposableSingletons.completePaymentButtonContent)
                }
                OrderStatus.OUT_FOR_DELIVERY, OrderStatus.AWAITING_PICKUP -> {
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(onClick = onConfirmDelivery, modifier = Modifier.fillMaxWidth()) {
                        Text("Confirm Delivery")
                    }
                }
                // A delivered order with no productId gets no review button, because the review
                // route needs that id.
                OrderStatus.DELIVERED -> if (order.productId != null) {
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(onClick = onWriteReview, modifier = Modifier.fillMaxWidth()) {
                        Text("Write Review")
                    }
                }
                else -> Unit
            }
            // Collapsed at first; the card's clickable toggles it.
            AnimatedVisibility(visible = expanded) {
                Column(Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each code line appears only when the order carries that code.
                    order.pickupCode?.let { Text("Pickup code: $it", fontWeight = FontWeight.SemiBold) }
                    order.deliveryOtp?.let { Text("Delivery code: $it", fontWeight = FontWeight.SemiBold) }
                    // Tracking events are drawn in the order the list holds them; with none, only
                    // this message shows.
                    if (order.trackingEvents.isEmpty()) {
                        Text("No tracking updates yet", fontSize = 13.sp, color = Color(0xFF6B7280))
                    }
                    order.trackingEvents.forEach { event ->
                        Row {
                            // An 8dp box with 4dp corners makes a circle, and the 5dp top padding
                            // lines it up with the first text line.
                            Box(Modifier.padding(top = 5.dp).size(8.dp).clip(RoundedCornerShape(4.dp)).background(Color(0xFF6366F1)))
                            Spacer(Modifier.width(8.dp))
                            Column {
                                Text(event.status, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                                event.description?.let { Text(it, fontSize = 12.sp, color = Color(0xFF6B7280)) }
                                // Event times use an explicit pattern with hours and minutes,
                                // while the order date on the card uses formatIsoDate's default.
                                Text(DateUtils.formatIsoDate(event.eventTimestamp, "MMM dd, yyyy HH:mm"), fontSize = 11.sp, color = Color(0xFF9CA3AF))
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun BuyerStatusChip(status: OrderStatus) {
    // The background is the status colour at 0.1 alpha behind the icon and text, which use the
    // full colour.
    Row(
        modifier = Modifier
            .background(getColor(status).copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Icon(getIcon(status), contentDescription = null, modifier = Modifier.size(12.dp), tint = getColor(status))
        Text(getDisplayName(status), color = getColor(status), fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
