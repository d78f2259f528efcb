/*
 * Turns the system's default-network callbacks into a Flow of ConnectionStatus values. Each
 * collector registers its own callback when collection starts. Capability changes are mapped to a
 * status, and loss or unavailability sends Unavailable. The callback is unregistered when that
 * collector's scope closes, and repeated identical statuses are dropped before they reach
 * collectors.
 */
package com.zalrotor.app.utility_and_data.internet_connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class AndroidConnectivityObserver(
    context: Context
) : ConnectivityObserver {

    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val status: Flow<ConnectionStatus> = callbackFlow {
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(n: Network, caps: NetworkCapabilities) {
                val validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                val isWifi     = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                val isCell     = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

                // Cellular is tested before Wi-Fi, so a network that reports both transports maps
                // to a cellular status. trySend never suspends inside the callback, and its result
                // is ignored.
                trySend(
                    when {
                        // Has a cellular transport and is validated.
                        isCell && validated -> ConnectionStatus.CellularValidated
                        // Has a cellular transport but is not validated.
                        isCell && !validated -> ConnectionStatus.CellularNotValidated
                        // Has a Wi-Fi transport and is validated.
                        isWifi && validated -> ConnectionStatus.WifiValidated
                        // Has a Wi-Fi transport but is not validated.
                        isWifi && !validated -> ConnectionStatus.WifiNotValidated
                        // Neither a cellular nor a Wi-Fi transport.
                        else -> ConnectionStatus.Unavailable
                    }
                )
            }

            override fun onLost(network: Network) {
                trySend(ConnectionStatus.Unavailable)
            }

            override fun onUnavailable() {
                trySend(ConnectionStatus.Unavailable)
            }
        }

        cm.registerDefaultNetworkCallback(cb)
        // Keeps the flow open until collection is cancelled, then unregisters the callback so it
        // does not outlive the collector.
        awaitClose { cm.unregisterNetworkCallback(cb) }
    }.distinctUntilChanged()

}
