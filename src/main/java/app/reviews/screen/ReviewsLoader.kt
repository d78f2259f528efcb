/*
 * Loads one of the two review lists and writes the result into the view model's state flow. Each
 * fetch first marks only its own list as loading, then suspends on the repository call and stores
 * either the loaded reviews or an ErrorResult. It requires vm.reviewRepository to be a
 * ReviewRepositoryImpl, because any other implementation fails the cast.
 */
package app.reviews.screen

import android.util.Log
import com.zalrotor.app.reviews.data.ReviewRepositoryImpl
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import kotlinx.coroutines.flow.update
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState

class ReviewsLoader(
    private val vm: MyReviewsViewModel,
    // 0 loads the reviews the user gave, any other value the reviews the user received.
    private val kind: Int,
) {
    /**
     * Kind 0 fetches given reviews; 1, -1 or any other non-zero value fetches received reviews.
     */
    suspend fun load() {
        when (kind) {
            0 -> fetchGivenReviews()
            else -> fetchReceivedReviews()
        }
    }

    private suspend fun fetchGivenReviews() {
        Log.d(vm.tag, "Fetching Given Reviews...")

        // LoadingState replaces any earlier list or error, so the screen shows loading for as long
        // as the request is in flight.
        vm._uiState.update { it.copy(givenReviewsResult = LoadingState) }

        (vm.reviewRepository as ReviewRepositoryImpl)
            .getMyReviews()
            .onSuccess { reviews ->
                Log.d(vm.tag, "Given Reviews Success: ${reviews.size} items")

                // update may rerun its lambda if the state changes at the same time, and copying
                // from it keeps fields that other writers set meanwhile.
                vm._uiState.update { it.copy(givenReviewsResult = LoadedState(reviews)) }
            }.onFailure { e ->
                Log.e(vm.tag, "Given Reviews Failed", e)

                vm._uiState.update {
                    // The exception's message may be null; it is stored as given, next to the
                    // exception itself.
                    it.copy(givenReviewsResult = ErrorResult(message = e.message, cause = e))
                }
            }
    }

    private suspend fun fetchReceivedReviews() {
        Log.d(vm.tag, "Fetching Received Reviews...")

        vm._uiState.update { it.copy(receivedReviewsResult = LoadingState) }

        (vm.reviewRepository as ReviewRepositoryImpl)
            .getReviewsReceived()
            .onSuccess { reviews ->
                Log.d(vm.tag, "Received Reviews Success: ${reviews.size} items")

                vm._uiState.update { it.copy(receivedReviewsResult = LoadedState(reviews)) }
            }.onFailure { e ->
                Log.e(vm.tag, "Received Reviews Failed", e)

                vm._uiState.update {
                    it.copy(receivedReviewsResult = ErrorResult(message = e.message, cause = e))
                }
            }
    }
}
