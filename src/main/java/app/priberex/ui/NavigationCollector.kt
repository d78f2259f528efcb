/*
 * Turns the detail view model's navigation events into calls to onNavigate with the chat's
 * conversation id, for callers that navigate by id alone.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.presentation.NeededDetailNavigationEvent
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel

class NavigationCollector(
    private val viewModel: NeededDetailViewModel,
    private val onNavigate: (String) -> Unit
) {
    /**
     * Suspends until cancelled, forwarding each chat event's conversation id to onNavigate.
     */
    suspend fun collect() {
        viewModel.navigationEvent.collect { event ->
            when (event) { is NeededDetailNavigationEvent.NavigateToChat -> onNavigate(event.conversationId) }
        }
    }
}
