/*
 * Shows a modal bottom sheet where the user picks which identity to post a listing as and which
 * market it targets, then returns both through a confirm callback. ListingContextSheet derives the
 * starting identity and market from its parameters and keeps both as local state. It passes them
 * to the identity and market selectors, whose click callbacks write the state back. A null
 * identity stands for the personal account throughout; any other value is a workspace id. The two
 * choices are linked: wholesale is enabled only for a non-null identity, and an effect moves the
 * market back to public when the identity becomes null.
 */
package app.listing_screen.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.accounts.ui.UserContext
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.WorkspaceStatus

/**
 * 🎯 TWO-TIER SELECTOR COMPONENTS
 */

@Composable
private fun SimplifiedIdentitySelector(
    workspaces: List<WorkspaceStatus>,
    businessName: String,
    selectedId: String?,
    showPersonal: Boolean, // Controlled by wholesale toggle
    onSelect: (String?) -> Unit
) {
    // The personal workspace is the first one whose account type or role equals personal, ignoring
    // case. Its card reports a null id rather than its workspace id, so null means posting as an
    // individual.
    val personal = workspaces.find { it.accountType.equals("personal", true) || it.userRole.equals("personal", true) }
    // Every other workspace becomes a business card, in list order. If two entries are tagged
    // personal, only the first gets a card; the second matches neither list and is not shown.
    val businesses = workspaces.filter { !it.accountType.equals("personal", true) && !it.userRole.equals("personal", true) }

    // The personal card, when shown, sits above the business cards. A business card reads Business
    // Owner only when its role is exactly owner in lower case; any other role reads Employee
    // Access.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Tier 1: Personal (only shown when wholesale is not unlocked)
        if (showPersonal && personal != null) {
            // Falls back to the caller-supplied name when the workspace's own name is null or
            // blank.
            val pName = personal.businessName.takeIf { !it.isNullOrBlank() } ?: businessName
            IdentityCard(
                title = pName,
                subtitle = "Individual Account",
                icon = Icons.Default.Person,
                selected = selectedId == null,
                onClick = { onSelect(null) }
            )
        }

        // Tier 2: Business Entities
        businesses.forEach { ws ->
            IdentityCard(
                title = ws.businessName,
                subtitle = if (ws.userRole == "owner") "Business Owner" else "Employee Access",
                icon = Icons.Default.Store,
                selected = selectedId == ws.workspaceId,
                onClick = { onSelect(ws.workspaceId) }
            )
        }
    }
}

/**
 * Draws one selectable identity row. The caller decides whether it is selected, and selection
 * shows as a blue tint at 10% alpha, a blue border, a blue icon circle and a trailing check.
 */
@Composable
private fun IdentityCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit
) {
    /** SYNC: Get background luminance from MaterialTheme for color decisions */
    val bgLum = MaterialTheme.colorScheme.background.luminance()
    // A luminance of 0.5 or more counts as a light theme. For example, a white background (1.0)
    // uses the theme surface colors, while a near-black one uses the fixed dark palette below.
    val isLightMode = bgLum >= 0.5f

    /** SYNC: Card colors based on theme brightness */
    val cardColor = if (isLightMode) MaterialTheme.colorScheme.surface else Color(0xFF161B22)
    val strokeColor = if (isLightMode) MaterialTheme.colorScheme.outlineVariant else Color(0xFF30363D)

    /** SYNC: Text colors based on theme brightness */
    val textW = if (isLightMode) MaterialTheme.colorScheme.onSurface else Color.White
    val textG = if (isLightMode) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFF8B949E)

    // Accent blue shared by the selected background, the border, the icon circle and the check
    // mark.
    val imColor = Color(0xFF2F81F7)

    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = if (selected) imColor.copy(alpha = 0.1f) else cardColor,
        border = BorderStroke(1.dp, if (selected) imColor else strokeColor)
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The unselected icon circle stays a fixed dark grey in both themes, with a white icon
            // on top.
            Box(Modifier.size(40.dp).background(if (selected) imColor else Color(0xFF21262D), CircleShape), contentAlignment = Alignment.Center) {
                Icon(icon, null, Modifier.size(20.dp), tint = Color.White)
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(title, color = textW, fontWeight = FontWeight.Bold, fontSize = 15.sp)
                Text(subtitle, color = textG, fontSize = 12.sp)
            }
            if (selected) {
                // The weighted spacer takes all leftover width, pushing the check mark to the
                // right edge; it is added only when the card is selected.
                Spacer(Modifier.weight(1f))
                Icon(Icons.Default.CheckCircle, null, tint = imColor)
            }
        }
    }
}

