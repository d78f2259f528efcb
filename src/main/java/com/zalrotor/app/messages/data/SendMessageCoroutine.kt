/*
 * Sends a chat message optimistically. A pending local row with a random UUID is stored first, and
 * the send_message RPC returns the server's message. replaceMessage then swaps that message in for
 * the local row. Any exception marks the local row failed and is returned as a failure result
 * instead of being thrown.
 */
package com.zalrotor.app.messages.data

import androidx.room.withTransaction
import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.model.MessageEntity
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.datetime.Clock
import java.util.UUID

suspend fun ChatRepositoryImpl.sendMessage(
    conversationId: String,
    content: String
): Result<Message> {

    val optimisticId = UUID.randomUUID().toString()
    val myId = supabase.auth.currentUserOrNull()?.id ?: ""

    return try {
        //  INSERT OPTIMISTIC
        val optimistic = MessageEntity(
            id = optimisticId,
            conversationId = conversationId,
            senderId = myId,
            content = content,
            attachmentUrl = null,
            messageType = "text",
            createdAt = Clock.System.now().toString(),
            isRead = true,
            isPending = true
        )

        chatDao.insertMessages(listOf(optimistic))

        // RPC SEND
        val params = ChatRepositoryImpl.SendMessageParams(conversationId, content)

       val sent =  supabase.postgrest
            .rpc("send_message", params)
            .decodeAs<Message>()

        // The transaction commits all of replaceMessage's database writes together, so the pending
        // row and the sent message are swapped as one step.
        database.withTransaction {

            replaceMessage(optimisticId, sent, myId)
        }
        Result.success(sent)

    } catch (e: Exception) {

        // FAILED STATE
        chatDao.markMessageFailed(optimisticId)

        Result.failure(e)
    }
}
