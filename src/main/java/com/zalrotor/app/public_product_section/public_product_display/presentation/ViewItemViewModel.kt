/*
 * Backs a product detail screen by keeping per-product state flows in maps keyed by product id,
 * created lazily by the getter methods and filled in coroutines on viewModelScope from the review,
 * cart, saved-item, chat and metrics repositories. loadInitialData starts a debounced view
 * recording plus the review summary, eligibility and saved-state loads, while review pages come
 * from loadProductReviews, which tracks offsets in paginationState. The loaders cast the flows
 * returned by the getters back to MutableStateFlow, so the getters must keep creating
 * MutableStateFlow instances. One-off outcomes leave through the navigationEvent and cartEvent
 * shared flows, and per-review card flags live in reviewUiState.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.messages.data.ChatRepository
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.order_and_checkout.CartRepository
import com.zalrotor.app.public_product_section.public_product_display.data.ViewItemRepository
import com.zalrotor.app.reviews.data.ProductReview
import com.zalrotor.app.reviews.data.ProductReviewSummary
import com.zalrotor.app.reviews.data.ReviewEligibility
import com.zalrotor.app.reviews.data.ReviewRepository
import com.zalrotor.app.recentlyViewed.RecentlyViewedRepository
import com.zalrotor.app.savedItems.SavedItemRepository
import com.zalrotor.app.selling.productMetrics.ProductMetricsRepository
import com.zalrotor.app.utility_and_data.UiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most public methods take a product id and launch their work on viewModelScope, so results arrive
 * later through the flows rather than as return values.
 */
