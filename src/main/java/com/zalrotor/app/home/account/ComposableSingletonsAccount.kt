/*
 * Holds fixed Compose content for the account screen: Yes/No labels, a log-out title and question,
 * a settings icon and a log-out button body. Each is built once as an object field and reused
 * wherever it is passed as a slot. Fields with a RowScope receiver fit button content slots, which
 * lay out their children in a row. The others fit plain title, text or icon slots. No field reads
 * or changes shared state, so they can be used in any order.
 */
package com.zalrotor.app.home.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Composable singleton lambdas for the account screen.
 *
 * These lambdas capture no outer variables, so a single instance of each
 * is shared.
 */
internal object ComposableSingletonsAccount {

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so these labels can be
     * passed directly as button content.
     */
    val yesButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Yes")
    }

    val noButtonLabel: @Composable RowScope.() -> Unit = {
        Text("No")
    }

    val logOutTitle: @Composable () -> Unit = {
        Text("Log Out")
    }

    val logOutMessage: @Composable () -> Unit = {
        Text("Are you sure you want to log out?")
    }

    /**
     * It is tinted with AccountTheme.SecondaryText and sized at 20 dp, the same size as the icon
     * in logOutButtonContent.
     */
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Settings,
            contentDescription = "Settings",
            modifier = Modifier.size(20.dp),
            tint = AccountTheme.SecondaryText
        )
    }

    /**
     * The icon has no tint, so it takes the content colour of the button hosting it, as the text
     * does; the 8 dp spacer separates the two in the row.
     */
    val logOutButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.Logout,
            contentDescription = "Log Out",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            "Log Out",
            fontWeight = FontWeight.Medium
        )
    }
}
