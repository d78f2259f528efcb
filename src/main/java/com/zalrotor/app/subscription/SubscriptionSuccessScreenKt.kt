/*
 * Shows a confirmation screen after a subscription for one role, building its wording from the
 * view model's tier list and the user's status. On entry it asks the view model to fetch tiers for
 * the role. It then derives, in order, a tier rank, the matching tier definition, a display name,
 * an expiry label and a feature list, each kept in remember and recomputed only when its inputs
 * change. A flag set once after the first frame drives a bouncing scale-in of the check badge. The
 * bottom button and the system back press both call onAction, and FeatureCheck draws each feature
 * row with the same file-level palette.
 */
package com.zalrotor.app.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.utility_and_data.UiResult

/**
 * Built once for the file and shared by SubscriptionSuccessScreen and FeatureCheck, so every color
 * on this screen comes from this one instance.
 */
private val palette = TierColorPalette(0)

@Composable
fun SubscriptionSuccessScreen(
    role: String,
    onAction: () -> Unit,
    viewModel: SubscriptionViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED. Each new value recomposes the screen
    // and re-runs the remember blocks keyed on it.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val userStatus by viewModel.userStatus.collectAsStateWithLifecycle()
    
    // Keyed on role, so the fetch runs on first composition and again only when role changes. Its
    // result reaches this screen later through uiState.tiersResult.
    LaunchedEffect(role) {
        viewModel.fetchTiers(role)
    }

    // Resolve the correct tier rank for this specific role
    val tierRank = remember(userStatus, role) {
        // Role is matched ignoring case. A seller takes the rank of the first workspace that has
        // an expiry date, and gets 0 if there is none. Any unknown role also gets 0, which can
        // then only match a tier whose tierRank is 0.
        when (role.lowercase()) {
            "seller" -> userStatus.workspaces.firstOrNull { it.expiryDate != null }?.sellerTierRank ?: 0
            "mechanic" -> userStatus.mechanicTierRank
            "technician" -> userStatus.technicianTierRank
            else -> 0
        }
    }

    // Find the tier definition by tier rank + universe key
    val tier = remember(uiState.tiersResult, tierRank, role) {
        // While tiersResult is anything other than Success, tier stays null, so the name and
        // features below use their fallbacks.
        if (uiState.tiersResult is UiResult.Success) {
            (uiState.tiersResult as UiResult.Success).data.firstOrNull { 
                // The first tier with the same rank and a matching universe key wins. For a
                // seller, a "public" key also counts: role "Seller", rank 2 and a tier (2,
                // "PUBLIC") match. A null universeKey never matches.
                it.tierRank == tierRank && (it.universeKey?.lowercase() == role.lowercase() || (role.lowercase() == "seller" && it.universeKey?.lowercase() == "public"))
            }
        } else null
    }

    val tierName = remember(tier, userStatus, role) { 
        // Name fallback order: the tier's own name, then for mechanic or technician the name in
        // the user status, then a fixed label. Every other role, seller included, ends at
        // "Verified Seller".
        tier?.tierName ?: when(role.lowercase()) {
            "mechanic" -> userStatus.mechanicTierName ?: "Mechanic"
            "technician" -> userStatus.technicianTierName ?: "Technician"
            else -> "Verified Seller"
        }
    }

    // The source follows the tierRank choice, except that unknown roles also read the first
    // workspace with an expiry instead of getting nothing.
    val rawExpiryDate = remember(userStatus, role) {
        when(role.lowercase()) {
            "mechanic" -> userStatus.mechanicExpiry
            "technician" -> userStatus.technicianExpiry
            else -> userStatus.workspaces.firstOrNull { it.expiryDate != null }?.expiryDate
        }
    }

    val expiryLabel = remember(rawExpiryDate) {
        if (rawExpiryDate != null) {
            try {
                // OffsetDateTime.parse needs an ISO-8601 date-time with an offset, so a bare date
                // or a value without an offset throws and the label becomes "Active". The date is
                // shown in its own offset, not converted to local time.
                val date = java.time.OffsetDateTime.parse(rawExpiryDate)
                // The pattern gives a two-digit day, a short month name in the default locale and
                // a four-digit year.
                date.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"))
            } catch (e: Exception) {
                "Active"
            }
        } else "Active"
    }

    // An empty list makes the card show three fixed placeholder rows instead.
    val features = remember(tier) { tier?.features ?: emptyList() }

    // Not remembered, because a string chosen by when is cheap to recompute on each recomposition.
    val buttonText = when (role.lowercase()) {
        "technician" -> "Enter the Tech Hub"
        "mechanic" -> "Enter the Mechanic Market"
        else -> "Go to my Dashboard"
    }

    // Back press runs the same action as the main button
    BackHandler(enabled = true) { onAction() }

    // Starts false so the first frame draws the badge small. It survives recomposition but resets
    // if the screen leaves composition.
    var triggerAnim by remember { mutableStateOf(false) }
    // The medium-bouncy spring from 0.5 to 1 overshoots slightly past full size before it settles.
    val scale by animateFloatAsState(
        targetValue = if (triggerAnim) 1f else 0.5f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy),
        label = "scale"
    )
    val alpha by animateFloatAsState(
        targetValue = if (triggerAnim) 1f else 0f,
        animationSpec = tween(800),
        label = "alpha"
    )

    // Keyed on Unit, so this runs once per entry into composition. The flip happens after the
    // first frame, so the scale animates instead of jumping straight to 1.
    LaunchedEffect(Unit) { triggerAnim = true }

    Scaffold(
        containerColor = palette.primaryColor,
        bottomBar = {
            Surface(
                color = palette.secondaryColor,
                border = BorderStroke(1.dp, palette.backgroundColor),
                modifier = Modifier.fillMaxWidth().navigationBarsPadding()
            ) {
                // Uses the same onAction as the back handler, so both exits behave the same way.
                Button(
                    onClick = onAction,
                    modifier = Modifier.fillMaxWidth().padding(16.dp).height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = palette.highlightColor)
                ) {
                    Text(buttonText, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = Color.Black)
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, tint = Color.Black)
                }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Box(contentAlignment = Alignment.Center) {
                // The 120dp backdrop and the 80dp badge share one scale value, so the ring around
                // the badge stays in proportion while it grows. The outer Box centers both layers.
                Box(modifier = Modifier.size(120.dp).scale(scale).clip(CircleShape).background(palette.backgroundColor))
                Surface(
                    modifier = Modifier.size(80.dp).scale(scale),
                    shape = CircleShape,
                    color = palette.highlightColor,
                    shadowElevation = 20.dp
                ) {
                    Icon(Icons.Default.Check, contentDescription = null, tint = Color.Black, modifier = Modifier.padding(16.dp))
                }
            }
            
            Spacer(modifier = Modifier.height(32.dp))
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "Subscription Confirmed!",
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Black,
                    color = palette.tertiaryColor,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "You are now a $tierName.",
                    fontSize = 16.sp,
                    color = palette.contentColor,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "Secured until $expiryLabel",
                    modifier = Modifier.padding(top = 4.dp),
                    color = palette.highlightColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(32.dp))

            // Success Status Card
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = palette.secondaryColor),
                shape = RoundedCornerShape(16.dp),
                border = BorderStroke(1.dp, palette.highlightColor.copy(alpha = 0.5f))
            ) {
                Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.Stars, contentDescription = null, tint = palette.highlightColor, modifier = Modifier.size(16.dp))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("STATUS UPDATED", color = palette.highlightColor, fontWeight = FontWeight.Bold, fontSize = 12.sp, letterSpacing = 1.sp)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Repeats the same tierName used in the headline text, so both come from one
                    // fallback chain.
                    Text(text = tierName, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = palette.tertiaryColor)
                    Spacer(modifier = Modifier.height(16.dp))
                    HorizontalDivider(color = palette.highlightColor.copy(alpha = 0.2f))
                    Spacer(modifier = Modifier.height(16.dp))
                    
                    // Tier features appear in list order. The placeholders show only when no tier
                    // matched or the matched tier lists no features.
                    if (features.isNotEmpty()) {
                        features.forEach { feature -> FeatureCheck(feature) }
                    } else {
                        FeatureCheck("Unlimited Access")
                        FeatureCheck("Priority Support")
                        FeatureCheck("Verified Status")
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun FeatureCheck(label: String) {
    // Top alignment plus the icon's 2dp top padding keeps the check beside the first line when a
    // long label wraps.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        Icon(Icons.Default.Check, contentDescription = null, tint = palette.highlightColor, modifier = Modifier.size(16.dp).padding(top = 2.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = label, fontSize = 14.sp, color = palette.contentColor, lineHeight = 18.sp)
    }
}
