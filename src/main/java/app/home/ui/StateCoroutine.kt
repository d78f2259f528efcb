/*
 * Holds coroutine helpers for the home and community screens. The launch helpers start work in the
 * given scope and return at once, while the suspend helpers run inside the caller's coroutine. The
 * block toggle writes UI state first and calls the repository afterwards, so its ordering matters.
 */
package app.home.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.room.RoomDatabase
import androidx.room.execSQL
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.home.home.ZalrotorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun showDarkThemeHint(
    shouldShowDarkThemeHint: Boolean,
    viewModel: ZalrotorViewModel,
    snackbarHostState: SnackbarHostState
) {
    // Because of the &&, the view model is only asked when the caller wants the hint; showSnackbar
    // suspends until the snackbar leaves.
    if (shouldShowDarkThemeHint && viewModel.consumeDarkThemeHomeHint()) {
        snackbarHostState.showSnackbar(
            message = "Zalrotor opens in dark mode by default. You can switch to light theme from Settings.",
            duration = SnackbarDuration.Long
        )
    }
}

fun launchBulkDelete(
    scope: CoroutineScope,
    database: RoomDatabase,
    hasForeignKeys: Boolean,
    tables: Array<String>
) {
    scope.launch {
        database.connectionManager.useConnection(isReadOnly = false) { connection ->
            if (hasForeignKeys) {
                connection.execSQL("PRAGMA defer_foreign_keys = TRUE")
            }
            // Each name is wrapped in backticks so it is read as an identifier; an empty array
            // deletes nothing.
            tables.forEach { table ->
                connection.execSQL("DELETE FROM `$table`")
            }
        }
    }
}

fun launchBlockToggle(
    scope: CoroutineScope,
    viewModel: CommunityViewModel,
    user: CommunityUser,
    shouldBlock: Boolean
) {
    scope.launch {
        // Each of the five post lists gets isAuthorBlocked set on this user's posts before the
        // repository call, so the UI changes without waiting for it.
        viewModel._uiState.update { state ->
            state.copy(
                posts = state.posts.map { post ->
                    if (post.author.id == user.id) post.copy(isAuthorBlocked = shouldBlock) else post
                },
                reels = state.reels.map { post ->
                    if (post.author.id == user.id) post.copy(isAuthorBlocked = shouldBlock) else post
                },
                announcements = state.announcements.map { post ->
                    if (post.author.id == user.id) post.copy(isAuthorBlocked = shouldBlock) else post
                },
                questions = state.questions.map { post ->
                    if (post.author.id == user.id) post.copy(isAuthorBlocked = shouldBlock) else post
                },
                gigs = state.gigs.map { post ->
                    if (post.author.id == user.id) post.copy(isAuthorBlocked = shouldBlock) else post
                },
                successMessage = if (shouldBlock) "User blocked." else "User unblocked."
            )
        }

        // The Kotlin cast throws ClassCastException if the repository is any other implementation.
        val repository = viewModel.communityRepository as CommunityRepositoryImpl
        val result = repository.toggleUserBlock(user.id, shouldBlock)

        // On failure only errorMessage changes and posts reload with forceRefresh = true; the
        // successMessage set earlier is not cleared.
        if (result.isFailure) {
            viewModel._uiState.update {
                it.copy(
                    errorMessage = "Failed to block user"
                )
            }
            viewModel.loadPosts(forceRefresh = true)
        }
    }
}

suspend fun refreshLoadingState(
    refreshing: Boolean,
    isRefreshing: MutableState<Boolean>,
    showPullRefreshIndicator: MutableState<Boolean>
) {
    // A refresh has started, so mark it and hide the pull indicator while loading.
    if (refreshing) {
        isRefreshing.value = true
        showPullRefreshIndicator.value = false
    } else if (isRefreshing.value) {
        showPullRefreshIndicator.value = true
        // Keep visible for a bit then hide gracefully
        delay(4_000L) // 4 seconds
        showPullRefreshIndicator.value = false
        isRefreshing.value = false
    }
}
