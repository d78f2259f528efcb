package com.zalrotor.app.deepLinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.selling.data.SellerRepository
import com.zalrotor.app.services.DeepLinkResultManager
import app.coroutines4.joinTeam
import kotlinx.coroutines.launch

class InviteViewModel(
    internal val sellerRepository : SellerRepository,
    internal val resultManager: DeepLinkResultManager
) : ViewModel() {

    fun acceptInvite(token: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { joinTeam(token) }
    }
}
