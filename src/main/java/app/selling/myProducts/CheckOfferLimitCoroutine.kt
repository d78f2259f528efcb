/*
 * Checks whether the seller may post another offer for one product and, if so, emits a navigation
 * event to the post-creation route filled with that product's details. run raises the checking
 * flag and clears the previous error. It then looks the product up in the viewmodel's current list
 * and fetches usage stats for its universe key. Depending on the result it flags the limit,
 * navigates or stores an error message, and finally lowers the checking flag.
 */
package app.selling.myProducts

import android.util.Log
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.selling.myProducts.MyProductsViewModel

class CheckOfferLimitCoroutine(
    private val viewModel: MyProductsViewModel,
    private val productId: String,
) {
    suspend fun run() {
        viewModel._isCheckingOfferLimit.value = true
        // A new check drops the last one's failure.
        viewModel._lastError.value = null
        val product = viewModel._products.value.find { it.id == productId }
        // A product missing from the list, or one with no universe key, falls back to "public".
        // The stats lookup still runs, and every product-derived route field becomes null.
        val universeKey = product?.universeKey ?: "public"
        Log.d("PROMOTE_DEBUG", "productId=$productId universeKey=$universeKey product=$product")
        viewModel.userRepository.getOfferUsageStats(universeKey)
            .onSuccess { usage ->
                Log.d("PROMOTE_DEBUG", "usage=$usage for universeKey=$universeKey")
                viewModel._offerUsage.value = usage
                // When posting is not allowed, the fetched usage is still stored, but no
                // navigation event is emitted.
                if (!usage.canPost) {
                    viewModel._showOfferLimitReached.value = true
                } else {
                    // The route's communityId slot receives the universe key, while the selected
                    // product's id travels as productIdToPromote.
                    viewModel._navigationEvent.emit(
                        ZalrotorRoute.CreatePostRoute(
                            communityId = universeKey,
                            productIdToPromote = productId,
                            productTitle = product?.title,
                            productImageUrl = product?.imageUrl,
                            productPrice = product?.price,
                            productCategoryId = product?.categoryId,
                            productSubcategoryId = product?.subcategoryId,
                            universeKey = universeKey
                        )
                    )
                }
            }
            .onFailure {
                viewModel._lastError.value = "Limit verification failed. Check internet."
            }
        viewModel._isCheckingOfferLimit.value = false
    }
}
