/*
 * Chooses by mode either to mirror a current-user stream into the view model's user id, name and
 * avatar, or to emit one e-mail verification prompt. Each emission overwrites all three fields,
 * and a null value clears them. In the collecting modes the call stays suspended for as long as
 * the flow keeps emitting.
 */
package app.community.detail

import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel

class PostDetailCollector(
    private val viewModel: CommunityPostDetailViewModel,
    private val mode: Int
) {
    // Modes 0 and 1 follow the current user; any other mode asks for e-mail verification
    suspend fun collect() {
        when (mode) {
            0 -> viewModel.dataStore.userDataFlow.collect { home ->
                viewModel.currentUserId = home?.userId
                viewModel.currentUserName = home?.fullName
                viewModel.currentUserAvatar = home?.avatarUrl
            }
            // The cast requires userRepository to be a UserRepositoryImpl, or it throws
            // ClassCastException.
            1 -> (viewModel.userRepository as UserRepositoryImpl).userFlow.collect { user ->
                viewModel.currentUserId = user?.id
                viewModel.currentUserName = user?.fullName
                viewModel.currentUserAvatar = user?.avatarUrl
            }
            else -> viewModel._showAuthPrompt.emit(
                Pair(
                    "Verify your email",
                    "Confirm your email before joining community actions."
                )
            )
        }
    }
}
