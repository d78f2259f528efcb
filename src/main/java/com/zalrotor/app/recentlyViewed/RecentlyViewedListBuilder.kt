/*
 * Fills a lazy list from a LoadedState's items. The class is itself a LazyListScope lambda, and
 * invoke adds one row per element. Each row's key, content type and composable are supplied by
 * helper objects built over that same item list. Mode 0 uses one set of helpers and row
 * composable. Any other mode uses a second set and then appends a spacer item.
 */
package com.zalrotor.app.recentlyViewed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.community.presentation.LambdaDispatcher
import app.keys.KeyMapper
import app.location.compose.ListElementGetter
import app.messages.ui.ConversationSummaryItem
import app.messages.ui.MessageListComposableSingletons
import app.ui.lambdas.IndexedItemMapper
import app.ui.lambdas.IndexedListLambda
import com.zalrotor.app.delivery.data.DeliveryRpcSchemaConfigurator
import ui.LoadedState

/*
 * Fills a lazy list with the items of the given state; the mode selects which
 * of the two list layouts is built.
 */
internal class RecentlyViewedListBuilder(
    val state: LoadedState,
    val content: (Any?) -> Any?,
    val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (this.mode) {
            // Only a mode of exactly 0 takes this branch; every other value, negative ones
            // included, goes to else.
            0 -> {
                // The list is read once, so the count passed to items and the list given to the
                // helpers stay the same.
                val state2 = state.items
                DeliveryRpcSchemaConfigurator(29).let { transform ->
                    scope.items(
                        state2.size,
                        IndexedItemMapper(15, transform, state2),
                        IndexedListLambda(state2, 15),
                        composableLambdaInstance(802480018, true, RecentlyViewedListItemLambda(state2, content))
                    )
                }
            }
            else -> {
                val state3 = this.state.items
                KeyMapper(17).let { transform2 ->
                    scope.items(
                        state3.size,
                        LambdaDispatcher(22, transform2, state3),
                        ListElementGetter(state3, 10),
                        composableLambdaInstance(802480018, true, ConversationSummaryItem(state3, content))
                    )
                }
                // The spacer is added after all the rows, so it renders last; it is given no key
                // and no content type.
                scope.item(null, null, MessageListComposableSingletons.spacerLambda)
            }
        }
    }
}
