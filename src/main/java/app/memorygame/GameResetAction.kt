/*
 * Restarts the game by dealing a fresh shuffled deck and setting all the shared state back to its
 * starting values.
 */
package app.memorygame

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class GameResetAction(
    private val cardsRef: Ref.ObjectRef<List<CardItemData>>,
    private val symbols: List<String>,
    private val cardsState: MutableState<List<CardItemData>>,
    private val selectedIndices: MutableState<List<Int>>,
    private val moveCount: MutableIntState,
    private val finished: MutableState<Boolean>,
    private val matchedIndices: MutableState<List<Int>>,
    private val timeLeft: MutableIntState,
    private val busy: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
            // Each symbol appears exactly twice, so 8 symbols give 16 cards with ids 0 to 15 in
            // shuffled order.
            val shuffled = (symbols + symbols).toMutableList().apply { shuffle() }
            cardsRef.element = shuffled.mapIndexed { index, symbol ->
                CardItemData(id = index, symbol = symbol)
            }
            cardsState.value = emptyList()
            selectedIndices.value = emptyList()
            moveCount.intValue = 0
            finished.value = false
            matchedIndices.value = emptyList()
            // Sets the countdown back to 60 and clears busy, which the first card tap of the new
            // round sets again.
            timeLeft.intValue = 60
            busy.value = false
    }
}
