/*
 * Suspend functions that each carry out one asynchronous screen action against a view model's
 * state or Compose state. Several apply an optimistic change to a state flow, call a repository,
 * and restore the captured snapshot if the returned Result fails. Two watch a lazy list's scroll
 * position and ask their view model for more items near the end. The rest emit search states into
 * a flow collector, show a timed upload flag, or keep a producer open while a listener stays
 * registered.
 */
package app.accounts.ui

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.obtetec.ui.LookupError
import app.obtetec.ui.LookupLoading
import app.obtetec.ui.LookupResults
import app.needed.ui.AddNeededPostUiState
import com.zalrotor.app.accounts_management.BlockedUsersViewModel
import com.zalrotor.app.advancedFeatures.obteTec.presentation.ObteTecViewModel
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import com.zalrotor.app.notification.data.NotificationSettings
import com.zalrotor.app.notification.presentation.NotificationSettingsViewModel
import com.zalrotor.app.notification.presentation.NotificationViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

suspend fun addNeededPostAction(
    model: AddNeededPostViewModel,
    universe: AddNeededPostUiState,
    postId: String
) {
    // 1. Set loading true
    model._uiState.update { it.copy(isLoading = true, errorMessage = null) }

    // 2. Resolve specialization ID for technician and mechanic universes
    var specializationId: Long? = null
    // Only these two universe keys resolve a specialization; for any other key, or when no key
    // matches case-insensitively, the ID stays null.
    if (model.universeKey == "technician" || model.universeKey == "mechanic") {
        val specs = SpecializationCatalog.getSpecializationsByUniverseKey(model.universeKey)
        specializationId = specs.find { it.key.equals(universe.specializationKey, ignoreCase = true) }?.id
    }

    // 3. Suggest a category
    val result = model.productRepository.suggestCategory(
        postId,
        model.universeKey,
        specializationId
    )

    // A null suggestion or an ID absent from the state's categories takes the else branch and asks
    // for manual selection.
    result.onSuccess { suggestion ->
        val match = universe.categories.find { suggestion != null && it.id == suggestion.categoryId }
        if (match != null) {
            model._uiState.update {
                it.copy(selectedCategoryId = match.id, isLoading = false, errorMessage = null)
            }
            // Subcategories load only after the matched category is stored and loading is cleared.
            model.loadSubcategories(match.id)
        } else {
            // No matching category — leave unselected
            model._uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = "Select category manually."
                )
            }
        }
    }

    // 4. On failure ask for a manual selection
    result.onFailure {
        model._uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = "Select category manually."
            )
        }
    }
}

suspend fun unblockUserAction(model: BlockedUsersViewModel, userId: String) {
    // The list is captured before the optimistic removal so a failed call can restore it exactly.
    val previous = model._uiState.value.users
    val s = model._uiState
    // Every entry with this ID is removed; an unknown ID leaves the list unchanged.
    s.update { it.copy(users = it.users.filterNot { u -> u.id == userId }) }
    val result = model.communityRepository.setUserBlocked(userId, false)
    // On success nothing more happens and the removal stays.
    if (result.isFailure) {
        // Restore the list as it was before the optimistic removal
        s.update { it.copy(users = previous, error = "Failed to unblock user") }
    }
}

suspend fun uploadProgressAction(
    uploadState: MutableState<Boolean>,
    progress: MutableIntState,
    loading: State<Boolean>
) {
    when {
        // Zero or negative progress, or an active load, returns without touching the flag. For
        // example, progress 40 with loading false shows the flag for 2000 ms.
        progress.intValue <= 0 || loading.value -> return
        else -> {
            uploadState.value = true
            delay(2000)
            uploadState.value = false
        }
    }
}

suspend fun observeSnapshotAction(
    list: LazyListState,
    model: NeededViewModel,
    hasItems: State<Boolean>
) {
    snapshotFlow {
        val info = list.layoutInfo
        // With 20 items and the last visible index at 17, 17 >= 20 - 3 is true, so the last three
        // positions trigger paging. With no items the result is false.
        val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
        info.totalItemsCount > 0 && last >= info.totalItemsCount - 3
    }.collect { nearEnd ->
        if (nearEnd && hasItems.value) model.loadMorePosts()
    }
}

