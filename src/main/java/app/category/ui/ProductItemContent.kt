/*
 * Renders one cell of a lazy staggered product grid. An instance is itself a composable function
 * of the item scope and index, so the grid can take it directly as item content. For each index it
 * looks up the summary and remembers a contact callback built from the shared coroutine scope and
 * navigator. It then converts the summary into a Product, filling defaults for missing fields, and
 * draws it with ProductCardX, which receives the same view models in every cell.
 */
package app.category.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.home.ui.MultiCaseCallback
import app.productgrid.image.ProductCardX
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.ProductSummary
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel
import kotlinx.coroutines.CoroutineScope

class ProductItemContent(
    private val items: List<ProductSummary>,
    private val navigator:ThreePaneScaffoldNavigator<String>,
    private val itemActions: CoroutineScope,
    private val categoryViewModel: CategoryViewModel,
    private val productGridViewModel: ProductGridViewModel
) : @Composable (LazyStaggeredGridItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(
        span: LazyStaggeredGridItemScope,
        index: Int
    ) {
        // The index must lie within items, so the grid's item count has to match this list or this
        // lookup throws.
        val productSummary = items[index]

        // The keys are navigator, product id and scope, so the callback survives recomposition and
        // is rebuilt only when one of those changes; a new summary with the same id keeps the
        // earlier callback.
        val conversetion: () -> Unit = remember(navigator, productSummary.id, itemActions) {
            MultiCaseCallback(
                itemActions,
                navigator,
                productSummary,
                7
            )
        }
        // The wrapping lambda is remembered on conversetion, so ProductCardX gets the same
        // instance on each recomposition until the callback changes.
        val onConversation = remember(conversetion) { { conversetion() } }
        // A missing price or child category becomes 0 and a missing condition an empty string;
        // isResponder is true and currentUserId is empty for every cell.
        ProductCardX(
            product = Product(
                id = productSummary.id,
                title = productSummary.title,
                price = productSummary.price?.toDouble() ?: 0.0,
                display_image = productSummary.profileImageUrl,
                description = productSummary.description,
                availableQuantity = productSummary.availableQuantity,
                county = productSummary.county,
                area = productSummary.area,
                sellerId = productSummary.sellerId,
                child_category_id = productSummary.categoryId?.toLong() ?: 0L,
                category = productSummary.subcategoryId?.toInt()?.toLong(),
                condition = productSummary.condition ?: "",
                shop_id = productSummary.isShopToShop,
                product_delivery_methods = productSummary.availableDeliveryProviderKeys,
                universeKey = productSummary.universeKey
            ),
            isResponder = true,
            currentUserId = "",
            productGridViewModel = productGridViewModel,
            impressionTracker = categoryViewModel.impressionTracker,
            conversation = onConversation,
            modifier = with(span) {
                // animateItem is only reachable inside the item scope, hence with(span); a damping
                // ratio of 1 moves items without overshoot, and a stiffness of 50 makes the motion
                // slow.
                Modifier.animateItem(
                    placementSpec = spring<IntOffset>(
                        dampingRatio = 1f,
                        stiffness = 50f
                    )
                )
            }
        )
    }
}
