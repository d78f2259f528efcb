/*
 * Holds the form state for editing a user profile, comparing the editable fields against the
 * loaded user to decide whether anything can be saved.
 */
package app.userprofile

import android.net.Uri
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.userProfile.EditProfileSaveState

data class EditProfileUiState(
    val name: String = "",
    val phone: String = "",
    val county: String = "",
    val area: String = "",
    val bio: String = "",
    val initialUser: ZalrotorUser? = null,
    val saveState: EditProfileSaveState = EditProfileSaveState.Idle,
    val isLoading: Boolean = false,
    val newPhone: String = "",
    val showPhoneChangeSheet: Boolean = false,
    val errorMessage: String? = null,
    val hasPendingPhoneChange: Boolean = false,
    val pendingProfileImageUri: Uri? = null,
    val isSendingOtp: Boolean = false
) {
    val hasChanges: Boolean
        get() {
            val original = initialUser
            val imageChanged = pendingProfileImageUri != null
            // Null county, area or bio on the loaded user counts as empty text, and phone is not
            // compared; with no loaded user only a picked image counts as a change.
            val dataChanged = original != null && (original.name != name ||
                    (original.county ?: "") != county ||
                    (original.area ?: "") != area ||
                    (original.bio ?: "") != bio)
            return imageChanged || dataChanged
        }
}
