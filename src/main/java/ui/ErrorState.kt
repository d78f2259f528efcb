/*
 * Draws a full-size, centred error screen made of an icon, a message and a retry button that calls
 * onRetry. All parts sit in one Column with fixed spacing: 16dp below the icon and 24dp above the
 * button. Icon and text colours default to the theme's onSurfaceVariant, and the button uses
 * primary and onPrimary. Callers can change the icon, colours and button label, but message and
 * onRetry have no defaults and must be passed.
 */
package ui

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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

@Composable
fun ErrorStateWithRetry(modifier: Modifier = Modifier, message: String, icon: ImageVector = Icons.Default.CloudOff, iconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant, textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant, buttonLabel: String = "Retry", onRetry: () -> Unit) = Column(modifier = modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
    // The content description is fixed, so screen readers hear the same label whatever icon is
    // passed.
    Icon(imageVector = icon, contentDescription = "Error Icon", modifier = Modifier.size(64.dp), tint = iconColor)
    Spacer(modifier = Modifier.height(16.dp))
    // This padding adds to the column's own 16dp, and centred alignment keeps multi-line messages
    // balanced.
    Text(text = message, modifier = Modifier.padding(horizontal = 16.dp), color = textColor, fontSize = 16.sp, textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(24.dp))
    Button(onClick = onRetry, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary, contentColor = MaterialTheme.colorScheme.onPrimary)) {
        // The button label doubles as the refresh icon's content description.
        Icon(Icons.Default.Refresh, buttonLabel, Modifier.size(ButtonDefaults.IconSize))
        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        Text(buttonLabel)
    }
}
