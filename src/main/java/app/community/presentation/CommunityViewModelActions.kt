/*
 * Runs one of several view-model actions, chosen by variant, inside a coroutine. Variants 0 and 1
 * collect dataStore flows into a CommunityStateCollector, 2 and 3 return the first accepted UI
 * state, and 4 and any other value run checkAuth with different prompt text.
 */
package app.community.presentation

import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CommunityViewModelActions(
    private val viewModel: CommunityViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            // collect suspends as long as the flow keeps emitting, so this branch returns only
            // after the flow completes.
            0 -> viewModel.dataStore.preferences.collect(CommunityStateCollector(viewModel, 5))

            1 -> viewModel.dataStore.posts.collect(CommunityStateCollector(viewModel, 6))

            // Waits for the first UI state accepted by the predicate and returns it.
            2 -> return viewModel.uiState.first(ge.o1(2, 1, null) as suspend (Any?) -> Boolean)

            3 -> return viewModel.uiState.first(ge.o1(2, 2, null) as suspend (Any?) -> Boolean)

            4 -> viewModel.checkAuth(
                "Join the Discussion",
                "Sign in to share your thoughts and reply to others."
            )

            else -> viewModel.checkAuth(
                "Join the Community",
                "Sign in to unlock specialized Markets and view exclusive requests."
            )
        }
        // Every branch except 2 and 3 ends here, and checkAuth's result is discarded.
        return Unit
    }
}
