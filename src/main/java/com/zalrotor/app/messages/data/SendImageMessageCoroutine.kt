/*
 * Sends an image chat message in order: upload the image through the repository's uploader into
 * "chat", call the send_message database function with the upload's public URL as content and type
 * "image", then save the returned message through the local chat DAO. A failure at any step ends
 * as a failed Result, not an exception.
 */
package com.zalrotor.app.messages.data

import android.net.Uri
import com.zalrotor.app.messages.model.Message
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.decode
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

class SendImageMessageCoroutine(
    private val repository: ChatRepositoryImpl,
    private val imageUri: Uri,
    private val conversationId: String
) {

    suspend fun send(): Result<Message> {

        val uploadResult =
            repository.imageUploader
                .uploadMedia(imageUri, "chat")

        val uploadData =
            uploadResult.getOrElse {
                // Returns from send on upload failure, so no server call or local write happens.
                return Result.failure(it)
            }

        return try {

            val postgrest = repository.supabase.postgrest

            val params = ChatRepositoryImpl.SendMessageParams(
                conversationId = conversationId,
                content = uploadData.publicUrl,
                message_type = "image"
            )

            val result = postgrest.rpc(
                function = "send_message",
                parameters = params
            )

            val message = result.postgrest.serializer.decode<Message>(result.data)

            val senderId = repository.supabase.auth.currentUserOrNull()?.id

            val entities =
                listOf(
                    ChatRepositoryImpl.toMessageEntity(message, senderId)
                )

            // If this insert throws, the result is a failure even though the server has already
            // stored the message.
            repository.chatDao.insertMessages(entities)

            Result.success(message)

        } catch (e: Exception) {

            Result.failure(e)

        }

    }
}
