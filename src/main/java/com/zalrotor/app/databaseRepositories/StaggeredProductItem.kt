/*
 * Renders one product card in the staggered grid. It reads the summary at index and builds a
 * remembered click action that opens the product detail through the navigator. It then converts
 * the summary into a Product and hands it to ProductCardX, along with the category view model's
 * impression tracker and an animated placement modifier.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.ui.Modifier

import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.ProductCardX
import com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.ProductGridViewModel

import kotlinx.coroutines.CoroutineScope

@Composable
fun StaggeredProductItem(
    scope: LazyStaggeredGridItemScope,
    index: Int,
    items: List<ProductSummary>,
    navigator: ThreePaneScaffoldNavigator<*>,
    coroutineScope: CoroutineScope,
    viewModel: CategoryViewModel,
    productGridViewModel: ProductGridViewModel
) {
    val summary = items[index]

    // Click handler, recreated only when the id, navigator or scope changes
    val onProductClick = remember(summary.id, navigator, coroutineScope) {
        // The star-projected navigator is cast to ThreePaneScaffoldNavigator<Any> for
        // OpenProductDetail. Because the key is summary.id, a changed summary with the same id
        // keeps the one captured first.
        ProductClickAction(OpenProductDetail(coroutineScope, navigator as ThreePaneScaffoldNavigator<Any>, summary))
    }

    // Rebuilt on every recomposition. A null price becomes 0.0 and a null condition is replaced,
    // profileImageUrl serves as the cover image, and categoryId fills categoryKey.
    val product = Product(
        id = summary.id,
        sellerId = summary.sellerId,
        parentUniverseKey = summary.universeKey,

        title = summary.title,
        description = summary.description,
        price = summary.price ?: 0.0,

        county = summary.county,
        area = summary.area,

        categoryKey = summary.categoryId,
        subcategoryId = summary.subcategoryId,

        condition = summary.condition ?: "",

        coverImageUrl = summary.profileImageUrl
    )

    ProductCardX(
        product = product,
        isVisible = true,
        sellerName = "Seller Name",  // Placeholder
        viewModel = productGridViewModel,
        tracker = viewModel.impressionTracker,
        onProductClick = remember(onProductClick) { ProductCardClick(onProductClick) },
        modifier = with(scope) {
            // Animates the card's placement when items move. The non-bouncy, very low stiffness
            // spring makes cards settle slowly without overshooting.
            Modifier.animateItem(
                placementSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessVeryLow
                )
            )
        }
    )
}
