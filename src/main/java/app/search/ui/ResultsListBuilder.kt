/*
 * Fills a LazyListScope with one of five layouts chosen by variant. Each layout adds items.size
 * entries whose content-type and content lambdas read the same items list, and rows are drawn
 * through the shared itemContent callback. Implementing the function type lets an instance be
 * passed wherever a (LazyListScope) -> Unit content block is expected.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.listing_screen.ui.DatabaseActionFunction
import app.location.compose.ListElementGetter
import app.location.compose.SecondaryItemContent
import app.memorygame.GameCardItemContent
import app.memorygame.GameListHeaders
import app.accounts.ui.SettingsRowItemContent
import app.ui.lambdas.IndexedListLambda

class ResultsListBuilder(
    private val variant: Int,
    private val items: List<Any>,
    private val itemContent: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Only variant 0 and the fallback add fixed items around the list. Variant 0 puts a header
        // first, and the fallback puts one header before the list and one footer after it.
        when (variant) {
            0 -> {
                scope.item(content = SearchScreenComposables.recentSearchesHeaderLambda)
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = IndexedListLambda(items, 25),
                    itemContent = AnswersTab(items, itemContent),
                )
            }
            1 -> {
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = IndexedListLambda(items, 24),
                    itemContent = FetchSellerCustomersContinuation(items, itemContent),
                )
            }
            2 -> {
                val lambda = DatabaseActionFunction(17)
                // Positional arguments follow items(count, key, contentType, itemContent), so this
                // is the only variant that supplies item keys.
                scope.items(items.size, ListElementGetter(2, items, lambda), ListElementGetter(items, 3), SecondaryItemContent(items, itemContent))
            }
            3 -> {
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ListElementGetter(items, 19),
                    itemContent = SettingsRowItemContent(items, itemContent)
                )
            }
            else -> {
                // Reached for every variant other than 0 to 3, including negative values.
                scope.item(content = GameListHeaders.header)
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ListElementGetter(items, 26),
                    itemContent = GameCardItemContent(items, itemContent),
                )
                scope.item(content = GameListHeaders.footer)
            }
        }
    }


}
