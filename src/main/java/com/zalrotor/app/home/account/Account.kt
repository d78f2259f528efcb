/*
 * Builds the account screen as one scrolling column of sections: a header showing the signed-in
 * user and the active workspace, a link to profile and workspace management, menu cards for
 * selling, buying, community, settings and privacy, and a log-out button. AccountScreen reads
 * state from two Hilt view models and passes the navigation callback down to each section. The
 * sections turn their entries into MenuItemData lists, and SectionWithCards renders those as rows.
 * Logging out takes three steps: the button opens a confirmation dialog, confirming calls signOut,
 * and an effect watching the auth status then navigates to the welcome route.
 */
package com.zalrotor.app.home.account

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.InvertColors
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.accounts.ActiveContext
import com.zalrotor.app.authentication.authViewmodel.AuthStatus
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.ui.theme.mainTheme
import com.zalrotor.app.user.WorkspaceStatus

/**
 * Every navigation leaves this screen through onNavigate. The view models default to
 * hiltViewModel(), so they are scoped to the current navigation destination unless a caller passes
 * its own instances.
 */
@Composable
fun AccountScreen(
    onNavigate: (ZalrotorRoute) -> Unit,
    accountsViewModel: AccountsViewModel = hiltViewModel(),
    authenticationViewModel: AuthenticationViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen does not update while it is in the background.
    val uiState by accountsViewModel.uiState.collectAsStateWithLifecycle()
    val appUiState by authenticationViewModel.appUiState.collectAsStateWithLifecycle()
    // This flag lives only in composition and is not saved across process death or configuration
    // change, so a dialog that is open is lost on recreation.
    var showLogoutDialog by remember { mutableStateOf(false) }

    // The effect is keyed on authStatus, so it runs on first composition and again on each status
    // change. If the user is already unauthenticated when the screen opens, it navigates away at
    // once, not only after a sign-out from the dialog.
    LaunchedEffect(appUiState.authStatus) {
        if (appUiState.authStatus is AuthStatus.Unauthenticated) {
            onNavigate(ZalrotorRoute.WelcomeRoute)
        }
    }

    // The dialog is in composition only while the flag is true. Dismissing it by tapping outside
    // or pressing Cancel resets the flag through onDismiss.
    if (showLogoutDialog) {
        LogoutConfirmationDialog(
            onConfirm = remember(authenticationViewModel) { { authenticationViewModel.signOut() } },
            onDismiss = remember { { showLogoutDialog = false } }
        )
    }

    // userContext may be null, and then activeContext is null too.
    val userContext = uiState.userContext
    val activeContext = userContext?.activeContext
    // Holds workspace details only when the active context is a Workspace. In every other case,
    // including a null userContext, it is null, and the header and selling routes then fall back
    // to personal-account behaviour.
    val currentWorkspaceStatus = (activeContext as? ActiveContext.Workspace)?.details

    // Modifier order matters here: the scaffold's inner padding and the system-bar insets come
    // before background, so the themed background fills only the inset area.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .systemBarsPadding()
                .background(mainTheme),
            contentPadding = PaddingValues(bottom = 12.dp)
        ) {
            // Each section is its own LazyColumn item, so the sections appear in exactly the order
            // they are declared here.
            item {
                HeaderSection(
                    authStatus = appUiState.authStatus,
                    workspaceStatus = currentWorkspaceStatus,
                    onNavigateToSwitcher = remember(onNavigate) { { onNavigate(ZalrotorRoute.ProfilesAndWorkspacesRoute()) } }
                )
            }
            item { MarketplaceProfilesSection(onNavigate = onNavigate) }
            item { SellingSection(onNavigate = onNavigate, workspaceStatus = currentWorkspaceStatus) }
            item { BuyingSection(onNavigate = onNavigate) }
            item { CommunitySection(onNavigate = onNavigate) }
            item { ApplicationSettingsSection(onNavigate = onNavigate) }
            item { PrivacyAndSecuritySection(onNavigate = onNavigate) }
            // The remembered lambda only raises the flag. The actual sign-out waits until the user
            // confirms in LogoutConfirmationDialog.
            item { LogOutSection(onLogout = remember { { showLogoutDialog = true } }) }
        }
    }
}

/**
 * Each entry's lambda is wrapped in remember keyed on onNavigate, which keeps the click handler
 * stable across recompositions while the callback stays the same. Because these remember calls sit
 * inside listOf, their number and order must stay fixed per composition, so an entry must never be
 * added conditionally.
 */
