/*
 * Renders the seller's order-management screen: a search bar, per-status counts, filter controls
 * and a list of order cards with actions that depend on each order's status. OrderManagement reads
 * uiState and a message stream from OrderManagementViewmodel. It keeps search text, filter, sort
 * and filter-panel visibility as remembered local state and derives a filtered, sorted list from
 * them. Each SellerOrderCard gets one order plus callbacks that lead back to the viewmodel's
 * updateStatus, confirmDelivery and reportIssue, or to the clipboard. A card holds its own
 * transient input, while the updating flag comes from the shared state through updatingOrderId.
 */
package app.ordermanagement

import android.content.ClipData
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.common.ErrorStateWithRetry
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import com.zalrotor.app.order_checkout_tracking.ui.statusLabel
import com.zalrotor.app.selling.components.OrderFilterControls
import com.zalrotor.app.selling.data.SellerOrderSummary
import kotlinx.coroutines.launch

/**
 * One AppColors instance, created when the file is first loaded. The composables here read their
 * text, surface, border and status colours from it, except StatChip, which takes its colour as a
 * parameter.
 */
val appColors = AppColors()

/**
 * Shows a label on the left and its value on the right in one row. The label has no weight, so the
 * Row measures it first and the value gets the remaining width through weight(1f). A long value,
 * such as a full delivery address, is cut to one line with an ellipsis rather than wrapping or
 * squeezing the label.
 */
@Composable
private fun CompactDetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(label, color = appColors.getTextSecondary(), fontSize = 12.sp)
        Text(
            text = value,
            color = appColors.getTextPrimary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f).padding(start = 16.dp)
        )
    }
}

/**
 * Top bar whose title slot holds the search field itself, so each keystroke goes through
 * onQueryChange to the query hoisted in OrderManagement. The field's container and indicator
 * colours are transparent so it blends into the bar. behavior lets the bar switch to
 * scrolledContainerColor and hide or reveal itself as the list scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomOrderManagementTopBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onFilter: () -> Unit,
    onBack: () -> Unit,
    behavior: TopAppBarScrollBehavior
) {
    TopAppBar(
        title = {
            TextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = appColors.getTextPrimary()),
                placeholder = { Text("Search orders", color = appColors.getTextSecondary()) },
                colors = TextFieldDefaults.colors(
                    focusedTextColor = appColors.getTextPrimary(),
                    unfocusedTextColor = appColors.getTextPrimary(),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    cursorColor = appColors.getAccent()
                ),
                singleLine = true
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
        },
        actions = {
            IconButton(onClick = onFilter) {
                Icon(Icons.Default.FilterList, null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = appColors.getBackground(),
            scrolledContainerColor = appColors.getSurface()
        ),
        scrollBehavior = behavior
    )
}


/**
 * Shown when the seller has no orders at all. SearchEmptyState covers the other case, where orders
 * exist but filtering left none.
 */
@Composable
private fun EmptyState() {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            Icons.Outlined.Inventory2,
            null,
            Modifier.size(64.dp),
            tint = appColors.getBorder()
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "No Active Orders",
            color = appColors.getTextPrimary(),
            fontWeight = FontWeight.Bold
        )
        Text("New orders will appear here.", color = appColors.getTextSecondary())
    }
}

/**
 * Shown instead of the order list when the state says the user is not a seller. Its only action
 * passes the route string create_seller_profile to the caller's onNavigate.
 */
@Composable
private fun NonSellerOrdersView(onNavigate: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            Icons.Filled.Storefront,
            null,
            Modifier.size(64.dp),
            tint = appColors.getAccent()
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Manage Your Orders",
            style = MaterialTheme.typography.titleLarge,
            color = appColors.getTextPrimary()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "Create a seller profile to manage orders.",
            color = appColors.getTextSecondary(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = { onNavigate("create_seller_profile") },
            colors = ButtonDefaults.buttonColors(containerColor = appColors.getAccent())
        ) { Text("Create Profile") }
    }
}

