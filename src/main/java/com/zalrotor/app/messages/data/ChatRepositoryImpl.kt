/*
 * Keeps a local database cache of chat conversations and messages in step with Supabase remote
 * procedures and realtime events, and exposes that data as flows and paged data. Each write that
 * should refresh the screen goes through chatDao and then emits on messageEvents.
 * getMessagesStream listens to messageEvents and queries the newest page again on each event. A
 * polling job on applicationScope first waits for sync intervals read from the app_configurations
 * table. It then refreshes the conversation list at the foreground or background interval. Remote
 * calls run on Dispatchers.IO, and most errors come back as Result.failure.
 */
package com.zalrotor.app.messages.data

import android.net.Uri
import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.zalrotor.app.messages.data.messageRemoteMediator.MessageRemoteMediator
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.messages.model.ConversationEntity
import com.zalrotor.app.messages.model.ConversationSummary
import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.model.MessageEntity
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.decodeRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject
import com.zalrotor.app.image_uploader.ImageUploader

/**
 * Log tag shared by every warning and error written from this class.
 */
private const val TAG = "ChatRepo"

/**
 * Building an instance starts the sync-interval load and the polling loop right away, so
 * construction already schedules network work on applicationScope.
 */
class ChatRepositoryImpl @Inject constructor(
    internal val supabase: SupabaseClient,
    internal val database: ProductDatabase,
    private val imageUploader: ImageUploader,
    private val applicationScope: CoroutineScope
) : ChatRepository {

    /**
     * Argument object for get_or_create_conversation; SerialName maps the Kotlin property to the
     * p_-prefixed name the remote procedure expects.
     */
    @Serializable
    private data class UserIdParams(
        @SerialName("p_other_user_id") val pOtherUserId: String
    )

    /**
     * Shared by get_conversation and mark_conversation_messages_read, which both take only a
     * conversation id.
     */
    @Serializable
    private data class ConversationIdParams(
        @SerialName("p_conversation_id") val pConversationId: String
    )

    /**
     * Text messages use the "text" default, while sendImageMessage passes "image" and puts the
     * uploaded public URL in the content field.
     */
    @Serializable
    internal data class SendMessageParams(
        @SerialName("p_conversation_id") val pConversationId: String,
        @SerialName("p_content") val pContent: String,
        @SerialName("p_message_type") val pMessageType: String = "text"
    )

    /**
     * The cursor is left null everywhere in this class, so get_latest_messages returns the newest
     * page, 25 rows by default, matching the pager's pageSize.
     */
    @Serializable
    private data class LatestMessagesParams(
        @SerialName("p_conversation_id") val pConversationId: String,
        @SerialName("p_cursor_timestamp") val pCursorTimestamp: String? = null,
        @SerialName("p_limit") val pLimit: Int = 25
    )

    internal val chatDao = database.chatDao()

    /**
     * With replay = 0, a collector only sees events emitted after it subscribes, so
     * getMessagesStream adds its own starting event through onStart.
     */
    internal val messageEvents = MutableSharedFlow<Unit>(replay = 0)

    /**
     * Stays null until a configuration row is decoded; both polling loops suspend on
     * filterNotNull().first() until then, so without that row no polling happens at all.
     */
    private val intervalsState = MutableStateFlow<SyncIntervals?>(null)
    private var pollingJob: Job? = null
    private var pollAttempts = 0
    /**
     * Checked after every delay, so a loop that is still running skips refreshes while this is
     * false.
     */
    private var pollingEnabled = true
    /**
     * Read only when the next delay is chosen, so a switch takes effect once the wait in progress
     * has ended.
     */
    private var appInForeground = true

    // MainActivity reports each switch; the polling loop picks the matching interval.
    fun setAppInForeground(inForeground: Boolean) {
        appInForeground = inForeground
    }

    init {
        applicationScope.launch {
            loadSyncIntervals()
        }
        ensurePollingActive()
    }

    /**
     * On an exception, intervalsState keeps its previous value; a missing row or a row without a
     * "value" field sets it back to null, which parks the pollers again.
     */
    suspend fun loadSyncIntervals() {
        try {
            val result = supabase.postgrest.from("app_configurations")
                .select(Columns.ALL) {
                    filter { eq("key", "chat_sync_intervals") }
                }
            val row = result.decodeList<JsonObject>().firstOrNull()
            intervalsState.value = row?.get("value")?.let {
                Json.decodeFromJsonElement(SyncIntervals.serializer(), it)
            }
        } catch (e: Exception) {
            Log.w(
                TAG,
                "Failed to load chat_sync_intervals; periodic chat polling disabled until config is available",
                e
            )
        }
    }

    // Inserts also notify listeners; updates and deletes only touch the local cache.
    suspend fun handleRealtimeAction(action: PostgresAction, currentUserId: String) {
        // Catching every exception here keeps one bad realtime payload from escaping to whoever
        // collects the channel.
        try {
            when (action) {
                is PostgresAction.Insert -> {
                    // Mapping with the caller's user id sets the isFromCurrentUser flag on the
                    // stored row.
                    chatDao.insertMessages(listOf(action.decodeRecord<Message>().toEntity(currentUserId)))
                    messageEvents.emit(Unit)
                }
                is PostgresAction.Update -> {
                    chatDao.insertMessages(listOf(action.decodeRecord<Message>().toEntity(currentUserId)))
                }
                is PostgresAction.Delete -> {
                    // Delete events are handled through oldRecord, reading "id" as a raw JSON
                    // primitive; a payload without an id is ignored.
                    val id = action.oldRecord["id"]?.jsonPrimitive?.content
                    if (id != null) {
                        chatDao.deleteMessageById(id)
                    }
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error handling realtime action", e)
        }
    }

    /**
     * The ninth argument is fixed to false because the entity has no matching column, and a null
     * name is shown as "Unknown User".
     */
    private fun ConversationEntity.toSummary(): ConversationSummary =
        ConversationSummary(
            conversationId,
            lastMessage,
            lastMessageAt,
            otherUserId,
            otherUserName ?: "Unknown User",
            otherUserAvatarUrl,
            unreadCount,
            isOnline,
            false,
            lastMessageIsOwn,
            lastMessageRead
        )

    /**
     * The reverse mapping drops that same field and applies the same name fallback before writing
     * to the cache.
     */
    internal fun ConversationSummary.toEntity(): ConversationEntity =
        ConversationEntity(
            conversationId,
            lastMessage,
            lastMessageAt,
            otherUserId,
            otherUserName ?: "Unknown User",
            otherUserAvatarUrl,
            unreadCount,
            isOnline,
            lastMessageIsOwn,
            lastMessageRead
        )

    /**
     * The own-message flag is senderId == currentUserId, so with no signed-in user a message that
     * has a sender is stored as not own.
     */
    private fun Message.toEntity(currentUserId: String?): MessageEntity =
        MessageEntity(
            id,
            conversationId,
            senderId,
            content,
            createdAt,
            messageType,
            readAt,
            senderId == currentUserId
        )

    /**
     * Returns success even when loading fails, because loadSyncIntervals logs the error instead of
     * throwing.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("reloadSyncIntervals")
    override suspend fun reloadSyncIntervals(): Result<Unit> = withContext(Dispatchers.IO) {
        loadSyncIntervals()
        Result.success(Unit)
    }

    /**
     * Disabling cancels the job and clears the reference, so a later enable starts a fresh loop;
     * the reload and the new loop may run in either order, since the loop waits on intervalsState.
     */
    override fun setPollingEnabled(enabled: Boolean) {
        pollingEnabled = enabled
        if (enabled) {
            applicationScope.launch(Dispatchers.IO) {
                loadSyncIntervals()
            }
            applicationScope.launch {
            }
            ensurePollingActive()
        } else {
            pollingJob?.cancel()
            pollingJob = null
        }
    }

    private fun ensurePollingActive() {
        // Prevents a second loop from starting when enable is called while a loop is still
        // running.
        if (pollingJob?.isActive == true) return
        pollingJob = applicationScope.launch(Dispatchers.IO) {
            while (isActive) {
                // Polling waits until the sync intervals have been loaded
                val intervals = intervalsState.filterNotNull().first()
                // Example: with foregroundMs = 30000 and backgroundMs = null, the loop in the
                // background gets 0 and ends; in the foreground it waits 30 seconds per round.
                val activeIntervalMs = (if (appInForeground) intervals.foregroundMs else intervals.backgroundMs) ?: 0L
                // return@launch ends the whole job, so polling stays stopped until
                // setPollingEnabled(true) starts it again.
                if (activeIntervalMs <= 0) return@launch
                delay(activeIntervalMs)
                if (!pollingEnabled) continue

                pollAttempts++
                refreshConversations()
            }
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("refreshConversations")
    override suspend fun refreshConversations(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val remote = supabase.postgrest
                .rpc("get_conversations")
                .decodeList<ConversationSummary>()
            chatDao.insertConversations(remote.map { it.toEntity() })
            messageEvents.emit(Unit)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to refresh conversations", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchMessages")
    override suspend fun fetchMessages(conversationId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val remote = supabase.postgrest
                    .rpc("get_latest_messages", LatestMessagesParams(pConversationId = conversationId))
                    .decodeList<Message>()
                // The signed-in user is looked up on each call, so isFromCurrentUser matches
                // whoever is logged in when the fetch runs.
                chatDao.insertMessages(remote.map { it.toEntity(supabase.auth.currentUserOrNull()?.id) })

                messageEvents.emit(Unit)
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load messages", e)
                Result.failure(e)
            }
        }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchConversationById")
    override suspend fun fetchConversationById(conversationId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val rpcParams = ConversationIdParams(conversationId)
                // An empty result becomes a "Conversation not found" failure, and nothing is
                // written or emitted.
                val row = supabase.postgrest
                    .rpc("get_conversation", rpcParams)
                    .decodeList<ConversationSummary>()
                    .firstOrNull() ?: return@withContext Result.failure(
                        Exception("Conversation not found")
                )
                chatDao.insertConversations(listOf(row.toEntity()))
                messageEvents.emit(Unit)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createConversation")
    override suspend fun createConversation(
        otherUserId: String,
        productId: String?,
        initialMessage: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            Result.failure(Exception("Conversations can only be started from a product listing."))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("sendMessage")
    override suspend fun sendMessage(
        conversationId: String,
        content: String
    ): Result<Message> = withContext(Dispatchers.IO) {
        try {
            val rpcParams = SendMessageParams(conversationId, content, "text")
            // The server returns the stored message, so the cached row carries the server's id and
            // timestamp rather than values made on the device.
            val sent = supabase.postgrest.rpc("send_message", rpcParams).decodeAs<Message>()
            chatDao.insertMessages(listOf(sent.toEntity(supabase.auth.currentUserOrNull()?.id)))
            messageEvents.emit(Unit)
            Result.success(sent)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send message", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("sendImageMessage")
    override suspend fun sendImageMessage(
        conversationId: String,
        imageUri: Uri
    ): Result<Message> = withContext(Dispatchers.IO) {
        try {
            // A failed upload or a null URL returns before any message is sent; otherwise the
            // public URL becomes the message content.
            val imagePath = imageUploader.uploadImage(imageUri, "chat").getOrNull()?.publicUrl
            ?: return@withContext Result.failure(
                Exception("Failed to upload image")
            )
            val rpcParams = SendMessageParams(conversationId, imagePath, "image")
            val sent = supabase.postgrest.rpc("send_message", rpcParams).decodeAs<Message>()
            chatDao.insertMessages(listOf(sent.toEntity(supabase.auth.currentUserOrNull()?.id)))
            messageEvents.emit(Unit)
            Result.success(sent)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send image message", e)
            Result.failure(e)
        }
    }

    override suspend fun markMessagesAsRead(
        conversationId: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The local unread count is cleared and listeners are notified before the remote call,
            // so the badge drops at once; if the call then fails, the cache stays cleared and the
            // failure is returned.
            chatDao.clearUnreadCount(conversationId)
            messageEvents.emit(Unit)

            supabase.postgrest.rpc(
                "mark_conversation_messages_read",
                ConversationIdParams(conversationId)
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to mark messages as read", e)
            Result.failure(e)
        }
    }

    override suspend fun getMyConversations(): Result<List<ConversationSummary>> =
        withContext(Dispatchers.IO) {
            try {
                // Read straight from the server and returned without touching the cache.
                Result.success(supabase.postgrest.rpc("get_my_conversations").decodeList<ConversationSummary>())
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun getOrCreateConversation(otherUserId: String): Result<String> =
        withContext(Dispatchers.IO) {
            try {
                // The procedure's result is decoded as a single string, returned as the
                // conversation id.
                Result.success(
                    supabase.postgrest.rpc("get_or_create_conversation", UserIdParams(otherUserId)).decodeAs<String>()
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun getConversationSummary(conversationId: String): Result<ConversationSummary> =
        withContext(Dispatchers.IO) {
            try {
                val row = supabase.postgrest
                    .rpc("get_conversation", ConversationIdParams(conversationId))
                    .decodeList<ConversationSummary>()
                    .firstOrNull() ?: return@withContext Result.failure(Exception("Conversation not found"))
                Result.success(row)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * There is no withContext here, so this runs on the caller's dispatcher.
     */
    override suspend fun updateMyPresence(): Result<Unit> =
        try {
            supabase.postgrest.rpc("update_my_presence")
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }

    // Re-reads the newest page whenever the cache reports a change.
    override fun getMessagesStream(conversationId: String): Flow<List<Message>> =
        messageEvents.onStart { emit(Unit) }.map {
            supabase.postgrest
                .rpc("get_latest_messages", LatestMessagesParams(pConversationId = conversationId))
                .decodeList<Message>()
        }

    /**
     * Sums the unread counts of all cached conversations, which gives 0 for an empty cache.
     */
    override fun getUnreadMessageCountStream(): Flow<Int> =
        chatDao.getAllConversationsFlow().map { conversations -> conversations.sumOf { it.unreadCount } }

    override fun getConversations(): Flow<List<ConversationSummary>> =
        chatDao.getAllConversationsFlow().map { conversations -> conversations.map { it.toSummary() } }

    @OptIn(ExperimentalPagingApi::class)
    override fun getMessagesPaged(conversationId: String): Flow<PagingData<Message>> =
        Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = MessageRemoteMediator(conversationId, database, supabase),
            pagingSourceFactory = { chatDao.getMessagesPagingSource(conversationId) }
        ).flow.map { page ->
            page.map {
                Message(
                    it.id,
                    it.conversationId,
                    it.senderId,
                    it.content,
                    it.createdAt,
                    it.messageType,
                    it.readAt,
                    it.isFromCurrentUser,
                    it.isSending,
                    it.isFailed
                )
            }
        }

    /**
     * Polls the conversation at the foreground interval and emits its last message time. Stops
     * like the conversation polling when the interval is missing or not positive.
     */
    override fun observeNewMessages(conversationId: String, otherUserId: String): Flow<String?> = flow {
        while (true) {
            // The intervals are read again on each round, so a reload changes the wait from the
            // next round onward.
            val intervalMs = intervalsState.filterNotNull().first().foregroundMs ?: 0L
            if (intervalMs <= 0) return@flow
            // The value is emitted before the first delay, so collectors get one right away; a
            // failed lookup emits nothing and polling goes on.
            getConversationSummary(conversationId).onSuccess { emit(it.lastMessageAt) }
            delay(intervalMs)
        }
    }

    override suspend fun retryMessage(conversationId: String, message: Message): Result<Message> =
        sendMessage(this, message.id, conversationId, message.content)

    // The pending row gives way to the server's copy of the message.
    internal suspend fun replacePendingMessage(clientId: String, message: Message, currentUserId: String) {
        // Deleting by the client id first removes the placeholder, and then the server copy is
        // written under its own id.
        chatDao.deleteMessageById(clientId)
        chatDao.insertMessages(listOf(message.toEntity(currentUserId)))
    }
}
