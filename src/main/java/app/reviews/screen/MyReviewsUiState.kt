/*
 * One immutable snapshot of the reviews screen: separate load results for given and received
 * reviews, plus tab, edit-dialog, submitting and error state.
 */
package app.reviews.screen

import com.zalrotor.app.reviews.data.MyReview
import ui.LocationsUiResult

data class MyReviewsUiState(
    val givenReviewsResult: LocationsUiResult,
    val receivedReviewsResult: LocationsUiResult,
    val activeTab: Int,
    val reviewToEdit: MyReview?,
    val showEditDialog: Boolean,
    val isSubmitting: Boolean,
    val error: String?,
)
