package com.zalrotor.app.userProfile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.upload.ImageUploader
import userprofile.CommunityColors
import app.userprofile.EditProfileUiState
import app.authentication.presentation.InputValidator

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepositoryDefaults,
    private val imageUploader: ImageUploader
) : ViewModel() {

    private val _uiState = MutableStateFlow(EditProfileUiState())
    val uiState = _uiState.asStateFlow()

    init {
        loadInitialUserData()
    }

    fun loadInitialUserData() {
        viewModelScope.launch {
            val result = userRepository.getUserProfile()

            result.fold(
                onSuccess = { profile ->
                    if (profile != null) {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                name = profile.name ?: "",
                                county = profile.county ?: "",
                                area = profile.area ?: "",
                                bio = profile.bio ?: "",
                                profileImageUrl = profile.photoUrl,
                                selectedColor = CommunityColors.fromStringName(
                                    profile.profileImageColorName
                                )
                            )
                        }
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                },
                onFailure = { error ->
                    _uiState.update { it.copy(isLoading = false, errorMessage = error.message) }
                }
            )
        }
    }

    // --- UI Interaction Handlers ---

    fun onProfileImageSelected(uri: Uri) {
        _uiState.update { it.copy(newProfileImageUri = uri) }
    }

    fun onBioChange(newBio: String) {
        // Collapse runs of three or more line breaks and cap the length
        val sanitizedBio = newBio.replace(Regex("\\n{3,}"), "\n\n").take(180)
        _uiState.update { it.copy(bio = sanitizedBio) }
    }

    fun onNameChange(newName: String) {
        val sanitizedName = InputValidator.sanitizeName(newName)
        _uiState.update { it.copy(name = sanitizedName) }
    }

    fun onCountyChange(newCounty: String) {
        _uiState.update { it.copy(county = newCounty) }
    }

    fun onAreaChange(newArea: String) {
        _uiState.update { it.copy(area = newArea) }
    }

    // --- Phone Number Change Flow ---

    fun onInitPhoneChange() {
        viewModelScope.launch {
            // This reads newPhone at launch time. Success changes nothing here, and the sheet is
            // shown through onResumePhoneChange.
            userRepository.initiatePhoneChange(_uiState.value.newPhone).onFailure { error ->
                _uiState.update { it.copy(errorMessage = error.message) }
            }
        }
    }

    fun onResumePhoneChange() {
        _uiState.update { it.copy(showPhoneChangeSheet = true) }
    }

    fun onNewPhoneChange(phone: String) {
        // The 16-character cap applies after filtering, so dropped characters don't count. For
        // example, "+254 (712) 345" becomes "+254 712 345".
        val sanitized = phone.filter { it.isDigit() || it == '+' || it == ' ' }
        _uiState.update { it.copy(newPhone = sanitized.take(16)) }
    }

    fun onCancelPhoneChange() {
        _uiState.update {
            it.copy(
                showPhoneChangeSheet = false,
                newPhone = ""
            )
        }
    }

    fun onConfirmPhoneChange(otpCode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, errorMessage = null) }
            userRepository.verifyAndUpdatePhone(otpCode).fold(
                onSuccess = {
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            showPhoneChangeSheet = false,
                            newPhone = ""
                        )
                    }
                    loadInitialUserData() // Refresh profile data to show new phone
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(isSaving = false, errorMessage = error.message)
                    }
                }
            )
        }
    }


    // --- Save Logic ---

    /**
     * Main save function. This is called when the main "Save" button is clicked.
     * It saves the basic profile info.
     */
    fun onSaveChanges() {
        viewModelScope.launch {
            // saveSuccess is reset first, so a repeated save produces a fresh false-to-true change
            // for observers.
            _uiState.update { it.copy(isSaving = true, errorMessage = null, saveSuccess = false) }

            // The snapshot is taken once, and edits made while the request runs are not included.
            val state = _uiState.value

            val updates = mutableMapOf<String, Any>()

            // Only name, county, area and bio are sent. The selected colour and newProfileImageUri
            // are not part of this map.
            updates[UserRepositoryDefaults.Companion.KEY_NAME] = state.name
            updates[UserRepositoryDefaults.Companion.KEY_COUNTY] = state.county
            updates[UserRepositoryDefaults.Companion.KEY_AREA] = state.area
            updates[UserRepositoryDefaults.Companion.KEY_BIO] = state.bio

            userRepository.updateUserProfile(updates).fold(
                onSuccess = {
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            saveSuccess = true,
                            newProfileImageUri = null
                        )
                    }
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            errorMessage = error.message ?: "An unknown error occurred."
                        )
                    }
                }
            )
        }
    }
}
