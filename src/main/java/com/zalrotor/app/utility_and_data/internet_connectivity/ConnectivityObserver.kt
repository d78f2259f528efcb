/*
 * Exposes connection status as a Flow so callers do not depend on the Android implementation.
 */
package com.zalrotor.app.utility_and_data.internet_connectivity

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {
    val status: Flow<ConnectionStatus>
}
