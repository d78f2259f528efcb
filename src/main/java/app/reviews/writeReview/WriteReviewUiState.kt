/*
 * Holds the write-review form state; the defaults give an empty form with an Idle submission.
 */
package app.reviews.writeReview

import android.net.Uri

data class WriteReviewUiState(
    val rating: Int = 0,
    val comment: String = "",
    val imageUri: Uri? = null,
    val submissionState: SubmissionState = SubmissionState.Idle,
    val initializationError: String? = null,
    val isCommunityBanned: Boolean = false
)
