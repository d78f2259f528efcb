package com.zalrotor.app.selling.myProducts

import com.zalrotor.app.selling.sellerDashboard.ProductPerf

private class ProductClickAction(
    private val viewModel: MyProductsViewModel,
) : (ProductPerf) -> Unit {
    /**
     * Unlike the id-based actions, this one passes the whole product to the view model.
     */
    override fun invoke(product: ProductPerf) {
        viewModel.onProductClicked(product)
    }
}
