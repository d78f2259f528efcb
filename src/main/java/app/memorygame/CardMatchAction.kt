/*
 * Handles a tap on one card of the memory game. The card is added to the current selection and the
 * move is counted. On a second card, the pair is either recorded as a match or kept for a delayed
 * hide. The game finishes when every card is matched or, in moves mode, after 30 counted taps.
 */
package app.memorygame

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.selling.myProducts.SearchDebounceCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardMatchAction(
    private val cardIndex: Int, private val cardsRef: Ref.ObjectRef<List<CardItemData>>,
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val finished: MutableState<Boolean>,
    private val selectedIndices: MutableState<List<Int>>,
    private val matchedIndices: MutableState<List<Int>>,
    private val moveCount: MutableIntState,
    private val pendingPair: MutableState<List<Int>>,
    private val gameMode: MutableState<GameTickMode>
) : () -> Unit {
    override fun invoke() {
        if (!busy.value) busy.value = true
        if (finished.value) return
        // A selected pair blocks further taps, and after a mismatch the list keeps its two entries
        // until it is emptied again.
        if (selectedIndices.value.size == 2) return
        if (cardIndex in matchedIndices.value || cardIndex in selectedIndices.value) return
        
        val newSelected = selectedIndices.value + cardIndex
        selectedIndices.value = newSelected
        // Counts each accepted card tap, so one pair costs two moves.
        moveCount.intValue++
        
        if (newSelected.size == 2) {
            val (a, b) = newSelected
            if (cardsRef.element[a].symbol == cardsRef.element[b].symbol) {
                matchedIndices.value = matchedIndices.value + listOf(a, b)
                selectedIndices.value = emptyList()
                // Example: with 16 cards, the game finishes once matchedIndices holds all 16
                // indices.
                if (matchedIndices.value.size == cardsRef.element.size) finished.value = true
            } else {
                pendingPair.value = newSelected
                // Hide the mismatched pair again after a short delay
                scope.launch(block = SearchDebounceCoroutine(selectedIndices, pendingPair, null, 1))
            }
        }
        
        if (gameMode.value == GameTickMode.MOVES && moveCount.intValue >= 30) {
            finished.value = true
        }
    }
}
