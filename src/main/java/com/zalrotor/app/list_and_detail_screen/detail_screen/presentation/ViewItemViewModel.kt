/*
 * Backs a product detail screen by exposing read-only StateFlows and SharedFlows that the UI
 * collects. Per-product state lives in maps keyed by product id, and the getters create each flow
 * lazily on first request. loadInitialData fans out the loads for a product, and retryLoad drops
 * the cached review flows before running it again. Any action that needs a signed-in user first
 * passes through checkAuth, which reads the user id that init mirrors from userRepository.
 * Reply-dialog and expanded-replies flags for each review card are held in one shared map, keyed
 * by review id.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.delivery.data.DeliveryMarker
import com.zalrotor.app.messages.data.ChatMarker
import com.zalrotor.app.order_checkout_tracking.data.OrderDataMarker
import com.zalrotor.app.recentlyViewed.RecentlyViewedMarker
import com.zalrotor.app.reviews.data.ReviewDataMarker
import com.zalrotor.app.reviews.data.ReviewEligibility
import com.zalrotor.app.savedItems.SavedItemsContract
import com.zalrotor.app.selling.productMetrics.ProductMetricsMarker

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.coroutines3.ViewItemRepository

import ui.LoadingState

import productdetail.ProgressiveProductData
import productdetail.ReviewCardState

/**
 * Only userRepository and deliveryRepository are private, so screens can reach the other
 * repositories directly through the ViewModel.
 */
