/*
 * Opens a conversation with one technician through the view model's chat repository. On success it
 * emits a navigation event to that conversation, filled with the technician's business name,
 * avatar and id. A failure is only logged, so the caller gets no error. invoke is suspending and
 * must run inside a coroutine.
 */
package app.technician.find

import android.util.Log
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.technician.FindTechnicianViewModel
import com.zalrotor.app.technician.TechnicianPro

/**
 * Start a conversation with a technician and navigate to it.
 */
class StartConversationAction(
    private val viewModel: FindTechnicianViewModel,
    private val technician: TechnicianPro
) {
    /**
     * Requires viewModel.chatRepository to be a ChatRepositoryImpl; any other implementation makes
     * the cast throw before anything is sent.
     */
    suspend operator fun invoke() {
        (viewModel.chatRepository as ChatRepositoryImpl)
            .sendMessage(
                technicianUserId = technician.id,
                userId = technician.sellerAccountId)
            .onSuccess { conversationId ->
                // Navigate to the conversation, using the technician's details
                viewModel._events.emit(
                    NavigateToChatEvent(
                        ZalrotorRoute.ConversationRoute(
                            conversationId = conversationId,
                            deliveryBoyName = technician.businessName,
                            deliveryBoyImage = technician.avatarUrl,
                            deliveryBoyId = technician.id
                        )
                    )
                )
            }
            .onFailure { e ->
                Log.e("FindTechVM", "Failed to create conversation", e)
            }
    }
}
