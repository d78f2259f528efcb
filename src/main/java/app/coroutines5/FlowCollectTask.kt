package app.coroutines5

import kotlin.jvm.internal.h0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] over the values of [flow], either collecting into a collector or into a producer scope.
 */
class FlowCollectTask(private val flow: Flow<*>, private val block: suspend (Any?, Any?) -> Any?) {

    suspend fun FlowCollector<*>.collectInto() {
        // A new holder is made for each call, so repeated collections never share state.
        val firstItem = h0(0)
        firstItem.i = s_2.a_3
        flow.collect(ge.g_2(firstItem, block, this))
    }

    suspend fun recordInto(events: k2_2) {
        val view = a6.c0_2(events)
        ge.p_2.j(flow, h7.h_2(block, view, null))
    }
}
