/*
 * Trims each emitted string before passing it downstream, so whitespace-only input arrives as an
 * empty string.
 */
package com.zalrotor.app.selling.myProducts

import kotlinx.coroutines.flow.FlowCollector

internal class TrimmingCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.trim())
    }
}
