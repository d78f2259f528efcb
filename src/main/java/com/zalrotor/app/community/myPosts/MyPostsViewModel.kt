/*
 * Holds the screen state for the user's own promo and needed posts, and exposes it read-only as
 * uiState. Construction triggers loadMyPosts, which fetches both lists and writes them in a single
 * state copy. Each delete method removes one post through its repository and then reloads both
 * lists. Every change goes through copies of the one MyPostsState, so fields not named in a copy,
 * such as the selected tab, carry over across loads and errors.
 */
package com.zalrotor.app.community.myPosts

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.community.domain.repository.CommunityRepository
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.pribeRex.data.model.NeededPost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import evsaNor.MyPostsState
import app.needed.repository.NeededRepository

@HiltViewModel
class MyPostsViewModel @Inject constructor(
   internal val communityRepository:CommunityRepository,
   internal val neededRepository: NeededRepository
) : ViewModel() {

   /**
    * The initial state is built from positional arguments, so these values must follow the
    * constructor order of MyPostsState.
    */
   private val _uiState = MutableStateFlow(MyPostsState(emptyList(), emptyList(), false, 0, null))
   val uiState: StateFlow<MyPostsState> = _uiState.asStateFlow()

   init {
      loadMyPosts()
   }

   /**
    * Only the tab index changes here; the lists, the loading flag and the error are kept.
    */
   fun onTabSelected(tabIndex: Int) {
      _uiState.update { it.copy(selectedTab = tabIndex) }
   }

   fun loadMyPosts() {
      viewModelScope.launch {
         // Clears any earlier error and shows loading before either request starts.
         _uiState.value = _uiState.value.copy(isLoading = true, error = null)

         // Needed posts are fetched only after the promo posts loaded, so state updates only once
         // both calls succeeded (first page of 30 each); a failure of either ends loading with its error.
         val fail = { e: Throwable -> _uiState.value = _uiState.value.copy(isLoading = false, error = e.message ?: "Failed to load posts") }
         communityRepository.getMyPosts(1, 30).onSuccess { promoPosts ->
            neededRepository.getMyNeededPosts(1, 30).onSuccess { neededPosts ->
               _uiState.value = _uiState.value.copy(
                  posts = promoPosts,
                  neededPosts = neededPosts,
                  isLoading = false
               )
            }.onFailure(fail)
         }.onFailure(fail)
      }
   }

   fun deletePost(post: CommunityPost) {
      viewModelScope.launch {
         try {
            communityRepository.deletePost(post.id)
            // The reload runs only if the delete returned without throwing; a throw skips it and
            // keeps the current lists.
            loadMyPosts()
         } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
               error = "Failed to delete post: ${e.message}"
            )
         }
      }
   }

   fun deleteNeededPost(post: NeededPost) {
      viewModelScope.launch {
         try {
            // Same flow as deletePost, but for needed posts through the needed repository.
            neededRepository.deleteNeededPost(post.id)
            loadMyPosts()
         } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
               error = "Failed to delete post: ${e.message}"
            )
         }
      }
   }
}