/**
 * Screen entry point. Search text, active filter, sort order and filter-panel visibility are
 * remembered here, so they survive recomposition and feed both the top bar and the list. The
 * viewmodel is resolved through Hilt unless the caller passes one in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderManagement(
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
    viewmodel: OrderManagementViewmodel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the screen's lifecycle is below STARTED
    // and resumes when it returns, so the shown state catches up after the app comes back to the
    // foreground.
    val state by viewmodel.uiState.collectAsStateWithLifecycle()
    val snackbarHost = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current

    var searchQuery by remember { mutableStateOf("") }
    // Filter and sort start at ALL and NEWEST, so a first visit lists every order with the newest
    // first.
    var activeFilter by remember { mutableStateOf(OrderDisplayState.ALL) }
    var sortOrder by remember { mutableStateOf(OrderDetailsContent.NEWEST) }
    var showFilters by remember { mutableStateOf(false) }

    // enterAlways makes the top bar slide away as the list scrolls down and return on any upward
    // scroll. It only takes effect because the Scaffold below attaches its nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The chip counts come from the full order list, not from filteredOrders, so searching and
    // filtering leave them unchanged. They are recomputed only when state.orders changes. For
    // example, statuses AWAITING_PICKUP, AWAITING_PICKUP and DELIVERED give counts of 2, 0 and 0.
    val awaitCount = remember(state.orders) { state.orders.count { it.orderStatus == OrderStatus.AWAITING_PICKUP } }
    val prepCount = remember(state.orders) { state.orders.count { it.orderStatus == OrderStatus.PREPARING } }
    val routeCount = remember(state.orders) { state.orders.count { it.orderStatus == OrderStatus.OUT_FOR_DELIVERY } }

    // Keyed on Unit, this collector starts once when the screen enters composition and runs until
    // it leaves. Each message is shown from its own coroutine because showSnackbar suspends until
    // the snackbar is dismissed. Awaiting it inline would hold back the next message in the
    // stream.
    LaunchedEffect(Unit) {
        viewmodel.messages.collect { message ->
            scope.launch { snackbarHost.showSnackbar(message) }
        }
    }

    // Recomputed only when orders, query, filter or sort change. The status filter runs first,
    // then the text search, then the sort, so sorting works on the already reduced list.
    val filteredOrders = remember(state.orders, searchQuery, activeFilter, sortOrder) {
        state.orders
            .filter {
                // This when has no else branch, so any new OrderDisplayState value needs its own
                // case here before the code compiles.
                when (activeFilter) {
                    OrderDisplayState.ALL -> true
                    OrderDisplayState.AWAITING_PICKUP -> it.orderStatus == OrderStatus.AWAITING_PICKUP
                    OrderDisplayState.PREPARING -> it.orderStatus == OrderStatus.PREPARING
                    OrderDisplayState.OUT_FOR_DELIVERY -> it.orderStatus == OrderStatus.OUT_FOR_DELIVERY
                }
            }
            .filter {
                // A blank query, including one made only of spaces, keeps every order. Otherwise
                // an order stays if the query appears, ignoring case, in its product name, in its
                // buyer name when that is present, or in its full order id. A search for ab12
                // therefore matches an id containing AB12, even past the eight characters the card
                // shows.
                searchQuery.isBlank() ||
                        it.productName.contains(searchQuery, ignoreCase = true) ||
                        (it.buyerName?.contains(searchQuery, ignoreCase = true) ?: false) ||
                        it.orderId.contains(searchQuery, ignoreCase = true)
            }
            .let { list ->
                when (sortOrder) {
                    // createdAt is compared by its natural ordering, and NEWEST puts the largest
                    // value first.
                    OrderDetailsContent.NEWEST -> list.sortedByDescending { it.createdAt }
                    OrderDetailsContent.OLDEST -> list.sortedBy { it.createdAt }
                    // STATUS sorts by OrderStatus's own ordering. Kotlin's sortedBy is stable, so
                    // orders with equal keys keep their relative order from state.orders.
                    OrderDetailsContent.STATUS -> list.sortedBy { it.orderStatus }
                }
            }
    }

    // The nestedScroll modifier passes scroll events from the list in the content up to the top
    // bar's scroll behaviour.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CustomOrderManagementTopBar(
                query = searchQuery,
                onQueryChange = { searchQuery = it },
                onFilter = { showFilters = !showFilters },
                onBack = onBack,
                behavior = scrollBehavior
            )
        },
        snackbarHost = { SnackbarHost(snackbarHost) },
        containerColor = appColors.getBackground()
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopStart) {
            // Branch order sets priority. Loading hides everything else, and an error shows only
            // once loading has ended. The seller check runs only when there is no error, so a
            // non-seller whose load failed sees the retry view rather than the profile prompt.
            when {
                state.isLoading -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                    CircularProgressIndicator(color = appColors.getAccent())
                }

                // Retry calls loadOrders on the viewmodel. The error value itself is not passed to
                // the retry view.
                state.error != null -> ErrorStateWithRetry({ viewmodel.loadOrders() }, Modifier.fillMaxSize())
                !state.isSeller -> NonSellerOrdersView(onNavigate)
                else -> {
                    Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
                        // The stats row appears whenever there is at least one order. All three
                        // chips inside it can still be hidden, for instance when every order is
                        // delivered, leaving only the row's padding.
                        if (state.orders.isNotEmpty()) {
                            StatsRow(awaitCount, prepCount, routeCount)
                        }

                        // Toggled by the filter icon in the top bar. The panel writes its choices
                        // straight into activeFilter and sortOrder, which re-runs the
                        // filteredOrders computation.
                        AnimatedVisibility(visible = showFilters) {
                            OrderFilterControls(
                                activeFilter,
                                { activeFilter = it },
                                sortOrder,
                                { sortOrder = it })
                        }

                        // An empty source list and an empty filter result are told apart, so No
                        // Active Orders appears only when there really are none. SearchEmptyState
                        // also covers the case where the status filter alone removes every order.
                        if (state.orders.isEmpty()) EmptyState()
                        else if (filteredOrders.isEmpty()) SearchEmptyState(query = searchQuery)
                        else {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(
                                    16.dp
                                ),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Keying items by orderId keeps each card's remembered state, such
                                // as a partly typed delivery code, with its order when the list is
                                // re-sorted or refiltered. Ids must be unique, since LazyColumn
                                // rejects duplicate keys. Only the card whose id equals
                                // updatingOrderId is marked as updating.
                                items(filteredOrders, key = { it.orderId }) { order ->
                                    SellerOrderCard(
                                        order = order,
                                        isUpdating = state.updatingOrderId == order.orderId,
                                        onMarkPreparing = { viewmodel.updateStatus(order, OrderStatus.PREPARING) },
                                        onStartDelivery = {
                                            viewmodel.updateStatus(order, OrderStatus.OUT_FOR_DELIVERY)
                                        },
                                        onConfirmDelivery = { code -> viewmodel.confirmDelivery(order, code) },
                                        onCopyId = { id ->
                                            scope.launch {
                                                // setClipEntry is a suspend function, so the copy
                                                // runs in the screen's coroutine scope. The
                                                // confirming snackbar appears only after the clip
                                                // has been set.
                                                clipboard.setClipEntry(
                                                    ClipEntry(ClipData.newPlainText("Order ID", id))
                                                )
                                                snackbarHost.showSnackbar("Order ID copied")
                                            }
                                        },
                                        onReportIssue = { issue, note -> viewmodel.reportIssue(order, issue, note) }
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

/**
 * Quotes the current query. Because it is also reached when only the status filter emptied the
 * list, the quoted text can be empty.
 */
