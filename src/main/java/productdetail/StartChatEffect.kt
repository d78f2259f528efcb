/*
 * Asks the view model's chat repository to start a conversation between userId and peerId. On
 * success it emits a navigation event to the conversation route, carrying the returned id together
 * with the listing title and image. A failure is only logged, with no navigation and no
 * user-facing state change.
 */
package productdetail

import android.util.Log
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.navigation.ZalrotorRoute

class StartChatEffect(
    private val viewModel: ViewItemViewModel,
    private val userId: String,
    private val peerId: String,
    private val listingTitle: String,
    private val listingImage: String
) {

    suspend fun start() {
        // The listing title and image are not sent to the repository; they only travel into the
        // route.
        viewModel.chatRepository.sendMessage(userId, peerId).fold(

            onSuccess = { conversationId ->
                viewModel._navigationEvent.emit(
                    NavigateToConversationEvent(
                        ZalrotorRoute.ConversationRoute(
                            chatId = conversationId,
                            listingTitle = listingTitle,
                            listingImage = listingImage,
                            currentUserId = userId
                        )
                    )
                )
            },
            onFailure = { e ->
                Log.e(viewModel.tag, "Failed to start chat", e)
            }
        )
    }
}
