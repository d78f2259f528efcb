/*
 * Builds the hint stream for one load direction and generation: under the state holder's lock it
 * checks that direction's load state, then emits either nothing or the matching hint flow tagged
 * with generationId.
 */
package app.coroutines5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock

/**
 * Emits the viewport hints for [loadType] that belong to each load generation,
 * or nothing once that side has already completed loading.
 */
class ViewportHintsLoader(
    val state: PageContainer<*>,
    val loadType: LoadType,
) : suspend (FlowCollector<GenerationalViewportHint>, Int) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GenerationalViewportHint>,
        generationId: Int
    ) {
        val holder = state.stateHolder
        // The lock block returns a non-null empty flow only in the complete case; returning null
        // falls through to the run block.
        val flow: Flow<GenerationalViewportHint> = holder.lock.withLock {
            val loadStates = holder.snapshot.loadStates
            if (loadStates.l(loadType) == LoadState.complete) {
                return@withLock flowOf<GenerationalViewportHint>()
            }
            // Error states are left as they are; any other state is passed with
            // LoadState.incomplete to F.
            if (loadStates.l(loadType) !is LoadStateError) {
                loadStates.F(loadType, LoadState.incomplete)
            }
            null
        } ?: run {
            val hints = state.hintHandler.hintState
            // Ordinal 1 selects prepend hints and ordinal 2 append hints; ordinal 0 or any other
            // value throws.
            val hintFlow = when (loadType.ordinal) {
                1 -> hints.prependHints.flow
                2 -> hints.appendHints.flow
                else -> throw IllegalArgumentException("invalid load type for hints")
            }
            // After the first generation the first hint is skipped.
            hintFlow.drop(if (generationId == 0) 0 else 1)
                .map { hint -> GenerationalViewportHint(generationId, hint) }
        }
        collector.emitAll(flow)
    }
}