@Composable
private fun SearchEmptyState(query: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("No orders found for \"$query\"", color = appColors.getTextSecondary())
    }
}

/**
 * Card for one order: a header with a shortened id, a copy icon and a status badge, then three
 * detail rows and action buttons chosen from the status and the delivery provider. It only raises
 * events through its callbacks and never changes the order it shows. A new status appears only
 * when the caller passes in an updated order. isUpdating disables every action button, and the
 * status buttons show a spinner in place of their label.
 */
@Composable
fun SellerOrderCard(
    order: SellerOrderSummary,
    isUpdating: Boolean,
    onMarkPreparing: () -> Unit,
    onStartDelivery: () -> Unit,
    onConfirmDelivery: (String) -> Unit,
    onCopyId: (String) -> Unit,
    onReportIssue: (OrderStatus, String) -> Unit
) {
    // The delivery code is held by the card, so it lasts only while this card stays in
    // composition.
    var deliveryCode by remember { mutableStateOf("") }
    var showIssueDialog by remember { mutableStateOf(false) }

    // Status colour and icon
    val status = order.orderStatus
    // Statuses not listed here, PAID among them, fall back to the neutral secondary text colour.
    // Both problem statuses share the danger colour, and OUT_FOR_DELIVERY and DELIVERED share the
    // success colour.
    val statusColor = when (status) {
        OrderStatus.AWAITING_PICKUP -> appColors.getWarning()
        OrderStatus.PREPARING -> appColors.getAccent()
        OrderStatus.OUT_FOR_DELIVERY -> appColors.getSuccess()
        OrderStatus.DELIVERED -> appColors.getSuccess()

        OrderStatus.OUT_OF_STOCK,
        OrderStatus.DELIVERY_FAILED -> appColors.getDanger()

        else -> appColors.getTextSecondary()
    }

    // The icon follows the same grouping as the colour. Any other status, such as PAID, gets the
    // info icon.
    val statusIcon = when (status) {
        OrderStatus.AWAITING_PICKUP -> Icons.Filled.Inventory
        OrderStatus.PREPARING -> Icons.Filled.Build
        OrderStatus.OUT_FOR_DELIVERY -> Icons.Filled.LocalShipping
        OrderStatus.DELIVERED -> Icons.Filled.CheckCircle
        OrderStatus.OUT_OF_STOCK, OrderStatus.DELIVERY_FAILED -> Icons.Filled.Error
        else -> Icons.Filled.Info
    }

    // The selection and note are remembered inside this if block, so they are dropped each time
    // the dialog closes. On the next open they start again at OUT_OF_STOCK with an empty note.
    if (showIssueDialog) {
        var selectedIssue by remember { mutableStateOf(OrderStatus.OUT_OF_STOCK) }
        var issueNote by remember { mutableStateOf("") }
        // Report stays disabled until the note has a non-blank character, so every report carries
        // a note. After reporting, the dialog closes at once without waiting for any result from
        // the viewmodel.
        AlertDialog(
            onDismissRequest = { showIssueDialog = false },
            confirmButton = {
                Button(
                    onClick = {
                        onReportIssue(selectedIssue, issueNote)
                        showIssueDialog = false
                    },
                    enabled = issueNote.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = appColors.getDanger())
                ) { Text("Report") }
            },
            dismissButton = {
                TextButton(onClick = { showIssueDialog = false }) { Text("Cancel") }
            },
            title = { Text("Report an Issue") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Select issue type:", color = appColors.getTextSecondary(), fontSize = 14.sp)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = selectedIssue == OrderStatus.OUT_OF_STOCK,
                            onClick = { selectedIssue = OrderStatus.OUT_OF_STOCK }
                        )
                        Text("Item is Out of Stock", color = appColors.getTextPrimary())
                    }
                    // DELIVERY_FAILED is offered only for an order that is already out for
                    // delivery. At earlier statuses OUT_OF_STOCK is the single, preselected
                    // choice.
                    if (status == OrderStatus.OUT_FOR_DELIVERY) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(
                                selected = selectedIssue == OrderStatus.DELIVERY_FAILED,
                                onClick = { selectedIssue = OrderStatus.DELIVERY_FAILED }
                            )
                            Text(
                                "Delivery Failed (e.g., location inaccessible)",
                                color = appColors.getTextPrimary()
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(
                        value = issueNote,
                        onValueChange = { issueNote = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Details") },
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = appColors.getTextPrimary(),
                            unfocusedTextColor = appColors.getTextPrimary(),
                            focusedBorderColor = appColors.getAccent(),
                            unfocusedBorderColor = appColors.getBorder()
                        )
                    )
                }
            },
            containerColor = appColors.getSurface()
        )
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = appColors.getSurface()),
        border = BorderStroke(1.dp, appColors.getBorder())
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Header
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only the first eight characters of the id are shown, in upper case. An id
                    // a1b2c3d4e5f6 appears as #A1B2C3D4, and an id of eight characters or fewer is
                    // shown whole. The copy icon still passes the full id.
                    Text(
                        text = "#${order.orderId.take(8).uppercase()}",
                        color = appColors.getTextPrimary(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.width(8.dp))
                    Icon(
                        Icons.Default.ContentCopy,
                        "Copy ID",
                        Modifier.size(14.dp).clickable { onCopyId(order.orderId) },
                        tint = appColors.getTextSecondary()
                    )
                }

                // Status Badge
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = statusColor.copy(alpha = 0.15f)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(statusIcon, null, Modifier.size(12.dp), tint = statusColor)
                        Spacer(Modifier.width(4.dp))
                        // statusLabel supplies the badge text, while the colour and icon come from
                        // the mappings above. A new status therefore needs entries in both
                        // mappings here, or it gets the neutral fallback.
                        Text(
                            statusLabel(status),
                            color = statusColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            Spacer(Modifier.height(12.dp))

            // Details Grid
            CompactDetailRow("Product", order.productName)
            // A missing buyer name or delivery address falls back to fixed text rather than an
            // empty value.
            CompactDetailRow("Buyer", order.buyerName ?: "Unknown")
            CompactDetailRow("Location", order.deliveryAddress ?: "N/A")

            Spacer(Modifier.height(12.dp))

            // Action buttons
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The actions depend on status. PAID and AWAITING_PICKUP offer Mark as Preparing.
                // PREPARING offers Start Delivery and OUT_FOR_DELIVERY offers code confirmation,
                // but only when deliveryProviderKey equals seller_delivery. With any other
                // provider those two statuses show only Report Issue.
                if (status == OrderStatus.PAID || status == OrderStatus.AWAITING_PICKUP) {
                    Button(
                        onClick = onMarkPreparing,
                        modifier = Modifier.fillMaxWidth().height(40.dp),
                        enabled = !isUpdating,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = appColors.getAccent()),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        if (isUpdating) {
                            CircularProgressIndicator(
                                Modifier.size(18.dp),
                                color = MaterialTheme.colorScheme.onPrimary
                            )
                        } else {
                            Text(
                                "Mark as Preparing",
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                if (status == OrderStatus.PREPARING && order.deliveryProviderKey == "seller_delivery") {
                    Text(
                        "You are handling this delivery.",
                        color = appColors.getTextSecondary(),
                        fontSize = 11.sp
                    )
                    Button(
                        onClick = onStartDelivery,
                        modifier = Modifier.fillMaxWidth().height(40.dp),
                        enabled = !isUpdating,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = appColors.getSuccess())
                    ) {
                        if (isUpdating) {
                            CircularProgressIndicator(
                                Modifier.size(18.dp),
                                color = MaterialTheme.colorScheme.onPrimary
                            )
                        } else {
                            Text(
                                "Start Delivery",
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                // The delivery code is entered here, and the seller confirms it with the button
                // beside the field.
                if (status == OrderStatus.OUT_FOR_DELIVERY && order.deliveryProviderKey == "seller_delivery") {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        OutlinedTextField(
                            value = deliveryCode,
                            onValueChange = { deliveryCode = it },
                            shape = RoundedCornerShape(8.dp),
                            modifier = Modifier.weight(1f).height(50.dp),
                            placeholder = { Text("Code") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = appColors.getTextPrimary(),
                                unfocusedTextColor = appColors.getTextPrimary(),
                                focusedBorderColor = appColors.getAccent(),
                                unfocusedBorderColor = appColors.getBorder()
                            )
                        )
                        // Confirm needs exactly six characters and no update in progress. The
                        // Number keyboard type only picks the soft keyboard layout, so the length
                        // check counts any characters, and the code is sent exactly as typed.
                        Button(
                            onClick = { onConfirmDelivery(deliveryCode) },
                            modifier = Modifier.height(50.dp),
                            enabled = !isUpdating && deliveryCode.length == 6,
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = appColors.getSuccess()
                            )
                        ) {
                            if (isUpdating) {
                                CircularProgressIndicator(
                                    Modifier.size(18.dp),
                                    color = MaterialTheme.colorScheme.onPrimary
                                )
                            } else {
                                Text("Confirm", color = Color.White)
                            }
                        }
                    }
                }

                // Orders that are DELIVERED, OUT_OF_STOCK, DELIVERY_FAILED or in any status not
                // listed get no Report Issue button. Because isUpdating disables it, the dialog
                // cannot be opened while a status change for this card is pending.
                if (status == OrderStatus.PAID || status == OrderStatus.AWAITING_PICKUP ||
                    status == OrderStatus.PREPARING || status == OrderStatus.OUT_FOR_DELIVERY
                ) {
                    // Active orders can report an issue
                    OutlinedButton(
                        onClick = { showIssueDialog = true },
                        modifier = Modifier.fillMaxWidth().height(40.dp),
                        enabled = !isUpdating,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = appColors.getDanger()),
                        border = BorderStroke(
                            1.dp,
                            appColors.getDanger().copy(alpha = 0.5f)
                        )
                    ) { Text("Report Issue") }
                }
            }
        }
    }
}


/**
 * Renders nothing when count is zero or negative, so StatsRow shows only the stages that have
 * orders. The fill is the given colour at 15% opacity, the same tint as the card's status badge,
 * with a border at 30%.
 */
@Composable
@JvmName("StatChip_XO_JAsU")
fun StatChip(label: String, count: Int, color: Color) {
    if (count > 0) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = color.copy(alpha = 0.15f),
            border = BorderStroke(1.dp, color.copy(alpha = 0.3f))
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$label: $count",
                    color = color,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}


/**
 * The chip colours follow SellerOrderCard's badge mapping: warning for awaiting pickup, accent for
 * preparing and success for out for delivery. Counts of 3, 0 and 1 show Awaiting: 3 and Route: 1
 * side by side, with Prep left out.
 */
@Composable
fun StatsRow(awaiting: Int, preparing: Int, outForDelivery: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        StatChip("Awaiting", awaiting, appColors.getWarning())
        StatChip("Prep", preparing, appColors.getAccent())
        StatChip("Route", outForDelivery, appColors.getSuccess())
    }
}
