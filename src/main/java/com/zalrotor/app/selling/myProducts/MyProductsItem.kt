/*
 * Builds one row of the product list from state held elsewhere. The class keeps the product list
 * and shared state holders. Its item function picks a product by index and derives deleting,
 * bulk-mode and selection flags from those states. It then passes the flags and remembered action
 * objects to ProductListViewCard and draws a divider.
 */
package com.zalrotor.app.selling.myProducts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.zalrotor.app.selling.sellerDashboard.ProductPerf

internal class MyProductsItem(
    private val items: List<ProductPerf>,
    private val isSeller: Boolean,
    private val selectedIds: MutableState<Set<String>>,
    private val viewModel: MyProductsViewModel,
    private val onNavigate: (String) -> Unit,
    private val deletingProductIds: State<Set<String>>,
    private val showBulkMode: MutableState<Boolean>,
    private val showDeleteConfirmFor: MutableState<String?>
) {
    // One row of the product list: the product card followed by a divider.
    @Composable
    fun LazyItemScope.MyProductsItem(
        index: Int
    ) {
        // index must be within items, or this throws IndexOutOfBoundsException.
        val perf = items[index]
        // Reading each state's value here makes the row recompose when that state changes; a
        // product whose id is in selectedIds renders as selected.
        val isDeleting     = perf.id in deletingProductIds.value
        val isBulkMode     = showBulkMode.value
        val isSelected     = perf.id in selectedIds.value

        // remember keys recreate an action only when its inputs change, which keeps the card's
        // callbacks stable across recompositions.
        val toggleSelection = remember(selectedIds, perf) { ToggleSelectionAction(perf, selectedIds) }
        val onSelectCard = remember(viewModel) { CardSelectAction(viewModel) }
        val navigate = remember(onNavigate) { NavigateAction(onNavigate) }
        val onConfirmDelete = remember { ConfirmDeleteAction(showDeleteConfirmFor) }
        val onDelete = remember(viewModel) { DeleteAction(viewModel) }
        val onRestore = remember(viewModel) { RestoreAction(viewModel) }
        ProductListViewCard(
            perf            = perf,
            isDeleting      = isDeleting,
            isBulkMode      = isBulkMode,
            isSelected      = isSelected,
            isSeller        = isSeller,
            onToggleSelection = toggleSelection,
            onSelectCard      = onSelectCard,
            onNavigate        = navigate,
            onConfirmDelete   = onConfirmDelete,
            onDelete          = onDelete,
            onRestore         = onRestore
        )
        HorizontalDivider()
    }
}
