/*
 * Collects a rating, a comment and an optional image for one product and submits them as a review.
 * orderId and productId are given per instance through Factory. On creation it reads the user's
 * community-ban flag once, and submitReview refuses while that flag is set. Submission uploads the
 * image, then calls createReview, then links the order if there is one. submissionState reports
 * the progress as Loading, then Success or Error.
 */
package com.zalrotor.app.reviews.writeReview

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.reviews.data.ReviewRepository
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.isCurrentUserCommunityBanned
import com.zalrotor.app.image_uploader.ImageUploader
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WriteReviewViewModel @AssistedInject constructor(
    private val reviewRepository: ReviewRepository,
    private val imageUploader: ImageUploader,
    private val userRepository: UserRepositoryDefaults,
    @Assisted("orderId") private val orderId: String?,
    @Assisted("productId") private val productId: String
) : ViewModel() {

    private val _uiState = MutableStateFlow(WriteReviewUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Until this read completes, isCommunityBanned keeps its default from WriteReviewUiState,
        // and submitReview checks that value.
        observeCommunityBanStatus()
    }
    private fun observeCommunityBanStatus() {
        viewModelScope.launch {
            val isBanned = userRepository.isCurrentUserCommunityBanned()
            _uiState.update { it.copy(isCommunityBanned = isBanned) }
        }
    }

    /**
     * Any Int is accepted here; only 0 gets special handling, in submitReview.
     */
    fun onRatingChanged(newRating: Int) { _uiState.update { it.copy(rating = newRating) } }
    fun onCommentChanged(newComment: String) { _uiState.update { it.copy(comment = newComment) } }
    fun onImageSelected(uri: Uri?) { _uiState.update { it.copy(imageUri = uri) } }

    fun submitReview() {
        if (_uiState.value.isCommunityBanned) {
            _uiState.update { it.copy(submissionState = ReviewSubmissionState.Error(message = "Your account is temporarily restricted from community interactions due to a policy violation.")) }
            return
        }
        // A rating of 0 counts as no rating, so the call returns without any state change or
        // message.
        if (_uiState.value.rating == 0) return

        viewModelScope.launch {
            _uiState.update { it.copy(submissionState = ReviewSubmissionState.Loading) }

            // No image selected leaves imageUrl null. The upload finishes before createReview, so
            // its URL is sent with the review.
            val imageUrl = _uiState.value.imageUri?.let {
                // On upload failure the error is stored and return@launch ends the whole
                // coroutine, so createReview never runs for that attempt.
                imageUploader.uploadImage(it, "review").getOrElse { error ->
                    _uiState.update { s -> s.copy(submissionState = ReviewSubmissionState.Error(error.message ?: "An unknown error occurred")) }
                    return@launch
                }.publicUrl
            }

            // Rating and comment are read from state after the upload, so edits made during the
            // upload are sent. The reviewId from a successful create links the review to orderId;
            // a null orderId skips linking.
            reviewRepository.createReview(
                productId = productId,
                rating = _uiState.value.rating,
                comment = _uiState.value.comment,
                imageUrl = imageUrl
            ).onSuccess { reviewId ->
                orderId?.let { reviewRepository.linkReviewToOrder(reviewId, it) }
                _uiState.update { it.copy(submissionState = ReviewSubmissionState.Success) }
            }.onFailure { error ->
                _uiState.update { it.copy(submissionState = ReviewSubmissionState.Error(error.message ?: "An unknown error occurred")) }
            }
        }
    }

    /**
     * orderId and productId are assisted, so instances must be created through this factory.
     */
    @AssistedFactory
    interface Factory {
        /**
         * Both assisted parameters are Strings, so the "orderId" and "productId" keys here must
         * match the constructor's keys for Dagger to tell them apart.
         */
        fun create(@Assisted("orderId") orderId: String?, @Assisted("productId") productId: String): WriteReviewViewModel
    }
}
