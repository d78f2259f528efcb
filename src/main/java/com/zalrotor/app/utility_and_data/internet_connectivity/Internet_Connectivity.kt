/*
 * Shows a full-width warning banner for any status without validated Internet, and draws nothing
 * when Wi-Fi or cellular is validated. The when chooses a background colour and a message, and the
 * Box lays them out.
 */
package com.zalrotor.app.utility_and_data.internet_connectivity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun NetworkBanner(
    status: ConnectionStatus,
    modifier: Modifier
) {
    // The when is exhaustive over the sealed class, so adding a status forces a new branch here.
    // The validated branch returns early from the composable and emits no UI.
    val (bg, text) = when (status) {
        ConnectionStatus.WifiValidated, ConnectionStatus.CellularValidated ->
            return  // no banner when fully connected
        ConnectionStatus.WifiNotValidated ->
            Color(0xFFB00020) to "Wi‑Fi connected but no Internet—check router/login"
        ConnectionStatus.CellularNotValidated ->
        Color(0xFFB00020) to "Mobile data active but no Internet—please top up"
        ConnectionStatus.Unavailable ->
            Color(0xFFB00020) to "No network connection"
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(bg)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterStart),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
