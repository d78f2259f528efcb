/*
 * Implements a Flow whose collect behaviour is chosen by caseIndex, with source reinterpreted for
 * each case. It can combine section states, emit an iterable or array element by element, emit a
 * single value, run a builder block, or delegate to another flow through a wrapping collector. The
 * chosen path runs afresh on each collect call.
 */
package app.home.ui

import app.collect.MessageCollector
import com.zalrotor.app.messages.data.ConversationsFlow
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Indexes above 7 fall to the conversations branch.
 */
class CombinedFlow(
    val source: Any?,
    val caseIndex: Int
) : Flow<Any?> {
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(
        source = block,
        caseIndex = 4
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> {
                // Worked example: with section A loading and empty and section B loaded, the flow
                // emits true. Once A has items, it emits false even while A is still loading.
                val flows = source as Array<Flow<HomeSectionState>>
                // Emits true while any loading section still has no items
                collector.emitAll(combine(flows.asList()) { states -> states.any { it.isLoading && it.items.isEmpty() } })
            }
            1 -> {
                // Elements are emitted in iteration order, and each emit suspends until the
                // collector accepts it.
                for (element in source as Iterable<*>) {
                    collector.emit(element)
                }
            }
            2 -> {
                for (element in source as Array<*>) {
                    collector.emit(element)
                }
            }
            3 -> {
                // Source is emitted as a single value, null included.
                collector.emit(source)
            }
            4 -> {
                // The block is wrapped with flow on every collect, so it runs again for each
                // collector.
                flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
            5 -> {
                // Collection suspends only when the started call returns COROUTINE_SUSPENDED.
                // Otherwise it completes immediately with Unit.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val coroutine = de.x1_2(continuation.context, continuation, 1)
                    val result = i5.g_2.N(coroutine, true, coroutine, h7.h_2(source as ge.o_2, collector, null, 2))
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
            // The upstream is collected with the caller's collector wrapped in a
            // ForwardingCollector.
            6 -> {
                (source as ge.u).collect(ForwardingCollector(collector, 27))
            }
            7 -> {
                (source as CombinedFlow).collect(ForwardingCollector(collector, 28))
            }
            else -> {
                (source as ConversationsFlow).collect(MessageCollector(collector, 5))
            }
        }
    }
}
