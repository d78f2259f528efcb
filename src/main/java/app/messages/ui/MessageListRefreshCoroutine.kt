/*
 * Runs one of two suspending jobs for a MessageListViewModel, chosen by mode. Mode 0 collects the
 * user repository's userFlow through a composed flow into a StateCollector bound to the view
 * model. Any other mode refreshes the conversations and keeps the refreshing flag up to date.
 */
package app.messages.ui

import app.home.ui.TaggedFlow
import app.ui.lambdas.StateCollector
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.messages.presentation.MessageListViewModel
import ge.n
import kotlinx.coroutines.CoroutineScope

class MessageListRefreshCoroutine(private val viewModel: MessageListViewModel, private val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Two coroutine bodies share this class, selected by mode.
        when (mode) {
            0 -> {
                val userRepository = viewModel.userRepository
                val userFlow = (userRepository as UserRepositoryImpl).userFlow
                n(TaggedFlow(userFlow, 21)).collect(StateCollector(viewModel, 15))
            }
            else -> {
                val isRefreshing = viewModel._isRefreshing
                // Set before the suspending call so the flag stays true while it runs; the finally
                // block clears it even if refreshConversations throws or the coroutine is
                // cancelled.
                isRefreshing.value = true
                try {
                    val chatRepository = viewModel.chatRepository
                    (chatRepository as ChatRepositoryImpl).refreshConversations()
                } finally {
                    val refreshing = viewModel._isRefreshing
                    refreshing.value = false
                }
            }
        }
    }
}
