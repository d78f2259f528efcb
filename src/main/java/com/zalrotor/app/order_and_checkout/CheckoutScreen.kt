/*
 * Renders checkout from CheckoutViewModel's uiState: cart items, delivery address, delivery
 * providers with fees, payment intents and an order summary. A bottom bar calls
 * onProceedToPayment, and the view model then raises the M-Pesa dialog through showPaymentDialog.
 * User actions go back to the view model as method calls, and the screen keeps only the
 * address-sheet flag and the snackbar host as local state. The view model answers through state
 * fields: orderError shows a snackbar, closeAddressSheetEvent closes the sheet, and a successful
 * paymentResult replaces the list with a confirmation. Addresses are re-read on each ON_RESUME,
 * and every amount goes through one remembered KES formatter that shows no decimals.
 */
package com.zalrotor.app.order_and_checkout

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Colours of the checkout screen and its dialogs.
 */
object CheckoutColors {
    /**
     * The dark top-bar colour is the same value as textPrimary. The accent marks buttons, badges
     * and selections, and error marks failures and a missing address.
     */
    val background = Color(0xFFF9FAFB)
    val surface = Color.White
    val topBar = Color(0xFF111827)
    val accent = Color(0xFF10B981)
    val error = Color(0xFFEF4444)
    val textPrimary = Color(0xFF111827)
    val textSecondary = Color(0xFF6B7280)
    val border = Color(0xFFE5E7EB)
}

/**
 * Kenyan shilling formatter used for every amount on the checkout and payment screens.
 */
fun currencyFormatterKES(): NumberFormat =
    NumberFormat.getCurrencyInstance(Locale("en", "KE")).apply {
        // The currency is set explicitly, and with no fraction digits amounts are rounded to whole
        // shillings, so 1499.6 prints as 1,500 with the locale's currency sign. Each call builds a
        // new NumberFormat.
        currency = Currency.getInstance("KES")
        maximumFractionDigits = 0
    }

