/*
 * Opens a chat with a request post's author. It asks the chat repository to create or find a
 * conversation with listingId set to null. On success it emits a navigation event carrying the
 * conversation route. On failure it writes a message into the detail UI state instead.
 */
package app.priberex.ui

import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel
import productdetail.NavigateToConversationEvent
import kotlinx.coroutines.flow.update

class ConversationStarter(
    private val viewModel: NeededDetailViewModel,
    private val post: NeededPost
) {
    suspend fun start() {
        val result = viewModel.chatRepository.createOrFindConversation(
            recipientId = post.author.id,
            listingId = null
        )

        // The route uses "User" when the author has no name, and the author's id as the recipient
        // uid.
        result.onSuccess { conversationId ->
            viewModel._navigationEvent.emit(
                NavigateToConversationEvent(
                    route = ZalrotorRoute.ConversationRoute(
                        chatId = conversationId,
                        recipientName = post.author.name ?: "User",
                        avatarUrl = post.author.avatarUrl,
                        recipientUid = post.author.id
                    )
                )
            )
        }.onFailure { error ->
            viewModel._uiState.update {
                // The fixed text is used only when the failure's exception carries no message.
                it.copy(error = error.message ?: "Could not start this conversation.")
            }
        }
    }
}
