/*
 * Stores the given product in a shared nullable state and overwrites any product held before; it
 * never sets the state back to null.
 */
package com.zalrotor.app.selling.myProducts

import androidx.compose.runtime.MutableState
import com.zalrotor.app.selling.sellerDashboard.ProductPerf

private class ShowDeleteConfirmAction(
    private val deleteConfirmState: MutableState<ProductPerf?>,
) : (ProductPerf) -> Unit {
    override fun invoke(product: ProductPerf) {
        deleteConfirmState.value = product
    }
}
