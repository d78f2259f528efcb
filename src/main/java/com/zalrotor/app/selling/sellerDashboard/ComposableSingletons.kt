/*
 * Holds four composable lambdas as object vals, so each is built once when the object initializes
 * and every read returns the same instance. Each lambda's receiver matches the slot it fills: none
 * for the overflow icon, AnimatedVisibilityScope for the loading bar, and RowScope for the button
 * contents.
 */
package com.zalrotor.app.selling.sellerDashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the seller dashboard screen.
 */
object ComposableSingletons {
    /**
     * White overflow icon whose "More" description gives screen readers a label, since the icon
     * itself shows no text.
     */
    internal val moreIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "More",
            tint = Color.White,
        )
    }

    /**
     * Full-width bar with 12dp top padding in a fixed blue; having no progress value, it renders
     * as indeterminate.
     */
    internal val linearProgressLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            color = Color(0xFF2196F3),
        )
    }

    /**
     * Row content for a button, consisting of the seller plans label alone.
     */
    internal val viewPlansLabelLambda: @Composable RowScope.() -> Unit = {
        Text("View Seller Plans")
    }

    /**
     * Shows a refresh icon, an 8dp gap, then the label; the icon's description is null because the
     * text beside it already names the action.
     */
    internal val retryButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Retry")
    }
}