/**
 * The checkout screen: the cart's items, the delivery address, delivery method, payment method and
 * the order summary, with the M-Pesa payment dialog and the address sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutScreen(
    onNavigateBack: () -> Unit,
    onManageAddresses: () -> Unit,
    onContinueShopping: () -> Unit,
    viewModel: CheckoutViewModel = hiltViewModel()
) {
    // Every branch below reads from this single state, collected only while the lifecycle is at
    // least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered, so the formatter is built once per screen instance rather than on each
    // recomposition.
    val currency = remember { currencyFormatterKES() }
    // Local only. It is cleared by picking an address, by Manage Addresses, by dismissing the
    // sheet, or by the view model's closeAddressSheetEvent.
    var showAddressSheet by remember { mutableStateOf(false) }

    // Addresses are read again when the screen comes back, e.g. from the address book.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is registered again if the owner changes. A
    // new observer also receives ON_RESUME when the owner is already resumed, so addresses are
    // requested on first display as well as on return.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshAddresses()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The returned value is the effect's disposal result. It runs when lifecycleOwner changes
        // or when the screen leaves composition.
        ObserverDisposable(lifecycleOwner, observer)
    }

    // Keyed on the error itself: each new non-null Throwable shows a snackbar with its message or
    // a fallback, and null shows nothing. Throwables compare by identity, so the same instance is
    // not shown twice. showSnackbar suspends until dismissed, and a changed key cancels a pending
    // snackbar.
    LaunchedEffect(uiState.orderError) {
        uiState.orderError?.let { snackbarHostState.showSnackbar(it.message ?: "Something went wrong") }
    }

    // Acts only while the flag is true: it closes the local sheet first and then reports the event
    // handled through onAddressSheetClosed.
    LaunchedEffect(uiState.closeAddressSheetEvent) {
        if (uiState.closeAddressSheetEvent) {
            showAddressSheet = false
            viewModel.onAddressSheetClosed()
        }
    }

    // A null or failed paymentResult counts as not placed. A success hides the bottom bar and the
    // payment dialog and shows the confirmation message.
    val orderPlaced = uiState.paymentResult?.isSuccess == true
    // The cart keeps items in a map, and rows follow the iteration order of its values.
    val items = uiState.cartState.items.values.toList()

    Scaffold(
        containerColor = CheckoutColors.background,
        topBar = {
            TopAppBar(
                title = { Text("Checkout", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1593030046`)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = CheckoutColors.topBar)
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = `ComposableSingletons$Checkout_ScreenKt`.`lambda$315176522`)
        },
        bottomBar = {
            if (!orderPlaced && items.isNotEmpty()) {
                // Shown only with items and no placed order. The button needs a selected address
                // and no order in progress, and the total is the same displayAmount used in the
                // summary and the dialog.
                ConfirmOrderBar(
                    total = currency.format(uiState.displayAmount),
                    isProcessing = uiState.isProcessingOrder,
                    enabled = uiState.selectedAddress != null && !uiState.isProcessingOrder,
                    onClick = viewModel::onProceedToPayment
                )
            }
        }
    ) { padding ->
        when {
            // Placement is checked before emptiness, so the confirmation still shows even if the
            // cart is empty by then.
            orderPlaced -> CheckoutMessage(
                title = "Order placed",
                message = "Complete the M-Pesa prompt on your phone to pay for your order.",
                padding = padding,
                onContinueShopping = onContinueShopping
            )
            items.isEmpty() -> CheckoutMessage(
                title = "Your cart is empty",
                message = "Add items to your cart to check out.",
                padding = padding,
                onContinueShopping = onContinueShopping
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = padding.calculateTopPadding() + 8.dp,
                    bottom = padding.calculateBottomPadding() + 8.dp
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    SectionHeader(Icons.Outlined.LocationOn, "Delivery Address", "Where should we deliver?")
                }
                item {
                    SelectedAddressCard(uiState.selectedAddress) { showAddressSheet = true }
                }
                // The row content is built once per list composition and shared by every cart row;
                // row keys come through the productId selector.
                val itemContent = ModernCheckoutItemContent(items, currency, viewModel::onRemoveItem)
                items(
                    count = items.size,
                    key = ModernCheckoutItemsKey({ it.productId }, items),
                    contentType = ModernCheckoutItemsContentType(ModernCheckoutItemsDefaultKey, items)
                ) { index -> itemContent(this, index) }
                item(content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1595530655`)
                // Each provider gets its own item keyed "delivery_" plus providerKey, and a row
                // counts as selected when its key equals selectedDeliveryProviderKey. Two options
                // with the same providerKey would give duplicate keys, which LazyColumn rejects.
                uiState.deliveryOptions.forEach { option ->
                    item(key = "delivery_" + option.provider.providerKey) {
                        DeliveryOptionRow(
                            option = option,
                            selected = option.provider.providerKey == uiState.selectedDeliveryProviderKey,
                            currency = currency,
                            onSelect = { viewModel.onDeliveryOptionSelected(option.provider.providerKey) }
                        )
                    }
                }
                item(content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$_289333674`)
                // The first component enables the full-payment row and the second the
                // commitment-fee row. With both false no payment choice appears, and a row is
                // checked only when it matches selectedPaymentIntent.
                val (acceptsUpfront, acceptsCod) = uiState.paymentOptions
                if (acceptsUpfront) {
                    item {
                        PaymentOptionRow(
                            title = "Pay in full",
                            subtitle = "Pay the whole amount now with M-Pesa",
                            selected = uiState.selectedPaymentIntent == PaymentIntent.FULL_PAYMENT,
                            onSelect = { viewModel.onPaymentIntentSelected(PaymentIntent.FULL_PAYMENT) }
                        )
                    }
                }
                if (acceptsCod) {
                    item {
                        PaymentOptionRow(
                            title = "Commitment fee",
                            subtitle = "Pay a commitment fee now and the rest on delivery",
                            selected = uiState.selectedPaymentIntent == PaymentIntent.COMMITMENT_FEE,
                            onSelect = { viewModel.onPaymentIntentSelected(PaymentIntent.COMMITMENT_FEE) }
                        )
                    }
                }
                item(content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1450080253`)
                // The three figures come from separate state fields. Total shows displayAmount
                // directly and is not summed here from the subtotal and delivery rows.
                item {
                    OrderSummaryCard(
                        subtotal = currency.format(uiState.cartState.totalPrice),
                        delivery = currency.format(uiState.selectedDeliveryFee),
                        total = currency.format(uiState.displayAmount)
                    )
                }
                item(content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1666120575`)
            }
        }
    }

    // Driven by the view model's flag, but suppressed once the order is placed even if the flag is
    // still set. The dialog's error is the same orderError that also feeds the snackbar.
    if (uiState.showPaymentDialog && !orderPlaced) {
        ModernMpesaPaymentDialog(
            isLoading = uiState.isProcessingOrder,
            phoneNumber = uiState.mpesaPhoneNumber,
            errorMessage = uiState.orderError,
            onDismiss = viewModel::onDismissPaymentDialog,
            onConfirm = viewModel::onConfirmOrderAndPay,
            onPhoneNumberChange = viewModel::onMpesaPhoneNumberChanged,
            amount = uiState.displayAmount,
            paymentIntent = uiState.selectedPaymentIntent,
            formatter = currency
        )
    }

    // Picking an address closes the sheet at once. Saving a new address leaves it open until the
    // view model raises closeAddressSheetEvent, and Manage Addresses closes the sheet before
    // navigating.
    if (showAddressSheet) {
        AddressSelectionSheet(
            addresses = uiState.availableAddresses,
            selectedAddress = uiState.selectedAddress,
            isSaving = uiState.isSavingAddress,
            onAddressSelected = { address ->
                viewModel.onAddressSelected(address)
                showAddressSheet = false
            },
            onSaveNewAddress = { area, street, building, details ->
                viewModel.onSaveNewAddress(area, street, building, details)
            },
            onManageAddresses = {
                showAddressSheet = false
                onManageAddresses()
            },
            onDismiss = { showAddressSheet = false }
        )
    }
}

/**
 * A rounded snackbar in the dark primary-text colour with white content.
 */
