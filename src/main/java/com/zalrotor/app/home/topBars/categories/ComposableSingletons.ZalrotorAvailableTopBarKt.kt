/*
 * Holds three fixed composable icons: a back arrow and a notifications bell at 28 dp, and a gray
 * clear-search cross at 18 dp. None of them reads parameters or outside state, so one instance
 * serves every use.
 */
package com.zalrotor.app.home.topBars.categories

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ZalrotorAvailableTopBarKt` {
    internal val `lambda$581686315`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", Modifier.size(28.dp))
    }

    /**
     * The BoxScope receiver lets this fill a slot whose content runs inside a Box, though the body
     * never uses the scope.
     */
    internal val `lambda$-199669037`: @Composable BoxScope.() -> Unit = {
        Icon(Icons.Default.Notifications, "Notifications", Modifier.size(28.dp))
    }

    /**
     * The gray tint replaces the icon's default content color, and 18 dp keeps the cross smaller
     * than the 28 dp icons.
     */
    internal val `lambda$1060094796`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, "Clear search", Modifier.size(18.dp), tint = Color.Gray)
    }
}
