/*
 * Reloads home screen data through the view model whenever a collected value arrives. Kind 0
 * treats each value as a token string and forces a full reload. Any other kind ignores the value
 * and calls refreshHomeSections, which retries only the sections that are still loading or that
 * failed.
 */
package app.home.ui

import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.home.home.ZalrotorViewModel

import core.LoadError
import core.Loading

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** Reloads home content when a value is collected; [kind] selects the reaction. */
class HomeDataCollector(
    val viewModel: ZalrotorViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    suspend fun refreshHomeSections() {
        // Because && binds tighter than ||, categories are retried whenever they are loading, but
        // after an error only if no market categories are held.
        if (viewModel.mainCategoriesResult.value is Loading<*> ||
            viewModel.mainCategoriesResult.value is LoadError &&
            viewModel.allMarketCategories.value.isEmpty()
        ) {
            viewModel.retryLoadCategorySummaries()
        }
        // Any section that ended with an error triggers a full reload
        if (viewModel._homeOffersState.value.error != null ||
            viewModel._homeTrendingState.value.error != null ||
            viewModel._homeFeaturedState.value.error != null ||
            viewModel._homeNeededState.value.error != null
        ) {
            val userEvents = (viewModel.getUserRepository() as UserRepositoryImpl).eventFlow
            // Suspends until the transformed user event flow yields a value; first throws
            // NoSuchElementException if the flow completes without one.
            val token = RepositoryFlowTransform(userEvents, 2).first()
            viewModel.loadHomeData(token)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val token = value as String
                viewModel.loadHomeData(token, forceRefresh = true)
                if (viewModel.mainCategoriesResult.value is LoadError) {
                    viewModel.retryLoadCategorySummaries()
                }
            }
            else -> refreshHomeSections()
        }
    }
}
