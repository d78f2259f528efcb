package com.zalrotor.app.messages.data

import android.net.Uri
import androidx.paging.PagingData
import com.zalrotor.app.messages.model.ConversationSummary
import com.zalrotor.app.messages.model.Message
import kotlinx.coroutines.flow.Flow

/**
 * Each suspending call yields a single Result. The stream functions do not suspend and return
 * a Flow that can emit many values over time, so they are collected from a coroutine.
 */
interface ChatRepository : ChatMarker {

    // Get conversations for current user
    suspend fun getMyConversations(): Result<List<ConversationSummary>>

    // Get or create conversation with specific user
    suspend fun getOrCreateConversation(otherUserId: String): Result<String>

    // Get conversation summary
    suspend fun getConversationSummary(conversationId: String): Result<ConversationSummary>

    // Send message
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("sendMessage")
    suspend fun sendMessage(conversationId: String, content: String): Result<Message>

    // Send image message
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("sendImageMessage")
    suspend fun sendImageMessage(conversationId: String, imageUri: Uri): Result<Message>

    // Mark messages as read
    suspend fun markMessagesAsRead(conversationId: String): Result<Unit>

    // Update user presence
    suspend fun updateMyPresence(): Result<Unit>

    // Get message stream
    fun getMessagesStream(conversationId: String): Flow<List<Message>>

    // Get unread count stream
    fun getUnreadMessageCountStream(): Flow<Int>

    // Cached conversations, newest data as it is written to the local cache
    fun getConversations(): Flow<List<ConversationSummary>>

    // Paged messages of a conversation, from the local cache filled by the remote mediator
    fun getMessagesPaged(conversationId: String): Flow<PagingData<Message>>

    // Latest message time of a conversation, polled while collected
    fun observeNewMessages(conversationId: String, otherUserId: String): Flow<String?>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("refreshConversations")
    suspend fun refreshConversations(): Result<Unit>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchMessages")
    suspend fun fetchMessages(conversationId: String): Result<Unit>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchConversationById")
    suspend fun fetchConversationById(conversationId: String): Result<Unit>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createConversation")
    suspend fun createConversation(otherUserId: String, productId: String?, initialMessage: String): Result<String>

    // Resend a message that failed
    suspend fun retryMessage(conversationId: String, message: Message): Result<Message>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("reloadSyncIntervals")
    suspend fun reloadSyncIntervals(): Result<Unit>

    fun setPollingEnabled(enabled: Boolean)
}
