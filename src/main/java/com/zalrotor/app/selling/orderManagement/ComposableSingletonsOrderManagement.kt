/*
 * Holds fixed composable lambdas as properties of one object, so each is built once and reused
 * instead of being recreated on every recomposition. Three take an AnimatedVisibilityScope
 * receiver and show order-delivery status messages. One has a RowScope receiver, and one takes no
 * receiver.
 */
package com.zalrotor.app.selling.orderManagement

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zalrotor.app.home.account.AppTheme

internal object ComposableSingletonsOrderManagementKt {
    val lambda_589288598: @Composable RowScope.() -> Unit = {
        Text(text = "Create Seller Profile")
    }

    /**
     * The Column spaces children 8 dp apart, but with its single Text that spacing adds nothing
     * visible.
     */
    val lambda_1589366300: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = "A Zalrotor Rider will pick up this item shortly.",
                color = AppTheme.SecondaryText,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    val lambda_762280971: @Composable () -> Unit = {
        Text(text = "Enter Delivery OTP")
    }

    val lambda_243015910: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Item is with the Zalrotor Rider, on its way to the buyer.",
            color = AppTheme.SecondaryText,
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * White text, unlike the AppTheme.SecondaryText used by the other status messages here.
     */
    val lambda_988276633: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "This order has been successfully delivered.",
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
