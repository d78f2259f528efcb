/*
 * Lazy-list builder that adds two items in a fixed order: first a header built from the view
 * model, the click and load-more callbacks and two states, then the results list for the current
 * query.
 */
package app.category.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.zalrotor.app.databaseRepositories.CategoryViewModel

class CategoryLazyListContent(
    val viewModel: CategoryViewModel,
    val onItemClick: (Long) -> Unit,
    val onLoadMore: () -> Unit,
    val firstState: State<Any?>,
    val secondState: State<Any?>,
    val query: String,
    val onSelect: (String) -> Unit,
    val isEnabled: Boolean,
    val itemsOrState: State<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CategoryListHeader(viewModel, onItemClick, onLoadMore, firstState, secondState)
        }
        scope.item {
            CategoryListResults(query, onSelect, viewModel, isEnabled, itemsOrState)
        }
    }
}
