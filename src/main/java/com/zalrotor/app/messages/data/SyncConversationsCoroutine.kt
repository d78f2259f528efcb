/*
 * Keeps conversations in step with the server: get_my_conversations summaries are stored locally,
 * message events are signalled, and presence is reported. The loop entry point only loads sync
 * intervals.
 */
package com.zalrotor.app.messages.data

import android.util.Log
import com.zalrotor.app.messages.model.ConversationSummary
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope

suspend fun ChatRepositoryImpl.syncConversationsLoop(scope: CoroutineScope) {

    loadSyncIntervals()
}

suspend fun ChatRepositoryImpl.syncConversations() {
    try {
        val summaries =
            supabase.postgrest.rpc("get_my_conversations").decodeList<ConversationSummary>()

        val entities = summaries.map { it.toEntity() }
        chatDao.insertConversations(entities)
    } catch (e: Exception) {
        // Failures are only logged, so callers cannot tell that a sync failed.
        Log.e("ChatRepo", "Sync failed", e)
    }
}
suspend fun ChatRepositoryImpl.syncConversationsEvents() {
    messageEvents.emit(Unit)
}

suspend fun ChatRepositoryImpl.updatePresence(): Result<Unit> {
    return try {
        supabase.postgrest.rpc("update_my_presence")
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
