package com.zalrotor.app.deepLinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.selling.data.SellerRepository
import com.zalrotor.app.services.DeepLinkResultManager
import kotlinx.coroutines.launch

class InviteViewModel(
    private val sellerRepository : SellerRepository,
    private val resultManager: DeepLinkResultManager
) : ViewModel() {

    fun acceptInvite(token: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { handleInviteLink(token) }
    }
}
