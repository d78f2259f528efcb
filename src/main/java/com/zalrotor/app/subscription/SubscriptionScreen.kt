/*
 * Renders the seller upgrade flow. It collects the view model's UI state and shows a spinner, an
 * error message or a list of tier cards, depending on tiersResult. Each card tracks its own chosen
 * duration and reports the duration key and price only when its SUBSCRIBE button is tapped. The
 * view model then sets selectedOption and showPaymentDialog, which opens the M-Pesa dialog; the
 * dialog's callbacks also go back to the view model. When paymentSuccess becomes true, a snackbar
 * appears. getPricingPlans builds a separate, fixed catalogue of Plan objects with display-only
 * price strings.
 */
package com.zalrotor.app.subscription

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zalrotor.app.home.account.AppTheme
import com.zalrotor.app.order_and_checkout.ModernMpesaPaymentDialog
import com.zalrotor.app.order_and_checkout.PaymentIntent
import com.zalrotor.app.order_and_checkout.currencyFormatterKES
import com.zalrotor.app.utility_and_data.UiResult

import java.text.NumberFormat

import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The model defaults to a Hilt-provided view model, so callers normally pass only onBackClick;
 * previews or tests can supply their own instance.
 */
@Composable
fun UpgradeToSellerScreen(
    onBackClick: () -> Unit,
    model: SubscriptionViewModel = hiltViewModel()
) {
    // Remembered so the same host survives recomposition; a fresh host each time would lose a
    // snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // Collection follows the lifecycle, so state changes made while the screen is stopped are
    // picked up when it starts again rather than recomposing in the background.
    val state by model.uiState.collectAsStateWithLifecycle()
    // One formatter is created per composition and shared by the dialog and every tier card, so
    // all amounts are formatted the same way.
    val currencyFormatter = remember { currencyFormatterKES() }

    // Keyed on the flag, so the effect reruns only when paymentSuccess changes; a false-to-true
    // change shows the snackbar once, and later recompositions with the flag still true do not
    // show it again.
    LaunchedEffect(state.paymentSuccess) {
        if (state.paymentSuccess) {
            snackbarHostState.showSnackbar(
                "Payment initiated! Your account will be upgraded upon confirmation.",
                duration = SnackbarDuration.Long
            )
        }
    }

    // Show the payment dialog when an option is selected
    val currentSelectedOption = state.selectedOption
    // selectedOption is copied into a local val because a delegated state property cannot be
    // smart-cast; the null check on the local lets the price below be read without a non-null
    // assertion.
    if (state.showPaymentDialog && currentSelectedOption != null) {
        // The amount is the price the card reported at selection, and the intent is always
        // FULL_PAYMENT, so the dialog never offers a partial amount here.
        ModernMpesaPaymentDialog(
            isLoading = state.isProcessingPayment,
            phoneNumber = state.mpesaPhoneNumber,
            errorMessage = state.paymentError,
            onDismiss = model::onDismissPaymentDialog,
            onConfirm = model::onConfirmPayment,
            onPhoneNumberChange = model::onPhoneNumberChanged,
            amount = currentSelectedOption.price,
            paymentIntent = PaymentIntent.FULL_PAYMENT,
            formatter = currencyFormatter
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Upgrade to Seller") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Filled.ArrowBack, "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.Background,
                    titleContentColor = AppTheme.PrimaryText,
                    navigationIconContentColor = AppTheme.PrimaryText
                )
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AppTheme.Background
    ) { padding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(padding), contentAlignment = Alignment.Center) {
            // The result is bound to a val so each branch can read its own fields, such as message
            // or data, through a smart cast.
            when (val result = state.tiersResult) {
                is UiResult.Loading -> CircularProgressIndicator()
                is UiResult.Error -> Text(result.message ?: "An error occurred.", color = AppTheme.Red)
                is UiResult.Success -> {
                    val tiers = result.data
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        item {
                            Text(
                                text = "Choose Your Plan",
                                style = MaterialTheme.typography.headlineMedium,
                                fontWeight = FontWeight.Bold,
                                color = AppTheme.PrimaryText,
                                modifier = Modifier.padding(vertical = 8.dp)
                            )
                        }
                        // Keying by tier id ties each card's remembered duration to its tier when
                        // the list changes; LazyColumn rejects duplicate keys, so tier ids must be
                        // unique.
                        items(tiers, key = { it.id }) { tier ->
                            SubscriptionTierCard(tier, currencyFormatter) { duration, price ->
                                model.onSubscriptionOptionSelected(tier, duration, price)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one tier with its duration selector, price, features and subscribe button; onSelect
 * receives the raw duration key, such as "semi_annual", and the matching price.
 */
@Composable
internal fun SubscriptionTierCard(tier: SubscriptionTier, formatter: NumberFormat, onSelect: (String, Double) -> Unit) {
    // Starts on "quarterly" even when the tier has no quarterly price; in that case no segment
    // appears selected and the price shows the 0.0 fallback until another duration is tapped.
    var selectedDurationKey by remember { mutableStateOf("quarterly") }
    // The list order sets the order of the segments, and each key must match a key in tier.prices
    // for its segment to be shown.
    val durations = remember {
        listOf(
            "quarterly" to "3 Months",
            "semi_annual" to "6 Months",
            "annual" to "1 Year"
        )
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.CardBackground),
        border = BorderStroke(1.dp, AppTheme.Blue.copy(alpha = 0.5f))
    ) {
        Column(modifier = Modifier
            .padding(24.dp)
            .animateContentSize()) {
            Text(
                tier.tierName,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                color = AppTheme.PrimaryText
            )
            Spacer(Modifier.height(16.dp))

            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                durations.forEach { (key, label) ->
                    if (tier.prices.containsKey(key)) {
                        SegmentedButton(
                            shape = RoundedCornerShape(50),
                            selected = key == selectedDurationKey,
                            onClick = { selectedDurationKey = key }
                        ) { Text(label) }
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                // A missing price formats 0.0. For example, prices of {"quarterly": 800.0} with
                // "quarterly" selected pass 800.0 to the formatter.
                Text(
                    text = formatter.format(tier.prices[selectedDurationKey] ?: 0.0),
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.ExtraBold,
                    color = AppTheme.Blue
                )
                // Underscores become spaces, so "semi_annual" shows as "/ per semi annual" and
                // "quarterly" as "/ per quarterly".
                Text(
                    text = "/ per ${selectedDurationKey.replace("_", " ")}",
                    style = MaterialTheme.typography.bodySmall,
                    color = AppTheme.SecondaryText,
                    modifier = Modifier.padding(bottom = 4.dp, start = 4.dp)
                )
            }
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = AppTheme.CardBorder)

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // jsonObject throws IllegalArgumentException when limits is not a JSON object, and
                // jsonPrimitive below throws when a value is an array or object, so malformed
                // limits fail the composition.
                val limitsJson = tier.limits.jsonObject
                // Only "total_products" and "offer_limit" produce rows; other keys are ignored. A
                // non-integer value such as "10.5" or a text value makes intOrNull return null, so
                // the row shows 0.
                limitsJson.forEach { (key, value) ->
                    val displayText = when (key) {
                        "total_products" -> "List up to ${value.jsonPrimitive.intOrNull ?: 0} products"
                        "offer_limit" -> "Create up to ${value.jsonPrimitive.intOrNull ?: 0} special offers"
                        else -> null
                    }
                    // Rows appear in the JSON object's own key order, not in a fixed order.
                    displayText?.let {
                        FeatureRow(it)
                    }
                }

                // These two feature rows are added to every tier whatever its limits contain.
                FeatureRow("Access Seller Delivery options")
                FeatureRow("Access Wholesale (Shop-to-Shop)")
            }
            Spacer(Modifier.height(24.dp))
            Button(
                onClick = { onSelect(selectedDurationKey, tier.prices[selectedDurationKey] ?: 0.0) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.Blue)
            ) {
                Text("SUBSCRIBE")
            }
        }
    }
}

/**
 * Shows a check icon next to one line of feature text.
 */
@Composable
private fun FeatureRow(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so screen readers announce only the text beside it.
        Icon(Icons.Default.CheckCircle, null, Modifier.size(18.dp), tint = AppTheme.Green)
        Spacer(Modifier.width(12.dp))
        Text(text, color = AppTheme.PrimaryText.copy(alpha = 0.9f), fontSize = 14.sp)
    }
}


/**
 * Builds a new map on each call. mapOf with several pairs keeps insertion order, so iteration
 * yields "regular", "verified", "sellers", "shops" in that order. The first two plans set a single
 * price string, while "sellers" and "shops" use priceOptions and subPlans instead. All prices are
 * preformatted display strings, not numbers. The seller sub-tiers start at one month, while their
 * parent plan starts at three months.
 */
fun getPricingPlans(): Map<String, Plan> {
    return mapOf(
        "regular" to Plan(
            title = "Regular Account",
            price = "Free",
            features = listOf(
                "Post up to 5 items in every category",
                "Basic user profile",
                "Access to buy items"
            )
        ),
        "verified" to Plan(
            title = "Verified Users",
            price = "Free + ID Verification",
            features = listOf(
                "All Regular Account features",
                "Verified badge on profile",
                "Priority customer support",
                "Higher trust score"
            )
        ),
        "sellers" to Plan(
            title = "Sellers",
            priceOptions = listOf(
                PriceOption("3 months", "KSH 800"),
                PriceOption("6 months", "KSH 1,500"),
                PriceOption("1 year",   "KSH 2,800")
            ),
            features = listOf(
                "Unlimited item listings",
                "Featured items in search results",
                "Analytics dashboard",
                "Bulk upload tools"
            ),
            subPlans = listOf(
                Tier(
                    title = "Super Seller",
                    priceOptions = listOf(
                        PriceOption("1 month",  "KSH 500"),
                        PriceOption("6 months", "KSH 2,700"),
                        PriceOption("1 year",   "KSH 5,000")
                    ),
                    features = listOf(
                        "24/7 support",
                        "Custom shop URL"
                    )
                ),
                Tier(
                    title = "Pro Seller",
                    priceOptions = listOf(
                        PriceOption("1 month",  "KSH 1,000"),
                        PriceOption("6 months", "KSH 5,400"),
                        PriceOption("1 year",   "KSH 10,000")
                    ),
                    features = listOf(
                        "Sponsored listings",
                        "Loyalty program tools"
                    )
                ),
                Tier(
                    title = "Master Seller",
                    priceOptions = listOf(
                        PriceOption("1 month",  "KSH 2,000"),
                        PriceOption("6 months", "KSH 10,800"),
                        PriceOption("1 year",   "KSH 20,000")
                    ),
                    features = listOf(
                        "AI-powered pricing suggestions",
                        "Dedicated account manager"
                    )
                )
            )
        ),

        "shops" to Plan(
            title = "Shops",
            priceOptions = listOf(
                PriceOption("3 months", "KSH 8,000"),
                PriceOption("6 months", "KSH 15,000"),
                PriceOption("1 year",   "KSH 28,000")
            ),
            features = listOf(
                "All Seller features",
                "Multiple user accounts",
                "Advanced inventory management",
                "Integration with external e-commerce platforms",
                "Custom branding options"
            ),
            subPlans = listOf(
                Tier(
                    title = "Premium Shop",
                    priceOptions = listOf(
                        PriceOption("3 months", "KSH 15,000"),
                        PriceOption("6 months", "KSH 28,000"),
                        PriceOption("1 year",   "KSH 50,000")
                    ),
                    features = listOf(
                        "Priority placement in search results",
                        "Advanced analytics and reporting",
                        "Dedicated account manager",
                        "Custom API integrations"
                    )
                ),
                Tier(
                    title = "Enterprise Shop",
                    priceOptions = listOf(
                        PriceOption("3 months", "KSH 30,000"),
                        PriceOption("6 months", "KSH 55,000"),
                        PriceOption("1 year",   "KSH 100,000")
                    ),
                    features = listOf(
                        "All Premium Shop features",
                        "Multi-region support",
                        "Customizable storefronts",
                        "Advanced fraud protection",
                        "24/7 premium support"
                    )
                )
            )
        )
    )
}
