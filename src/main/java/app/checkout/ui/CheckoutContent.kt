/*
 * Builds the checkout screen as a sequence of lazy-list entries, packaged as an object that
 * implements (LazyListScope) -> Unit so it can be handed to a lazy list as its content block. All
 * data and callbacks arrive through the constructor, and invoke only emits items without keeping
 * state of its own. Entries always come in the same order: cart items, delivery address, then the
 * optional banner, delivery-method and payment sections, the order summary and a bottom spacer.
 * User choices leave through onAddressClick, onDeliverySelected and onPaymentSelected.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.ui.KeyExtractorMapper
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import java.text.NumberFormat

class CheckoutContent(
    private val items:           List<CartItem>,
    private val isDelivery:      Boolean,
    private val banners:         List<AppBanner>,
    private val deliveryOptions: List<DeliveryOption>,
    private val loadingFlags:    Pair<Boolean, Boolean>,
    private val currencyFormat:  NumberFormat,
    private val itemRenderer:    (CartItem) -> Unit,
    private val address:         UserAddress,
    private val onAddressClick:  () -> Unit,
    private val currencyCode:    String,
    private val onDeliverySelected: (DeliveryOption) -> Unit,
    private val paymentMethod:   PaymentMethod,
    private val onPaymentSelected:   (PaymentMethod) -> Unit,
    private val subtotal:        Double,
    private val total:           Double
) : (LazyListScope) -> Unit {

    /**
     * with(scope) makes the item and items builders callable directly, and the block ends on an
     * item call, so invoke returns Unit as the function type requires.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        item {
            modernSectionHeader(
                icon     = Icons.Default.List,
                title    = "Your Items",
                subtitle = null
            )
        }
        // One row per cart item, in list order; Compose needs these keys to be unique within the
        // list, so each cart item must map to a distinct key.
        items(items, key = KeyExtractorMapper(16)) { item ->
            ModernOrderItems(
                item           = item,
                currencyFormat = currencyFormat,
                itemRenderer   = itemRenderer
            )
        }

        item {
            modernSectionHeader(
                icon     = Icons.Default.Place,
                title    = "Delivery Address",
                subtitle = null
            )
        }
        item {
            AddressDeliveryContent(
                address = address,
                onClick = onAddressClick
            )
        }

        // The carousel entry is added whenever isDelivery is true, even with an empty banners
        // list, and otherwise only when at least one banner exists.
        if (isDelivery || banners.isNotEmpty()) {
            item { EcommerceBannerCarousel(banners, isDelivery, address) }
        }

        // ── Delivery method ───────────────────────────────────────────
        if (deliveryOptions.isNotEmpty()) {
            // With no delivery options, both the header and the selector are skipped, so the list
            // has two fewer entries.
            item {
                modernSectionHeader(
                    icon     = Icons.Default.Menu,
                    title    = "Delivery Method",
                    subtitle = null
                )
            }
            item {
                DeliveryMethodSelector(
                    options       = deliveryOptions,
                    isDelivery    = isDelivery,
                    onSelected    = onDeliverySelected,
                    currencyFormat = currencyFormat
                )
            }
        }

        // ── Payment method ────────────────────────────────────────────
        val (paymentLoading, deliveryLoading) = loadingFlags
        // The payment header and selector are emitted only while at least one loading flag is
        // true. The pair's first value is read as payment loading and its second as delivery
        // loading, and the second is what the selector receives as isDelivery.
        if (paymentLoading || deliveryLoading) {
            item {
                modernSectionHeader(
                    icon     = Icons.Default.Star,
                    title    = "Payment Method",
                    subtitle = "Select your preferred payment"
                )
            }
            item {
                ModernPaymentMethodSelector(
                    selectedMethod = paymentMethod,
                    onMethodSelect = onPaymentSelected,
                    currencyFormat = currencyFormat,
                    isLoading      = paymentLoading,
                    isDelivery     = deliveryLoading
                )
            }
        }

        // ── Order summary ─────────────────────────────────────────────
        item {
            modernSectionHeader(
                icon     = Icons.Default.Info,
                title    = "Order Summary",
                subtitle = null
            )
        }
        item {
            // Inside item, this is the LazyItemScope, passed to the summary helper along with the
            // amounts, format and chosen payment method.
            modernCheckoutContentItem(subtotal, total, currencyFormat, paymentMethod, this)
        }

        // Bottom padding
        item { Spacer(modifier = Modifier.height(160.dp)) }
    }
}
