/*
 * Combines the view model's product list, loading, error, deletion, offer-limit and workspace
 * flows with screen-local query, sort, selection and pending-delete state. The visible list is
 * recomputed from products, query and sort only when one of them changes. Card taps either toggle
 * an id in the selection or go to the view model, edits leave through onNavigate, and a single
 * delete first passes through a confirmation dialog. Batch renew and delete hand the current
 * selection to the view model and then leave selection mode, and non-sellers see only a notice.
 */
package com.zalrotor.app.selling.myProducts

import app.selling.myProducts.EditProductNavigator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.zalrotorAccountModuleColors
import app.chart.ProductPerformance
import com.zalrotor.app.navigation.ZalrotorRoute
import java.text.NumberFormat
import java.util.Locale

/**
 * The seller's listings: search, sort, one card per product with its stats, and the actions the
 * view model offers (metrics on tap, renew, promote, delete, and renew or delete of a selection).
 * Navigation events of the view model are handed to onNavigate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyProductsScreen(
    viewModel: MyProductsViewModel,
    onNavigate: (ZalrotorRoute) -> Unit,
    onBack: () -> Unit,
) {
    // Module colour set used for the bar, background and texts throughout the screen.
    val colors = zalrotorAccountModuleColors()
    // Every view model flow is collected with the lifecycle, so each new value recomposes the
    // screen only while it is at least started.
    val products by viewModel.products.collectAsStateWithLifecycle()
    val isLoading by viewModel.isProductListLoading.collectAsStateWithLifecycle()
    val lastError by viewModel.lastError.collectAsStateWithLifecycle()
    val deletingIds by viewModel.deletingProductIds.collectAsStateWithLifecycle()
    val showOfferLimit by viewModel.showOfferLimitReached.collectAsStateWithLifecycle()
    val offerUsage by viewModel.offerUsage.collectAsStateWithLifecycle()
    val activeWorkspace by viewModel.activeWorkspace.collectAsStateWithLifecycle()

    // Query, sort and selection mode are kept with rememberSaveable; the selected ids and the
    // product awaiting delete confirmation use remember.
    var query by rememberSaveable { mutableStateOf("") }
    var sort by rememberSaveable { mutableStateOf(SortOption.MOST_RECENT) }
    var selectionMode by rememberSaveable { mutableStateOf(false) }
    // Selected product ids, replaced with a new set on each change rather than mutated, so every
    // change triggers recomposition.
    var selected by remember { mutableStateOf(setOf<String>()) }
    // Product whose delete dialog is open; null means no dialog.
    var confirmDelete by remember { mutableStateOf<ProductPerformance?>(null) }

    // Only route events are forwarded; any other event type is ignored.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvent.collect { event ->
            if (event is ZalrotorRoute) onNavigate(event)
        }
    }

    // Example: the query " shoe " is trimmed to "shoe" and matches the title "Running Shoes"
    // regardless of case; a blank query keeps every product.
    val shown = remember(products, query, sort) {
        val filtered = if (query.isBlank()) products else products.filter { it.title.contains(query.trim(), ignoreCase = true) }
        when (sort) {
            SortOption.MOST_RECENT -> filtered.sortedByDescending { it.createdAt }
            // Revenue is orders times price: 3 orders at 500 (1500) rank above 10 orders at 100
            // (1000).
            SortOption.TOP_REVENUE -> filtered.sortedByDescending { it.orders * it.price }
            SortOption.MOST_VIEWED -> filtered.sortedByDescending { it.timesSeen }
            // Ascending, so the product with the least stock comes first, unlike the three
            // descending sorts.
            SortOption.LOWEST_STOCK -> filtered.sortedBy { it.stock }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(activeWorkspace?.businessName?.takeIf { it.isNotBlank() } ?: "My Products") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    if (selectionMode) {
                        // The current selection goes to the view model before it is cleared and
                        // selection mode ends; an empty selection is passed as it is.
                        TextButton(onClick = { viewModel.renewSelectedProducts(selected); selected = emptySet(); selectionMode = false }) { Text("Renew") }
                        TextButton(onClick = { viewModel.deleteSelectedProducts(selected); selected = emptySet(); selectionMode = false }) { Text("Delete") }
                        // Leaves selection mode without acting on the selected products.
                        TextButton(onClick = { selected = emptySet(); selectionMode = false }) { Text("Done") }
                    } else if (products.isNotEmpty()) {
                        // Offered only when there is at least one product to select.
                        TextButton(onClick = { selectionMode = true }) { Text("Select Multiple") }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.surface,
                    titleContentColor = colors.textPrimary,
                    navigationIconContentColor = colors.textPrimary
                )
            )
        },
        containerColor = colors.background
    ) { padding ->
        if (!viewModel.isSeller) {
            // The return below skips the list, but the dialogs after the Scaffold are still
            // composed.
            Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
                Text("Switch to a seller account to manage your products.", color = colors.textPrimary)
            }
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp)
        ) {
            // The field changes only the local query; the filtering happens in shown.
            item {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text("Search your products") }
                )
            }
            item {
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // One chip per sort option in declaration order; the chip equal to the current
                    // sort is marked selected.
                    for (option in SortOption.entries) {
                        FilterChip(selected = option == sort, onClick = { sort = option }, label = { Text(option.displayName) })
                    }
                }
            }
            // The spinner sits below the search and sort rows, so both stay usable while loading.
            if (isLoading) {
                item {
                    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
            }
            // Local copy so the nullable flow value can be smart-cast to non-null below.
            val error = lastError
            // The full-width error with Retry needs an error, no products and no load running;
            // otherwise, when the list branch is reached, the error shows inline above the cards.
            if (error != null && products.isEmpty() && !isLoading) {
                item {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                        Text(error, color = colors.danger)
                        TextButton(onClick = { viewModel.refreshProductList() }) { Text("Retry") }
                    }
                }
            } else if (!isLoading && shown.isEmpty()) {
                // A blank query means the seller has no products; otherwise the filter removed
                // every product.
                item {
                    Text(
                        if (query.isBlank()) "You have no products listed yet." else "No products match your search.",
                        color = colors.textSecondary,
                        modifier = Modifier.fillMaxWidth().padding(24.dp)
                    )
                }
            } else {
                // An action's failure over the list (a Promote whose limit check failed).
                if (error != null) item { Text(error, color = colors.danger, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) }
                // Keys come from the product id, so ids must be unique in the list, as lazy list
                // keys require.
                items(shown, key = { "perf_${it.id}" }) { product ->
                    MyProductCard(
                        product = product,
                        deleting = product.id in deletingIds,
                        selectionMode = selectionMode,
                        isSelected = product.id in selected,
                        onClick = {
                            if (selectionMode) {
                                // Toggles membership: a selected id is removed, any other id is
                                // added.
                                selected = if (product.id in selected) selected - product.id else selected + product.id
                            } else {
                                // Outside selection mode the tap is passed to the view model to
                                // handle.
                                viewModel.onProductClicked(product)
                            }
                        },
                        // Edit opens the product's edit form through the card's edit action.
                        onEdit = { EditProductNavigator(onNavigate).invoke(product) },
                        onRenew = { viewModel.renewProduct(product.id) },
                        onPromote = { viewModel.promoteProduct(product.id) },
                        onDelete = { confirmDelete = product },
                    )
                }
            }
        }
    }

    // The card's delete only sets confirmDelete; deleteProduct runs only after confirmation, and
    // then the dialog closes.
    confirmDelete?.let { product ->
        AlertDialog(
            onDismissRequest = { confirmDelete = null },
            title = { Text("Delete Product") },
            text = { Text("Delete \"${product.title}\"? This cannot be undone.") },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteProduct(product.id); confirmDelete = null }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = null }) { Text("Cancel") } }
        )
    }

    // Local copy so usage can be smart-cast to non-null in the dialog text.
    val usage = offerUsage
    // Shown only while the limit flag is set and usage figures exist; both dismissing and OK call
    // dismissOfferLimit.
    if (showOfferLimit && usage != null) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissOfferLimit() },
            title = { Text("Offer limit reached") },
            text = { Text("You have used ${usage.used} of ${usage.limit} offers.") },
            confirmButton = { TextButton(onClick = { viewModel.dismissOfferLimit() }) { Text("OK") } }
        )
    }
}

/**
 * Renders one product row. While deleting, the card tap and all four action buttons are disabled
 * and a spinner shows at the end; in selection mode a checkbox leads the row and the actions are
 * hidden.
 */