@Composable
fun ModernSnackbar(data: SnackbarData) {
    Snackbar(
        snackbarData = data,
        shape = RoundedCornerShape(12.dp),
        containerColor = CheckoutColors.textPrimary,
        contentColor = Color.White
    )
}

/**
 * A 36dp badge tinted with the accent at 12% alpha holds the accent-coloured icon, followed by a
 * bold title over a smaller grey subtitle.
 */
@Composable
fun SectionHeader(icon: ImageVector, title: String, subtitle: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(CheckoutColors.accent.copy(alpha = 0.12f), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, tint = CheckoutColors.accent, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, color = CheckoutColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = CheckoutColors.textSecondary, fontSize = 12.sp)
        }
    }
}

/**
 * The product name is capped at two lines with an ellipsis. A null unitPrice is formatted as 0, so
 * "Qty 2 × " then shows a zero amount.
 */
@Composable
fun ModernOrderItemCard(item: OrderItemRequest, currency: NumberFormat, onRemove: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(containerColor = CheckoutColors.surface),
        border = BorderStroke(1.dp, CheckoutColors.border),
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    item.productName,
                    color = CheckoutColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    "Qty ${item.quantity} × ${currency.format(item.unitPrice ?: 0.0)}",
                    color = CheckoutColors.textSecondary,
                    fontSize = 13.sp
                )
            }
            IconButton(onClick = onRemove, content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$_201113922`)
        }
    }
}

/**
 * The row and its radio button both call onClick, so tapping anywhere selects the address.
 */
@Composable
fun AddressRow(address: UserAddress, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(address.area, color = CheckoutColors.textPrimary, fontWeight = FontWeight.SemiBold)
            // Non-null, non-blank parts are joined with ", ". For example, street "Street 1", a
            // null building and details "" give "Street 1". When nothing remains, the second line
            // is omitted.
            val line = listOfNotNull(address.street, address.building, address.details)
                .filter { it.isNotBlank() }
                .joinToString(", ")
            if (line.isNotEmpty()) {
                Text(line, color = CheckoutColors.textSecondary, fontSize = 13.sp)
            }
        }
    }
}

/**
 * M-Pesa dialog: the phone number that receives the payment prompt, and the amount to be paid.
 */
@Composable
fun ModernMpesaPaymentDialog(
    isLoading: Boolean,
    phoneNumber: String,
    errorMessage: Throwable?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    amount: Double,
    paymentIntent: PaymentIntent,
    formatter: NumberFormat
) {
    // Outside taps and back presses are ignored while a payment is loading, and the Cancel button
    // is disabled then too, so the dialog can't close mid-request.
    AlertDialog(
        onDismissRequest = { if (!isLoading) onDismiss() },
        title = { Text("Pay with M-Pesa", fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Only the label depends on the intent. With COMMITMENT_FEE the text reads
                // "Commitment fee for" followed by the formatted amount; otherwise it reads
                // "Amount" and then the amount.
                val label = if (paymentIntent == PaymentIntent.COMMITMENT_FEE) "Commitment fee for" else "Amount"
                Text("$label ${formatter.format(amount)}", color = CheckoutColors.textPrimary)
                OutlinedTextField(
                    value = phoneNumber,
                    onValueChange = onPhoneNumberChange,
                    label = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1785451857`,
                    placeholder = `ComposableSingletons$Checkout_ScreenKt`.`lambda$_592140014`,
                    leadingIcon = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1325235411`,
                    singleLine = true,
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )
                // Shows the throwable's message, or "Payment failed" when the message is null.
                if (errorMessage != null) {
                    Text(errorMessage.message ?: "Payment failed", color = CheckoutColors.error, fontSize = 13.sp)
                }
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirm,
                enabled = !isLoading && phoneNumber.isNotBlank(),
                colors = ButtonDefaults.buttonColors(containerColor = CheckoutColors.accent)
            ) {
                // Pay Now is enabled only when nothing is loading and the phone field is
                // non-blank; no number format is checked here. While loading, a white spinner
                // replaces the label.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Pay Now", fontWeight = FontWeight.Bold)
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isLoading, content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$_190257090`)
        }
    )
}