@HiltViewModel
class ViewItemViewModel @Inject constructor(
    private val viewItemRepository: ViewItemRepository,
    private val metricsRepository: ProductMetricsRepository,
    private val reviewRepository: ReviewRepository,
    private val cartRepository: CartRepository,
    private val supabase: SupabaseClient,
    private val savedItemRepository: SavedItemRepository,
    private val chatRepository: ChatRepository,
    private val recentlyViewedRepository: RecentlyViewedRepository,
) : ViewModel() {
    /**
     * Maps a product id to its pending view-recording job so that loadInitialData can cancel the
     * previous job before replacing it; only a job that survives its 500 ms delay records
     * anything.
     */
    private val productViewDebounceJobs = mutableMapOf<String, Job>()
    private val TAG = "ViewItemViewModel"

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and with
     * a collector present emit suspends until it is delivered.
     */
    private val _navigationEvent = MutableSharedFlow<ViewItemNavigationEvent>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    /**
     * A product with no entry is read as the default ReviewPaginationState, meaning offset 0, more
     * pages assumed and not loading.
     */
    private val _paginationState = MutableStateFlow<Map<String, ReviewPaginationState>>(emptyMap())
    val paginationState = _paginationState.asStateFlow()

    /**
     * Keyed by review id; a missing entry means replies are collapsed and the reply dialog is
     * hidden.
     */
    private val _reviewUiState = MutableStateFlow<Map<String, ReviewCardState>>(emptyMap())
    val reviewUiState: StateFlow<Map<String, ReviewCardState>> = _reviewUiState.asStateFlow()


    /**
     * Each update builds a new map so the StateFlow sees a changed value; the first toggle on a
     * review with no entry starts from false and stores true.
     */
    fun onToggleRepliesExpanded(reviewId: String) {
        _reviewUiState.update { currentMap ->
            val currentState = currentMap[reviewId] ?: ReviewCardState()
            currentMap + (reviewId to currentState.copy(areRepliesExpanded = !currentState.areRepliesExpanded))
        }
    }

    // State maps for different aspects of the product page
    private val _uiStateMap = mutableMapOf<String, StateFlow<ProductPageUiState>>()
    /**
     * Each map holds the MutableStateFlow handed out by the matching getter, so retryLoad's
     * removals make the next getter or loader call create a fresh flow; a flow obtained before the
     * retry no longer receives updates.
     */
    private val _reviewsStateMap = mutableMapOf<String, MutableStateFlow<UiResult<List<ProductReview>>>>()
    private val _reviewSummaryMap = mutableMapOf<String, MutableStateFlow<UiResult<ProductReviewSummary>>>()
    private val _reviewEligibilityMap = mutableMapOf<String, MutableStateFlow<ReviewEligibility>>()

    // Saved Item State Map
    private val _isSavedMap = mutableMapOf<String, MutableStateFlow<Boolean>>()

    // Cart Events
    private val _cartEvent = MutableSharedFlow<CartEvent>()
    val cartEvent = _cartEvent.asSharedFlow()

    /**
     * currentOffset is the offset of the last page fetched, not the number of reviews held: after
     * the first page it is 0, and after one loadMore with pageSize 20 it is 20.
     */
    data class ReviewPaginationState(
        val isLoadingMore: Boolean = false,
        val currentOffset: Int = 0,
        val canLoadMore: Boolean = true,
        val pageSize: Int = 20
    )

    /**
     * UI-only flags for one review card, changed through the onToggle, onShow and onDismiss
     * handlers.
     */
    data class ReviewCardState(
        val areRepliesExpanded: Boolean = false,
        val isReplyDialogShown: Boolean = false
    )

    /**
     * Returns the same cached StateFlow for repeated calls until retryLoad removes it.
     * WhileSubscribed(5000) keeps collecting the repository flow for 5 seconds after the last
     * subscriber leaves, then stops until someone subscribes again, and Loading is the value shown
     * before the first emission.
     */
    fun getUiState(productId: String): StateFlow<ProductPageUiState> {
        return _uiStateMap.getOrPut(productId) {
            viewItemRepository.getProductPageDetails(productId)
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = ProductPageUiState.Loading
                )
        }
    }

    /**
     * The saved-state and pagination maps are kept, and loadInitialData refetches the summary,
     * eligibility and saved state and schedules another debounced view recording.
     */
    fun retryLoad(productId: String) {
        // Clear the cached state flows for this product to force a reload from the repository
        _uiStateMap.remove(productId)
        _reviewsStateMap.remove(productId)
        _reviewEligibilityMap.remove(productId)
        _reviewSummaryMap.remove(productId)

        loadInitialData(productId)
    }

    // State for the Save Button
    fun getIsSavedState(productId: String): StateFlow<Boolean> {
        // Stays false until checkInitialSavedState or toggleSaveItem writes into this same flow.
        return _isSavedMap.getOrPut(productId) { MutableStateFlow(false) }
    }

    fun getReviewsUiState(productId: String): StateFlow<UiResult<List<ProductReview>>> {
        // Defaults to an empty success rather than Loading, so a product whose reviews were never
        // requested shows an empty list.
        return _reviewsStateMap.getOrPut(productId) {
            MutableStateFlow(UiResult.Success(emptyList()))
        }
    }

    fun getReviewSummaryState(productId: String): StateFlow<UiResult<ProductReviewSummary>> {
        return _reviewSummaryMap.getOrPut(productId) {
            // Starts as Loading because loadProductReviewSummary is expected to fill it.
            MutableStateFlow(UiResult.Loading)
        }
    }

    fun getReviewEligibility(productId: String): StateFlow<ReviewEligibility> {
        return _reviewEligibilityMap.getOrPut(productId) {
            // This default matches the fallback that checkReviewEligibility stores when its
            // request fails.
            MutableStateFlow(ReviewEligibility(isEligible = false, orderId = null, verificationType = "none"))
        }
    }

    fun loadProductReviewSummary(productId: String) {
        viewModelScope.launch {
            // Calling the getters here also creates the map entries if they are missing, so the
            // flows the UI later obtains are the ones updated below.
            val summaryStateFlow = getReviewSummaryState(productId) as MutableStateFlow
            val reviewsStateFlow = getReviewsUiState(productId) as MutableStateFlow

            summaryStateFlow.value = UiResult.Loading
            reviewRepository.getProductReviewSummary(productId)
                .onSuccess { summary ->
                    summaryStateFlow.value = UiResult.Success(summary)
                    // With zero reviews the list flow is set to an empty success so it does not
                    // wait on a page load; on failure both flows show an error.
                    if (summary.totalReviews == 0) {
                        reviewsStateFlow.value = UiResult.Success(emptyList())
                    }
                }
                .onFailure { error ->
                    summaryStateFlow.value = UiResult.Error(error, "Failed to load summary.")
                    reviewsStateFlow.value = UiResult.Error(error, "Failed to load reviews.")
                }
        }
    }

    fun loadProductReviews(productId: String, loadMore: Boolean = false) {
        viewModelScope.launch {
            // Works from a snapshot of the pagination state. Only loadMore sets isLoadingMore, so
            // a loadMore already in flight blocks every call, a finished list blocks only further
            // loadMore calls, and one fresh load does not block another.
            val paginationFlow = _paginationState.value[productId] ?: ReviewPaginationState()
            if (paginationFlow.isLoadingMore || (!paginationFlow.canLoadMore && loadMore)) return@launch

            val reviewsStateFlow = getReviewsUiState(productId) as MutableStateFlow

            // A load-more keeps the reviews on screen and only marks pagination busy, while a
            // fresh load below shows Loading and resets pagination to the defaults.
            if (loadMore) {
                _paginationState.update {
                    it + (productId to paginationFlow.copy(isLoadingMore = true))
                }
            } else {
                reviewsStateFlow.value = UiResult.Loading
                _paginationState.update {
                    it + (productId to ReviewPaginationState())
                }
            }

            // For example, after pages at offsets 0 and 20, currentOffset is 20, so the next
            // loadMore asks for offset 40; a fresh load always asks for 0.
            val offset = if (loadMore) paginationFlow.currentOffset + paginationFlow.pageSize else 0

            reviewRepository.getProductReviews(productId, paginationFlow.pageSize, offset)
                .onSuccess { newReviews ->
                    val canLoadMore = newReviews.size == paginationFlow.pageSize
                    val updatedReviews = if (loadMore) {
                        // Appends to the current list only if it is a Success; otherwise the new
                        // page becomes the whole list.
                        val currentReviews = (reviewsStateFlow.value as? UiResult.Success)?.data ?: emptyList()
                        currentReviews + newReviews
                    } else {
                        newReviews
                    }
                    reviewsStateFlow.value = UiResult.Success(updatedReviews)
                    // currentOffset moves only on success, so after a failure the next loadMore
                    // asks for the same page again.
                    _paginationState.update {
                        it + (productId to paginationFlow.copy(
                            isLoadingMore = false,
                            currentOffset = offset,
                            canLoadMore = canLoadMore
                        ))
                    }
                }
                .onFailure { error ->
                    Log.e(TAG, "Failed to load reviews for product: $productId", error)
                    // Replaces the list with an error for both fresh and load-more requests.
                    reviewsStateFlow.value = UiResult.Error(error, "Failed to load reviews.")
                    _paginationState.update {
                        it + (productId to paginationFlow.copy(isLoadingMore = false))
                    }
                }
        }
    }

    fun checkReviewEligibility(productId: String) {
        viewModelScope.launch {
            // Logs before and after the request; the stored eligibility is whatever the repository
            // returned.
            val eligibilityStateFlow = getReviewEligibility(productId) as MutableStateFlow
            Log.d(TAG, "Checking review eligibility for product: $productId")
            reviewRepository.checkReviewEligibility(productId)
                .onSuccess { eligibility ->
                    Log.d(TAG, "Eligibility check successful: $eligibility")
                    eligibilityStateFlow.value = eligibility
                }
                .onFailure { error ->
                    Log.e(TAG, "Eligibility check failed", error)
                    // Any failure is shown as not eligible rather than as an error state.
                    eligibilityStateFlow.value = ReviewEligibility(isEligible = false, orderId = null, verificationType = "none")
                }
        }
    }

    /**
     * A successful toggle triggers a fresh load that resets to the first page, so reviews fetched
     * by loadMore beyond it are dropped until loaded again.
     */
    fun toggleHelpfulVote(reviewId: String, productId: String) {
        viewModelScope.launch {
            // Call the repository to toggle the vote on the database
            reviewRepository.toggleReviewVote(reviewId)
                .onSuccess {
                    // On success, just reload the data.
                    // Re-fetching the single source of truth ensures the UI is always correct.
                    loadProductReviews(productId, loadMore = false)
                }
                .onFailure { error ->
                    Log.e(TAG, "Failed to toggle vote", error)
                }
        }
    }

    // Handler for helpful votes on replies
    fun toggleReplyHelpfulVote(replyId: String, productId: String) {
        viewModelScope.launch {
            // Same pattern as toggleHelpfulVote, but for a reply id; the whole review list is
            // refetched from offset 0.
            reviewRepository.toggleReviewReplyVote(replyId)
                .onSuccess {
                    // Reload on success for consistency
                    loadProductReviews(productId, loadMore = false)
                }
                .onFailure { error ->
                    Log.e(TAG, "Failed to toggle reply vote", error)
                }
        }
    }

    // --- Cart Actions ---
    fun addToCart(product: Product) {
        // The success event is emitted only if addItem returns without throwing; any exception
        // leads to the error event instead.
        viewModelScope.launch {
            try {
                cartRepository.addItem(product)
                // Emit a success event for the UI to observe
                _cartEvent.emit(CartEvent.AddToCartSuccess("Item added to cart."))
            } catch (e: Exception) {
                Log.e(TAG, "Failed to add item to cart", e)
                // Emit an error event for the UI to observe
                _cartEvent.emit(CartEvent.AddToCartError("Could not add item to cart."))
            }
        }
    }

    /**
     * Only a failure produces a cart event; success emits nothing from here.
     */
    fun checkoutSingleItem(product: Product) {
        viewModelScope.launch {
            try {
                cartRepository.checkoutSingleItem(product)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to prepare single item for checkout", e)
                // Emit an error event for the UI to observe
                _cartEvent.emit(CartEvent.AddToCartError("Could not prepare item for checkout."))
            }
        }
    }

    /**
     * Called from loadInitialData; on failure the saved flag keeps its current value and the error
     * is only logged.
     */
    private fun checkInitialSavedState(productId: String) {
        viewModelScope.launch {
            try {
                // Ask the RPC function whether this item is saved
                val isSaved = supabase.postgrest.rpc(
                    "is_product_saved",
                    mapOf("p_product_id" to productId)
                ) {
                    // The RPC is resolved in the zalrotor_api schema instead of the client's default
                    // schema.
                    schema = "zalrotor_api"
                }.decodeAs<Boolean>()

                // getOrPut writes into the flow that getIsSavedState may already have handed to
                // the UI instead of replacing it.
                _isSavedMap.getOrPut(productId) { MutableStateFlow(false) }.value = isSaved
            } catch (e: Exception) {
                Log.e(TAG, "Failed to check initial saved state", e)
            }
        }
    }

    /**
     * The flag flips at once, and the repository's returned state then overrides it: for example,
     * false is shown as true immediately, and if the server replies false the flag goes back to
     * false.
     */
    fun toggleSaveItem(productId: String) {
        viewModelScope.launch {
            val stateFlow = _isSavedMap.getOrPut(productId) { MutableStateFlow(false) }
            val originalState = stateFlow.value

            // Optimistic UI update
            stateFlow.value = !originalState

            savedItemRepository.toggleSavedItem(productId)
                .onSuccess { newState ->
                    stateFlow.value = newState
                }
                .onFailure { error ->
                    // Revert UI on failure
                    stateFlow.value = !stateFlow.value
                    // The failure branch inverts the current value, which restores originalState
                    // when nothing else changed the flag meanwhile.
                    Log.e(TAG, "Failed to toggle saved item", error)
                }
        }
    }

    /**
     * Navigation happens only after a conversation id comes back; on failure no event is emitted
     * and the error is only logged.
     */
    fun startChatWithSeller(sellerId: String, sellerName: String, sellerAvatarUrl: String?) {
        viewModelScope.launch {
            chatRepository.getOrCreateConversation(sellerId)
                .onSuccess { conversationId ->
                    _navigationEvent.emit(
                        ViewItemNavigationEvent.NavigateToConversation(
                            ZalrotorRoute.ConversationRoute(
                                conversationId = conversationId,
                                otherUserName = sellerName,
                                otherUserAvatarUrl = sellerAvatarUrl,
                                otherUserId = sellerId
                            )
                        )
                    )
                }
                .onFailure { error ->
                    Log.e(TAG, "Failed to get or create conversation", error)
                }
        }
    }

    /**
     * Sets only this review's dialog flag and keeps its replies-expanded flag.
     */
    fun onShowReplyDialog(reviewId: String) {
        _reviewUiState.update { currentMap ->
            val currentState = currentMap[reviewId] ?: ReviewCardState()
            currentMap + (reviewId to currentState.copy(isReplyDialogShown = true))
        }
    }

    /**
     * Also called from submitReply after both success and failure, so the dialog closes either way
     * once a request finishes.
     */
    fun onDismissReplyDialog(reviewId: String) {
        _reviewUiState.update { currentMap ->
            val currentState = currentMap[reviewId] ?: ReviewCardState()
            currentMap + (reviewId to currentState.copy(isReplyDialogShown = false))
        }
    }

    /**
     * A blank comment returns before any request and leaves the dialog open.
     */
    fun submitReply(parentReviewId: String, comment: String, productId: String) {
        if (comment.isBlank()) return

        viewModelScope.launch {
            reviewRepository.replyToReview(parentReviewId, comment)
                .onSuccess { newReply ->
                    // Hide the dialog
                    onDismissReplyDialog(parentReviewId)

                    // Update the UI by adding the new reply to the correct list
                    val reviewsStateFlow = _reviewsStateMap[productId]
                    // The new reply is inserted locally only if the reviews are loaded as a
                    // Success; otherwise it appears after the next reload.
                    if (reviewsStateFlow != null) {
                        val currentReviews = (reviewsStateFlow.value as? UiResult.Success)?.data
                        if (currentReviews != null) {
                            // Searches two levels, top-level reviews and their direct replies, and
                            // appends the new reply under whichever one has the parent id.
                            val updatedReviews = currentReviews.map { review ->
                                if (review.id == parentReviewId) {
                                    // Add the new reply to this top-level review
                                    review.copy(replies = review.replies + newReply)
                                } else {
                                    // If this review has the parent as one of its replies, add the new one there
                                    val updatedReplies = review.replies.map { reply ->
                                        if (reply.id == parentReviewId) {
                                            // Nested replies are copied with the new one added at
                                            // the end, keeping the existing order.
                                            reply.copy(replies = reply.replies + newReply)
                                        } else reply
                                    }
                                    review.copy(replies = updatedReplies)
                                }
                            }
                            reviewsStateFlow.value = UiResult.Success(updatedReviews)
                        }
                    }
                }
                .onFailure { error ->
                    Log.e(TAG, "Failed to submit reply", error)
                    // Also hide the dialog on failure
                    onDismissReplyDialog(parentReviewId)
                }
        }
    }

    /**
     * Only the view recording is debounced; the summary, eligibility and saved-state loads below
     * start at once, and the reviews list itself is not loaded here.
     */
    fun loadInitialData(productId: String) {
        // Debounced product view recording:
        // Cancel any previous "record view" job for this product to handle quick navigation.
        productViewDebounceJobs[productId]?.cancel()

        // Launch a new job that will only execute after a short delay.
        productViewDebounceJobs[productId] = viewModelScope.launch {
            // Wait for 500ms. If the user navigates away before this completes,
            // the job will be cancelled and the view will not be recorded.
            delay(500)
            // The two recordings run one after the other inside the same job, so cancelling the
            // job during the delay skips both.
            metricsRepository.recordProductVisit(productId)
            // The user's recently viewed history, after the metrics (as ViewItemLoadingJob orders them).
            recentlyViewedRepository.recordView(productId)
        }

        // These three run as independent coroutines, so they may complete in any order.
        loadProductReviewSummary(productId)
        checkReviewEligibility(productId)
        checkInitialSavedState(productId)
    }

    // Delegates the call to the repository.
    fun recordPhoneView(productId: String) {
        // The result is not observed, so a failure is not reported to the UI.
        viewModelScope.launch {
            metricsRepository.recordPhoneViewClick(productId)
        }
    }
}
