/*
 * Holds the fixed composable pieces of the blocked users screen, stored once in an object for
 * reuse: a white title, a white back arrow and an Unblock label.
 */
package com.zalrotor.app.accounts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$BlockedUsersScreenKt` {
    internal val `lambda$1738990866`: @Composable () -> Unit = {
        Text("Blocked Users", color = Color.White)
    }

    /**
     * The auto-mirrored arrow flips to point right in right-to-left layouts, so back keeps the
     * right direction.
     */
    internal val `lambda$-1491095438`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
        )
    }

    internal val `lambda$-859419305`: @Composable RowScope.() -> Unit = {
        Text("Unblock")
    }
}