/**
 * The total label and amount take the remaining width on the left and the button sits on the
 * right. The button's content is animated between idle and processing according to isProcessing.
 */
@Composable
private fun ConfirmOrderBar(total: String, isProcessing: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CheckoutColors.surface)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text("Total", color = CheckoutColors.textSecondary, fontSize = 12.sp)
            Text(total, color = CheckoutColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Button(
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = CheckoutColors.accent)
        ) {
            AnimatedContent(targetState = isProcessing, content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$367297234`)
        }
    }
}

/**
 * Serves both the empty-cart and order-placed states. The text is centred and a single button runs
 * onContinueShopping.
 */
@Composable
private fun CheckoutMessage(title: String, message: String, padding: PaddingValues, onContinueShopping: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, color = CheckoutColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(message, color = CheckoutColors.textSecondary)
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onContinueShopping,
            colors = ButtonDefaults.buttonColors(containerColor = CheckoutColors.accent),
            content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$_804922080`
        )
    }
}

/**
 * The whole card opens the address sheet. With no address it shows a prompt in the error colour;
 * otherwise it shows the area and the joined street, building and details line, which is laid out
 * even when empty.
 */
@Composable
private fun SelectedAddressCard(address: UserAddress?, onChange: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onChange),
        colors = CardDefaults.cardColors(containerColor = CheckoutColors.surface),
        border = BorderStroke(1.dp, CheckoutColors.border),
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                if (address == null) {
                    Text("Add a delivery address", color = CheckoutColors.error, fontWeight = FontWeight.SemiBold)
                } else {
                    Text(address.area, color = CheckoutColors.textPrimary, fontWeight = FontWeight.SemiBold)
                    Text(
                        listOfNotNull(address.street, address.building, address.details).filter { it.isNotBlank() }.joinToString(", "),
                        color = CheckoutColors.textSecondary,
                        fontSize = 13.sp
                    )
                }
            }
            Text("Change", color = CheckoutColors.accent, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * A loading fee takes precedence over any value, and after that a null fee shows "Fee
 * unavailable". Tapping the row or its radio button selects the provider.
 */
@Composable
private fun DeliveryOptionRow(option: DeliveryOption, selected: Boolean, currency: NumberFormat, onSelect: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(option.provider.providerName, color = CheckoutColors.textPrimary, modifier = Modifier.weight(1f))
        when {
            option.isLoading -> CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            option.fee == null -> Text("Fee unavailable", color = CheckoutColors.textSecondary, fontSize = 13.sp)
            else -> Text(currency.format(option.fee), color = CheckoutColors.textPrimary, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * The row and its radio button both call onSelect, and a bold title sits above a smaller subtitle.
 */
@Composable
private fun PaymentOptionRow(title: String, subtitle: String, selected: Boolean, onSelect: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Column {
            Text(title, color = CheckoutColors.textPrimary, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = CheckoutColors.textSecondary, fontSize = 13.sp)
        }
    }
}

/**
 * Subtotal, delivery and total receive already formatted strings, and only the total is bold.
 */
@Composable
private fun OrderSummaryCard(subtotal: String, delivery: String, total: String) {
    Card(
        colors = CardDefaults.cardColors(containerColor = CheckoutColors.surface),
        border = BorderStroke(1.dp, CheckoutColors.border),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            SummaryRow("Subtotal", subtotal, false)
            SummaryRow("Delivery", delivery, false)
            SummaryRow("Total", total, true)
        }
    }
}

/**
 * The label takes the free width, so the value sits at the right edge.
 */
@Composable
private fun SummaryRow(label: String, value: String, emphasised: Boolean) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, color = CheckoutColors.textSecondary, modifier = Modifier.weight(1f))
        Text(
            value,
            color = CheckoutColors.textPrimary,
            fontWeight = if (emphasised) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * Switches between a list of saved addresses and a new-address form. It opens straight into the
 * form when there are no saved addresses. Because addingAddress is remembered without a key, later
 * changes to addresses do not switch the mode. The typed fields live only while the sheet is
 * composed, so closing the sheet clears them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddressSelectionSheet(
    addresses: List<UserAddress>,
    selectedAddress: UserAddress?,
    isSaving: Boolean,
    onAddressSelected: (UserAddress) -> Unit,
    onSaveNewAddress: suspend (String, String, String, String) -> Result<UserAddress>,
    onManageAddresses: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tied to the sheet's composition, so a save still running is cancelled if the sheet is
    // closed.
    val scope = rememberCoroutineScope()
    var addingAddress by remember { mutableStateOf(addresses.isEmpty()) }
    var area by remember { mutableStateOf("") }
    var street by remember { mutableStateOf("") }
    var building by remember { mutableStateOf("") }
    var details by remember { mutableStateOf("") }

    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = CheckoutColors.surface) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text("Delivery Address", color = CheckoutColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            if (!addingAddress) {
                // The row content is shared by every list entry, and entries are keyed through the
                // address id selector.
                val rowContent = AddressSheetItemContent(addresses, selectedAddress, onAddressSelected)
                LazyColumn {
                    items(
                        count = addresses.size,
                        key = AddressSheetItemsKey({ it.id }, addresses),
                        contentType = AddressSheetItemsContentType(AddressSheetItemsDefaultKey, addresses)
                    ) { index -> rowContent(this, index) }
                }
                // Add switches to the form in place, and Manage Addresses goes through the caller,
                // which closes the sheet first.
                TextButton(onClick = { addingAddress = true }, content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$111772858`)
                TextButton(onClick = onManageAddresses, content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1404388431`)
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("New Address", color = CheckoutColors.textPrimary, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                    // Returning to the list keeps whatever was typed, since the field states stay
                    // remembered.
                    IconButton(onClick = { addingAddress = false }, content = `ComposableSingletons$Checkout_ScreenKt`.`lambda$1704949775`)
                }
                OutlinedTextField(area, { area = it }, label = `ComposableSingletons$Checkout_ScreenKt`.`lambda$2019412210`, singleLine = true, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(street, { street = it }, label = `ComposableSingletons$Checkout_ScreenKt`.`lambda$249690874`, singleLine = true, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(building, { building = it }, label = `ComposableSingletons$Checkout_ScreenKt`.`lambda$665017691`, singleLine = true, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(details, { details = it }, label = `ComposableSingletons$Checkout_ScreenKt`.`lambda$_165635943`, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(12.dp))
                // Only the area is required, so the other three fields may be sent blank. isSaving
                // comes from the view model and disables the button while a save runs.
                Button(
                    onClick = { scope.launch { submitNewAddress(onSaveNewAddress, area, street, building, details) } },
                    enabled = !isSaving && area.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = CheckoutColors.accent)
                ) {
                    if (isSaving) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text("Save Address", fontWeight = FontWeight.Bold)
                    }
                }
            }
            // Bottom spacing keeps the last control clear of the sheet's lower edge.
            Spacer(Modifier.height(24.dp))
        }
    }
}
