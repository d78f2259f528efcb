/*
 * Runs one of two suspending jobs for a ConversationViewModel, chosen by mode when the job is
 * invoked. Mode 0 fetches the conversation and then its messages through the repository, one after
 * the other. Any other mode collects the repository state through a composed flow into a
 * StateCollector bound to the view model.
 */
package app.messages.ui

import app.home.ui.TaggedFlow
import app.ui.lambdas.StateCollector
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.messages.data.SyncIntervalsCoroutine
import com.zalrotor.app.messages.presentation.ConversationViewModel
import ge.A
import kotlinx.coroutines.CoroutineScope

class ConversationLoadCoroutine(private val viewModel: ConversationViewModel, private val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Two coroutine bodies share this class, selected by mode.
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the view model holds any other repository
                // implementation.
                val chatRepository = viewModel.chatRepository as ChatRepositoryImpl
                val conversationId = viewModel.conversationId
                chatRepository.fetchConversationById(conversationId)
                chatRepository.fetchMessages(conversationId)
            }
            else -> {
                val repository = viewModel.chatRepository
                val impl = repository as ChatRepositoryImpl
                val state = impl.state
                A(TaggedFlow(state, 8), SyncIntervalsCoroutine(1, impl, null)).collect(StateCollector(viewModel, 14))
            }
        }
    }
}
