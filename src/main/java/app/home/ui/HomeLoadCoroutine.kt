/*
 * Runs one of several suspend jobs against the view model, chosen by caseIndex. Index 0 collects
 * the user flow, 1 loads the needed carousel into _homeNeededState, 2 refreshes the catalog and 3
 * refreshes the user. Index 4 collects connectivity status through a switching collector, and any
 * other index retries the catalog refresh. Cases 0 and 4 suspend for as long as their flow keeps
 * emitting. Each repository is cast to its concrete Impl class, so any other implementation makes
 * the cast throw ClassCastException.
 */
package app.home.ui

import android.util.Log
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import com.zalrotor.app.home.data.ZalrotorRepositoryImpl
import com.zalrotor.app.home.home.ZalrotorViewModel

/**
 * Suspend bodies run for [ZalrotorViewModel]; [caseIndex] selects which one.
 */
class HomeLoadCoroutine(
    private val viewModel: ZalrotorViewModel,
    private val caseIndex: Int,
) {
    suspend fun load() {
        when (caseIndex) {
            0 -> {
                val userRepository = viewModel.userRepository as UserRepositoryImpl
                ge.p_2.n(TaggedFlow(userRepository.userFlow, 0)).collect(HomeDataCollector(viewModel,0))
            }

            1 -> {
                // Loading is set and any previous error cleared before the fetch. The fetch
                // returns a Result, so its failure is handled here instead of being thrown.
                viewModel._homeNeededState.value = viewModel._homeNeededState.value.copy(isLoading = true, errorMessage = null)
                val zalrotorRepository = viewModel.zalrotorRepository as ZalrotorRepositoryImpl
                zalrotorRepository.fetchHomeNeededCarousel()
                    .onSuccess { recentRequests ->
                        (viewModel._homeNeeded as ge.s1).k(recentRequests)
                        // On success the state is replaced by a new HomeSectionState built from
                        // the result, not copied from the old one.
                        viewModel._homeNeededState.value = HomeSectionState(recentRequests)
                    }.onFailure {
                        Log.e("ZalrotorViewModel", "Needed failed", it)
                        viewModel._homeNeededState.value = viewModel._homeNeededState.value.copy(isLoading = false, errorMessage = "Recent Requests failed to load.")
                    }
            }

            2 -> {
                val productRepository = viewModel.productRepository as ProductRepositoryImpl
                productRepository.refreshCatalog()
            }
            3 -> {
                val  userRepository = viewModel.userRepository as UserRepositoryImpl
                userRepository.refreshUser()
            }
            4 -> {

                val connectivityMonitor = viewModel.connectivityObserver
                val taggedFlow = ge.p_2.n(
                    connectivityMonitor.status,
                )

                // This case passes collector index 1 as the switch target, while case 0 uses index
                // 0.
                val switchCollector = SwitchingCollector(
                    switchTo = HomeDataCollector(viewModel,1),
                    viewModel = viewModel
                )
                ge.p_2.p(taggedFlow, 1).collect(
                    switchCollector
                )
            }
            else -> {
                // Only this fallback catches exceptions; a failing refresh in cases 2 and 3
                // propagates to the caller.
                try {
                    val productRepository = viewModel.productRepository as ProductRepositoryImpl
                    productRepository.refreshCatalog() // Attempt to refresh the catalog
                } catch (e: Exception) {
                    Log.e("ZalrotorViewModel", "Retry failed", e) // Fallback logging
                }
            }
        }
    }
}