class ViewItemViewModel(
        val viewItemRepository: ViewItemRepository,
        val metricsRepository: ProductMetricsMarker,
        val reviewRepository: ReviewDataMarker,
        val cartRepository: OrderDataMarker,
        val savedItemRepository: SavedItemsContract,
        val chatRepository: ChatMarker,
        val recentlyViewedRepository: RecentlyViewedMarker,
        private val userRepository: UserRepositoryDefaults,
        private val deliveryRepository: DeliveryMarker
        ) : ViewModel() {

        private val tag = "ViewItemViewModel"

        // Pending product-view job per product id; a new load cancels the previous one.
        private val productViewDebounceJobs = mutableMapOf<String, Job>()

        // Saved-state collector per product id; a new check cancels the previous one.
        private val savedStateJobs = mutableMapOf<String, Job>()

        private val _productVideo = MutableStateFlow<String?>(null)

        val productVideo = _productVideo.asStateFlow()

        private val _sellerProducts = MutableStateFlow<List<Product>>(emptyList())

        val sellerProducts = _sellerProducts.asStateFlow()

        private val _similarProducts = MutableStateFlow<List<Product>>(emptyList())

        val similarProducts = _similarProducts.asStateFlow()
        /**
         * Has no replay, so a navigation event emitted while nothing is collecting is dropped
         * rather than buffered.
         */
        private val _navigationEvent = MutableSharedFlow<ViewItemNavigationEvent>()

        val navigationEvent = _navigationEvent.asSharedFlow()

        private val _paginationState = MutableStateFlow(mapOf<String, Boolean>())

        val paginationState = _paginationState.asStateFlow()

        /**
         * Stays null until the collector in init delivers the first user, so checkAuth treats a
         * user as signed out until then.
         */
        private val _currentUserId = MutableStateFlow<String?>(null)

        // State map tracking UI-specific state (reply dialog, expanded replies) for each review card.
        private val _reviewUiState = MutableStateFlow<Map<String, ReviewCardState>>(emptyMap())

        val reviewUiState = _reviewUiState.asStateFlow()

        // Event to trigger authentication prompts.
        private val _showAuthPrompt = MutableSharedFlow<AuthPromptData>()

        /**
         * Like the navigation flow, this keeps no replay, so a prompt emitted with no active
         * collector is lost.
         */
        val showAuthPrompt = _showAuthPrompt.asSharedFlow()

        private val _progressiveState = MutableStateFlow(ProgressiveProductData())

        val progressiveState = _progressiveState.asStateFlow()

        /**
         * Runs for the whole lifetime of viewModelScope and writes null whenever the repository
         * reports no user.
         */
        init {
            viewModelScope.launch {
                userRepository.currentUser.collect { user -> _currentUserId.value = user?.id }
            }
        }

        /**
         * The injected userRepository must be a UserRepositoryImpl, or this cast throws while the
         * ViewModel is being built. A null user or null permissions becomes an empty map, and the
         * upstream stays active for 5 seconds after the last subscriber leaves.
         */
        val userPermissions: StateFlow<Map<String, Boolean>> =
            (userRepository as UserRepositoryImpl).userFlow
                .map { user -> user?.permissions }
                .map { permissions -> permissions.orEmpty() }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())


        // Cached StateFlows per product id.
        private val _uiStateMap =
            mutableMapOf<String, StateFlow<*>>()
        /**
         * The reviews and summary flows are typed Any and start at LoadingState, so collectors
         * must check the type of each value.
         */
        private val _reviewsStateMap =
            mutableMapOf<String, MutableStateFlow<Any>>()
        private val _reviewSummaryMap =
            mutableMapOf<String, MutableStateFlow<Any>>()
        /**
         * A product that has not been checked yet reads as not eligible, with a null second field
         * and "none".
         */
        private val _reviewEligibilityMap = mutableMapOf<String, MutableStateFlow<ReviewEligibility>>()
        /**
         * A product reads as not saved until the checkIfSaved collector writes into this entry.
         */
        private val _isSavedMap = mutableMapOf<String, MutableStateFlow<Boolean>>()

        private val _cartEvent = MutableSharedFlow<CartEvent>()

        val cartEvent = _cartEvent.asSharedFlow()

        private fun checkInitialSavedState(productId: String) {
            // Cancelling first keeps a single collector per product id, so repeated loads do not
            // stack collectors that all write to the same flow.
            savedStateJobs[productId]?.cancel()
            savedStateJobs[productId] = viewModelScope.launch {
                // This writes only into an entry that already exists, so getIsSavedState must have
                // created it or the result is discarded. The collect runs until a later check for
                // the same id replaces it or viewModelScope is cancelled.
                savedItemRepository.checkIfSaved(productId).collect { isSaved ->
                    _isSavedMap[productId]?.let { stateFlow ->
                        stateFlow.value = isSaved
                    }
                }
            }
        }

        /**
         * When no user is signed in, checkAuth emits the sign-in prompt and the method returns
         * before launching.
         */
        fun addToCart(product: Product) {
            if (!checkAuth("Add to Cart", "Sign in to save items and continue shopping.")) return
            viewModelScope.launch {

            }
        }

        /**
         * Returns synchronously while the prompt is emitted in a separate coroutine, so the caller
         * gets false before the UI sees the prompt. For example, with _currentUserId null, calling
         * checkAuth("Chat", "Sign in to negotiate.") returns false and later emits
         * AuthPromptData("Chat", "Sign in to negotiate.").
         */
        fun checkAuth(title: String, subtitle: String): Boolean {
            if (_currentUserId.value == null) {
                viewModelScope.launch {
                    _showAuthPrompt.emit(AuthPromptData(title, subtitle))
                }
                return false
            }
            return true
        }

        fun checkReviewEligibility(productId: String) {
            viewModelScope.launch {

            }
        }

        fun checkoutSingleItem(product: Product) {
            if (!checkAuth("Buy Now", "Sign in to continue with checkout.")) return
            viewModelScope.launch {

            }
        }

        /**
         * getOrPut returns the same flow on every call for an id, so all collectors of a product
         * share one saved flag.
         */
        fun getIsSavedState(productId: String): StateFlow<Boolean> {
            return _isSavedMap.getOrPut(productId) {
                MutableStateFlow(false)
            }
        }

        fun getReviewEligibility(productId: String): StateFlow<ReviewEligibility> {
            return _reviewEligibilityMap.getOrPut(productId) {
                MutableStateFlow(ReviewEligibility(false, null, "none")) }
        }

        fun getReviewSummaryState(productId: String): StateFlow<Any> {
            return _reviewSummaryMap.getOrPut(productId) { MutableStateFlow(LoadingState) }
        }

        fun getReviewsUiState(productId: String): StateFlow<Any> {
            return _reviewsStateMap.getOrPut(productId) { MutableStateFlow(LoadingState) }
        }

        fun loadInitialData(productId: String) {
            // Cancel any pending product-view job for this product before starting a new one
            productViewDebounceJobs[productId]?.cancel()
            // The new job replaces the cancelled one in the map, so only the latest load for this
            // id can be cancelled by the next call.
            productViewDebounceJobs[productId] =
                viewModelScope.launch {

                }

            viewModelScope.launch {

            }
            viewModelScope.launch {

            }

            // checkInitialSavedState runs last, but its results are kept only if getIsSavedState
            // has already created this id's entry.
            loadProductReviewSummary(productId)
            loadProductReviews(productId)
            checkReviewEligibility(productId)
            checkInitialSavedState(productId)
        }

        fun loadProductProgressive(productId: String) {
            viewModelScope.launch {

            }
        }

        fun loadProductReviewSummary(productId: String) {
            viewModelScope.launch {

            }
        }

        /**
         * loadMore defaults to false, so callers that pass only a product id get a first-page
         * load.
         */
        fun loadProductReviews(productId: String, loadMore: Boolean = false) {
            viewModelScope.launch {

            }
        }

        fun loadSellerProducts(sellerId: String, excludeProductId: String) {
            viewModelScope.launch {

            }
        }

        fun onDismissReplyDialog(reviewId: String) {
            // A review with no entry yet starts as both flags false, so dismissing an unknown
            // review stores an explicit entry with the dialog hidden.
            val currentState = _reviewUiState.value[reviewId] ?: ReviewCardState(false, false)
            _reviewUiState.update {
                it + (reviewId to currentState.copy(isReplyDialogShown = false))
            }
        }

        fun onShowReplyDialog(reviewId: String) {
            val currentState = _reviewUiState.value[reviewId] ?: ReviewCardState(false, false)
            _reviewUiState.update {
                it + (reviewId to currentState.copy(isReplyDialogShown = true))
            }
        }

        fun onToggleRepliesExpanded(reviewId: String) {
            // For a review id with no entry, the flag goes from false to true on the first call
            // and back to false on the second.
            val currentState = _reviewUiState.value[reviewId] ?: ReviewCardState(false, false)
            _reviewUiState.update {
                it + (reviewId to currentState.copy(areRepliesExpanded = !currentState.areRepliesExpanded))
            }
        }

        /**
         * Records when a user reveals a seller's phone number.
         */
        fun recordPhoneView(productId: String) {
            viewModelScope.launch {
            }
        }

        /**
         * _isSavedMap is not cleared here, so the saved flag and its collector carry over across
         * retries.
         */
        fun retryLoad(productId: String) {
            // Invalidate all caches for this product to trigger a full refresh
            _uiStateMap.remove(productId)
            _reviewsStateMap.remove(productId)
            _reviewEligibilityMap.remove(productId)
            _reviewSummaryMap.remove(productId)

            loadInitialData(productId)
        }

        // Start chat with seller
        fun startChatWithSeller(
            ownerUserId: String,
            workspaceId: String?,
            sellerName: String,
            sellerAvatarUrl: String?) {
            // Signed-out users get the "Chat" prompt and no coroutine is started.
            if (!checkAuth("Chat", "Sign in to negotiate.")) { return }
            viewModelScope.launch {

            }
        }

        fun submitReply(parentReviewId: String, comment: String, productId: String) {
            // A blank comment is rejected before the auth check, so it never triggers a sign-in
            // prompt.
            if (comment.isBlank()) return
            if (!checkAuth("Reply to Review", "Sign in to join the discussion.")) return

            viewModelScope.launch {

            }
        }

        fun toggleHelpfulVote(reviewId: String, productId: String) {
            viewModelScope.launch {

            }
        }

        /**
         * Toggles the helpful vote for a reply.
         */
        fun toggleReplyHelpfulVote(replyId: String, productId: String) {
            viewModelScope.launch {

            }
        }

        /**
         * The sign-in check happens before launching, so a signed-out user only gets the prompt.
         */
        fun toggleSaveItem(productId: String) {
            if (!checkAuth("Save for Later", "Sign in to keep track of items you're interested in.")) {
                return
            }

            viewModelScope.launch {

            }
        }
    }
