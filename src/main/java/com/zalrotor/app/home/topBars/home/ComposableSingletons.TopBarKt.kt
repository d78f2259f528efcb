/*
 * Builds a notification bell with a red count badge from nested lambdas. The badged-box lambda
 * puts the badge lambda and the bell lambda in a 32 dp box, and the badge lambda fills a Badge
 * with the text lambda. The count is the fixed text 8. A separate 28 dp bell without a badge is
 * also held here.
 */
package com.zalrotor.app.home.topBars.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object `ComposableSingletons$TopBarKt` {
    internal val `lambda$-46390671`: @Composable BoxScope.() -> Unit = {
        Icon(Icons.Default.Notifications, "Notifications", Modifier.size(28.dp))
    }

    /**
     * The RowScope receiver matches the content slot of Badge, which receives this value.
     */
    internal val `lambda$1796686557`: @Composable RowScope.() -> Unit = {
        Text("8")
    }

    /**
     * This reads the text lambda above, so that field must be declared earlier in the object to be
     * set before this one runs.
     */
    internal val `lambda$-1469946960`: @Composable BoxScope.() -> Unit = {
        Badge(containerColor = Color.Red, contentColor = Color.White, content = `lambda$1796686557`)
    }

    /**
     * This bell takes the theme's onSurface tint and no size modifier, unlike the 28 dp bell
     * above.
     */
    internal val `lambda$-899675154`: @Composable BoxScope.() -> Unit = {
        Icon(Icons.Default.Notifications, "Notifications", tint = MaterialTheme.colorScheme.onSurface)
    }

    /**
     * This needs both lambdas it uses to be declared above it, so they are assigned first.
     */
    internal val `lambda$118904616`: @Composable () -> Unit = {
        BadgedBox(badge = `lambda$-1469946960`, modifier = Modifier.size(32.dp), content = `lambda$-899675154`)
    }
}
