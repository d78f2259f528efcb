/*
 * Holds fixed pieces of checkout UI as composable lambdas: the back icon, snackbar rendering, the
 * section headers and spacers used as lazy-list items, the pay-button content, and the text and
 * icons for the phone and address inputs and dialogs. Each block is a val on a singleton object
 * and captures no outside state, so every read returns the same lambda instance. Dynamic values
 * enter only through parameters, such as the SnackbarData passed in or the Boolean in the
 * pay-button block, and through the CheckoutColors lookups. No block shares mutable state, and no
 * call order is required.
 */
package com.zalrotor.app.order_and_checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by the checkout screen
internal object `ComposableSingletons$Checkout_ScreenKt` {
    /**
     * A 20dp white arrow; the "Back" description lets screen readers announce the icon, since it
     * stands alone without text.
     */
    internal val `lambda$1593030046`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
    /**
     * Each snackbar the host shows is handed to ModernSnackbar unchanged.
     */
    internal val `lambda$315176522`: @Composable (SnackbarData) -> Unit = {
        ModernSnackbar(it)
    }
    /**
     * The LazyItemScope receiver lets this block serve as an item's content; the 8dp spacer opens
     * a gap above the header.
     */
    internal val `lambda$1595530655`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
        SectionHeader(
            Icons.Outlined.LocalShipping,
            "Delivery Method",
            "Choose your preferred option"
        )
    }
    /**
     * Follows the delivery header's layout: an 8dp gap, then an icon, title and subtitle.
     */
    internal val `lambda$_289333674`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
        SectionHeader(
            Icons.Outlined.Payment,
            "Payment Method",
            "How would you like to pay?"
        )
    }
    /**
     * Follows the same header pattern for the totals section.
     */
    internal val `lambda$1450080253`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
        SectionHeader(
            Icons.Outlined.Receipt,
            "Order Summary",
            "Total breakdown"
        )
    }
    /**
     * An item that holds only 80dp of blank space, so the list can scroll that far past its last
     * real content.
     */
    internal val `lambda$1666120575`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }
    /**
     * Tinted with the error color and sized at 16dp.
     */
    internal val `lambda$_201113922`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = "Remove",
            modifier = Modifier.size(16.dp),
            tint = CheckoutColors.error
        )
    }
    /**
     * The Boolean is the target state of an animated content switch: true shows a spinner with
     * "Processing...", false shows the payment label. Both branches use the same spacing and text
     * style.
     */
    internal val `lambda$367297234`: @Composable AnimatedContentScope.(Boolean) -> Unit = { processing ->
        if (processing) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Sized at 18dp, the same as the idle branch's icon, so both states line up at the
                // same size; a 2dp stroke keeps it thin.
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
                Text(
                    text = "Processing...",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // It has no content description because the text beside it already names the
                // action.
                Icon(
                    imageVector = Icons.Outlined.Payment,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
                )
                Text(
                    text = "Pay with M-Pesa",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
    /**
     * Runs inside the caller's RowScope, yet it wraps its icon and text in its own Row to get the
     * 8dp spacing and vertical centering.
     */
    internal val `lambda$_804922080`: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.ShoppingBag,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            Text(
                text = "Continue Shopping",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
    /**
     * This block and the next two supply the phone field's text and icon as separate slot
     * contents.
     */
    internal val `lambda$1785451857`: @Composable () -> Unit = {
        Text("M-Pesa Phone Number")
    }
    /**
     * The sample shows the expected digits-only format, with no plus sign or spaces.
     */
    internal val `lambda$_592140014`: @Composable () -> Unit = {
        Text("e.g., 254712345678")
    }
    /**
     * Has no description because it only decorates the field; it is tinted with the accent color.
     */
    internal val `lambda$1325235411`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Phone,
            contentDescription = null,
            tint = CheckoutColors.accent
        )
    }
    /**
     * The semibold weight sets this dismiss label apart from plain body text.
     */
    internal val `lambda$_190257090`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            fontWeight = FontWeight.SemiBold
        )
    }
    /**
     * The accent color marks this as the main link, while the next block uses the secondary text
     * color to rank below it.
     */
    internal val `lambda$111772858`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Add a Different Address",
            color = CheckoutColors.accent
        )
    }
    internal val `lambda$1404388431`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Manage All Addresses",
            color = CheckoutColors.textSecondary
        )
    }
    /**
     * Icons.Default refers to the same set as Icons.Filled, which matches the filled Close import.
     */
    internal val `lambda$1704949775`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Cancel",
            tint = CheckoutColors.textSecondary
        )
    }
    /**
     * The first of four address-field labels; only the last is marked optional.
     */
    internal val `lambda$2019412210`: @Composable () -> Unit = {
        Text("Area (e.g., Westlands)")
    }
    internal val `lambda$665017691`: @Composable () -> Unit = {
        Text("Building / House No.")
    }
    internal val `lambda$249690874`: @Composable () -> Unit = {
        Text("Street / Road")
    }
    internal val `lambda$_165635943`: @Composable () -> Unit = {
        Text("Additional Details (Optional)")
    }
}
