/*
 * Renders a modal bottom sheet that lists four markets and lets the user switch to one or start
 * joining one. MarketSelectionSheet builds one MarketOptionRow per market, each with a fixed key
 * string ("public", "technician", "mechanic", "seller"). That key is compared with currentMarket
 * to mark the selected row and is passed back through onMarketSelected or onMarketAction. Each row
 * turns its status string and the shared isSyncing and requiresLogin flags into a look and a click
 * outcome. Selecting calls onMarketSelected before onDismiss, while settings and join call
 * onDismiss before onMarketAction.
 */
@file:JvmName("MarketSelectionSheetKt")

package app.home.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.getBackgroundLuminance
import app.ui.graphics.clipRounded
import com.zalrotor.app.home.topBars.home.brandBlueColor
import com.zalrotor.app.home.topBars.home.warmColor
import com.zalrotor.app.home.topBars.home.wholesaleColor
import app.account.theme.HomeScreenColors
import app.account.theme.NeededTheme

/**
 * Draws one market card whose state is read in a fixed order: syncing wins over everything, then
 * status "active", then "expired", and any other status, including null, is treated as not joined.
 * Each visual choice below (tile colour, icon tint, subtitle, trailing control) follows that same
 * order, so a syncing row never shows its active or expired styling.
 */
