/*
 * Supplies fixed content for the single-product screen as top-level composable lambdas: a snackbar
 * adapter, top-bar icons and button, action-button contents, a pickup-info row and a close icon.
 * Colours come partly from plain Color values and partly from productViewColors, so changing those
 * fields restyles the cart, contact, profile and phone pieces. The RowScope lambdas fit Material3
 * button content slots, while the others fit icon, snackbar or general content slots.
 * topBarNavigationButton takes shareIcon as its content, so changing shareIcon changes that button
 * too.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Adapts CompactSnackbar to the (SnackbarData) -> Unit shape a SnackbarHost expects, passing the
 * data through unchanged.
 */
internal val compactSnackbarContent: @Composable (SnackbarData) -> Unit = {
    CompactSnackbar(data = it)
}

/**
 * Draws nothing, for slots that need a composable but should show no content.
 */
internal val emptyContent: @Composable () -> Unit = { }

/**
 * Unlike the review icons this one has a content description, so it is announced as Back, and the
 * AutoMirrored variant flips in right-to-left layouts.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier.size(20.dp),
        tint = Color.White
    )
}

internal val shareIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = "Share",
        modifier = Modifier.size(18.dp),
        tint = Color.White
    )
}

/**
 * Padding is applied before size, so the 36 dp circle sits inside a 6 dp margin and the button
 * occupies 36 + 2 × 6 = 48 dp; the 40% black circle sits behind the white share icon.
 */
internal val topBarNavigationButton: @Composable RowScope.() -> Unit = {
    IconButton(
        onClick = { },
        modifier = Modifier
            .padding(6.dp)
            .size(36.dp)
            .background(color = Color.Black.copy(alpha = 0.4f), shape = CircleShape),
        content = shareIcon
    )
}

/**
 * Icon and label both use productViewColors.accentGreen, separated by a 6 dp spacer inside the
 * button row.
 */
internal val addToCartButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.ShoppingCart,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = productViewColors.accentGreen
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text("Add to Cart", color = productViewColors.accentGreen, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

internal val orderNowButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Order Now", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

/**
 * Lays out a 32 dp icon tile and a two-line text column side by side, 10 dp apart and vertically
 * centred.
 */
internal val contactInfoRow: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tile uses accentBlue at 20% alpha while the icon uses full accentBlue, giving a
        // lighter rounded square behind the 18 dp icon.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = productViewColors.accentBlue.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = productViewColors.accentBlue
            )
        }

        // weight(1f) gives the column all row width left after the 32 dp tile and 10 dp gap, so
        // long text wraps instead of overflowing the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Collection / Meetup Only",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            // Keeps a 2 dp gap between the bold heading and the secondary line.
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = "Contact seller to arrange pickup",
                color = productViewColors.textSecondary,
                fontSize = 11.sp,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * Announced as View Profile and tinted with productViewColors.textSecondary.
 */
internal val viewProfileIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = "View Profile",
        modifier = Modifier.size(20.dp),
        tint = productViewColors.textSecondary
    )
}

/**
 * White icon and white label, unlike the coloured cart and phone button contents.
 */
internal val messageButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Chat,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.White
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(text = "Message", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

/**
 * Same layout as addToCartButtonContent, with accentBlue in place of accentGreen.
 */
internal val showNumberButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Phone,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = productViewColors.accentBlue
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text("Show Number", color = productViewColors.accentBlue, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

/**
 * Slightly larger than the other action contents: an 18 dp icon, 8 dp gap and 14 sp text, against
 * 16 dp, 6 dp and 13 sp.
 */
internal val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Color.White
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("Try Again", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

/**
 * Same Close glyph as closeIcon in the review content, but white, 20 dp and announced as Close.
 */
internal val dismissIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        modifier = Modifier.size(20.dp),
        tint = Color.White
    )
}
