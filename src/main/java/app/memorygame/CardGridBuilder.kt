/*
 * Supplies the content for a lazy grid, emitting one item per card in the shared card list and
 * passing all game state, the item scope and the index to memoryMatchGridItem.
 */
package app.memorygame

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CardGridBuilder(
    private val cardsRef: Ref.ObjectRef<List<CardItemData>>,
    private val busy: MutableState<Boolean>,
    private val finished: MutableState<Boolean>, private val revealed: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val selectedIndices: MutableState<List<Int>>,
    private val matchedIndices: MutableState<List<Int>>,
    private val moveCount: MutableIntState,
    private val pendingPair: MutableState<List<Int>>
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // The item count is read from cardsRef.element each time invoke runs, so a list replaced
        // by a reset is used on the next invocation.
        gridScope.items(cardsRef.element.size) { memoryMatchGridItem(cardsRef, busy, finished, revealed, scope, selectedIndices, matchedIndices, moveCount, pendingPair, this, it) }
    }
}
