package app.userprofile

import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.userProfile.EditProfileViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun EditProfileViewModel.loadUserProfile() {
    viewModelScope.launch {
        // Clears the previous error so a retry doesn't keep showing the old message.
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        try {
            // A failed pending-change check counts as false and doesn't block the load. Either
            // cast throws if the repository isn't UserRepositoryImpl; the catch below turns that
            // into the error state.
            val hasPending = (userRepository as UserRepositoryImpl).checkPendingPhoneChange().getOrNull() == true
            // Waits for the first emission only; later updates to the user are not observed here.
            val user = (userRepository as UserRepositoryImpl).userDataSource.zalrotorUser.first()
            // A null user is reported the same way as a thrown error: saveState and errorMessage
            // are both set.
            if (user != null) {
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
                val errorMessage = "Could not load user profile."
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        saveState = Error(errorMessage),
                        errorMessage = errorMessage
                    )
                }
            }
        } catch (e: Exception) {
            val errorMessage = e.message ?: "Could not load user profile."
            _uiState.update {
                it.copy(
                    isLoading = false,
                    saveState = Error(e.message ?: "Could not load user profile."),
                    errorMessage = errorMessage
                )
            }
        }
    }
}
