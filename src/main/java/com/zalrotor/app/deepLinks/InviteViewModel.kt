/*
 * Accepts a team invite through the seller repository and reports the outcome as one text message
 * on a shared flow. acceptInvite runs joinTeam in the view model's scope without waiting.
 * trackInvite and joinTeam suspend their caller until the message is emitted.
 */
package com.zalrotor.app.deepLinks

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.selling.data.SellerRepository
import com.zalrotor.app.services.DeepLinkResultManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InviteViewModel @Inject constructor(
    internal val sellerRepository : SellerRepository,
    internal val resultManager: DeepLinkResultManager
) : ViewModel() {

    /** The outcome of each invite, for the activity's snackbar. */
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * There is no replay, so a message emitted while nothing is collecting is lost, and a late
     * subscriber sees only later outcomes.
     */
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    fun acceptInvite(token: String) {
        viewModelScope.launch { joinTeam(token) }
    }

    /** An invite link opened the app (MainActivity hands over its token): the invitation is accepted. */
    suspend fun trackInvite(context: Context, token: String) {
        joinTeam(token)
    }

    suspend fun joinTeam(inviteCode: String) {
        val result = sellerRepository.acceptTeamInvitation(inviteCode)
        result.onSuccess {
            _messages.emit("Invitation accepted. You have joined the team.")
        }
        // Runs only on failure; an exception with no message gets the fixed fallback text.
        result.exceptionOrNull()?.let { exception ->
            _messages.emit(exception.message ?: "Failed to join team. The invitation may be invalid or expired.")
        }
    }
}
