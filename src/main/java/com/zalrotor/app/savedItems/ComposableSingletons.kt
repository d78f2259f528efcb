/*
 * Holds composable icon lambdas, each built once and exposed as a static field through @JvmField,
 * so the same instance can be passed wherever icon content is expected. Each one draws a Material
 * icon with a fixed accessibility description, size and opaque tint.
 */
package com.zalrotor.app.savedItems

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * Heart icon at 20 dp whose description announces the unsave action to screen readers.
     */
    @JvmField
    val lambda_472094411: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Favorite,
            contentDescription = "Unsave item",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFEF4444)
        )
    }

    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    @JvmField
    val lambda_599532508: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFD1D5DB)
        )
    }

    /**
     * Drawn at 18 dp, slightly smaller than the other two icons.
     */
    @JvmField
    val lambda_1920023891: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear",
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF9CA3AF)
        )
    }
}
