@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Forwards collected values into [channel]. Mode 0 signals each collected change with [Unit];
 * any other mode sends the value itself, with null replaced by the [NULL] marker.
 */
class ChannelForwardingCollector(private val channel: ProducerScope<Any>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // This never suspends. If the send fails, the result is ignored, so the Unit
                // signal can be lost.
                channel.trySend(Unit)
            }
            else -> channel.send(value ?: NULL)
        }
    }
}
