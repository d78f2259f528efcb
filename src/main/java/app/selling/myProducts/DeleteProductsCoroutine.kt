package app.selling.myProducts

import com.zalrotor.app.selling.data.SellerRepositoryImpl
import com.zalrotor.app.selling.myProducts.MyProductsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

class DeleteProductsCoroutine(private val viewModel: MyProductsViewModel, private val productIds: Set<String>) {

    /**
     * This is an extension on CoroutineScope, so each async delete runs as a child of the caller's
     * scope.
     */
    suspend fun CoroutineScope.deleteProducts() {
        viewModel._deletingProductIds.update { it + productIds }

        // Launch individual deletes in parallel
        val deferredResults = productIds.map { id ->
            async(viewModel.dispatchers.defaultDispatcher) {
                (viewModel.sellerRepository as SellerRepositoryImpl).deleteProduct(id)
            }
        }

        // Wait for all deletions
        deferredResults.awaitAll()

        // Remove the deleted products from the local list
        viewModel._products.update { current ->
            current.filterNot { it.id in productIds }
        }

        // Remove IDs from deletingProductIds
        viewModel._deletingProductIds.update { it - productIds }
    }


    /**
     * The list is reloaded once, after every renewal has finished, whatever each one returned.
     */
    suspend fun CoroutineScope.renewProducts() {
        val deferredResults = productIds.map { id ->
            async(viewModel.dispatchers.defaultDispatcher) {
                (viewModel.sellerRepository as SellerRepositoryImpl).renewProductListing(id)
            }
        }

        // Wait for all renewals
        deferredResults.awaitAll()

        // Reload the product list
        viewModel.refreshProductList()
    }


}
