/*
 * Writes each query string it receives into a shared Compose state, replacing the previous value.
 */
package com.zalrotor.app.selling.myProducts

import androidx.compose.runtime.MutableState

private class DebouncedQueryUpdater(
    private val debouncedQuery: MutableState<String>,
) : suspend (String) -> Unit {
    override suspend fun invoke(query: String) {
        debouncedQuery.value = query
    }
}
