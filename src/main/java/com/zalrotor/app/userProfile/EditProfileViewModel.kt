/*
 * Drives the profile edit screen from one EditProfileUiState. It loads the saved user into
 * editable fields, cleans some fields as they are typed, and saves name, county, area and bio. It
 * also runs a two-step phone change. onInitPhoneChange asks the repository to send a code and
 * opens the sheet. onConfirmPhoneChange then sends the typed new number with that code and, on
 * success, reloads the profile through loadInitialUserData. Repository calls return Result values:
 * failures set errorMessage, and load and save failures set saveState Error as well.
 */
package com.zalrotor.app.userProfile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.zalrotor.app.image_uploader.ImageUploader
import app.userprofile.EditProfileUiState
import app.authentication.presentation.InputValidator

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val imageUploader: ImageUploader
) : ViewModel() {

    private val _uiState = MutableStateFlow(EditProfileUiState())
    val uiState = _uiState.asStateFlow()

    init {
        loadInitialUserData()
    }

    fun loadInitialUserData() {
        viewModelScope.launch {
            // Runs from init and again after a confirmed phone change; each run sets isLoading and
            // clears errorMessage first.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                // A failed pending-change check counts as false and doesn't block the load.
                val hasPending = userRepository.checkForPendingPhoneChange().getOrNull() == true
                // first() takes only the current saved user, so later changes to the stored user
                // do not update these fields.
                val user = userRepository.getSavedUserFlow().first()
                if (user != null) {
                    // Null county, area and bio become empty strings for the text fields, and
                    // initialUser keeps the user as loaded.
                    _uiState.update {
                        it.copy(
                            name = user.name,
                            phone = user.phone,
                            county = user.county ?: "",
                            area = user.area ?: "",
                            bio = user.bio ?: "",
                            initialUser = user,
                            isLoading = false,
                            hasPendingPhoneChange = hasPending,
                            errorMessage = null
                        )
                    }
                } else {
                    // A missing saved user is reported through both saveState and errorMessage,
                    // the same way the catch block below reports a thrown exception.
                    val errorMessage = "Could not load user profile."
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            saveState = EditProfileSaveState.Error(errorMessage),
                            errorMessage = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                val errorMessage = e.message ?: "Could not load user profile."
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        saveState = EditProfileSaveState.Error(e.message ?: "Could not load user profile."),
                        errorMessage = errorMessage
                    )
                }
            }
        }
    }

    // --- UI Interaction Handlers ---

    fun onProfileImageSelected(uri: Uri) {
        // Only records the chosen image; nothing here uploads it, and a successful save clears it.
        _uiState.update { it.copy(pendingProfileImageUri = uri) }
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
        // County and area are stored as typed, unlike name and bio.
        _uiState.update { it.copy(county = newCounty) }
    }

    fun onAreaChange(newArea: String) {
        _uiState.update { it.copy(area = newArea) }
    }

    // --- Phone Number Change Flow ---

    fun onInitPhoneChange() {
        viewModelScope.launch {
            _uiState.update { it.copy(isSendingOtp = true, errorMessage = null) }
            // The code is sent by the server; the new number is entered in the sheet and sent
            // with the code.
            userRepository.initiatePhoneChange().onSuccess {
                // hasPendingPhoneChange records that a code is outstanding. onResumePhoneChange
                // can then reopen the sheet without calling the repository.
                _uiState.update { it.copy(isSendingOtp = false, hasPendingPhoneChange = true, showPhoneChangeSheet = true) }
            }.onFailure { error ->
                _uiState.update { it.copy(isSendingOtp = false, errorMessage = error.message) }
            }
        }
    }

    fun onResumePhoneChange() {
        _uiState.update { it.copy(showPhoneChangeSheet = true) }
    }

    fun onNewPhoneChange(phone: String) {
        // Keeps digits, '+' and spaces, then cuts the result to 16 characters. For example, "+12
        // (34) 56" becomes "+12 34 56".
        val sanitized = phone.filter { it.isDigit() || it == '+' || it == ' ' }
        _uiState.update { it.copy(newPhone = sanitized.take(16)) }
    }

    fun onCancelPhoneChange() {
        // hasPendingPhoneChange is left as it is, so a cancelled change can still be resumed with
        // onResumePhoneChange.
        _uiState.update {
            it.copy(
                showPhoneChangeSheet = false,
                newPhone = ""
            )
        }
    }

    fun onConfirmPhoneChange(otpCode: String) {
        viewModelScope.launch {
            // Confirmation uses the same saveState as onSaveChanges. Both outcomes return
            // saveState to Idle, never Success.
            _uiState.update { it.copy(saveState = EditProfileSaveState.Loading, errorMessage = null) }
            // newPhone is read from state when this line runs, so the number sent is whatever the
            // sheet last held.
            userRepository.confirmPhoneChange(_uiState.value.newPhone, otpCode).fold(
                onSuccess = {
                    _uiState.update {
                        it.copy(
                            saveState = EditProfileSaveState.Idle,
                            hasPendingPhoneChange = false,
                            showPhoneChangeSheet = false,
                            newPhone = ""
                        )
                    }
                    loadInitialUserData() // Refresh profile data to show new phone
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(saveState = EditProfileSaveState.Idle, errorMessage = error.message)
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
            // saveState goes through Loading first, so a repeated save produces a fresh change to
            // Success for observers.
            _uiState.update { it.copy(saveState = EditProfileSaveState.Loading, errorMessage = null) }

            // The state is read after the Loading update, so the fields sent are the ones held
            // when the save starts.
            val state = _uiState.value

            // Only name, county, area and bio are sent. The picked image is not part of this update.
            userRepository.updateUserProfileData(state.name, state.county, state.area, state.bio).fold(
                onSuccess = {
                    _uiState.update {
                        // On success the chosen image URI is dropped as well, so it no longer
                        // counts as pending.
                        it.copy(
                            saveState = EditProfileSaveState.Success,
                            pendingProfileImageUri = null
                        )
                    }
                },
                onFailure = { error ->
                    _uiState.update {
                        // Failure puts the same text in saveState and errorMessage, with a
                        // fallback when the exception has no message.
                        it.copy(
                            saveState = EditProfileSaveState.Error(error.message ?: "An unknown error occurred."),
                            errorMessage = error.message ?: "An unknown error occurred."
                        )
                    }
                }
            )
        }
    }
}
