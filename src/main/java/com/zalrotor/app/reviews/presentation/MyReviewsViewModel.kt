/*
 * Holds the state of the current user's reviews screen in one MutableStateFlow. The screen reads
 * it only through uiState. fetchReviews starts in init and runs again after a successful edit or
 * delete, so the list is reloaded from the server instead of being patched locally. onEditClicked
 * opens the edit dialog with its target review and onDialogDismiss clears both. onSaveChanges
 * closes the dialog itself on success.
 */
package com.zalrotor.app.reviews.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.reviews.data.MyReview
import com.zalrotor.app.reviews.data.ReviewRepository
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager
import com.zalrotor.app.utility_and_data.UiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyReviewsViewModel @Inject constructor(
    private val reviewRepository: ReviewRepository,
    private val imageUrlManager: SupabaseImageUrlManager
) : ViewModel() {

    /**
     * Every change goes through update with copy, so coroutines that change different fields at
     * the same time keep each other's changes.
     */
    private val _uiState = MutableStateFlow(MyReviewsUiState())
    val uiState = _uiState.asStateFlow()

    private val tag = "MyReviewsVM"

    init {
        fetchReviews()
    }

    /**
     * Each call launches its own coroutine, and overlapping calls each write reviewsResult, so the
     * call that finishes last decides the result. No loading state is set here, so the previous
     * result stays visible until the reload ends.
     */
    fun fetchReviews() {
        Log.d(tag, "fetchReviews: Starting...")

        viewModelScope.launch {
            reviewRepository.getMyReviews()
                .onSuccess { reviews ->
                    Log.d(tag, "fetchReviews: Success! Received ${reviews.size} items.")
                    _uiState.update { it.copy(reviewsResult = UiResult.Success(reviews)) }
                    Log.d(tag, "fetchReviews: State updated to Success with ${reviews.size} items.")
                }
                .onFailure { error ->
                    Log.e(tag, "fetchReviews: Failed to load reviews", error)
                    // A null error message falls back to the fixed text.
                    _uiState.update { it.copy(reviewsResult = UiResult.Error(error, error.message ?: "Failed to load reviews")) }
                    Log.d(tag, "fetchReviews: State updated to Error.")
                }
        }

    }

    /**
     * Any Int is stored as it is, with no bounds check here.
     */
    fun setActiveTab(index: Int) {
        _uiState.update { it.copy(activeTab = index) }
    }

    fun onEditClicked(review: MyReview) {
        _uiState.update { it.copy(showEditDialog = true, reviewToEdit = review) }
    }

    fun onDialogDismiss() {
        _uiState.update { it.copy(showEditDialog = false, reviewToEdit = null) }
    }

    fun onSaveChanges(reviewId: String, newRating: Int, newComment: String) {
        viewModelScope.launch {
            // isSubmitting is set before the repository call and reset on both success and
            // failure.
            _uiState.update { it.copy(isSubmitting = true) }
            val result = reviewRepository.updateReview(reviewId, newRating, newComment)
            result.onSuccess {
                _uiState.update { it.copy(showEditDialog = false, isSubmitting = false) }
                // This starts a separate coroutine, so this one ends without waiting for the
                // reload.
                fetchReviews()
            }
            result.onFailure { e ->
                _uiState.update { it.copy(isSubmitting = false, error = e.message) }
            }
        }
    }

    fun onDeleteClicked(review: MyReview) {
        viewModelScope.launch {
            // Same as editing: only a successful delete triggers a refetch. A failure is logged,
            // not put in error, which only the edit dialog shows.
            reviewRepository.deleteReview(review.reviewId)
                .onSuccess { fetchReviews() }
                .onFailure { e -> Log.e(tag, "onDeleteClicked: Failed to delete review", e) }
        }
    }
}