/**
 * Lists the four markets as cards. Each option's enabled flag comes from the user's roles. A
 * disabled card is faded to 40% alpha, ignores clicks and shows a lock.
 */
@Composable
private fun SimplifiedMarketSelector(
    innerStatus: UserStatus,
    isWholesale: Boolean,
    selectedMarket: String,
    onSelect: (String) -> Unit
) {
    /** SYNC: Get background luminance from MaterialTheme for color decisions */
    val bgLum = MaterialTheme.colorScheme.background.luminance()
    // Uses the same 0.5 luminance split as IdentityCard, so both selectors switch palettes
    // together.
    val isLightMode = bgLum >= 0.5f

    /** SYNC: Card colors based on theme brightness */
    val cardColor = if (isLightMode) MaterialTheme.colorScheme.surface else Color(0xFF161B22)
    val strokeColor = if (isLightMode) MaterialTheme.colorScheme.outlineVariant else Color(0xFF30363D)

    /** SYNC: Text colors based on theme brightness */
    val textW = if (isLightMode) MaterialTheme.colorScheme.onSurface else Color.White
    val textG = if (isLightMode) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFF8B949E)

    // Market options
    val options = listOf(
        MarketOption(Icons.Default.Public, "public", "Public Market", "Visible to everyone", true),
        MarketOption(Icons.Default.Build, "technician", "Technician Market", "Tech spares & repair jobs", innerStatus.isTechnician()),
        MarketOption(Icons.Default.Handshake, "shop_to_shop", "Wholesale Network", "Trader-to-Trader trade", isWholesale && innerStatus.isSeller()),
        MarketOption(Icons.Default.DirectionsCar, "mechanic", "Mechanic Market", "Auto parts & services", innerStatus.isMechanic())
    )

    // Public is always enabled, and technician and mechanic follow the matching role checks on the
    // status. The shop_to_shop key needs both the isWholesale flag and the seller role.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        options.forEach { opt ->
            val selected = selectedMarket == opt.key

            // selectedMarket is not checked against the enabled flags, so a disabled key can still
            // be the selected one. In that case the card gets the green border, but the lock icon
            // is drawn instead of the check.
            Surface(
                onClick = { onSelect(opt.key) },
                modifier = Modifier.fillMaxWidth().alpha(if (opt.isEnabled) 1f else 0.4f),
                enabled = opt.isEnabled,
                shape = RoundedCornerShape(12.dp),
                color = if (selected) Color(0xFF10B981).copy(alpha = 0.1f) else cardColor,
                border = BorderStroke(1.dp, if (selected) Color(0xFF10B981) else strokeColor)
            ) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        opt.icon,
                        null,
                        Modifier.size(20.dp),
                        tint = if (selected) Color(0xFF10B981) else Color(0xFF8B949E)
                    )
                    Spacer(Modifier.width(16.dp))
                    // The weighted text column fills the row, so the trailing lock or check sits
                    // at the right edge.
                    Column(Modifier.weight(1f)) {
                        Text(opt.title, color = textW, fontWeight = FontWeight.Bold, fontSize = 15.sp)
                        Text(opt.subtitle, color = textG, fontSize = 12.sp)
                    }
                    if (!opt.isEnabled) {
                        Icon(Icons.Default.Lock, null, Modifier.size(16.dp), tint = Color(0xFF484F58))
                    } else if (selected) {
                        Icon(Icons.Default.CheckCircle, null, tint = Color(0xFF10B981))
                    }
                }
            }
        }
    }
}

