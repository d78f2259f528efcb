/*
 * Renders a shopping cart split into one card per seller, driven by the multiCartState flow of a
 * CartViewModel. CartScreen collects that state, sorts the seller carts and hands each one to
 * SellerCartGroup. SellerCartGroup lists its products through CartItemCard and the QuantityButton
 * controls. When there are no carts, EmptyCartView is shown instead. User actions travel back up
 * as lambdas, and CartScreen closes these over the seller id before calling the view model, so the
 * child composables never see the view model; all of them read colours from the single top-level
 * appColors instance.
 */
package app.cart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel
import com.zalrotor.app.order_and_checkout.OrderItemRequest
import com.zalrotor.app.order_checkout_tracking.data.SellerCart
import java.text.NumberFormat

/**
 * Built once as top-level state and shared by every composable below, so they all read the same
 * palette object rather than creating one per recomposition.
 */
val appColors = CartColors()

/**
 * Top-level screen that reads the view model state, shows a title bar with back and clear-all
 * actions, and chooses between the empty view and the per-seller list. The view model defaults to
 * one from Hilt scoped to the current ViewModelStoreOwner, but a caller can pass its own, for
 * example in a preview or test.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartScreen(
    onNavigateBack: () -> Unit,
    onNavigateToCheckout: () -> Unit,
    onStartShopping: () -> Unit,
    viewModel: CartViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made while the screen is in the background appear when it returns.
    val multiCartState by viewModel.multiCartState.collectAsStateWithLifecycle()
    // The sort is recomputed only when multiCartState changes, not on every recomposition. Names
    // are compared after lowercase(), so "apple", "Banana" and "cherry" keep that order instead of
    // the capitalised name sorting first.
    val sellerCarts = remember(multiCartState) {
        multiCartState.sellerCarts.values.sortedBy { it.sellerName.lowercase() }
    }

    Scaffold(
        containerColor = appColors.background,
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(
                            "My Cart",
                            fontWeight = FontWeight.Bold,
                            color = appColors.textPrimary
                        )
                        // The subtitle with shop and item counts appears only for two or more
                        // sellers; with zero or one seller only the title is shown.
                        if (multiCartState.sellerCount > 1) {
                            Text(
                                "${multiCartState.sellerCount} shops · ${multiCartState.totalItemCount} items",
                                fontSize = 12.sp,
                                color = appColors.textSecondary
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    if (sellerCarts.isNotEmpty()) {
                        // Offered only when at least one seller cart exists, since otherwise the
                        // empty view is already showing.
                        IconButton(onClick = { viewModel.clearAllCarts() }) {
                            Icon(Icons.Outlined.Delete, contentDescription = "Clear all")
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = appColors.background
                )
            )
        }
    ) { paddingValues ->
        if (sellerCarts.isEmpty()) {
            // The empty view takes the place of the list and receives no Scaffold padding, so it
            // centres itself within the whole content area.
            EmptyCartView(onStartShopping)
        } else {
            // paddingValues is applied first so the list starts below the top bar, then 16dp side
            // margins follow; contentPadding adds space at the top and bottom that scrolls with
            // the items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(top = 16.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // sellerId is the item key, so each seller's card keeps its state when other carts
                // are added or removed, and LazyColumn requires these keys to be unique across the
                // list. Each callback captures cart.sellerId, turning the child's product id into
                // a (productId, sellerId) pair for the view model. An item's trash icon reaches
                // removeItem through onUpdateQuantity, which reads only the productId of the copy
                // it receives.
                items(sellerCarts, key = { it.sellerId }) { cart ->
                    SellerCartGroup(
                        cart = cart,
                        onUpdateQuantity = { updatedItem ->
                            viewModel.removeItem(updatedItem.productId, cart.sellerId)
                        },
                        onDecrement = { productId ->
                            viewModel.decrementItem(productId, cart.sellerId)
                        },
                        onIncrement = { productId ->
                            viewModel.incrementItem(productId, cart.sellerId)
                        },
                        onRemoveSellerCart = {
                            viewModel.clearSellerCart(cart.sellerId)
                        },
                        onCheckout = onNavigateToCheckout
                    )
                }
            }
        }
    }
}

/**
 * One seller's card, made of a header with the shop name, item count and a Remove action, then the
 * item list, then the subtotal and a Checkout button. onCheckout carries no seller id, so every
 * group's Checkout button triggers the same navigation.
 */
