/*
 * Runs delete and renew actions for one productId, working on MyProductsViewModel's _products and
 * _deletingProductIds flows and its seller repository. deleteProduct and renewProduct apply the
 * backend result to the view model, while deleteOnBackend and renewOnBackend return the raw Result
 * without touching state. Each method casts sellerRepository to SellerRepositoryImpl, so any other
 * implementation throws ClassCastException.
 */
package app.selling.myProducts

import android.util.Log

import com.zalrotor.app.selling.data.SellerRepositoryImpl
import com.zalrotor.app.selling.myProducts.MyProductsViewModel

import kotlinx.coroutines.flow.update

class SellerProductCoroutine(private val viewModel: MyProductsViewModel, private val productId: String, private val caseIndex: Int) {

    suspend fun deleteProduct() {
        // The id is marked as deleting before the backend call and cleared at the end whether or
        // not the call succeeded, so observers see it as pending only during the request.
        viewModel._deletingProductIds.update { it + productId }

        // Request deletion from the backend
        val repoResult = (viewModel.sellerRepository as com.zalrotor.app.selling.data.SellerRepositoryImpl).deleteProduct(productId)
        // On success, every entry with this id is filtered out, not just the first; on failure the
        // list is left unchanged.
        if (repoResult.isSuccess) {
            // Remove the product from the local list
            viewModel._products.update { current ->
                current.filterNot { it.id == productId }
            }
        } else {
            // Repository failed; log the error
            val err = repoResult.exceptionOrNull()
            Log.e(viewModel.TAG, "Failed to delete product $productId from backend.", err)
        }

        // Remove product ID from the deleting set
        viewModel._deletingProductIds.update { it - productId }
    }



    suspend fun deleteOnBackend(): Result<Unit> {
        return (viewModel.sellerRepository as com.zalrotor.app.selling.data.SellerRepositoryImpl).deleteProduct(productId)
    }


    suspend fun renewProduct() {
        // Logic for renewing a product
        val result = (viewModel.sellerRepository as com.zalrotor.app.selling.data.SellerRepositoryImpl).renewProductListing(productId)
        // Log.e returns a non-null Int, so the elvis branch runs only when there is no exception,
        // and the list is refreshed only after a successful renewal.
        result.exceptionOrNull()?.let {
            Log.e(viewModel.TAG, "Failed to renew product $productId", it)
        } ?: run {
            // Refresh product list after successful renewal
            viewModel.refreshProductList()
        }
    }


    suspend fun renewOnBackend(): Result<Unit> {
        return (viewModel.sellerRepository as com.zalrotor.app.selling.data.SellerRepositoryImpl).renewProductListing(productId)
    }

}
