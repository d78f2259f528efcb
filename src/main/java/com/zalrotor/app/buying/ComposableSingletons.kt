/*
 * Holds prebuilt composable lambdas as fields of a singleton object, so every caller gets the same
 * lambda instance instead of a new one per composition. Two lambdas fill their parent and centre a
 * tinted icon, for use inside a sized container. The other eight have a RowScope receiver, so they
 * fit a Material3 button's content slot, and most lay out icon, spacer and label in that order.
 */
package com.zalrotor.app.buying

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Support
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared, state-free composable contents used by the order history screen.
internal object ComposableSingletons {
    /**
     * The box takes its size from the caller's container, and the 18.dp icon is centred inside it;
     * a null contentDescription keeps screen readers from announcing the icon.
     */
    internal val bagIconBox: @Composable () -> Unit = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Icon(imageVector = Icons.Default.ShoppingBag, contentDescription = null, modifier = Modifier.size(18.dp), tint = androidx.compose.ui.graphics.Color(0xFF6366F1)) } }
    /**
     * This is the most compact variant, with a 14.dp icon and a 4.dp gap, for a small inline
     * action.
     */
    internal val payButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Payment, null, Modifier.size(14.dp)); Spacer(Modifier.width(4.dp)); Text("Pay", style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)) }
    /**
     * This is text only, and the explicit grey colour overrides the content colour the enclosing
     * button would otherwise apply.
     */
    internal val viewDetailsButtonContent: @Composable RowScope.() -> Unit = { Text("View Details", color = Color(0xFF9CA3AF), style = androidx.compose.material3.MaterialTheme.typography.labelSmall) }
    /**
     * The 18.dp icon, 8.dp gap and labelMedium make this larger than the labelSmall actions.
     */
    internal val completePaymentButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Payment, null, Modifier.size(18.dp)); Spacer(Modifier.width(8.dp)); Text("Complete Payment", style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)) }
    /**
     * Rate, support, contact support and start shopping all use a 16.dp icon with a 6.dp gap.
     */
    internal val rateButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Star, null, Modifier.size(16.dp)); Spacer(Modifier.width(6.dp)); Text("Rate", style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)) }
    internal val supportButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Support, null, Modifier.size(16.dp)); Spacer(Modifier.width(6.dp)); Text("Support", style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)) }
    /**
     * This matches supportButtonContent except for its longer label.
     */
    internal val contactSupportButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Support, null, Modifier.size(16.dp)); Spacer(Modifier.width(6.dp)); Text("Contact Support", style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)) }
    /**
     * Like bagIconBox, but with a larger 24.dp icon and a grey tint.
     */
    internal val cartIconBox: @Composable () -> Unit = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Icon(imageVector = Icons.Default.ShoppingCart, contentDescription = null, modifier = Modifier.size(24.dp), tint = androidx.compose.ui.graphics.Color(0xFF6B7280)) } }
    internal val startShoppingButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Add, null, Modifier.size(16.dp)); Spacer(Modifier.width(6.dp)); Text("Start Shopping", style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)) }
    /**
     * Icon size and spacing come from ButtonDefaults, and the Text has no style, so it takes the
     * button's default text style.
     */
    internal val retryButtonContent: @Composable RowScope.() -> Unit = { Icon(imageVector = Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize)); Spacer(Modifier.size(ButtonDefaults.IconSpacing)); Text(text = "Retry") }
}
