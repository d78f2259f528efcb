package com.zalrotor.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.services.DeepLinkResultManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Coordinates deep link routes and deep link results for the UI.
 */
@HiltViewModel
class MainViewModel @Inject constructor(private val resultManager: DeepLinkResultManager) : ViewModel() {

    // --- 1. LOCAL NAVIGATION DIRECTIVES ---
    // This flow broadcasts specific navigation commands from the ViewModel to the UI.
    // This ensures the UI is an 'Observer' and the ViewModel is the 'Source'.
    private val _deepLinkRoute = MutableStateFlow<ZalrotorRoute?>(null)
    /**
     * Keeps the last route until consumeDeepLinkRoute clears it, so a collector that starts later
     * still sees it.
     */
    val deepLinkRoute: StateFlow<ZalrotorRoute?> = _deepLinkRoute.asStateFlow()

    // --- 2. IMPORTED RESULTS ---
    // Results published through the shared DeepLinkResultManager.
    val deepLinkResultFlow = resultManager.resultFlow

    /**
     * Publishes a navigation directive for the UI.
     */
    fun navigateFromDeepLink(route: ZalrotorRoute) {
        // StateFlow skips equal values, so the same route sent twice without consuming in between
        // emits only once.
        viewModelScope.launch {
            // Updating this StateFlow lets the UI execute the navigation command.
            _deepLinkRoute.value = route
        }
    }

    /**
     * Consumes the Route so that it doesn't trigger a 2nd time
     * if the Activity/Screen is recreated.
     */
    fun consumeDeepLinkRoute() {
        _deepLinkRoute.value = null
    }

    /**
     * Clears the current deep link result once it has been handled.
     */
    fun consumeDeepLinkResult() {
        // Writes to the shared manager's flow, so every holder of that manager sees the result
        // cleared.
        resultManager.resultState.value = null
    }
}
