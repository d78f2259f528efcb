/*
 * Asks the view model to promote a product, passing only the product's id.
 */
package com.zalrotor.app.selling.myProducts

import com.zalrotor.app.selling.sellerDashboard.ProductPerf

private class PromoteProductAction(
    private val viewModel: MyProductsViewModel,
) : (ProductPerf) -> Unit {
    override fun invoke(product: ProductPerf) {
        viewModel.promoteProduct(product.id)
    }
}
