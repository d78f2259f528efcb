/*
 * Runs one of three auth steps for the create-post screen, chosen by caseIndex. Case 0 emits a
 * sign-in prompt title and message. Case 1 reads the current user and rewrites the permission
 * fields of the view model's UI state. Any other index collects the repository's current-user flow
 * with ActionCoroutine.
 */
package app.community.presentation

import app.font.ColorListFactory
import app.ui.lambdas.ActionCoroutine
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.community.presentation.CreatePostViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class CreatePostAuthCheck(val caseIndex: Int, val viewModel: CreatePostViewModel) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                viewModel._showAuthPrompt.emit(
                    Pair("Share your expertise", "Sign in to post updates and media to the community.")
                )
            }
            1 -> {
                // getOrNull turns a failed lookup into null, and a null user makes every
                // permission flag below false.
                val userStatus: UserStatus? = viewModel.userRepository.getCurrentUser().getOrNull()

                // A seller also needs at least one workspace whose role is not "Personal" and
                // whose sellerTierRank is above 0.
                val canSell = userStatus != null && userStatus.isSeller == true &&
                        userStatus.workspaces.any { it.userRole != "Personal" && it.sellerTierRank > 0 }

                // The rank must be strictly above 10, so a technician at rank 10 fails.
                val canTech = userStatus != null && userStatus.isTechnician == true &&
                        userStatus.technicianTierRank > 10

                // Same rule as for technicians, written with let; a null user gives false.
                val canMech = userStatus?.let { it.isMechanic == true && it.mechanicTierRank > 10 } == true
                val canQuery = if (userStatus != null)
                                   ColorListFactory.canUseQuestions(userStatus)
                               else
                                   false
                val isAdminUser = userStatus?.isAdmin == true

                // Video upload is allowed when any one of the seller, technician or mechanic
                // checks passes.
                viewModel._uiState.update {
                    it.copy(
                        canUploadVideo = canSell || canTech || canMech,
                        canUseQuestions = canQuery,
                        // Keep the question and announcement flags only for users allowed to use them.
                        isQuestion     = if (canQuery) it.isQuestion else false,
                        isAnnouncement = if (isAdminUser) it.isAnnouncement else false,
                        isAdmin        = isAdminUser
                    )
                }
            }
            else -> {
                (viewModel.userRepository as UserRepositoryImpl).currentUserFlow.collectLatest(ActionCoroutine(19, viewModel, null))
            }
        }
    }
}