suspend fun addCommentAction(
    model: NeededViewModel,
    postId: String,
    content: String
) {
    // When checkAuth returns false, no comment is sent.
    if (!model.checkAuth(
            "Add Comment",
            "Sign in to participate in this discussion."
        )
    ) return

    model.neededRepository.addComment(postId, content)
        .getOrElse { return }
    val current = model._uiState.value.posts
    val idx = current.indexOfFirst { it.id == postId }
    // If the post is not in the loaded list, the comment is still saved but no count changes.
    if (idx != -1) {
        val old = current[idx]
        val updated = current.toMutableList().apply {
            this[idx] = old.copy(commentsCount = old.commentsCount + 1)
        }

        model._uiState.update { it.copy(posts = updated) }
    }
}

suspend fun toggleLikeAction(model: NeededViewModel, postId: String) {
    if (!model.checkAuth(
            "Like this request?",
            "Sign in to support this request."
        )
    ) return

    val current = model._uiState.value.posts

    val idx = current.indexOfFirst { it.id == postId }
    if (idx == -1) return

    // 1. Optimistic update – flip UI immediately
    val wasLikedBefore = current[idx].likedByMe

    val newLiked = !wasLikedBefore
    // A liked post with 10 likes becomes unliked with 9; an unliked one with 10 becomes liked with
    // 11.
    val delta = if (wasLikedBefore) -1 else 1
    val updated = current.toMutableList().apply {
        this[idx] = this[idx].copy(
            likedByMe = newLiked,
            likesCount = this[idx].likesCount + delta
        )
    }

    model._uiState.update { it.copy(posts = updated) }

    // 2. Call repository
    val result = model.neededRepository.toggleLike(postId)

    // 3. Rollback on failure
    result.onFailure {
        // Rollback restores the list read before the optimistic flip.
        model._uiState.update { it.copy(posts = current) }
    }
}

suspend fun dispatchUriAction(handler: w2.a_2, msg: Uri, originalEvent: InputEvent) {
    handler.a.i(msg, originalEvent)
}

suspend fun searchAction(service: FlowCollector<Any?>, model: ObteTecViewModel, query: String) {
    // Loading is emitted first, then exactly one error or results state.
    service.emit(LookupLoading)
    val result = model.repository.searchDevices(query)
    val error = result.exceptionOrNull()
    when {
        error != null -> service.emit(LookupError("Search failed", error))
        else -> service.emit(LookupResults(result.getOrThrow()))
    }
}

suspend fun observeNotificationsAction(
    list: LazyListState,
    model: NotificationViewModel,
    hasItems: State<Boolean>
) {
    ge.p_2.n(
        snapshotFlow {
            val info = list.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            // The threshold matches the posts list: the last three positions, and never for an
            // empty list.
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 3
        }
    ).collect { nearEnd ->
        if (nearEnd == true && hasItems.value) model.loadNextPage()
    }
}

suspend fun saveNotificationSettingsAction(
    vm: NotificationSettingsViewModel,
    settings: NotificationSettings,
    previous: NotificationSettings
) {
    // Revert to the previous settings when saving fails
    vm.userRepository.updateNotificationSettings(settings)
        .onFailure { vm._settings.value = previous }
}

suspend fun layoutListenerAction(
    wim: z3.b_2,
    activity: Context,
    scope: ProducerScope<Any?>
) {
    // The listener is built over the producer scope before registration, and the same instance is
    // handed to the close callback with wim.
    val listener = z3.i_2(scope)
    (wim.c as a4.a_2).a(activity, c1.d_2(0), listener)
    // Keep the producer open until the collector cancels, then run the cleanup
    scope.awaitClose(okhttp3.internal.http2.e_2(25, wim, listener))
}
