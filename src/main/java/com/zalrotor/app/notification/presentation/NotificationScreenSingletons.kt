/*
 * Holds the notification screen's composable content for the back icon, the mark-all-read button
 * body and the delete icon. Each is created once as a top-level value, so every caller gets the
 * same lambda instance instead of building a new one. Colors and sizes are fixed inside each
 * lambda.
 */
package com.zalrotor.app.notification.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ─────────────────────────────────────────────────────────────
// Shared composable lambdas used by the notification screen
// ─────────────────────────────────────────────────────────────

internal val backIcon = @Composable {
    // The string "Back" is the icon's content description, which accessibility services read
    // aloud.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
}

/**
 * The RowScope receiver lets this be passed as Row-based slot content such as a Button body, so
 * the 16dp icon, the 4dp spacer and the 12sp label sit side by side.
 */
internal val markAllReadButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Check, "Mark all read", modifier = Modifier.size(16.dp), tint = Color(0xFFD1D5DB))
    Spacer(modifier = Modifier.width(4.dp))
    Text("Mark all read", color = Color(0xFFD1D5DB), fontSize = 12.sp)
}

internal val deleteIcon = @Composable {
    // The icon is 18dp and gray, and accessibility services read it as "Delete".
    Icon(Icons.Default.Close, "Delete", modifier = Modifier.size(18.dp), tint = Color(0xFF6B7280))
}
