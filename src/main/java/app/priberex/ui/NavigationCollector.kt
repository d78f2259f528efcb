package app.priberex.ui

import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel

class NavigationCollector(
    private val viewModel: NeededDetailViewModel,
    private val onNavigate: (ZalrotorRoute) -> Unit
) {
    /**
     * Suspends until cancelled, forwarding each event's route to onNavigate.
     */
    suspend fun collect() {
        viewModel.navigationEvent.collect { event ->
            onNavigate(event.route)
        }
    }
}
