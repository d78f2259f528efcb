/*
 * Fills a lazy staggered grid for the category screen, top to bottom. It adds an optional
 * dominant-category header, a category and selection header, a filter-options header when there
 * are options, and one cell per option. A trailing full-width item always comes last. The
 * dominant-match check reads uiState on each invocation, so its header follows the state at that
 * call.
 */
package app.category.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.location.compose.ListElementGetter
import app.community.presentation.LambdaDispatcher
import app.util.KeyMapper
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel
import kotlinx.coroutines.CoroutineScope

class ProductGridContent(
    val filterOptions: List<FilterOption>,
    val uiState: State<CategoryScreenState>,
    val onFilterClick: (Any?) -> Unit,
    val selectedKey: String,
    val categoryViewModel: CategoryViewModel,
    val onCategoryClick: (Any?) -> Unit,
    val onClick: () -> Unit,
    val selectionState: State<Boolean>,
    val facetState: State<Boolean>,
    val navigator: ThreePaneScaffoldNavigator,
    val coroutineScope: CoroutineScope,
    val productGridViewModel: ProductGridViewModel,
    val gridCallbacks: PaginationState,
) : (LazyStaggeredGridScope) -> Unit {
    override operator fun invoke(scope: LazyStaggeredGridScope) {
        // The first header exists only while the screen state holds a dominant category match.
        if (uiState.value.dominantCategoryMatch != null) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                ScreenScopeLambda(onFilterClick, selectedKey, uiState, 27)(this, currentComposer, 0)
            }
        }
        // This header is always added, whatever the state or filter options.
        scope.item(span = StaggeredGridItemSpan.FullLine) {
            StaggeredGridItemContent(
                categoryViewModel,
                onCategoryClick,
                onClick,
                selectionState,
                facetState,
                0,
            )(this, currentComposer, 0)
        }
        // With an empty list, the header is skipped and the items call below adds nothing.
        if (filterOptions.isNotEmpty()) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                ProductGridItemContent(filterOptions, categoryViewModel, 0)(this, currentComposer, 0)
            }
        }
        val size = filterOptions.size
        val key = KeyMapper(12)
        // With 3 options and a dominant match, the grid holds 1 + 1 + 1 + 3 + 1 = 7 items.
        scope.items(
            count = size,
            key = LambdaDispatcher(20, key, filterOptions),
            contentType = ListElementGetter(filterOptions, 8),
            span = null,
            itemContent = { index ->
                ProductItemContent(
                    filterOptions,
                    navigator,
                    coroutineScope,
                    categoryViewModel,
                    productGridViewModel,
                )(this, index)
            },
        )
        // Added after the option cells, so this item always sits at the end of the grid.
        scope.item(span = StaggeredGridItemSpan.FullLine) {
            CategoryGridItemContent(gridCallbacks, categoryViewModel, 0)(this, currentComposer, 0)
        }
    }
}