@Composable
private fun ApplicationSettingsSection(onNavigate: (ZalrotorRoute) -> Unit) {
    SectionWithCards(
        title = "Application Settings",
        items = listOf(
            MenuItemData(Icons.Filled.Language, "Language", AccountTheme.Blue, remember(onNavigate) { { onNavigate(ZalrotorRoute.LanguageSettingsRoute) } }),
            MenuItemData(Icons.Filled.InvertColors, "Theme", AccountTheme.Purple, remember(onNavigate) { { onNavigate(ZalrotorRoute.ThemeSettingsRoute) } }),
            MenuItemData(Icons.Filled.Notifications, "Notifications", AccountTheme.Orange, remember(onNavigate) { { onNavigate(ZalrotorRoute.ZalrotorNotifications) } }),
        ),
    )
}

/**
 * Follows the same pattern as the other sections: a fixed list of MenuItemData, each with a
 * remembered navigation lambda, rendered by SectionWithCards in list order.
 */
@Composable
private fun PrivacyAndSecuritySection(onNavigate: (ZalrotorRoute) -> Unit) {
    SectionWithCards(
        title = "Privacy & Security",
        items = listOf(
            MenuItemData(Icons.Filled.Person, "Edit Profile", AccountTheme.Purple, remember(onNavigate) { { onNavigate(ZalrotorRoute.EditProfileRoute) } }),
            MenuItemData(Icons.Filled.Block, "Blocked Users", AccountTheme.Red, remember(onNavigate) { { onNavigate(ZalrotorRoute.BlockedUsersRoute) } }),
            MenuItemData(Icons.Filled.Security, "Security", AccountTheme.Green, remember(onNavigate) { { onNavigate(ZalrotorRoute.SecuritySettingsRoute) } }),
            MenuItemData(Icons.Filled.PrivacyTip, "Privacy Policy", AccountTheme.Yellow, remember(onNavigate) { { onNavigate(ZalrotorRoute.PrivacyPolicyRoute) } }),
            MenuItemData(Icons.Filled.Info, "About", AccountTheme.SecondaryText, remember(onNavigate) { { onNavigate(ZalrotorRoute.AboutScreenRoute) } }),
            MenuItemData(Icons.Filled.VerifiedUser, "Get Verified", AccountTheme.Blue, remember(onNavigate) { { onNavigate(ZalrotorRoute.IDVerificationRoute) } }),
        ),
    )
}

/**
 * Tapping outside the dialog or pressing Cancel calls onDismiss only.
 */
@Composable
private fun LogoutConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The confirm button calls onConfirm first and then onDismiss. Sign-out therefore starts
    // before the dialog's flag is cleared, and navigation itself is left to the auth-status effect
    // in AccountScreen.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = remember(onConfirm, onDismiss) { { onConfirm(); onDismiss() } }) { Text("Log Out") } },
        dismissButton = { Button(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Log Out") },
        text = { Text("Are you sure you want to log out?") },
    )
}

/**
 * Derives the displayed name and initials from authStatus. Any status other than Authenticated
 * shows the fixed guest values.
 */
@Composable
fun HeaderSection(
    authStatus: AuthStatus,
    workspaceStatus: WorkspaceStatus?,
    onNavigateToSwitcher: () -> Unit,
) {
    // A destructuring Pair gives both strings from one branch.
    val (userName, userInitials) = if (authStatus is AuthStatus.Authenticated) {
        val name = authStatus.user.name
        // Takes the first character of up to two space-separated parts and uppercases them. For
        // "ada lovelace byron" the parts are ada, lovelace, byron; take(2) keeps two, giving "al",
        // then "AL". For a single name like "ada" the result is "A". An empty name splits to one
        // empty part, and firstOrNull drops it, so the initials are empty. Double spaces produce
        // an empty part, so "a  b" gives only "A".
        val initials = name.split(" ").take(2).mapNotNull { it.firstOrNull() }.joinToString("").uppercase()
        name to initials
    } else {
        "Guest" to "G"
    }

    // The whole row and the trailing IconButton both call onNavigateToSwitcher, so a tap anywhere
    // in the header leads to the same route.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onNavigateToSwitcher)
            .padding(start = 24.dp, end = 12.dp, top = 24.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the avatar and text all the width the fixed 40dp button does not take,
        // which keeps the button pinned to the end.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(AccountTheme.Blue, AccountTheme.Purple),
                        ),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = userInitials,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(
                    text = userName,
                    color = AccountTheme.PrimaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // When there is no workspace, because the user is on a personal context or no user
                // context has loaded yet, the subtitle falls back to the fixed personal label.
                Text(
                    text = workspaceStatus?.businessName ?: "Personal Account",
                    color = AccountTheme.SecondaryText,
                    fontSize = 14.sp,
                )
            }
        }
        // The 40dp size is applied after the background, and RoundedCornerShape(50) means 50
        // percent corner radius, so the background is a full circle behind the arrow.
        IconButton(
            onClick = onNavigateToSwitcher,
            modifier = Modifier
                .background(AccountTheme.CardBackground, RoundedCornerShape(50))
                .size(40.dp),
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AccountTheme.PrimaryText,
            )
        }
    }
}

