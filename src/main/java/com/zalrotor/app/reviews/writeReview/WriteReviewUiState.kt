/*
 * Holds the review form's state; defaults are rating 0, empty comment, no image, Idle submission,
 * no error, not banned.
 */
package com.zalrotor.app.reviews.writeReview

import android.net.Uri

data class WriteReviewUiState(
    val rating: Int = 0,
    val comment: String = "",
    val imageUri: Uri? = null,
    val submissionState: ReviewSubmissionState = ReviewSubmissionState.Idle,
    val initializationError: String? = null,
    val isCommunityBanned: Boolean = false
)
