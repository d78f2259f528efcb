package com.zalrotor.app.reviews.presentation

import com.zalrotor.app.reviews.data.MyReview
import com.zalrotor.app.utility_and_data.UiResult

/**
 * Every field has a default, so MyReviewsUiState() gives the initial screen: loading with no
 * dialog shown.
 */
data class MyReviewsUiState(
    // Holds the whole result object, starting out as Loading
    val reviewsResult: UiResult<List<MyReview>> = UiResult.Loading,
    val activeTab: Int = 0,
    val reviewToEdit: MyReview? = null,
    val showEditDialog: Boolean = false,
    val isSubmitting: Boolean = false,
    val error: String? = null
)
