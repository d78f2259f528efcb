/*
 * Keeps a local Room copy of one conversation's messages filled from a Supabase RPC, for a Paging
 * pager to read. Paging calls load for each load type. REFRESH fetches with no cursor, and APPEND
 * fetches from the last loaded item's timestamp. Fetched rows become entities flagged by whether
 * the signed-in user sent them, and are written in one transaction.
 */
package com.zalrotor.app.messages.data.messageRemoteMediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.model.MessageEntity
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

@OptIn(ExperimentalPagingApi::class)
class MessageRemoteMediator(
    private val conversationId: String,
    private val database: ProductDatabase,
    private val supabase: SupabaseClient
) : RemoteMediator<Int, MessageEntity>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, MessageEntity>): MediatorResult {
        try {
            // Older pages are requested with the creation time of the last loaded message as cursor
            val beforeCreatedAt = when (loadType) {
                LoadType.REFRESH -> null
                // PREPEND never fetches, so nothing is ever loaded ahead of the first item.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // With no item loaded yet, there is no cursor, so APPEND stops here.
                    val lastItem = state.lastItemOrNull()
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                    lastItem.createdAt
                }
            }

            // The page size is fixed at 25, whatever the pager's config asks for.
            val params = PaginatedParams(conversationId, beforeCreatedAt, 25)
            val rpcParams = Json.encodeToJsonElement(PaginatedParams.serializer(), params).jsonObject
            val result = supabase.postgrest.rpc("get_messages_paginated", rpcParams) { }
            val fetchedMessages = result.decodeList<Message>()
            // Each entity's last flag compares its sender with this id.
            val userId = supabase.auth.currentUserOrNull()?.id
            // Only an empty page ends paging, so a short page still allows one more APPEND.
            val endOfPaginationReached = fetchedMessages.isEmpty()

            // Clearing and inserting share one transaction, so readers never see the list emptied
            // between the two steps.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.chatDao().clearSyncedMessagesForConversation(conversationId)
                }
                val entities = fetchedMessages.map { message ->
                    MessageEntity(
                        message.id,
                        message.conversationId,
                        message.senderId,
                        message.content,
                        message.createdAt,
                        message.messageType,
                        message.readAt,
                        message.senderId == userId
                    )
                }
                database.chatDao().insertMessages(entities)
            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Exception) {
            Log.e("MessageRemoteMediator", "Failed to fetch paginated messages for chat $conversationId", e)
            return MediatorResult.Error(e)
        }
    }
}
