/*
 * Watches a query held in Compose snapshot state and resets a result state. collectDebouncedSearch
 * turns query changes into a flow. After 250 ms without a new distinct value, it empties the
 * results when the query is null, blank or not a String. clearAfterDelay waits one second, then
 * sets both states to empty lists.
 */
package app.selling.myProducts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SearchDebounceCoroutine(
    private val queryState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
) {
    suspend fun collectDebouncedSearch() {
        @OptIn(FlowPreview::class)
        snapshotFlow { queryState.value }
            .map { it as? String }
            .distinctUntilChanged()
            .debounce(250L)
            .collectLatest { query ->
                if (query.isNullOrBlank()) {
                    resultState.value = emptyList<Any>()
                }
            }
    }

    suspend fun clearAfterDelay() {
        delay(1000L)
        queryState.value = emptyList<Any>()
        resultState.value = emptyList<Any>()
    }
}
