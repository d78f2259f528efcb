/*
 * Suspend function object that animates the given PagerState to a fixed page; the scope argument
 * is unused.
 */
package app.category.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class AnimatePagerToPage(
    val page: Int,
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