@Composable
@JvmName("MarketOptionRow_hdfVwu4")
fun MarketOptionRow(
    title: String,
    subtitle: String,
    icon: ImageVector,
    accent: Color,
    status: String?,
    isSelected: Boolean,
    isSyncing: Boolean,
    requiresLogin: Boolean,
    onClick: () -> Unit,
    onSettingsClick: (() -> Unit)? = null,
    onJoinClick: () -> Unit,
    onLoginRequired: () -> Unit,
) {
    // Status is matched exactly, so any other spelling such as "Active" falls through to the
    // not-joined branches.
    val isActive = status == "active"
    val isExpired = status == "expired"

    val c = NeededTheme.home
    // Background luminance below 0.5 counts as dark. For example, 0.2 gives white primary text and
    // mutedColor, while 0.8 uses the theme's textPrimary and textMuted.
    val isDark = MaterialTheme.getBackgroundLuminance() < 0.5f
    val textPrimary = if (isDark) Color.White else c.textPrimary
    val textMuted = if (isDark) mutedColor else c.textMuted

    // The whole card is clickable, and animateContentSize smooths size changes as the row switches
    // states. Selection only changes the border: 1.5 dp in the accent at 70% alpha instead of 1 dp
    // in borderMid.
    Surface(
        onClick = {
            // Nothing happens while the status is still syncing
            if (!isSyncing) {
                // An active market opens directly even when requiresLogin is true, so login is
                // asked for only on expired or not-joined markets. For example, status "expired"
                // with requiresLogin false reaches onJoinClick.
                when {
                    isActive -> onClick()
                    requiresLogin -> onLoginRequired()
                    else -> onJoinClick()
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        shape = RoundedCornerShape(16.dp),
        color = c.surfaceBackground,
        border = BorderStroke(
            if (isSelected) 1.5.dp else 1.dp,
            if (isSelected) accent.copy(alpha = 0.7f) else c.borderMid
        )
    ) {
        Row(
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 44 dp rounded tile behind the icon; only active and expired rows get a tinted
            // fill, and syncing rows keep the plain background.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clipRounded(12.dp)
                    .background(
                        color = when {
                            isSyncing -> c.background
                            isActive -> accent.copy(alpha = 0.15f)
                            isExpired -> Color(0xFFD29922).copy(alpha = 0.1f)
                            else -> c.background
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Syncing uses the faintest tint (0.15 alpha in dark mode, 0.45 in light), and a
                // not-joined row uses a slightly stronger one (0.25 or 0.75), so the two idle
                // states stay distinguishable.
                val tint = when {
                    isSyncing -> if (isDark) Color.White.copy(alpha = 0.15f) else c.textMuted.copy(alpha = 0.45f)
                    isActive -> accent
                    isExpired -> Color(0xFFD29922)
                    else -> if (isDark) Color.White.copy(alpha = 0.25f) else c.textMuted.copy(alpha = 0.75f)
                }
                Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
            }

            Spacer(modifier = Modifier.width(12.dp))

            // Weight 1f gives the text column all width left between the icon tile and the fixed
            // trailing slot.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    // The small accent dot marks the current market, but it is hidden while
                    // syncing because the status is not yet known.
                    if (isSelected && !isSyncing) {
                        Spacer(modifier = Modifier.width(6.dp))
                        Box(modifier = Modifier.size(5.dp).background(accent, CircleShape))
                    }
                }
                // Only an active row shows the caller's subtitle; the other states replace it with
                // fixed text. A single line with ellipsis keeps every card the same height.
                Text(
                    text = when {
                        isSyncing -> "Syncing status…"
                        isActive -> subtitle
                        isExpired -> "Plan Expired — Tap to Renew"
                        else -> "🔒 Verification Required"
                    },
                    fontSize = 12.sp,
                    color = when {
                        isSyncing -> textMuted.copy(alpha = 0.45f)
                        isActive -> textMuted
                        isExpired -> Color(0xFFD29922)
                        else -> accent.copy(alpha = 0.65f)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The trailing slot has a fixed 80 by 32 dp size in every state. The text column
            // therefore keeps the same width whether a spinner, a settings button, a JOIN button
            // or nothing is shown.
            Box(modifier = Modifier.size(80.dp, 32.dp), contentAlignment = Alignment.CenterEnd) {
                if (isSyncing) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp,
                        color = Color(0xFF2F81F7)
                    )
                } else if (isActive) {
                    // The settings button appears only when the row is active and a settings
                    // callback was given. The public market passes null, so its slot stays empty.
                    if (onSettingsClick != null) {
                        IconButton(onClick = onSettingsClick, modifier = Modifier.size(32.dp)) {
                            Icon(Icons.Default.Settings, contentDescription = null, modifier = Modifier.size(18.dp), tint = textMuted)
                        }
                    }
                } else if (isExpired) {
                    // Expired and not-joined rows get their own JOIN button, which repeats the
                    // card's login-or-join choice. As a separate clickable surface, it takes the
                    // tap itself instead of passing it to the card. It needs no syncing check
                    // because it is not composed while syncing.
                    Surface(
                        onClick = { if (requiresLogin) onLoginRequired() else onJoinClick() },
                        color = Color(0xFFD29922),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text("JOIN", modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Black)
                    }
                } else {
                    Surface(
                        onClick = { if (requiresLogin) onLoginRequired() else onJoinClick() },
                        color = accent.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, accent.copy(alpha = 0.25f))
                    ) {
                        Text("JOIN", modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), fontSize = 10.sp, fontWeight = FontWeight.Black, color = accent)
                    }
                }
            }
        }
    }
}

/**
 * Hosts the market list in a full-height modal sheet and maps each row's taps to the caller's
 * callbacks. Technician and mechanic status come straight from the caller. Wholesale is active or
 * not joined depending on isWholesaleActive, and the public market is always active. isSyncing and
 * requiresLogin are shared by all four rows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarketSelectionSheet(
    onDismiss: () -> Unit,
    onMarketAction: (String) -> Unit,
    isWholesaleActive: Boolean,
    currentMarket: String,
    onMarketSelected: (String) -> Unit,
    technicianStatus: String? = null,
    mechanicStatus: String? = null,
    isSyncing: Boolean = false,
    requiresLogin: Boolean = false,
    onLoginRequired: () -> Unit = {}
) {
    // The sheet opens fully expanded, with no half-height resting point.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val c = NeededTheme.home
    val isDark = MaterialTheme.getBackgroundLuminance() < 0.5f
    val textPrimary = if (isDark) Color.White else c.textPrimary
    val textMuted = if (isDark) mutedColor else c.textMuted

    // Window insets are zeroed here so the column below can apply navigationBarsPadding itself,
    // and the default drag handle is replaced by DragHandle.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = if (isDark) Color(0xFF0B0F14) else c.background,
        dragHandle = { DragHandle(isDark, c) },
        contentWindowInsets = { WindowInsets(0.dp) }
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Text("My Markets", color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.5).sp)
                Text("Switch to another market", color = textMuted, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp, bottom = 20.dp))

                // The public market always passes status "active", so tapping it always selects it
                // and never asks for login. Its empty onJoinClick is never reached, because the
                // active branch is checked first.
                MarketOptionRow(
                    title = "Public Market",
                    subtitle = "General buy & sell for everyone.",
                    icon = Icons.Default.Public,
                    accent = brandBlueColor,
                    status = "active",
                    isSelected = currentMarket == "public",
                    isSyncing = isSyncing,
                    requiresLogin = requiresLogin,
                    onClick = {
                        onMarketSelected("public")
                        onDismiss()
                    },
                    onSettingsClick = null,
                    onJoinClick = {},
                    onLoginRequired = onLoginRequired
                )

                Spacer(modifier = Modifier.height(10.dp))

                // A null technicianStatus shows the not-joined state with a JOIN button. Settings
                // and join close the sheet first, then send "technician_settings" or "technician"
                // to onMarketAction.
                MarketOptionRow(
                    title = "Technician Market",
                    subtitle = "Spare parts and repair jobs.",
                    icon = Icons.Default.Memory,
                    accent = Color(0xFF06B6D4),
                    status = technicianStatus,
                    isSelected = currentMarket == "technician",
                    isSyncing = isSyncing,
                    requiresLogin = requiresLogin,
                    onClick = {
                        onMarketSelected("technician")
                        onDismiss()
                    },
                    onSettingsClick = {
                        onDismiss()
                        onMarketAction("technician_settings")
                    },
                    onJoinClick = {
                        onDismiss()
                        onMarketAction("technician")
                    },
                    onLoginRequired = onLoginRequired
                )

                Spacer(modifier = Modifier.height(10.dp))

                // The mechanic row follows the same pattern as the technician row, with "mechanic"
                // and "mechanic_settings" as its keys.
                MarketOptionRow(
                    title = "Mechanic Market",
                    subtitle = "Vehicle parts and service leads.",
                    icon = Icons.Default.Build,
                    accent = warmColor,
                    status = mechanicStatus,
                    isSelected = currentMarket == "mechanic",
                    isSyncing = isSyncing,
                    requiresLogin = requiresLogin,
                    onClick = {
                        onMarketSelected("mechanic")
                        onDismiss()
                    },
                    onSettingsClick = {
                        onDismiss()
                        onMarketAction("mechanic_settings")
                    },
                    onJoinClick = {
                        onDismiss()
                        onMarketAction("mechanic")
                    },
                    onLoginRequired = onLoginRequired
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Wholesale status is only ever "active" or null, so this row can never show the
                // expired look. Its selection and action keys use "seller", not the displayed
                // title.
                MarketOptionRow(
                    title = "Wholesale & Shops",
                    subtitle = "Trader-to-trader bulk supply.",
                    icon = Icons.Default.Store,
                    accent = wholesaleColor,
                    status = if (isWholesaleActive) "active" else null,
                    isSelected = currentMarket == "seller",
                    isSyncing = isSyncing,
                    requiresLogin = requiresLogin,
                    onClick = {
                        onMarketSelected("seller")
                        onDismiss()
                    },
                    onSettingsClick = {
                        onDismiss()
                        onMarketAction("seller_settings")
                    },
                    onJoinClick = {
                        onDismiss()
                        onMarketAction("seller")
                    },
                    onLoginRequired = onLoginRequired
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Draws a 36 by 4 dp rounded bar centred across the full sheet width as the drag affordance.
 */
@Composable
private fun DragHandle(isDark: Boolean, c: HomeScreenColors) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The bar is faint white on dark backgrounds and the theme's muted text colour at 0.28
        // alpha on light ones.
        val color = if (isDark) Color.White.copy(alpha = 0.12f) else c.textMuted.copy(alpha = 0.28f)
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(4.dp)
                .clipRounded(2.dp)
                .background(color)
        )
    }
}

// Muted text colour shared by the market rows and the sheet on a dark background.
private val mutedColor = Color(0xFF9CA3AF)
