/*
 * Flips one product's membership in a shared set of selected ids each time it is invoked.
 */
package com.zalrotor.app.selling.myProducts

import androidx.compose.runtime.MutableState
import com.zalrotor.app.selling.sellerDashboard.ProductPerf

private class ToggleSelectionAction(
    private val product: ProductPerf,
    private val selectedIds: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        // Assigns a new set instead of mutating the old one: for id b, {a} becomes {a, b}, and the
        // next call returns it to {a}.
        selectedIds.value =
            if (selectedIds.value.contains(product.id)) {
                selectedIds.value - product.id
            } else {
                selectedIds.value + product.id
            }
    }
}
