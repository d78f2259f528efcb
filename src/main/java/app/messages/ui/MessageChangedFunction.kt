/*
 * Adapts ConversationViewModel.onMessageChanged to a (String) -> Unit callback and forwards each
 * new text.
 */
package app.messages.ui

import com.zalrotor.app.messages.presentation.ConversationViewModel

class MessageChangedFunction(private val viewModel: ConversationViewModel) : Function1<String, Unit> {
    override fun invoke( message: String) {
        viewModel.onMessageChanged(message)
    }
}
