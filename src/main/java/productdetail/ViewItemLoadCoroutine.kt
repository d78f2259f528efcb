/*
 * Extensions on ViewItemViewModel emit an auth prompt, load seller products, and toggle review or
 * reply votes. Each repository call returns a Result. Success updates state or reloads reviews,
 * while failure is only logged under the view model's tag.
 */
package productdetail

import android.util.Log
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ViewItemRepositoryImpl
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.reviews.data.ReviewRepositoryImpl

/**
 * Emits both ids together as one Pair, so a collector receives them as a single event.
 */
suspend fun ViewItemViewModel.showAuthPrompt(productId: String, reviewId: String) {
    _showAuthPrompt.emit(
        Pair(productId, reviewId)
    )
}

suspend fun ViewItemViewModel.loadSellerProducts(productId: String, reviewId: String) {
    val result = (viewItemRepository as ViewItemRepositoryImpl).queryProductRecordByKeys(productId, reviewId)
    result.onSuccess {
        // Only a successful query replaces _sellerProducts, so a failure leaves the previous value
        // in place.
        _sellerProducts.value = it
    }.onFailure {
        Log.e(tag, "getSellerProducts failed", it)
    }
}

suspend fun ViewItemViewModel.toggleReviewVote(productId: String, reviewId: String) {
    val result = (reviewRepository as ReviewRepositoryImpl).toggleReviewVote(productId)
    result.onSuccess {
        // Reviews reload only after the toggle succeeds, and both steps run in sequence within the
        // same coroutine.
        loadProductReviews(productId = reviewId)
    }.onFailure {
        Log.e(tag, "Failed to toggle vote", it)
    }
}

suspend fun ViewItemViewModel.toggleReviewReplyVote(productId: String, reviewId: String) {
    val result = (reviewRepository as ReviewRepositoryImpl).toggleReviewReplyVote(productId)
    result.onSuccess {
        // Uses the same success and failure handling as toggleReviewVote, but through the
        // reply-vote call.
        loadProductReviews(productId = reviewId)
    }.onFailure {
        Log.e(tag, "Failed to toggle reply vote", it)
    }
}
