/*
 * Defines three reusable composable lambdas: a small grey close icon and two text labels. The
 * label lambdas take a RowScope receiver, which matches the content slot of Material3 buttons.
 */
package com.zalrotor.app.home.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Close icon at 18 dp with a fixed grey tint that ignores the theme, labelled Dismiss for
 * accessibility.
 */
internal val dismissIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Dismiss",
        modifier = Modifier.size(18.dp),
        tint = Color(0xFF6B7280)
    )
}

/**
 * Bold labelLarge text that can be passed straight in as button content.
 */
internal val resendButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Resend",
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Uses labelMedium with no weight override, so it is lighter than the Resend label.
 */
internal val needHelpButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Need help?",
        style = MaterialTheme.typography.labelMedium
    )
}
