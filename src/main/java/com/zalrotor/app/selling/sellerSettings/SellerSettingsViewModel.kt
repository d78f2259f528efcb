package com.zalrotor.app.selling.sellerSettings

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.selling.data.SellerProfile
import com.zalrotor.app.selling.data.SellerRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.coroutines2.MultiActionSuspendLambda
import app.selling.settings.SellerSettingsState
import sellertasks.SaveSellerChangesTask

class SellerSettingsViewModel(
    val sellerRepository: SellerRepository,
    dispatchers: DispatcherProvider,
    val userRepository: UserRepositoryDefaults,
    private val initialSellerAccountId: String?
) : ViewModel() {

    /**
     * Despite its name, this holds the io dispatcher, and every launch in this class runs on it.
     */
    private val mainDispatcher = dispatchers.io

    /**
     * It starts from the constructor id. loadProfile and saveChanges do nothing while it is null.
     */
    var currentAccountId: String? = initialSellerAccountId

    val _uiState = MutableStateFlow(
        SellerSettingsState(null, SellerProfile(), null, true, false, null, false, false, false)
    )
    val uiState: StateFlow<SellerSettingsState> = _uiState.asStateFlow()

    val _events = MutableSharedFlow<Int>()
    val events: SharedFlow<Int> = _events.asSharedFlow()

    /**
     * Status and workspace are fetched on every creation. The profile loads only for a non-null id
     * for which the "personal_account" check returns false.
     */
    init {
        fetchUserStatusAndWorkspace()

        val accountId = currentAccountId
        if (accountId != null && !ud.k.M(accountId, "personal_account", false)) {
            loadProfile()
        }
    }

    private fun fetchUserStatusAndWorkspace() {
        viewModelScope.launch(mainDispatcher, block = MultiActionSuspendLambda(17, this, null))
    }

    fun loadProfile() {
        // The local copy fixes the id at call time for the launched load.
        val currentAccountId = currentAccountId ?: return
        viewModelScope.launch(mainDispatcher, block = MultiActionSuspendLambda(this, currentAccountId, null, 18))
    }

    fun onBusinessNameChange(newName: String) {
        // Enforce single line input
        val cleanName = newName.replace("\n", " ").take(100)
        _uiState.update { it.copy(profile = it.profile.copy(name = cleanName)) }
    }

    fun onBusinessBioChange(newBio: String) {
        // The bio keeps its line breaks and is cut to 3000 characters.
        _uiState.update { it.copy(profile = it.profile.copy(bio = newBio.take(3000))) }
    }

    fun onCoverPhotoSelected(uri: Uri) {
        _uiState.update { it.copy(coverPhoto = uri) }
    }

    fun saveChanges() {
        val accountId = currentAccountId
        val state = _uiState.value

        // An invalid form or a missing account drops the save silently, without emitting an event.
        if (!state.isValid) return
        if (accountId == null) return

        viewModelScope.launch(mainDispatcher, block = SaveSellerChangesTask(this, state, accountId, null))
    }
}