/**
 * Shows one outlined button leading to ProfilesAndWorkspacesRoute, the same route the header
 * opens.
 */
@Composable
fun MarketplaceProfilesSection(onNavigate: (ZalrotorRoute) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp, vertical = 12.dp)) {
        AddProfileButton(
            label = "Manage Profiles & Workspaces",
            onClick = remember(onNavigate) { { onNavigate(ZalrotorRoute.ProfilesAndWorkspacesRoute()) } },
        )
    }
}

/**
 * Every selling route gets workspaceStatus?.workspaceId. That value is null whenever the active
 * context is not a workspace, so each target route must handle a null id. The remember calls are
 * keyed on workspaceStatus as well, so switching workspace rebuilds the lambdas with the new id
 * and a stale one is never reused.
 */
@Composable
private fun SellingSection(onNavigate: (ZalrotorRoute) -> Unit, workspaceStatus: WorkspaceStatus?) {
    SectionWithCards(
        title = "Selling",
        items = listOf(
            MenuItemData(Icons.Filled.BarChart, "Dashboard", AccountTheme.Green, remember(onNavigate, workspaceStatus) { { onNavigate(ZalrotorRoute.SellerDashboardRoute(workspaceStatus?.workspaceId)) } }),
            MenuItemData(Icons.Filled.Store, "My Products", AccountTheme.Blue, remember(onNavigate, workspaceStatus) { { onNavigate(ZalrotorRoute.MyProductsRoute(workspaceStatus?.workspaceId)) } }),
            MenuItemData(Icons.Filled.AccountBalanceWallet, "Wallet & Payouts", AccountTheme.Orange, remember(onNavigate, workspaceStatus) { { onNavigate(ZalrotorRoute.PayoutSettingsRoute(workspaceStatus?.workspaceId)) } }),
            MenuItemData(Icons.Filled.Business, "Seller Profile", AccountTheme.Purple, remember(onNavigate, workspaceStatus) { { onNavigate(ZalrotorRoute.SellerSettingsRoute(workspaceStatus?.workspaceId)) } }),
            MenuItemData(Icons.Filled.Group, "Team Management", AccountTheme.Yellow, remember(onNavigate, workspaceStatus) { { onNavigate(ZalrotorRoute.TeamManagementRoute(workspaceStatus?.workspaceId)) } }),
            MenuItemData(Icons.Filled.LocalShipping, "Order Management", AccountTheme.Blue, remember(onNavigate, workspaceStatus) { { onNavigate(ZalrotorRoute.SellerOrderManagementRoute(workspaceStatus?.workspaceId)) } }),
        ),
    )
}

@Composable
private fun BuyingSection(onNavigate: (ZalrotorRoute) -> Unit) {
    SectionWithCards(
        title = "Buying",
        items = listOf(
            MenuItemData(Icons.Filled.Inventory, "My Orders", AccountTheme.Blue, remember(onNavigate) { { onNavigate(ZalrotorRoute.MyOrdersRoute) } }),
            MenuItemData(Icons.Filled.Star, "My Reviews", AccountTheme.Yellow, remember(onNavigate) { { onNavigate(ZalrotorRoute.MyReviewsRoute) } }),
            MenuItemData(Icons.Filled.Favorite, "Saved Items", AccountTheme.Red, remember(onNavigate) { { onNavigate(ZalrotorRoute.SavedItemsRoute) } }),
        ),
    )
}

/**
 * Draws a title and then a single bordered card holding one MenuItemRow per item, in list order.
 * An empty list yields a title and an empty card.
 */
