package com.zalrotor.app.selling.sellerSettings

import android.net.Uri
import com.zalrotor.app.selling.data.SellerProfile

/**
 * Loading starts true. hasChanges relies on data-class equality, so a change to any profile field
 * counts as a change.
 */
data class SellerSettingsUiState(
    val originalProfile: SellerProfile? = null,
    val editableProfile: SellerProfile = SellerProfile(),
    // The new cover image URI selected by the user.
    val newCoverPhotoUri: Uri? = null,
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val error: String? = null,
    val isUserAnActiveSeller: Boolean = false
) {
    // True when the editable profile differs from the original or a new cover photo was picked.
    val hasChanges: Boolean
        get() = (originalProfile != editableProfile || newCoverPhotoUri != null)
}
