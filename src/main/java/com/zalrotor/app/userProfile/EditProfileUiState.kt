package com.zalrotor.app.userProfile

import com.zalrotor.app.authentication.model.ZalrotorUser

data class EditProfileUiState(
    val name: String = "",
    val phone: String = "",
    val county: String = "",
    val area: String = "",
    val bio: String = "",
    val initialUser: ZalrotorUser? = null,
    val saveState: EditProfileSaveState = EditProfileSaveState.Idle,
    val isLoading: Boolean = true,
    val newPhone: String = "",
    val showPhoneChangeSheet: Boolean = false,
    val errorMessage: String? = null,
    val hasPendingPhoneChange: Boolean = false,
) {
    /**
     * Phone is not compared, so a phone edit alone gives false; also false until initialUser is
     * set.
     */
    val hasChanges: Boolean
        get() {
            val u = initialUser ?: return false
            return u.name != name || u.county != county || u.area != area || u.bio != bio
        }
}
