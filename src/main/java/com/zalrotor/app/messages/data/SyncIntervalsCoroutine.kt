/*
 * Each flow runs a sync routine for the latest intervalsState value. The inner flow emits nothing,
 * so collectors receive no items, and flatMapLatest cancels the running routine when new intervals
 * arrive.
 */
package com.zalrotor.app.messages.data

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

// Restarts the sync flow each time new sync intervals arrive.
@OptIn(ExperimentalCoroutinesApi::class)
fun ChatRepositoryImpl.syncIntervals(): Flow<Unit> =
    intervalsState.flatMapLatest { intervals ->
        flow<Unit> { syncWithIntervals(intervals) }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun ChatRepositoryImpl.syncMessageIntervals(): Flow<Unit> =
    intervalsState.flatMapLatest { intervals ->
        flow<Unit> { syncMessagesWithIntervals(intervals) }
    }