@Composable
private fun SellerCartGroup(
    cart: SellerCart,
    onUpdateQuantity: (OrderItemRequest) -> Unit,
    onDecrement: (String) -> Unit,
    onIncrement: (String) -> Unit,
    onRemoveSellerCart: () -> Unit,
    onCheckout: () -> Unit
) {
    // Converts the item map to a list only when cart.items changes by equality, keeping whatever
    // iteration order the map's values give.
    val items = remember(cart.items) { cart.items.values.toList() }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = appColors.surface,
        border = BorderStroke(1.dp, appColors.border)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The brand colour goes through toULong() and is wrapped in Color, the same
                    // conversion used for both buttons in this file.
                    Icon(
                        Icons.Default.Store,
                        contentDescription = null,
                        tint = Color(appColors.brandColor.toULong()),
                        modifier = Modifier.size(16.dp)
                    )
                    // A blank or whitespace-only seller name falls back to "Shop".
                    Text(
                        cart.sellerName.ifBlank { "Shop" },
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        color = appColors.textPrimary
                    )
                    // The plural follows the count, so 0 gives "(0 items)", 1 gives "(1 item)" and
                    // 3 gives "(3 items)".
                    Text(
                        "(${cart.totalItems} item${if (cart.totalItems != 1) "s" else ""})",
                        fontSize = 12.sp,
                        color = appColors.textSecondary
                    )
                }

                // Calls clearSellerCart with this card's sellerId, which CartScreen captured.
                TextButton(onClick = onRemoveSellerCart, contentPadding = PaddingValues(4.dp)) {
                    Text("Remove", color = appColors.error, fontSize = 12.sp)
                }
            }

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = appColors.border
            )

            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Keyed by product, so a removed card's hidden state does not pass to the card after it.
                items.forEach { item ->
                    key(item.productId) {
                        // The quantity = 0 copy is passed up only to identify the product;
                        // CartScreen reads its productId and calls removeItem.
                        CartItemCard(
                            item = item,
                            onRemove = { onUpdateQuantity(item.copy(quantity = 0)) },
                            onDecrement = { onDecrement(item.productId) },
                            onIncrement = { onIncrement(item.productId) }
                        )
                    }
                }
            }

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = appColors.border
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(
                        "Subtotal",
                        fontSize = 12.sp,
                        color = appColors.textSecondary
                    )
                    // getIntegerInstance formats in the device's default locale with no fraction
                    // digits, so a subtotal of 12500 shows as "KES 12,500" in an English locale.
                    // The currency label is fixed text and does not come from the locale.
                    Text(
                        "KES ${NumberFormat.getIntegerInstance().format(cart.totalPrice)}",
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 18.sp,
                        color = appColors.textPrimary
                    )
                }

                Button(
                    onClick = onCheckout,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(appColors.brandColor.toULong())),
                    shape = RoundedCornerShape(12.dp),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp)
                ) {
                    Text("Checkout")
                }
            }
        }
    }
}

/**
 * One product row with an image, name, delete icon, unit price and quantity stepper. It keeps its
 * own visibility flag, so the row fades out as soon as it is deleted, whenever the updated state
 * from the view model arrives.
 */
@Composable
fun CartItemCard(
    item: OrderItemRequest,
    onRemove: () -> Unit,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit
) {
    // Remembered per composition slot, and the key(item.productId) wrapper in SellerCartGroup ties
    // that slot to one product. The flag is only ever set to false here.
    var isVisible by remember { mutableStateOf(true) }
    AnimatedVisibility(
        visible = isVisible,
        exit = fadeOut(animationSpec = spring())
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = appColors.surface,
            border = BorderStroke(1.dp, appColors.border)
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The black background fills the 80dp square while the image loads or if it fails
                // to load. Crop scales the picture to cover the square and cuts off the excess,
                // and clip rounds the corners of both.
                AsyncImage(
                    model = item.productImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.Black),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.width(16.dp))

                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives the name the space left after the fixed-size delete
                        // icon, so a long name wraps to two lines and then ends with an ellipsis
                        // instead of pushing the icon off the row.
                        Text(
                            item.productName,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15.sp,
                            color = appColors.textPrimary,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp)
                        )

                        Icon(
                            Icons.Outlined.Delete,
                            contentDescription = "Remove",
                            tint = appColors.textSecondary,
                            modifier = Modifier
                                .size(20.dp)
                                .clickable {
                                    // The flag is cleared before onRemove, so the fade-out starts
                                    // on this tap whatever the view model then does.
                                    isVisible = false
                                    onRemove()
                                }
                        )
                    }

                    Spacer(modifier = Modifier.height(4.dp))
                    // A null unitPrice is shown as "KES 0"; as with the subtotal, the value is
                    // formatted without decimals in the default locale.
                    Text(
                        "KES ${NumberFormat.getIntegerInstance().format(item.unitPrice ?: 0)}",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = appColors.priceColor
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This screen does not check the quantity before calling onDecrement or
                        // onIncrement; what happens at a quantity of 1 is left to the view model
                        // methods these lambdas reach.
                        QuantityButton(Icons.Default.Remove, onClick = onDecrement)
                        Text(
                            item.quantity.toString(),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.sp,
                            color = appColors.textPrimary
                        )
                        QuantityButton(Icons.Default.Add, onClick = onIncrement)
                    }
                }
            }
        }
    }
}

/**
 * Centred placeholder shown when no seller has a cart, with a single button that calls
 * onStartShopping.
 */
@Composable
fun EmptyCartView(onStartShopping: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(appColors.surface, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The positional arguments are the content description (none), the 50dp size modifier
            // and the tint.
            Icon(Icons.Outlined.ShoppingCart, null, Modifier.size(50.dp), appColors.textSecondary)
        }
        Spacer(Modifier.height(24.dp))
        Text(
            "Your cart is empty",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = appColors.textPrimary
        )
        Text(
            "Looks like you haven't added anything yet.",
            fontSize = 14.sp,
            color = appColors.textSecondary
        )
        Spacer(Modifier.height(32.dp))
        Button(
            onClick = onStartShopping,
            colors = ButtonDefaults.buttonColors(containerColor = Color(appColors.brandColor.toULong())),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text("Start Shopping")
        }
    }
}

/**
 * Square 32dp stepper button with a centred 16dp icon; the whole square responds to taps because
 * clickable is set on the Surface's modifier.
 */
@Composable
fun QuantityButton(
    icon: ImageVector,
    onClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .size(32.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        color = appColors.background,
        border = BorderStroke(1.dp, appColors.border)
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = appColors.textPrimary
            )
        }
    }
}
