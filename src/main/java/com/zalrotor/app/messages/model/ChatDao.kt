/*
 * Declares the local chat cache's operations: batch inserts, single-row lookups, updates of read
 * and send state, and deletes at message, conversation or table level. All of them are suspend
 * functions except the paging source and the conversations flow.
 */
package com.zalrotor.app.messages.model

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the chat cache (tables messages, conversations and message_remote_keys of
 * ProductDatabase). The generated implementation is app.database.dao.ProductChatDaoImpl.
 */
interface ChatDao {

    suspend fun insertConversations(conversations: List<ConversationEntity>)

    suspend fun insertMessages(messages: List<MessageEntity>)

    suspend fun insertAllRemoteKeys(remoteKeys: List<MessageRemoteKey>)

    suspend fun getRemoteKeyForMessage(messageId: String): MessageRemoteKey?

    suspend fun clearRemoteKeys()

    // Newest messages first.
    fun getMessagesPagingSource(conversationId: String): PagingSource<Int, MessageEntity>

    /**
     * Takes a message id, not a timestamp; the read time comes from that message's createdAt.
     */
    suspend fun markMessagesAsReadLocal(conversationId: String, lastReadMessageId: String)

    fun getAllConversationsFlow(): Flow<List<ConversationEntity>>

    suspend fun getConversationById(conversationId: String): ConversationEntity?

    suspend fun clearUnreadCount(conversationId: String)

    suspend fun clearMessagesForConversation(conversationId: String)

    suspend fun clearSyncedMessagesForConversation(conversationId: String)

    /**
     * markMessageSending and markMessageFailed each set one of the two send flags and clear the
     * other.
     */
    suspend fun markMessageSending(messageId: String)

    suspend fun markMessageFailed(messageId: String)

    suspend fun deleteMessageById(messageId: String)

    suspend fun clearAllConversations()

    suspend fun clearAllMessages()
}