/**
 * Bold 14 sp heading for each sheet section, using the same luminance test to choose its text
 * color.
 */
@Composable
private fun SectionLabel(text: String) {
    val isLightMode = MaterialTheme.colorScheme.background.luminance() >= 0.5f
    val textW = if (isLightMode) MaterialTheme.colorScheme.onSurface else Color.White

    Text(
        text,
        Modifier.padding(bottom = 12.dp),
        color = textW,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The caller supplies the user context, a starting market, a starting identity and the wholesale
 * flag. onConfirm receives the chosen identity (null for personal), the market key, and whether
 * the identity is personal; onDismiss is called right after.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListingContextSheet(
    context: UserContext,
    defaultMarket: String,
    isWholesaleUnlocked: Boolean,
    identityId: String?,
    onDismiss: () -> Unit,
    onConfirm: (String?, String, Boolean) -> Unit
) {
    val userStatus = context.status

    // Holds the first workspace tagged personal by account type or role, the same one the identity
    // selector shows as the personal card. It is recomputed only when the workspace list changes.
    val businessWorkspace = remember(userStatus.workspaces) {
        userStatus.workspaces.find { ws ->
            ws.accountType.equals("personal", true) || ws.userRole.equals("personal", true)
        }
    }
    val businessWorkspaceId = businessWorkspace?.workspaceId

    // The first workspace whose account type is not personal and whose role is owner, both
    // compared ignoring case.
    val ownerWorkspace = remember(userStatus.workspaces) {
        userStatus.workspaces.find { ws ->
            !ws.accountType.equals("personal", true) && ws.userRole.equals("owner", true)
        }
    }

    // ✅ Resolve from the given identity or default to the owner workspace
    val hasOwner = ownerWorkspace != null
    // An identity equal to the personal workspace id is turned into null, the personal marker the
    // selector uses. Any other id, including one that matches no workspace, passes through
    // unchanged.
    val requestedIdentity = identityId.takeIf { it != businessWorkspaceId }

    // ✅ LOCAL STATE: All selections are internal to the sheet
    val identityState = remember(requestedIdentity) {
        // With no requested identity, the owner workspace is chosen when there is one, so a null
        // or personal identityId still opens on the owned business. For example, identityId equal
        // to the personal id with owner id w2 gives w2. Only a user without an owned business
        // starts on personal. The state is rebuilt only when requestedIdentity changes.
        mutableStateOf(requestedIdentity ?: if (hasOwner) ownerWorkspace?.workspaceId else null)
    }
    // An unlocked wholesale flag overrides defaultMarket with shop_to_shop. The state is rebuilt
    // when either key changes, which discards any pick made in the sheet.
    val marketState   = run {
        remember(defaultMarket, isWholesaleUnlocked) {
            // 🎯 AUTO-SELECT: If unlocked, preselect the shop_to_shop market
            mutableStateOf(if (isWholesaleUnlocked) "shop_to_shop" else defaultMarket)
        }
    }

    // Theme colors
    val bgLum = MaterialTheme.colorScheme.background.luminance()
    // Complement of the helpers' 0.5 test, so the sheet and its cards agree on dark versus light.
    val isDarkMode = bgLum < 0.5f
    val bgColor = if (isDarkMode) Color(0xFF0B0F14) else MaterialTheme.colorScheme.background
    val textW = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onSurface
    val textG = if (isDarkMode) Color(0xFF8B949E) else MaterialTheme.colorScheme.onSurfaceVariant
    val dividerColor = if (isDarkMode) Color(0xFF21262D) else MaterialTheme.colorScheme.outlineVariant
    val imColor = Color(0xFF2F81F7)

    // A personal identity cannot keep the wholesale market selected
    LaunchedEffect(identityState.value) {
        // Runs on first composition and on every identity change. It is needed because the
        // wholesale card is disabled for a null identity, so without it a personal identity could
        // be confirmed with shop_to_shop. For example, an unlocked start with no owner workspace
        // gives a null identity and shop_to_shop, which becomes public.
        if (identityState.value == null && marketState.value == "shop_to_shop") {
            marketState.value = "public"
        }
    }

    // Skipping the partially expanded state opens the sheet at full height, and dragging it down
    // closes it instead of stopping half-way.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // -------------------------------------------------------------------------
    // 🟢 LAYOUT UI: Bottom Sheet
    // -------------------------------------------------------------------------
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState       = sheetState,
        containerColor   = bgColor,
        dragHandle       = {
            BottomSheetDefaults.DragHandle(color = dividerColor)
        },
        contentWindowInsets = { WindowInsets(0.dp) }
    ) {
        // The sheet applies no window insets of its own (they are set to zero above), so this
        // column adds navigation bar padding to keep the button clear of the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // --- HEADER SECTION ---
            Text(
                "Post Settings",
                style = MaterialTheme.typography.headlineSmall,
                color = textW,
                fontWeight = FontWeight.ExtraBold
            )
            Text(
                "Set your identity and the target market.",
                fontSize = 13.sp,
                color = textG
            )

            Spacer(Modifier.height(24.dp))

            // A weight with fill = false lets the list take at most the height left between the
            // header and the button, without forcing it larger. Long content scrolls while the
            // button stays visible.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false),
                userScrollEnabled = true
            ) {
                item {
                    SectionLabel("1. Posting As")

                    // Selecting a card writes its id, or null for personal, into identityState.
                    // That change re-runs the market effect and updates the wholesale enabled flag
                    // passed below.
                    SimplifiedIdentitySelector(
                        workspaces = context.status.workspaces,
                        businessName = businessWorkspace?.businessName ?: "Account Owner",
                        selectedId = identityState.value,
                        showPersonal = !isWholesaleUnlocked,
                        onSelect = {
                            identityState.value = it
                        }
                    )

                    // 🎯 INFO: Only show upgrade if they have NO business workspaces
                    val hasBusiness = context.status.workspaces.any { it.userRole == "owner" }
                    // hasBusiness uses an exact, case-sensitive owner match, unlike
                    // ownerWorkspace. Users who are only employees of a workspace still see the
                    // upgrade banner.
                    if (!hasBusiness) {
                        Surface(
                            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                            color = imColor.copy(alpha = 0.05f),
                            border = BorderStroke(1.dp, imColor.copy(alpha = 0.2f))
                        ) {
                            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Default.Info, null, Modifier.size(16.dp), tint = imColor)
                                Spacer(Modifier.width(10.dp))
                                Text(
                                    "You are using a personal account. Upgrade to create a verified Business Shop.",
                                    color = textW,
                                    fontSize = 11.sp,
                                    lineHeight = 16.sp
                                )
                            }
                        }
                    }

                    HorizontalDivider(Modifier.padding(vertical = 20.dp), color = dividerColor)
                }

                item {
                    SectionLabel("2. Who should see this?")

                    // Wholesale is offered only while a business identity is selected, and the
                    // seller role is still checked inside the selector.
                    SimplifiedMarketSelector(
                        innerStatus = context.status,
                        isWholesale = identityState.value != null,
                        selectedMarket = marketState.value,
                        onSelect = { marketState.value = it }
                    )
                }
            }
            // Below the list, the confirm button passes the identity, the market key and a
            // personal flag (true exactly when the identity is null) to onConfirm. It then calls
            // onDismiss, so the sheet closes only after the caller has the values.
            Spacer(Modifier.height(24.dp))

            // --- ACTION SECTION ---
            Button(
                onClick = { onConfirm(
                    identityState.value,
                    marketState.value,
                    identityState.value == null
                ); onDismiss() },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape    = RoundedCornerShape(12.dp),
                colors   = ButtonDefaults.buttonColors(containerColor = imColor)
            ) {
                Text("Confirm and Continue", fontWeight = FontWeight.Bold)
            }

            // Bottom space under the button, added on top of the navigation bar padding.
            Spacer(Modifier.height(32.dp))
        }
    }
}
