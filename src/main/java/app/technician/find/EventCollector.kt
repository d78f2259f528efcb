/*
 * Passes each value from the ViewModel's events flow unchanged to the chat-navigation callback;
 * the call suspends until the flow ends or is cancelled.
 */
package app.technician.find

import com.zalrotor.app.technician.FindTechnicianViewModel

object EventCollector {
    /**
     * One-shot events from the ViewModel, forwarded to [onNavigateToChat].
     */
    suspend fun collect(
        viewModel: com.zalrotor.app.technician.FindTechnicianViewModel,
        onNavigateToChat: (String) -> Unit,
    ) {
        viewModel.events.collect { event ->
            onNavigateToChat(event)
        }
    }
}
