/*
 * Loads one home screen section into the view model, chosen by mode: 0 for offers, 1 for trending,
 * and any other value for the featured grid. Each branch follows the same steps. It marks the
 * section state as loading with no error, then awaits the repository fetch for the given category.
 * On success it stores the items in both the raw list and a fresh section state; on failure it
 * logs the error and keeps the prior items alongside an error message.
 */
package app.home.ui

import android.util.Log
import com.zalrotor.app.home.home.ZalrotorViewModel

private class LoadHomeSectionsAction(
    private val mode: Int,
    private val viewModel: ZalrotorViewModel,
    private val category: String?,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // Copying the old state keeps previously shown items visible while the new fetch
                // runs.
                viewModel._homeOffersState.value =
                    viewModel._homeOffersState.value.copy(isLoading = true, errorMessage = null)
                val result = viewModel.zalrotorRepository.fetchHomeOffersCarousel(category)
                // The success state is built from the items alone, so it replaces the loading
                // state rather than copying it.
                result.onSuccess { items ->
                    viewModel._homeOffers.value = items
                    viewModel._homeOffersState.value = HomeSectionState(items = items)
                }
                result.onFailure { throwable ->
                    Log.e("ZalrotorViewModel", "Offers failed", throwable)
                    // Only isLoading and errorMessage change here, and the raw _homeOffers list
                    // keeps its last successful value.
                    viewModel._homeOffersState.value = viewModel._homeOffersState.value.copy(
                        isLoading = false,
                        errorMessage = "Community Specials failed to load.",
                    )
                }
            }
            1 -> {
                viewModel._homeTrendingState.value =
                    viewModel._homeTrendingState.value.copy(isLoading = true, errorMessage = null)
                val result = viewModel.zalrotorRepository.fetchHomeTrendingCarousel(category)
                result.onSuccess { items ->
                    viewModel._homeTrending.value = items
                    viewModel._homeTrendingState.value = HomeSectionState(items = items)
                }
                result.onFailure { throwable ->
                    Log.e("ZalrotorViewModel", "New Arrivals failed", throwable)
                    viewModel._homeTrendingState.value = viewModel._homeTrendingState.value.copy(
                        isLoading = false,
                        errorMessage = "New Arrivals failed to load.",
                    )
                }
            }
            else -> {
                // Any mode outside 0 and 1, including a negative one, lands here and loads the
                // featured grid.
                viewModel._homeFeaturedState.value =
                    viewModel._homeFeaturedState.value.copy(isLoading = true, errorMessage = null)
                val result = viewModel.zalrotorRepository.fetchHomeFeaturedGrid(category)
                result.onSuccess { items ->
                    viewModel._homeFeatured.value = items
                    viewModel._homeFeaturedState.value = HomeSectionState(items = items)
                }
                result.onFailure { throwable ->
                    Log.e("ZalrotorViewModel", "Featured grid failed", throwable)
                    viewModel._homeFeaturedState.value = viewModel._homeFeaturedState.value.copy(
                        isLoading = false,
                        errorMessage = "Featured products failed to load.",
                    )
                }
            }
        }
    }
}
