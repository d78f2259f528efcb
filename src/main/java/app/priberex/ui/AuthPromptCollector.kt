/*
 * Merges the auth prompts of the detail and comments view models into one stream and passes each
 * title and message pair to onAuthPrompt, in the order they arrive from either source.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel

class AuthPromptCollector(
    private val detailViewModel: NeededDetailViewModel,
    private val commentsViewModel: NeededCommentsViewModel,
    private val onAuthPrompt: (String, String) -> Unit
) {
    suspend fun collect() {
        kotlinx.coroutines.flow.merge(
            detailViewModel.showAuthPrompt,
            commentsViewModel.showAuthPrompt
        )
            .collect { (title, message) ->
                onAuthPrompt(title, message)
            }
    }
}
