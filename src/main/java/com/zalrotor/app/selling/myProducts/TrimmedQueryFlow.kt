/*
 * Wraps a string flow so that each value reaches the collector with leading and trailing
 * whitespace removed.
 */
package com.zalrotor.app.selling.myProducts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TrimmedQueryFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TrimmingCollector(collector))
    }
}
