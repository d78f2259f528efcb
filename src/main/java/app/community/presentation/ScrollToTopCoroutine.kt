/*
 * Animates the list back to item 0, but only when visibleIndex is above zero. Both variant
 * branches do the same thing.
 */
package app.community.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

class ScrollToTopCoroutine(
    private val listState: LazyListState,
    private val visibleIndex: MutableIntState,
    private val variant: Int
) {
    suspend fun execute() {
        when (variant) {
            0 -> if (visibleIndex.intValue > 0) listState.animateScrollToItem(0)
            else -> if (visibleIndex.intValue > 0) listState.animateScrollToItem(0)
        }
    }
}
