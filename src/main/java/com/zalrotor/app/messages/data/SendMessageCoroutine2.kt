package com.zalrotor.app.messages.data

import androidx.room.withTransaction
import com.zalrotor.app.messages.model.Message
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

/**
 * Marks the local message as sending, sends it through the `send_message` RPC,
 * decodes the returned [Message] and then updates the local database in one
 * transaction. On failure the local message is marked as failed.
 */
internal suspend fun sendMessage(repository: ChatRepositoryImpl, clientId: String, conversationId: String, content: String): Result<Message> {
    val chatDao = repository.chatDao
    val supabase = repository.supabase
    val database = repository.database
    // Read once before the request. With no signed-in user this is an empty string.
    val currentUserId = supabase.auth.currentUserOrNull()?.id ?: ""
    return try {
        chatDao.markMessageSending(clientId)
        val result: Postgrest = supabase.postgrest
        val sendMessageParams = ChatRepositoryImpl.SendMessageParams(
            pConversationId = conversationId,
            pContent = content
        )
        val injectedData = result.rpc(
            function = "send_message",
            parameters = sendMessageParams
        )
        val message = injectedData.decodeAs<Message>()

        // Runs the replacement in one transaction, so it is applied whole or not at all.
        database.withTransaction {
            repository.replacePendingMessage(clientId, message, currentUserId)
        }
        Result.success(message)
    } catch (e: Exception) {
        // Any exception lands here, including a decode or database failure after the RPC
        // succeeded.
        chatDao.markMessageFailed(clientId)
        Result.failure(e)
    }
}
