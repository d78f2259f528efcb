/*
 * Turns a product into a navigation request for its edit screen, passing only the product id to
 * the route callback.
 */
package com.zalrotor.app.selling.myProducts

import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.selling.sellerDashboard.ProductPerf

private class EditProductAction(
    private val onNavigate: (ZalrotorRoute) -> Unit,
) : (ProductPerf) -> Unit {
    override fun invoke(product: ProductPerf) {
        onNavigate(ZalrotorRoute.EditProductRoute(product.id))
    }
}
