/*
 * Draws a full-screen, centered error view: an icon, the error message and a retry button stacked
 * vertically. The caller supplies the message and the retry callback, and the icon, colors and
 * label have defaults. The icon and text colors default to the current Material theme. Pressing
 * the button only invokes onRetry, so reloading and any state change stay with the caller.
 */
package com.zalrotor.app.utility_and_data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The theme defaults for iconColor and textColor are read during composition, so they follow
 * whichever MaterialTheme wraps this call.
 */
@Composable
fun ErrorStateWithRetry(
    modifier: Modifier = Modifier,
    errorMessage: String,
    vector: ImageVector = Icons.Default.CloudOff,
    iconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    retryLabel: String = "Retry",
    onRetry: () -> Unit
) {
    // fillMaxSize and the centered arrangement put the group in the middle of the available space.
    // The 16 dp padding comes after fillMaxSize, so it insets the content inside that full area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = vector,
            contentDescription = "Error Icon",
            modifier = Modifier.size(64.dp),
            tint = iconColor
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = errorMessage,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            // retryLabel is also the icon's content description, so screen readers announce the
            // same word that is shown beside it.
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = retryLabel,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
            Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
            Text(text = retryLabel)
        }
    }
}
