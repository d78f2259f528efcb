/*
 * Hands a clicked product performance entry unchanged to the view model's click handler.
 */
package com.zalrotor.app.selling.myProducts

import app.chart.ProductPerformance

private class ProductClickAction(
    private val viewModel: MyProductsViewModel,
) : (ProductPerformance) -> Unit {
    override fun invoke(product: ProductPerformance) {
        viewModel.onProductClicked(product)
    }
}
