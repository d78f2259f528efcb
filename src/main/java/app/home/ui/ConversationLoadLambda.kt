/*
 * Implements a two-argument suspending function chosen by caseIndex. Case 1 swaps scoped tasks,
 * and any other index turns a conversation-loading failure into a log entry plus an emitted
 * ErrorResult.
 */
package app.home.ui

import android.util.Log
import app.scope.ScopedTask
import ui.ErrorResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class ConversationLoadLambda(
    val caseIndex: Int
) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        1 -> {
            val previous = p1 as ScopedTask
            val next = p2 as ScopedTask
            // The replaced task's job is cancelled before the new one takes over
            (previous.scope.job as Job).cancel(null)
            // Returning next lets it replace previous as the current task.
            next
        }
        else -> {
            val collector = p1 as FlowCollector<Any?>
            val error = p2 as Throwable
            Log.e("MessageListVM", "Error loading conversations", error)
            // Emitting, not rethrowing, lets collection continue with an error item downstream.
            collector.emit(ErrorResult("Failed to load conversations.", error))
            Unit
        }
    }
}
