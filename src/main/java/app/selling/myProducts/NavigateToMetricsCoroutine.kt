/*
 * Emits one navigation event that opens the metrics detail route for a product, passing only its
 * id and title.
 */
package app.selling.myProducts

import app.chart.ProductPerformance
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.selling.myProducts.MyProductsViewModel

class NavigateToMetricsCoroutine(
    private val viewModel: MyProductsViewModel,
    private val product: ProductPerformance,
) {
    suspend fun run() {
        viewModel._navigationEvent.emit(
            ZalrotorRoute.ProductMetricsDetailRoute(
                productId = product.id,
                productTitle = product.title
            )
        )
    }
}