@Composable
private fun MyProductCard(
    product: ProductPerformance,
    deleting: Boolean,
    selectionMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onRenew: () -> Unit,
    onPromote: () -> Unit,
    onDelete: () -> Unit,
) {
    val colors = zalrotorAccountModuleColors()
    Card(
        modifier = Modifier.fillMaxWidth().clickable(enabled = !deleting, onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colors.surface)
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (selectionMode) {
                // Checking the box runs the same onClick as tapping the card, so both toggle the
                // selection.
                Checkbox(checked = isSelected, onCheckedChange = { onClick() })
            }
            // Weight 1 gives the text column the remaining width, so the checkbox and the spinner
            // keep their own size.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(product.title, color = colors.textPrimary, fontWeight = FontWeight.SemiBold, maxLines = 2)
                // Grouped in the device locale: 1500 shows as "KES 1,500" in an English locale.
                Text(
                    "KES " + NumberFormat.getNumberInstance(Locale.getDefault()).format(product.price),
                    color = colors.textPrimary
                )
                Text(
                    "${product.timesSeen} seen · ${product.phoneViews} phone views · ${product.orders} orders · ${product.stock} in stock",
                    color = colors.textSecondary,
                    fontSize = 12.sp
                )
                // The status line is omitted when the status is blank.
                if (product.listingStatus.isNotBlank()) {
                    Text(product.listingStatus, color = colors.textSecondary, fontSize = 12.sp)
                }
                if (!selectionMode) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        TextButton(onClick = onEdit, enabled = !deleting) { Text("Edit") }
                        TextButton(onClick = onRenew, enabled = !deleting) { Text("Renew") }
                        TextButton(onClick = onPromote, enabled = !deleting) { Text("Promote") }
                        TextButton(onClick = onDelete, enabled = !deleting) { Text("Delete") }
                    }
                }
            }
            if (deleting) {
                CircularProgressIndicator()
            }
        }
    }
}
