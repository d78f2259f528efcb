package com.zalrotor.app.messages.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.messages.data.ChatRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.messages.ui.NavigateToSearchCoroutine
import com.zalrotor.app.navigation.ZalrotorRoute
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult

@HiltViewModel
class MessageListViewModel @Inject constructor(
    internal val chatRepository: ChatRepository,
    private val userRepository: UserRepositoryDefaults
) : ViewModel() {

    /**
     * With no replay, an id emitted while nothing collects is dropped rather than delivered later.
     */
    internal val _navigationEvents = MutableSharedFlow<ZalrotorRoute>()
    val navigationEvents: SharedFlow<ZalrotorRoute> = _navigationEvents.asSharedFlow()

    private val _isRefreshing = MutableStateFlow(false)

    /**
     * Upstream errors become an Error state that the StateFlow then keeps. WhileSubscribed(5000L)
     * keeps collecting for 5 seconds after the last subscriber leaves, e.g. across a rotation.
     */
    val uiState: StateFlow<LocationsUiResult> = chatRepository.getConversations()
        .map<_, LocationsUiResult> { LoadedState(it) }
        .catch { emit(ErrorResult(it.message, it)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), LoadingState)

    val unreadMessageCount: StateFlow<Int> = chatRepository.getUnreadMessageCountStream()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), 0)

    init {
        viewModelScope.launch {
            chatRepository.refreshConversations()
        }
    }

    fun onScreenOpened() { retry() }

    fun retry() {
        // A refresh that is already running makes this a no-op.
        if (_isRefreshing.value) return
        viewModelScope.launch {
            _isRefreshing.value = true
            try {
                chatRepository.refreshConversations()
            } finally {
                // Reset even when the sync throws or is cancelled, so later retries are not
                // blocked.
                _isRefreshing.value = false
            }
        }
    }

    fun createNewConversation() {
        // A new conversation starts from a listing, so this opens the search.
        viewModelScope.launch(block = NavigateToSearchCoroutine(this))
    }
}
