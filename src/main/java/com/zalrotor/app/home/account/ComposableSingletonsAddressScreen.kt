/*
 * Provides fixed Compose content for the address screen: navigation and action icons, button
 * contents, a default-address badge, a loading overlay and a bottom list spacer. Each is stored
 * once in a field and reused. Two fields build on others: defaultBadgeSurface wraps defaultBadge
 * in a blue rounded Surface, and loadingOverlay wraps loadingSpinner in a translucent red circle.
 * Both inner lambdas are read only when the outer ones run. AnimatedVisibilityScope receivers let
 * the badge and overlay be passed as AnimatedVisibility content, and LazyItemScope receivers fit
 * lazy list items.
 */
package com.zalrotor.app.home.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape

/**
 * Composable singleton lambdas for the address screen.
 *
 * Each lambda captures no outer state, so a single instance of each
 * is shared.
 */
internal object ComposableSingletonsAddressScreen {

    /**
     * An empty row body, for a slot that requires content but should show nothing.
     */
    val emptyRowContent: @Composable RowScope.() -> Unit = {}

    /**
     * The auto-mirrored arrow flips for right-to-left layouts.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = AppTheme.PrimaryText
        )
    }

    /**
     * This uses the same Add glyph as addAddressButtonContent but keeps a content description,
     * since it stands alone without text.
     */
    val addAddressIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Add Address",
            tint = AppTheme.Blue,
            modifier = Modifier.size(20.dp)
        )
    }

    /**
     * White is set explicitly, so the label stays white whatever content colour the button
     * provides.
     */
    val retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Retry", color = Color.White)
    }

    /**
     * The icon has a null description because the text beside it already names the action.
     */
    val addAddressButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            "Add Address",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * It is added as the last lazy list item, leaving 80 dp of blank space after the final entry.
     */
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    /**
     * This holds the badge content only; its blue rounded background comes from
     * defaultBadgeSurface, which passes this lambda as its Surface content, so the white star and
     * text sit on AppTheme.Blue.
     */
    val defaultBadge: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description marks the star as decorative, since the DEFAULT text next to it
            // says the same.
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(12.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                "DEFAULT",
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * The 2 dp vertical padding sits in the modifier outside the Surface, so it spaces the badge
     * without enlarging its blue area.
     */
    val defaultBadgeSurface: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = AppTheme.Blue,
            modifier = Modifier.padding(vertical = 2.dp),
            content = defaultBadge
        )
    }

    val editIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Edit,
            contentDescription = "Edit",
            tint = AppTheme.Blue,
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * Like editIcon it is 16 dp, but it is tinted AppTheme.Red instead of blue.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Delete,
            contentDescription = "Delete",
            tint = AppTheme.Red,
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * Neither icon nor text sets a colour, so both follow the content colour of the hosting
     * button.
     */
    val setAsDefaultButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            "Set as Default",
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * It fills the Surface from loadingOverlay and centres an 18 dp spinner. Inside that 32 dp
     * circle this leaves (32 - 18) / 2 = 7 dp on each side.
     */
    val loadingSpinner: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * Padding comes before size in the chain, so the 16 dp is outer spacing and the circle stays
     * 32 dp, taking 64 dp in all. The 0.9 alpha lets a little of what lies beneath show through.
     */
    val loadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(
            shape = CircleShape,
            color = AppTheme.Red.copy(alpha = 0.9f),
            modifier = Modifier
                .padding(16.dp)
                .size(32.dp),
            content = loadingSpinner
        )
    }

    /**
     * The explicit AppTheme.SecondaryText colour overrides the content colour the button would
     * otherwise supply.
     */
    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel", color = AppTheme.SecondaryText)
    }
}
