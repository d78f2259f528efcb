/*
 * Holds the subscription screen's fixed text and icon content as composable lambdas created once,
 * so every caller gets the same instance. Two take no receiver, the description is scoped to a
 * lazy list item, and the button label is scoped to a row.
 */
package com.zalrotor.app.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.home.account.AppTheme

internal object ComposableSingletons {
    val upgradeTitle: @Composable () -> Unit = @Composable {
        Text("Upgrade Your Account")
    }
    val backIcon: @Composable () -> Unit = @Composable {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
    /**
     * It needs a LazyItemScope receiver, so it can only be invoked from inside a lazy list item.
     */
    val planDescription: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Choose a plan to unlock more features and grow your business on Zalrotor.",
            modifier = Modifier.padding(bottom = 16.dp),
            color = AppTheme.SecondaryText,
            textAlign = TextAlign.Center
        )
    }
    /**
     * The RowScope receiver matches a button's content slot.
     */
    val choosePlanButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "Choose Plan",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
