/*
 * Holds the shop settings of one seller workspace: it settles the account id, loads the seller
 * profile into a state flow, tracks edits to name, bio and cover photo, and saves them. The id
 * comes from the factory argument, or from the user's current status when that is null. Each
 * repository call runs in viewModelScope on the io dispatcher, and saveChanges reports its outcome
 * as one-off events before reading the profile again.
 */
package com.zalrotor.app.selling.sellerSettings

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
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
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SellerSettingsViewModel @AssistedInject constructor(
    val sellerRepository: SellerRepository,
    dispatchers: CoroutineDispatchers,
    val userRepository: UserRepositoryDefaults,
    @Assisted private val initialSellerAccountId: String?
) : ViewModel() {

    /**
     * Holds dispatchers.io; every coroutine launched here runs on it.
     */
    private val mainDispatcher = dispatchers.io

    /**
     * loadProfile and saveChanges read this when they are called, so both do nothing while it is
     * still null, such as before the status fetch has picked a workspace.
     */
    var currentAccountId: String? = initialSellerAccountId

    val _uiState = MutableStateFlow(SellerSettingsUiState())
    val uiState: StateFlow<SellerSettingsUiState> = _uiState.asStateFlow()

    val _events = MutableSharedFlow<SellerSettingsEvent>()
    val events: SharedFlow<SellerSettingsEvent> = _events.asSharedFlow()

    /**
     * With a non-personal id from the factory, the profile load starts alongside the status fetch,
     * which then only records whether the user is a seller.
     */
    init {
        fetchUserStatusAndWorkspace()

        val accountId = currentAccountId
        if (accountId != null && !accountId.startsWith("personal_account")) {
            loadProfile()
        }
    }

    private fun fetchUserStatusAndWorkspace() {
        viewModelScope.launch(mainDispatcher) {
            userRepository.getCurrentStatus()
                .onSuccess { status ->
                    _uiState.update { it.copy(isUserAnActiveSeller = status.isSeller) }
                    // Without an account from the route, the owned workspace is used, else the
                    // first one.
                    if (currentAccountId == null) {
                        // For workspaces [member A, owner B] this picks B, and for [member A] it
                        // picks A; for an empty list the id stays null and loading simply ends.
                        val workspace = status.workspaces.find { it.userRole == "owner" } ?: status.workspaces.firstOrNull()
                        currentAccountId = workspace?.workspaceId
                        if (currentAccountId != null) loadProfile() else _uiState.update { it.copy(isLoading = false) }
                    } else if (currentAccountId?.startsWith("personal_account") == true) {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
        }
    }

    fun loadProfile() {
        // The local copy is captured before launching, so a later change to the field does not
        // redirect this request.
        val currentAccountId = currentAccountId ?: return
        viewModelScope.launch(mainDispatcher) {
            _uiState.update { it.copy(isLoading = true, error = null) }
            sellerRepository.getMySellerProfile(currentAccountId)
                .onSuccess { profile ->
                    _uiState.update { it.copy(originalProfile = profile, editableProfile = profile, newCoverPhotoUri = null, isLoading = false) }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
        }
    }

    /**
     * Newlines become spaces before the 100-character cut, so "Shop\nOne" is stored as "Shop One".
     */
    fun onBusinessNameChange(newName: String) {
        // Enforce single line input
        val cleanName = newName.replace("\n", " ").take(100)
        _uiState.update { it.copy(editableProfile = it.editableProfile.copy(businessName = cleanName)) }
    }

    fun onBusinessBioChange(newBio: String) {
        // The bio keeps its newlines and is cut to 3000 characters.
        _uiState.update { it.copy(editableProfile = it.editableProfile.copy(businessBio = newBio.take(3000))) }
    }

    fun onCoverPhotoSelected(uri: Uri) {
        _uiState.update { it.copy(newCoverPhotoUri = uri) }
    }

    fun saveChanges() {
        val accountId = currentAccountId
        val state = _uiState.value

        // Both checks use the state snapshot read above; an unchanged profile, a null or blank
        // name, or an unknown account id saves nothing and emits no event.
        if (!state.hasChanges || state.editableProfile.businessName.isNullOrBlank()) return
        if (accountId == null) return

        viewModelScope.launch(mainDispatcher) {
            _uiState.update { it.copy(isSaving = true) }
            // A new cover photo is uploaded first; the name and bio are saved after it.
            val coverResult = state.newCoverPhotoUri?.let { sellerRepository.uploadAndUpdateCoverPhoto(accountId, it) }
            // With no new photo, coverResult is null and only the text is saved; a failed upload
            // skips the text update and passes its exception on as profileResult.
            val profileResult = if (coverResult == null || coverResult.isSuccess) {
                sellerRepository.updateMySellerProfile(
                    accountId,
                    state.editableProfile.businessName ?: "",
                    state.editableProfile.businessBio ?: ""
                )
            } else {
                Result.failure(coverResult.exceptionOrNull()!!)
            }
            // isSaving is cleared on both outcomes before any event is emitted.
            _uiState.update { it.copy(isSaving = false) }
            profileResult
                .onSuccess {
                    _events.emit(SellerSettingsEvent.SaveSuccess("Shop updated!"))
                    // The stored identity's workspaces carry the shop's name, so the status is read again.
                    userRepository.getCurrentStatus().onSuccess { userRepository.updateIdentity(status = it) }
                    // The reload overwrites both profile copies with the saved data and clears
                    // newCoverPhotoUri.
                    loadProfile()
                }
                .onFailure {
                    // A failed upload yields "Photo upload failed"; otherwise the text update
                    // itself failed.
                    _events.emit(SellerSettingsEvent.SaveError(if (coverResult?.isFailure == true) "Photo upload failed" else "Update failed"))
                }
        }
    }

    /**
     * The seller account id is assisted, so instances must be created through this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(sellerAccountId: String?): SellerSettingsViewModel
    }
}
