/*
 * Builds the rows of the seller's product list, acting itself as the lambda applied to a
 * LazyListScope. Each invoke adds a search, sort and filter bar. It then adds filter chips when
 * products exist, a progress row, and a loading row. Last comes either an error row, an
 * empty-state row, or one row per product followed by a footer. Conditions read the State values
 * at invocation time, so the rows reflect whatever those states hold at that moment.
 */
package app.selling.myProducts

import app.authentication.presentation.ItemContentLambda
import app.coroutines.ScreenContentLambda2
import app.home.ui.ComposableDispatcher2
import app.search.ui.FunctionDispatchLambda
import app.ui.lambdas.CategoryGridContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrotor.app.selling.myProducts.MyProductsViewModel

class ProductListContent(
    private val hasProducts: Boolean,
    private val isLoading: Boolean,
    private val products: List<ProductWithFirstImage>,
    private val searchQuery: MutableState<String?>,
    private val sortOrder: MutableState<MyProductsViewModel.SortOrder>,
    private val filterState: MutableState<MyProductsViewModel.FilterState>,
    private val productsState: State<List<ProductWithFirstImage>>,
    private val filterOptions: CommunityColors,
    private val showEmptyState: State<Boolean>,
    private val showError: State<Boolean>,
    private val showProgress: State<Boolean>,
    private val listActions: NeededColors,
    private val viewModel: MyProductsViewModel,
    private val errorState: State<String?>,
    private val selectionState: MutableState<Nothing?>,
    private val isSeller: Boolean,
    private val expandedState: MutableState<Nothing?>,
    private val headerContent: (LazyListScope) -> Unit,
    private val countState: State<String>,
    private val pageState: MutableState<Int>,
    private val menuState: MutableState<Nothing?>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Search and Filter Bar
        p1.item {
            CategoryGridContent(
                searchQuery = searchQuery,
                sortOrder = sortOrder,
                filterState = filterState
            )
        }

        // Active Filters Chips
        if (hasProducts && productsState.value.isNotEmpty()) {
            p1.item {
                CategoryGridContent(
                    filterOptions = filterOptions,
                    showEmptyState = showEmptyState,
                    showError = showError
                )
            }
        }

        // Loading State
        if (showProgress.value) {
            p1.item {
                ScreenContentLambda2(listActions = listActions)
            }
        }

        // This row appears only while loading without the progress row, so the two indicators
        // never show together.
        if (isLoading && !showProgress.value) {
            p1.item {
                ComposableDispatcher2(
                    viewModel = viewModel,
                    errorState = errorState
                )
            }
        }

        // Error state
        if (errorState.value != null && productsState.value.isEmpty() && !showProgress.value) {
            p1.item {
                ItemContentLambda(viewModel)
            }
        } else if (!showProgress.value) {
            // This checks the products list passed at construction, while the error check above
            // reads productsState.
            if (products.isEmpty()) {
                p1.item {
                    FunctionDispatchLambda(
                        selectedProducts = selectionState,
                        isSelectionMode = isSeller,
                        filterState = filterState,
                        productsState = productsState
                    )
                }
            } else {
                p1.items(
                    count = products.size,
                    key = { index -> "perf_${products[index].id}"},
                    contentType = { products[it].id },
                ) { index ->
                    ProductListItemComposable(
                        performance = products[index],
                        viewModel = viewModel,
                        onItemClick = headerContent,
                        expandedMenuProductId = expandedState,
                        countState = countState,
                        currentPage = pageState,
                        onMenuStateChange = menuState,
                        hasProducts = hasProducts,
                    )
                }

                // Footer
                p1.item {
                    lazyItemPlaceholderContent()
                }
            }
        }
    }
}
