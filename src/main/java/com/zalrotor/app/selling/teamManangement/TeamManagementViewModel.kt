package com.zalrotor.app.selling.teamManangement

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.selling.data.SellerRepository
import io.github.jan.supabase.exceptions.RestException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.coroutines.ViewModelTask
import app.ui.team.CancelInviteAction
import app.ui.team.InviteMemberAction
import app.ui.team.TeamManagementUiState
import app.ui.team.TeamViewModelAction

class TeamManagementViewModel(
    val sellerRepository: SellerRepository,
    val userRepository: UserRepositoryDefaults,
    private val initialSellerAccountId: String?
) : ViewModel() {

    val _uiState = MutableStateFlow(
        TeamManagementUiState(emptyList(), emptyList(), true, true, null, false, "", false)
    )
    private val uiState: StateFlow<TeamManagementUiState> = _uiState.asStateFlow()


    /**
     * With no replay or buffer, emit waits for current collectors, and a message emitted while
     * nothing collects is lost.
     */
    val _events = MutableSharedFlow<String>()
    private val events: SharedFlow<String> = _events.asSharedFlow()


    var currentAccountId: String? = null

    /**
     * A given account id loads the team at once. Without it, the workspace is looked up first.
     * Identity changes are observed in both cases.
     */
    init {
        if (initialSellerAccountId != null) {
            currentAccountId = initialSellerAccountId
            loadInitialData()
        } else {
            fetchUserStatusAndWorkspace()
        }

        observeIdentityChanges()

    }

    fun fetchUserStatusAndWorkspace() {
        // This runs on Dispatchers.Main explicitly, while the other launches use viewModelScope's
        // default dispatcher.
        viewModelScope.launch(Dispatchers.Main, block = TeamViewModelAction(this, null, 0))
    }

    private fun observeIdentityChanges() {
        viewModelScope.launch(block = TeamViewModelAction(this, null, 1))
    }

    fun loadInitialData() {
        val accountId = currentAccountId ?: return
        viewModelScope.launch(block = ViewModelTask(this, accountId, null, 7))
    }

    // --- Actions ---

    fun onInviteClick() { _uiState.update { it.copy(showInviteDialog = true) } }
    fun onDismissInviteDialog() { _uiState.update { it.copy(showInviteDialog = false) } }

    fun onInviteEmailChange(email: String) {
        _uiState.update { it.copy(inviteEmail = email) }
    }

    fun sendInvite() {
        val accountId = currentAccountId ?: return
        val email = _uiState.value.inviteEmail

        // A blank or malformed address never reaches InviteMemberAction; action 2 runs instead.
        if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModelScope.launch(block = TeamViewModelAction(this, null, 2))
            return
        }

        viewModelScope.launch(block = InviteMemberAction(this, accountId, email, null))
    }

    /**
     * Unlike removeMember, this does not need currentAccountId.
     */
    fun cancelInvitation(invitationId: Long) {
        viewModelScope.launch(block = CancelInviteAction(this, invitationId, null))
    }

    fun removeMember(memberId: String) {
        val accountId = currentAccountId ?: return
        viewModelScope.launch(block = ViewModelTask(this, accountId, memberId, null, 8))
    }

    // --- Helpers ---

    fun mapErrorToMessage(throwable: Throwable?): String {
        // A null throwable gets the same text as an unknown error without a message.
        if (throwable == null) return "Something went wrong. Please try again."

        val unknown = "Something went wrong. Please try again."

        // SocketTimeoutException must stay before IOException, its superclass, or timeouts would
        // get the generic network message.
        return when (throwable) {
            is RestException -> {
                // 5xx codes are checked first, then 401, 403 and 404. Other 4xx codes, such as
                // 418, get the input message. Codes outside 400..599, such as 302, use the
                // exception message or "Something went wrong (code 302)."
                when (throwable.statusCode) {
                    in 500..599 -> "Server error — we're having trouble on our end. Please try again later."
                    401 -> "You are not authorized. Please sign in again."
                    403 -> "Access denied."
                    404 -> "Requested resource not found."
                    else -> if (throwable.statusCode in 400..499) "Request error. Please check your inputs and try again."
                    else throwable.message ?: "Something went wrong (code ${throwable.statusCode})."
                }
            }
            is SocketTimeoutException -> "Request timed out. Check your connection and try again."
            is IOException -> "Network error. Check your internet connection and try again."
            else -> throwable.message ?: unknown
        }
    }

    fun getUiState(): StateFlow<TeamManagementUiState> = uiState

    fun getEvents(): SharedFlow<String> = events

}