@Composable
private fun SectionWithCards(title: String, items: List<MenuItemData>) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .padding(bottom = 12.dp)) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 16.dp),
            color = AccountTheme.PrimaryText,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AccountTheme.CardBackground),
            border = BorderStroke(1.dp, AccountTheme.CardBorder),
        ) {
            // A divider goes under every row except the last. With three items, indexes 0 and 1
            // get a divider, because index < 2, and index 2 does not. A single item gets none.
            items.forEachIndexed { index, item ->
                MenuItemRow(
                    icon = item.icon,
                    iconColor = item.iconColor,
                    title = item.text,
                    showDivider = index < items.size - 1,
                    onClick = item.onClick,
                )
            }
        }
    }
}

/**
 * The Column holds the row and its optional divider together, so the divider sits outside the
 * clickable area.
 */
@Composable
private fun MenuItemRow(
    icon: ImageVector,
    iconColor: Color,
    title: String,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column {
        // clickable comes before padding, so the full row, padding included, takes the tap.
        // SpaceBetween pushes the chevron to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = iconColor,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(text = title, color = AccountTheme.PrimaryText, fontWeight = FontWeight.Medium)
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Navigate",
                modifier = Modifier.size(20.dp),
                tint = AccountTheme.SecondaryText,
            )
        }
        // The divider is inset from the start by 52dp, so it begins past the icon column.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 52.dp),
                thickness = 1.dp,
                color = AccountTheme.CardBorder,
            )
        }
    }
}

/**
 * A card with a tinted icon tile, a title and a subtitle, and at the end an optional check mark
 * and an optional chevron. When both flags are true, both icons show side by side.
 */
@Composable
private fun ProfileCard(
    icon: ImageVector,
    iconColor: Color,
    title: String,
    subtitle: String,
    isActive: Boolean,
    showChevron: Boolean = false,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AccountTheme.CardBackground),
        border = BorderStroke(1.dp, AccountTheme.CardBorder),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(iconColor.copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = iconColor,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(text = title, color = AccountTheme.PrimaryText, fontWeight = FontWeight.SemiBold)
                    Text(text = subtitle, color = AccountTheme.SecondaryText, fontSize = 14.sp)
                }
            }
            // A contentDescription is set on the check mark, so screen readers announce the active
            // state, unlike the decorative leading icon.
            if (isActive) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Active",
                    modifier = Modifier.size(20.dp),
                    tint = AccountTheme.Green,
                )
            }
            // showChevron defaults to false, so the chevron appears only when the caller asks for
            // it.
            if (showChevron) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Navigate",
                    modifier = Modifier.size(20.dp),
                    tint = AccountTheme.SecondaryText,
                )
            }
        }
    }
}

/**
 * Shows a leading plus icon and the label at 56dp height. The text, icon and border all use the
 * secondary text colour, with the border at half alpha.
 */
@Composable
private fun AddProfileButton(label: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.outlinedButtonColors(),
        border = BorderStroke(1.dp, AccountTheme.SecondaryText.copy(alpha = 0.5f)),
    ) {
        Icon(imageVector = Icons.Filled.Add, contentDescription = null, tint = AccountTheme.SecondaryText)
        Spacer(modifier = Modifier.width(8.dp))
        Text(label, color = AccountTheme.SecondaryText, fontWeight = FontWeight.Medium)
    }
}

/**
 * The list holds one entry. Because it is rendered through SectionWithCards, that single row gets
 * no divider.
 */
@Composable
private fun CommunitySection(onNavigate: (ZalrotorRoute) -> Unit) {
    SectionWithCards(
        title = "Community",
        items = listOf(
            MenuItemData(Icons.Filled.Article, "My Posts", AccountTheme.Purple, remember(onNavigate) { { onNavigate(ZalrotorRoute.MyPostsRoute) } }),
        ),
    )
}

/**
 * The button only reports the click through onLogout. It does not sign the user out itself.
 */
@Composable
private fun LogOutSection(onLogout: () -> Unit) {
    // Remembering the interaction source keeps it the same across recompositions, so the pressed
    // state collected from it stays tied to the button's own touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Slightly shrink the button while it is pressed
    val scale by animateFloatAsState(targetValue = if (isPressed) 0.98f else 1.0f)

    // Passing the same interactionSource to Button is what lets isPressed reflect this button's
    // presses. The scale modifier comes last, so the shrink applies to the padded, sized button as
    // a whole.
    Button(
        onClick = onLogout,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 12.dp, bottom = 32.dp)
            .height(56.dp)
            .scale(scale),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AccountTheme.Red.copy(alpha = 0.1f),
            contentColor = AccountTheme.Red,
        ),
        interactionSource = interactionSource
    ) {
        // Keeps the same label as the dialog title and confirm button.
        Text("Log Out")
    }
}
