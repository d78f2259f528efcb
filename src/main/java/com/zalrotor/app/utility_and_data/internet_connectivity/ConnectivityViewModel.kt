package com.zalrotor.app.utility_and_data.internet_connectivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The device's connection status for the UI; null until the observer reports the first status.
 */
@HiltViewModel
class ConnectivityViewModel @Inject constructor(
    connectivityObserver: ConnectivityObserver
) : ViewModel() {

    val connectionStatus: StateFlow<ConnectionStatus?> = connectivityObserver.status
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
}
