/*
 * A suspending job that animates the given list to its first item and returns once the animation
 * has finished.
 */
package app.messages.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToTopCoroutine(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
