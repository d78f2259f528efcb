/*
 * Drives review submission as an extension on WriteReviewViewModel. It marks the state as
 * submitting, uploads the optional image, creates the review, optionally links it to an order, and
 * finally sets SubmissionSuccess. An upload or create failure stores its message as
 * CommunityBanMessage and stops there.
 */
package app.reviews.writeReview

import android.net.Uri
import com.zalrotor.app.image_uploader.R2MediaUploader
import com.zalrotor.app.reviews.data.ReviewRepositoryImpl
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import io.github.jan.supabase.postgrest.exception.PostgrestRestException
import kotlinx.coroutines.flow.update

suspend fun WriteReviewViewModel.submitReviewAction() {
    // Set before any suspending work, so the UI reflects the pending submission during upload and
    // save.
    _uiState.update { it.copy(submissionState = ReviewSubmitting) }

    val uri: Uri? = _uiState.value.imageUri
    // This is null when no image was picked, and the review is then saved without an image URL.
    val imgRes =
        uri?.let { (imageUploader as R2MediaUploader).uploadMedia(it, bucket = "review") }

    // Result.onFailure is inline, so this return exits submitReviewAction, not just the lambda.
    imgRes?.onFailure { e ->
        _uiState.update {
            it.copy(submissionState = CommunityBanMessage(e.message ?: "Failed to upload image."))
        }
        return
    }

    // State is read again after the upload, so any rating or comment edits made meanwhile are
    // included.
    val state = _uiState.value
    val reviewResult = (reviewRepository as ReviewRepositoryImpl).createReview(
        productId = productId,
        rating = state.rating,
        comment = state.comment,
        imageUrl = imgRes?.getOrNull()?.publicUrl
    )

    reviewResult.onFailure { e ->
        // 23505 is the Postgres unique-violation code: a review for this purchase already exists
        val msg = if (e is PostgrestRestException && e.code == "23505") {
            "You have already submitted a review for this purchase."
        } else {
            e.message ?: "Failed to save review."
        }

        _uiState.update { it.copy(submissionState = CommunityBanMessage(msg)) }
        return
    }

    // This cannot throw, because a failed result already returned above.
    val newReviewId = reviewResult.getOrThrow()

    // Linking happens only when the screen was opened for an order.
    orderId?.let { oid ->
        (reviewRepository as ReviewRepositoryImpl).linkReviewToOrder(newReviewId, oid)
    }

    _uiState.update { it.copy(submissionState = SubmissionSuccess) }
}
