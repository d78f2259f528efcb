package com.zalrotor.app.reviews.writeReview

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.reviews.data.ReviewDataMarker
import com.zalrotor.app.authentication.UserRepositoryDefaults
import app.upload.ImageUploader
import app.reviews.writeReview.CommunityBanStatus
import app.reviews.writeReview.WriteReviewUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WriteReviewViewModel(
    private val reviewRepository: ReviewDataMarker,
    private val imageUploader: ImageUploader,
    private val userRepository: UserRepositoryDefaults,
    private val orderId: String?,
    private val productId: String
) : ViewModel() {

    private val _uiState = MutableStateFlow(WriteReviewUiState())
    val uiState = _uiState.asStateFlow()

    init {
        observeCommunityBanStatus()
    }
    private fun observeCommunityBanStatus() {
        viewModelScope.launch {
            // Read once at creation. Until it returns, submitReview sees the initial ban flag.
            val isBanned = userRepository.isCurrentUserCommunityBanned()
            _uiState.update { it.copy(isCommunityBanned = isBanned) }
        }
    }

    fun onRatingChanged(newRating: Int) { _uiState.update { it.copy(rating = newRating) } }
    fun onCommentChanged(newComment: String) { _uiState.update { it.copy(comment = newComment) } }
    fun onImageSelected(uri: Uri?) { _uiState.update { it.copy(imageUri = uri) } }

    fun submitReview() {
        // The ban check comes first, so a banned user gets the restriction message even without a
        // rating.
        if (_uiState.value.isCommunityBanned) {
            _uiState.update { it.copy(submissionState = CommunityBanStatus.Banned(message = "Your account is temporarily restricted from community interactions due to a policy violation.")) }
            return
        }
        // A rating of 0 counts as unrated. The call returns with no state change or message.
        if (_uiState.value.rating == 0) return

        viewModelScope.launch {
            // Loading is set before the image upload, so it covers both the upload and the save.
            _uiState.update { it.copy(submissionState = CommunityBanStatus.Loading) }

            // No image selected leaves imageUrl null. The upload finishes before addReview, so its
            // URL is sent with the review.
            val imageUrl = _uiState.value.imageUri?.let {
                imageUploader.upload(it)
            }

            // Rating and comment are read from the state now, after the upload, not when submit
            // was pressed.
            reviewRepository.addReview(
                orderId = orderId,
                productId = productId,
                rating = _uiState.value.rating,
                comment = _uiState.value.comment,
                imageUrl = imageUrl
            ).onSuccess {
                _uiState.update { it.copy(submissionState = CommunityBanStatus.Success) }
            }.onFailure { error ->
                _uiState.update { it.copy(submissionState = CommunityBanStatus.Error(error.message ?: "An unknown error occurred")) }
            }
        }
    }
}
