/*
 * Loads one page of reviews for a subject and publishes it through the owner's per-subject UI
 * state flow and shared pagination map. With refresh true it appends the next page from the stored
 * offset, guarded by isLoadingMore. With refresh false it resets pagination, shows LoadingState
 * and replaces the list from offset 0. Pagination is written first and then read back, so the
 * request uses the page size and offset just stored, and success and failure both clear
 * isLoadingMore.
 */
package productdetail

import android.util.Log
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import ui.UiResult

class LoadReviewsEffect(private val owner: ViewItemViewModel, private val subject: String, private val refresh: Boolean) {
    
    
    suspend fun load() {
        // 1. Get current pagination state
        val paginationMap = owner._paginationState.value
        // A subject with no entry yet starts from a default ReviewPaginationState.
        val pagination = paginationMap[subject] ?: ReviewPaginationState()

        // 2. Verification: Don't load if we're already loading or if there's nothing more to fetch
        if (pagination.isLoadingMore || (!pagination.canLoadMore && refresh)) return

        // 3. Update UI State (inline loading flag when loading more, full loader otherwise)
        val stateHolder = owner.getReviewsUiState(subject) as MutableStateFlow<UiResult>
            
            if (refresh) {
                // Adding a pair to the map replaces only this subject's entry and keeps other
                // subjects' pagination.
                owner._paginationState.update { it + (subject to pagination.copy(isLoadingMore = true)) }
            } else {
                stateHolder.value = LoadingState
                owner._paginationState.update { it + (subject to ReviewPaginationState()) } // Reset pagination
            }

            // getValue does not miss here because both branches above have just written this
            // subject's entry.
            val currentPagination = owner._paginationState.value.getValue(subject)
            val actualOffset = if (refresh) currentPagination.currentOffset else 0

            owner.reviewRepository.getProductReviews(
                subject = subject,
                limit = currentPagination.pageSize,
                offset = actualOffset
            )
                .onSuccess { reviews ->
                    val canLoadMore = reviews.size == currentPagination.pageSize

                    // Example with pageSize 20 and offset 20: if 20 reviews arrive they are
                    // appended, the offset becomes 40 and canLoadMore stays true. If 7 arrive, the
                    // offset becomes 27, canLoadMore becomes false and later refresh calls return
                    // early.
                    if (refresh) {
                        // If the flow currently holds anything other than LoadedState, such as an
                        // error, the new page is appended to an empty list.
                        val updatedList = ((stateHolder.value as? LoadedState)?.items ?: emptyList()) + reviews
                        stateHolder.value = LoadedState(items = updatedList)
                    } else {
                        stateHolder.value = LoadedState(items = reviews)
                    }

                    owner._paginationState.update {
                        it + (subject to currentPagination.copy(
                            isLoadingMore = false,
                            currentOffset = actualOffset + reviews.size,
                            canLoadMore = canLoadMore
                        ))
                    }
                }
                .onFailure { error ->
                    Log.e(owner.tag, "Failed to load reviews list", error)
                    // The error replaces any reviews already shown, while the stored offset is
                    // kept, so a later refresh retries the same page.
                    stateHolder.value = ErrorResult("Could not load reviews.", error)
                    
                    // Ensure loading is stopped even on error
                    owner._paginationState.update { it + (subject to currentPagination.copy(isLoadingMore = false)) }
                }
        }
    }
