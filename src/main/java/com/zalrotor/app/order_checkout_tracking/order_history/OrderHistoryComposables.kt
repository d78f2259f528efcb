/*
 * Supplies ready-made row contents for action controls in the order history screens, each an icon,
 * a horizontal gap and a text label. Each public lambda value only forwards to a private RowScope
 * extension that lays out the three pieces, so a caller can pass the value to any slot that
 * expects RowScope content. Icon size, gap and text style grow with the weight of the action. For
 * example, Pay uses a 14.dp icon, a 4.dp gap and labelSmall, while Complete Payment uses 18.dp,
 * 8.dp and labelMedium.
 */
package com.zalrotor.app.order_checkout_tracking.order_history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Support
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Held as a top-level value, so each read returns the same lambda instance rather than a new one
 * on every recomposition; the other six values follow the same pattern.
 */
val payLambda: @Composable RowScope.() -> Unit = {
    payContent()
}

val completePaymentLambda: @Composable RowScope.() -> Unit = {
    completePaymentContent()
}

val rateLambda: @Composable RowScope.() -> Unit = {
    rateContent()
}

val supportLambda: @Composable RowScope.() -> Unit = {
    supportContent()
}

val contactSupportLambda: @Composable RowScope.() -> Unit = {
    contactSupportContent()
}

val startShoppingLambda: @Composable RowScope.() -> Unit = {
    startShoppingContent()
}

val retryLambda: @Composable RowScope.() -> Unit = {
    retryContent()
}

/**
 * Icon and label are set to white here and in retryContent; the other five contents leave color to
 * the surrounding content color.
 */
@Composable
private fun RowScope.startShoppingContent() {
    // The icon's contentDescription is null, so it is treated as decorative and the text is the
    // only label a screen reader announces.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        modifier = Modifier.Companion.size(16.dp),
        tint = Color.Companion.White
    )
    Spacer(modifier = Modifier.Companion.width(6.dp))
    Text(
        text = "Start Shopping",
        color = Color.Companion.White,
        style = MaterialTheme.typography.labelMedium.copy(
            fontWeight = FontWeight.Companion.SemiBold
        )
    )
}

@Composable
private fun RowScope.rateContent() {
    Icon(
        imageVector = Icons.Default.Star,
        contentDescription = null,
        modifier = Modifier.Companion.size(16.dp)
    )
    Spacer(modifier = Modifier.Companion.width(6.dp))
    Text(
        text = "Rate",
        style = MaterialTheme.typography.labelSmall.copy(
            fontWeight = FontWeight.Companion.SemiBold
        )
    )
}

/**
 * The largest content in the set: an 18.dp icon, an 8.dp gap and labelMedium text. The Modifier is
 * passed by position, as Icon's third parameter.
 */
@Composable
private fun RowScope.completePaymentContent() {
    Icon(
        imageVector = Icons.Default.Payment,
        contentDescription = null,
        Modifier.Companion.size(18.dp)
    )
    Spacer(modifier = Modifier.Companion.width(8.dp))
    Text(
        text = "Complete Payment",
        style = MaterialTheme.typography.labelMedium.copy(
            fontWeight = FontWeight.Companion.SemiBold
        )
    )
}

@Composable
private fun RowScope.contactSupportContent() {
    Icon(
        imageVector = Icons.Default.Support,
        contentDescription = null,
        modifier = Modifier.Companion.size(16.dp)
    )
    Spacer(modifier = Modifier.Companion.width(6.dp))
    Text(
        text = "Contact Support",
        style = MaterialTheme.typography.labelSmall.copy(
            fontWeight = FontWeight.Companion.SemiBold
        )
    )
}

/**
 * The smallest content in the set: a 14.dp icon and a 4.dp gap with labelSmall text, the same
 * Payment icon that Complete Payment uses.
 */
@Composable
private fun RowScope.payContent() {
    Icon(
        imageVector = Icons.Default.Payment,
        contentDescription = null,
        Modifier.Companion.size(14.dp)
    )
    Spacer(modifier = Modifier.Companion.width(4.dp))
    Text(
        text = "Pay",
        style = MaterialTheme.typography.labelSmall.copy(
            fontWeight = FontWeight.Companion.SemiBold
        )
    )
}

@Composable
private fun RowScope.supportContent() {
    Icon(
        imageVector = Icons.Default.Support,
        contentDescription = null,
        modifier = Modifier.Companion.size(16.dp)
    )
    Spacer(modifier = Modifier.Companion.width(6.dp))
    Text(
        text = "Support",
        style = MaterialTheme.typography.labelSmall.copy(
            fontWeight = FontWeight.Companion.SemiBold
        )
    )
}

/**
 * Takes its icon size and gap from ButtonDefaults instead of fixed dp values, so it follows
 * Material 3's button icon metrics.
 */
@Composable
private fun RowScope.retryContent() {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = null,
        modifier = Modifier.Companion.size(ButtonDefaults.IconSize),
        tint = Color.Companion.White
    )
    // Uses size rather than width, so this spacer also takes a height equal to the spacing; inside
    // the row only its width separates icon and text.
    Spacer(modifier = Modifier.Companion.size(ButtonDefaults.IconSpacing))
    Text(text = "Retry", color = Color.Companion.White)
}
