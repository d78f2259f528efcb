/*
 * Builds the home screen's top app bar in Jetpack Compose: a browse button, three tabs, a
 * notification bell with an unread badge, a market-type banner and an optional search box.
 * HomeTopBar reads the unread count from a Hilt-provided NotificationViewModel and passes it, with
 * the caller's tab index and callbacks, into HomeTopBarContent, which only lays these out and
 * reports taps. A tab tap calls onTabSelected and then onNavigate with the tab's index, and the
 * bell calls onNavigate with 10. The caller owns the selected tab index, which drives both the tab
 * underline and the search placeholder text.
 */
package com.zalrotor.app.home.topBars.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuOpen
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.HomeScreenColors
import app.account.theme.Palette
import app.account.theme.zalrotorHomeColors
import app.account.theme.rememberAccountHeaderColors
import com.zalrotor.app.notification.presentation.NotificationViewModel

/**
 * Colour of the underline drawn under the selected tab in HomeTopBarContent.
 */
val brandBlueColor = Color(0xFF10B981)
val wholesaleColor = Color(0xFF3B82F6)
val warmColor = Color(0xFFF59E0B)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBrowseClick: () -> Unit,
    onNavigate: (Int) -> Unit,
    hideSearch: Boolean = false,
    onTabSelected: (Int) -> Unit,
    selectedTab: Int,
    marketType: String,
    onSearchClick: () -> Unit,
) {
    zalrotorHomeColors()
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so this top bar
    // shares the notification view model instance of that owner rather than creating a private
    // one.
    val notificationViewModel: NotificationViewModel = hiltViewModel()
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least STARTED,
    // and each new value recomposes this function.
    val notificationState by notificationViewModel.uiState.collectAsStateWithLifecycle()
    // A local copy of the count, seeded from the state seen on first composition and kept across
    // recompositions by remember.
    var unreadCount by remember {
        mutableStateOf(notificationState.unreadCount)
    }
    // Keyed on the count, so the effect runs again whenever the view model reports a different
    // number and copies it into the local state; an unchanged count starts no new effect.
    LaunchedEffect(notificationState.unreadCount) {
        unreadCount = notificationState.unreadCount
    }
    val backgroundLuminance = MaterialTheme.colorScheme.background.luminance()
    val topBarHeader = rememberAccountHeaderColors()

    // The whole custom layout goes in the title slot; scrollBehavior links the bar to the caller's
    // scrolling content. Container and scrolled container share one colour, so the background does
    // not change when content scrolls under the bar.
    TopAppBar(
        scrollBehavior = scrollBehavior,
        title = {
            HomeTopBarContent(
                selectedTab = selectedTab,
                hideSearch = hideSearch,
                marketType = marketType,
                unreadCount = unreadCount,
                onNavigate = onNavigate,
                onBrowseClick = onBrowseClick,
                onTabSelected = onTabSelected,
                onSearchClick = onSearchClick,
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            scrolledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            navigationIconContentColor = MaterialTheme.colorScheme.surface,
        )
    )
}

@Composable
fun HomeTopBarContent(
    onBrowseClick: () -> Unit,
    onNavigate: (Int) -> Unit,
    unreadCount: Int,
    hideSearch: Boolean = false,
    onTabSelected: (Int) -> Unit,
    selectedTab: Int,
    marketType: String,
    onSearchClick: () -> Unit,
) {
    val colors = zalrotorHomeColors()
    // Relative luminance runs from 0 to 1, so a black background (0) counts as dark and a white
    // one (1) as light; anything at or above 0.5 is treated as light.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f

    // Recomputed only when marketType changes. Any value other than the three listed, including an
    // empty string, gets the public marketplace label with the theme's green.
    val marketLabel = remember(marketType) {
        when (marketType) {
            "technician" -> "TECHNICIAN MARKET" to Color(0xFF06B6D4)
            "mechanic" -> "MECHANIC MARKET" to Color(0xFFF97316)
            "seller" -> "WHOLESALE NETWORK" to Color(0xFF3B82F6)
            else -> "PUBLIC MARKETPLACE" to colors.green
        }
    }

    // Three stacked rows with 4dp between each: the browse/tabs/bell row, the market banner and
    // the optional search box.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ── Row 1: Browse ... Tabs ... Bell ──
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Browse — Left
            Column(
                modifier = Modifier.clickable { onBrowseClick() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.MenuOpen,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = colors.textPrimary
                )
                Text(
                    text = "Browse",
                    color = colors.textPrimary,
                    fontSize = 10.sp
                )
            }

            // Tabs — Center
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A tab's index is its position here: Available 0, Needed 1, Videos 2. If
                    // selectedTab is outside 0..2, no tab is highlighted.
                    listOf("Available", "Needed", "Videos").forEachIndexed { i, tab ->
                        val isSelected = selectedTab == i
                        Column(
                            modifier = Modifier
                                .clickable {
                                    // The selection callback runs before the navigation callback,
                                    // and both receive the same index.
                                    onTabSelected(i)
                                    onNavigate(i)
                                }
                                .padding(horizontal = 14.dp, vertical = 6.dp)
                                .drawBehind {
                                    // drawBehind comes after the padding, so size is the padded-in
                                    // content area and the 3dp line is centred on that area's
                                    // bottom edge, half of it reaching into the bottom padding.
                                    // isSelected is captured per tab, so only the chosen tab draws
                                    // the line.
                                    if (isSelected) {
                                        drawLine(
                                            color = brandBlueColor,
                                            start = Offset(0f, size.height),
                                            end = Offset(size.width, size.height),
                                            strokeWidth = 3.dp.toPx()
                                        )
                                    }
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = tab,
                                color = if (isSelected) {
                                    // Four colour cases: a selected tab uses green400 on dark
                                    // backgrounds and green on light ones; an unselected tab uses
                                    // half-transparent white on dark and textMuted on light.
                                    if (isDark) colors.green400 else colors.green
                                } else {
                                    if (isDark) Color.White.copy(alpha = 0.5f) else colors.textMuted
                                },
                                fontSize = 12.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.SemiBold
                            )
                        }
                    }
                }
            }

            // Bell — Right
            BadgedBox(
                badge = {
                    if (unreadCount > 0) {
                        // The badge is composed only for a positive count; zero or a negative
                        // count shows a bare bell.
                        Badge(
                            containerColor = Color.Red,
                            contentColor = Color.White
                        ) {
                            // The text is capped so the badge stays small: 7 shows "7", 99 shows
                            // "99", and 150 shows "99+".
                            Text(if (unreadCount > 99) "99+" else "$unreadCount")
                        }
                    }
                },
                modifier = Modifier
                    .clickable { onNavigate(10) }
                    .align(Alignment.CenterVertically)
            ) {
                // Tapping the bell calls onNavigate(10), a value outside the tab range 0..2, so
                // the receiver must tell it apart from a tab index.
                Icon(
                    imageVector = Icons.Default.Notifications,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = colors.textPrimary
                )
            }
        }

        // ── Row 2 — Market status banner ──
        Row(
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // An 18dp by 1dp rule in the market colour at 45% alpha. It pairs with the rule after
            // the label to frame the text on both sides.
            Box(
                modifier = Modifier
                    .width(18.dp)
                    .height(1.dp)
                    .background(marketLabel.second.copy(alpha = 0.45f))
            )
            // The label text and its colour both come from the remembered pair, so they change
            // together with marketType.
            Text(
                text = marketLabel.first,
                modifier = Modifier.drawBehind { },
                color = marketLabel.second,
                fontWeight = FontWeight.Companion.Black,
                letterSpacing = 1.sp,
                style = MaterialTheme.typography.labelSmall
            )
            Box(
                modifier = Modifier
                    .width(18.dp)
                    .height(1.dp)
                    .background(marketLabel.second.copy(alpha = 0.45f))
            )
        }

        // Adds to the column's 4dp spacing. With search shown, the banner and search box are 4 + 4
        // + 4 = 12dp apart. With search hidden, this spacer ends the column and leaves 8dp below
        // the banner.
        Spacer(Modifier.height(4.dp))

        // ── Row 3 — [SearchBox] ──
        if (!hideSearch) {
            // The 12dp end padding and 10dp bottom padding apply only while the search row is
            // shown.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The box is a tap target, not a text field. weight(1f) lets it fill the row's
                // width, and the background is drawn before the border, so the border sits on top
                // with the same 13dp corners.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(colors.surfaceBackground.copy(alpha = 0.6f), RoundedCornerShape(13.dp))
                        .border(1.dp, colors.borderSubtle, RoundedCornerShape(13.dp))
                        .clickable { onSearchClick() },
                    contentAlignment = Alignment.Companion.TopStart
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Companion.CenterVertically
                    ) {
                        Spacer(Modifier.width(14.dp))
                        Icon(
                            Icons.Default.Search,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = colors.textMuted
                        )
                        Spacer(Modifier.width(8.dp))
                        // The placeholder depends on the tab: tab 1 (Needed) shows "Search
                        // requests…", while tabs 0 and 2 and any other index show "Search
                        // products…".
                        Text(
                            text = if (selectedTab == 1) "Search requests…" else "Search products…",
                            color = colors.textMuted,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the same color set as zalrotorHomeColors.
 */
@Composable
fun homeTokens(): HomeScreenColors {
    // Being marked @Composable, this can be called only from composition, the same place the
    // colours are read everywhere else in this file.
    return zalrotorHomeColors()
}
