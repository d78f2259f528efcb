/*
 * Loads the users who liked one post into a LocationsUiResult flow as soon as the ViewModel is
 * created, ending in a loaded list or an error. postId and isNeededType come in at creation
 * through assisted injection, so Hilt builds the instance with Factory, and provideFactory adapts
 * that factory to a ViewModelProvider.Factory. toggleFollow sends a follow change to the community
 * repository and patches only the matching row of the loaded list.
 */
package com.zalrotor.app.community.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.data.repository.FetchCoroutine
import com.zalrotor.app.community.domain.model.LikedByUser
import com.zalrotor.app.community.domain.repository.CommunityRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.needed.repository.NeededRepository
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult

/**
 * Lists the users who liked one post. isNeededType picks the source: the needed repository's
 * post likes, or the community post likes.
 */
@HiltViewModel(assistedFactory = LikesListViewModel.Factory::class)
class LikesListViewModel @AssistedInject constructor(
    private val communityRepository: CommunityRepository,
    private val neededRepository: NeededRepository,
    @param:Assisted private val postId: String,
    @param:Assisted private val isNeededType: Boolean // ✅ Track what kind of interaction we're loading
) : ViewModel() {

    /**
     * The state starts as LoadingState, and loadLikes never sets it back, so a retry keeps showing
     * the previous result until the new one arrives.
     */
    private val _uiState = MutableStateFlow<LocationsUiResult>(LoadingState)
    val uiState = _uiState.asStateFlow()

    init {
        loadLikes()
    }

    fun loadLikes() {
        viewModelScope.launch {
            // The community branch requires communityRepository to be a CommunityRepositoryImpl
            // instance; any other implementation makes the cast throw ClassCastException. On
            // failure both branches store ErrorResult with a null first argument.
            if (isNeededType) {
                // Fetch following-state (Watchlist)
                neededRepository.getNeededPostLikes(postId)
                    .onSuccess { users -> _uiState.value = LoadedState(items = users) }
                    .onFailure { _uiState.value = ErrorResult(null, it) }
            } else {
                // Fetch attending-state (RSVPs)
                FetchCoroutine(communityRepository as CommunityRepositoryImpl, postId).getPostLikes()
                    .onSuccess { users -> _uiState.value = LoadedState(items = users) }
                    .onFailure { _uiState.value = ErrorResult(null, it) }
            }
        }
    }

    /**
     * Does nothing unless the list is loaded. The follow toggle is sent for targetUserId, and only
     * that row changes locally.
     */
    fun toggleFollow(targetUserId: String) {
        val currentState = _uiState.value
        if (currentState !is LoadedState) return
        // The result is applied to the list the state holds by the time it completes, changing
        // only that row.
        viewModelScope.launch {
            // The toggle is sent even when targetUserId is not in the list; then no row changes.
            val result = communityRepository.toggleFollow(targetUserId)
            result.onSuccess { nowFollowing ->

                _uiState.update { state ->
                    if (state !is LoadedState) return@update state
                    // The unchecked cast assumes the loaded items are LikedByUser.
                    @Suppress("UNCHECKED_CAST")
                    val updatedList = (state.items as List<LikedByUser>).map { user ->
                        if (user.id == targetUserId) {
                            user.copy(
                                isFollowing = nowFollowing
                            )
                        } else user
                    }

                    // Only the items are carried into the new LoadedState; any other constructor
                    // arguments take their defaults.
                    LoadedState(
                        items = updatedList
                    )
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Hilt supplies the injected repositories, and the caller supplies these two arguments.
         */
        fun create(postId: String, isNeededType: Boolean): LikesListViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds a LikesListViewModel through
         * the assisted factory, cast unchecked to the requested type.
         */
        fun provideFactory(
            assistedFactory: Factory,
            postId: String,
            isNeededType: Boolean
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(postId, isNeededType) as T
            }
        }
    }
}
