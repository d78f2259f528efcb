/*
 * A suspending job that sends one navigation event to the search route, carrying "community",
 * through the view model's navigation events.
 */
package app.messages.ui

import com.zalrotor.app.messages.presentation.MessageListViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.coroutines.CoroutineScope

class NavigateToSearchCoroutine(private val viewModel: MessageListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._navigationEvents.emit(ZalrotorRoute.SearchInUniverseRoute("community"))
    }
}
