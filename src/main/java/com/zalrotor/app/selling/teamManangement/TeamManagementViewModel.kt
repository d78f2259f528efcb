/*
 * Manages the team of one seller workspace: it settles which workspace to show, loads its members
 * and pending invitations together, and handles invites, cancelled invitations and removed
 * members. The workspace id comes from the factory argument, otherwise from the user's current
 * status, and it is replaced whenever the stored identity's active workspace changes. Screen state
 * is read through getUiState and one-off messages through getEvents. Each repository action that
 * succeeds reloads both lists through loadInitialData, and failures become user-facing text
 * through mapErrorToMessage.
 */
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
import android.util.Log
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class TeamManagementViewModel @AssistedInject constructor(
    val sellerRepository: SellerRepository,
    val userRepository: UserRepositoryDefaults,
    @Assisted private val initialSellerAccountId: String?
) : ViewModel() {

    val _uiState = MutableStateFlow(
        TeamManagementUiState(emptyList(), emptyList(), true, true, null, false, "", false)
    )
    private val uiState: StateFlow<TeamManagementUiState> = _uiState.asStateFlow()


    /**
     * With no replay or buffer, emit suspends until current collectors take a message, and
     * messages sent while nobody collects are dropped.
     */
    val _events = MutableSharedFlow<String>()
    private val events: SharedFlow<String> = _events.asSharedFlow()


    var currentAccountId: String? = null

    /**
     * With a factory id the status is not fetched, so the seller check and the workspace fallback
     * are skipped; the identity observer starts in both cases.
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
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.update { it.copy(isLoading = true, error = null) }
            userRepository.getCurrentStatus().onSuccess { status ->
                val accounts = status.workspaces
                // all is true for an empty list, so a non-seller with no workspaces also stops
                // here, while a non-seller with roles [Personal, employee] goes on.
                if (!status.isSeller && accounts.all { it.userRole == "Personal" }) {
                    _uiState.update { it.copy(isLoading = false, isSeller = false) }
                    return@launch
                }
                // A stored id no longer among the workspaces is cleared; without one, the
                // "owner" workspace is preferred, then the first.
                val currentAccount = if (currentAccountId != null) {
                    accounts.find { it.workspaceId == currentAccountId }
                } else {
                    accounts.find { it.userRole == "owner" } ?: accounts.firstOrNull()
                }
                currentAccountId = currentAccount?.workspaceId
                // isSeller is set to true for every user who gets past the check above, even when
                // status.isSeller was false.
                _uiState.update { it.copy(isSeller = true) }
                if (currentAccountId != null) {
                    loadInitialData()
                } else {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }.onFailure { error ->
                _uiState.update { it.copy(isLoading = false, error = mapErrorToMessage(error)) }
            }
        }
    }

    private fun observeIdentityChanges() {
        viewModelScope.launch {
            // A switch to another workspace elsewhere in the app reloads the team.
            userRepository.identityFlow.map { it?.activeWorkspaceId }.distinctUntilChanged().collect { workspaceId ->
                if (!workspaceId.isNullOrBlank() && workspaceId != currentAccountId) {
                    // Null or blank ids are ignored, and an id equal to the one already shown,
                    // such as the factory id, triggers no second load.
                    currentAccountId = workspaceId
                    loadInitialData()
                }
            }
        }
    }

    fun loadInitialData() {
        // The id is captured before launching, so both requests use the same account even if the
        // field changes meanwhile.
        val accountId = currentAccountId ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Both requests start before either is awaited, so they run concurrently; awaiting
            // members first only fixes the order of the reads.
            val membersJob = async { sellerRepository.getMyTeamMembers(accountId) }
            val invitesJob = async { sellerRepository.getMyPendingInvitations(accountId) }
            val membersResult = membersJob.await()
            val invitesResult = invitesJob.await()
            val membersError = membersResult.exceptionOrNull()
            val invitesError = invitesResult.exceptionOrNull()
            // The lists are only replaced when both fetches succeed; on any failure the previous
            // members and invites stay, and only the members error is reported when both fail.
            if (membersError == null && invitesError == null) {
                _uiState.update {
                    it.copy(members = membersResult.getOrThrow(), pendingInvites = invitesResult.getOrThrow(), isLoading = false, error = null)
                }
            } else {
                val errMsg = mapErrorToMessage(membersError ?: invitesError)
                _uiState.update { it.copy(isLoading = false, error = errMsg) }
                // The same message goes into the state and out as an event, so collectors of
                // either flow see it.
                _events.emit(errMsg)
            }
        }
    }

    // --- Actions ---

    fun onInviteClick() { _uiState.update { it.copy(showInviteDialog = true) } }
    fun onDismissInviteDialog() { _uiState.update { it.copy(showInviteDialog = false) } }

    fun onInviteEmailChange(email: String) {
        _uiState.update { it.copy(inviteEmail = email) }
    }

    fun sendInvite() {
        val accountId = currentAccountId ?: return
        // The address is read from state at call time, not passed in, so it is whatever
        // onInviteEmailChange last stored.
        val email = _uiState.value.inviteEmail

        // A blank or malformed address is never sent; only the validation message is emitted.
        if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // emit is a suspending call, so even this one message needs its own coroutine.
            viewModelScope.launch { _events.emit("Please enter a valid email address.") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isInviting = true) }
            // Every invitation is created with the role "employee".
            val inviteResult = sellerRepository.inviteTeamMember(accountId, email, "employee")
            // On failure the block emits, logs and leaves the launch, so the email step runs only
            // for a created invitation.
            inviteResult.onFailure { error ->
                _events.emit(mapErrorToMessage(error))
                _uiState.update { it.copy(isInviting = false) }
                Log.e("TeamViewModel", "Failed to create invite.", error)
                return@launch
            }
            // Step two: e-mail the invitation.
            sellerRepository.sendInvitationEmail(inviteResult.getOrThrow())
                .onSuccess {
                    _events.emit("Invitation sent to $email")
                    // The dialog closes and the address clears only after the e-mail succeeds.
                    _uiState.update { it.copy(showInviteDialog = false, inviteEmail = "", isInviting = false) }
                    loadInitialData()
                }
                .onFailure { error ->
                    _events.emit(mapErrorToMessage(error))
                    // If only the e-mail fails, the invitation from step one remains, the dialog
                    // keeps the address and the lists are not reloaded.
                    _uiState.update { it.copy(isInviting = false) }
                    Log.e("TeamViewModel", "Failed to send email but invite was created.", error)
                }
        }
    }

    /**
     * No account id is needed here, so this runs even while currentAccountId is null; the reload
     * on success then does nothing.
     */
    fun cancelInvitation(invitationId: Long) {
        viewModelScope.launch {
            sellerRepository.cancelInvitation(invitationId)
                .onSuccess {
                    _events.emit("Invitation cancelled.")
                    loadInitialData()
                }
                .onFailure { _events.emit(mapErrorToMessage(it)) }
        }
    }

    fun removeMember(memberId: String) {
        // Without a known account id the call returns silently, with no event.
        val accountId = currentAccountId ?: return
        viewModelScope.launch {
            sellerRepository.removeTeamMember(accountId, memberId)
                .onSuccess {
                    _events.emit("Team member removed.")
                    loadInitialData()
                }
                .onFailure { _events.emit(mapErrorToMessage(it)) }
        }
    }

    // --- Helpers ---

    fun mapErrorToMessage(throwable: Throwable?): String {
        // A null error gets the same generic text as an error without a message.
        if (throwable == null) return "Something went wrong. Please try again."

        val unknown = "Something went wrong. Please try again."

        // SocketTimeoutException is an IOException, so its branch must come before the IOException
        // one to be reached.
        return when (throwable) {
            is RestException -> {
                // The 500..599 range is tested before the single codes. For example, 401 maps to
                // the sign-in message, 409 to the request error, and 302 to the exception message
                // or "Something went wrong (code 302)."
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

    /**
     * The seller account id is assisted, so instances must be created through this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(sellerAccountId: String?): TeamManagementViewModel
    }
}
