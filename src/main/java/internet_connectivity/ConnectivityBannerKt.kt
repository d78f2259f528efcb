/*
 * Shows a full-width status banner that slides in while the device has no usable internet and,
 * after coming back online, briefly confirms recovery before sliding away. The caller passes in
 * the current ConnectionStatus. Two remembered flags track whether an offline period was seen and
 * whether the recovery message is showing. A keyed effect updates those flags, and they decide the
 * banner's visibility, background colour, icon and text.
 */
@file:JvmName("ConnectivityBannerKt")

package internet_connectivity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.SignalWifiBad
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.zalrotorAccountModuleColors
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectionStatus
import kotlinx.coroutines.delay

@Composable
fun ConnectivityBanner(
    connectionStatus: ConnectionStatus,
    modifier: Modifier = Modifier
) {
    val colors = zalrotorAccountModuleColors()
    // Set as soon as an offline status appears, so the recovery message is shown only after a real
    // offline-to-online change, never on first composition while already online.
    val wasOffline = remember { mutableStateOf(false) }
    // True only during the 3000 ms recovery window, keeping the banner visible after isOffline
    // turns false.
    val showRestored = remember { mutableStateOf(false) }

    // Any status other than these three counts as online and hides the banner, unless the recovery
    // window is running.
    val isOffline = connectionStatus == ConnectionStatus.Unavailable || connectionStatus == ConnectionStatus.CellularNotValidated || connectionStatus == ConnectionStatus.WifiNotValidated

    // Keyed on isOffline, so the effect restarts on each flip. If the connection drops again
    // during the delay, the running coroutine is cancelled and the new run clears showRestored
    // while wasOffline stays true.
    LaunchedEffect(isOffline) {
        if (isOffline) {
            wasOffline.value = true
            showRestored.value = false
        } else if (wasOffline.value) {
            showRestored.value = true
            delay(3000)
            showRestored.value = false
            wasOffline.value = false
        }
    }

    // The target is dark gray while offline and the module's green otherwise, which is the
    // recovery message's colour.
    val bgColor by animateColorAsState(
        targetValue = if (isOffline) Color.DarkGray else colors.green,
        label = "conn_bg"
    )

    // For example, offline makes it visible; back online keeps it visible for 3 s through
    // showRestored; after that both are false and it shrinks away.
    AnimatedVisibility(
        visible = isOffline || showRestored.value,
        modifier = modifier,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = when {
                        // showRestored is checked first, so the recovery icon takes precedence
                        // over the status-specific ones.
                        showRestored.value -> Icons.Default.CheckCircle
                        connectionStatus is ConnectionStatus.WifiNotValidated -> Icons.Default.SignalWifiBad
                        else -> Icons.Default.CloudOff
                    },
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = when {
                        showRestored.value -> "You are back online"
                        // Cellular without validation keeps the generic CloudOff icon but gets its
                        // own message.
                        connectionStatus is ConnectionStatus.CellularNotValidated -> "Mobile data active but no Internet"
                        connectionStatus is ConnectionStatus.WifiNotValidated -> "Wi-Fi connected but no Internet"
                        else -> "No internet connection"
                    },
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
