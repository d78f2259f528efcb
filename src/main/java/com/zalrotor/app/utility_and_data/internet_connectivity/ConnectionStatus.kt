/*
 * A closed set of connection states, pairing the transport with whether the system has validated
 * Internet access.
 */
package com.zalrotor.app.utility_and_data.internet_connectivity

sealed class ConnectionStatus {
    data object WifiValidated: ConnectionStatus()
    data object WifiNotValidated: ConnectionStatus()
    data object CellularValidated: ConnectionStatus()
    data object CellularNotValidated: ConnectionStatus()
    data object Unavailable: ConnectionStatus()
}
