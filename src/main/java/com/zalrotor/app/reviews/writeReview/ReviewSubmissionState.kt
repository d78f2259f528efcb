/*
 * Stages of a review submission: idle, loading, failed with a message, or succeeded.
 */
package com.zalrotor.app.reviews.writeReview

sealed interface ReviewSubmissionState {
    data object Idle : ReviewSubmissionState
    data object Loading : ReviewSubmissionState
    data class Error(val message: String) : ReviewSubmissionState
    data object Success : ReviewSubmissionState
}
