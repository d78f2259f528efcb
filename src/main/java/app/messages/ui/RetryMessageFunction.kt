/*
 * Adapts ConversationViewModel.retryMessage to a (Message) -> Unit callback and passes the message
 * straight through.
 */
package app.messages.ui

import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.presentation.ConversationViewModel

class RetryMessageFunction(private val viewModel: ConversationViewModel) : Function1<Message, Unit> {
    override fun invoke( message: Message) {
        viewModel.retryMessage(message)
    }
}
