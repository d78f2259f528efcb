/*
 * Lists the states a profile save passes through; only Error carries data.
 */
package com.zalrotor.app.userProfile

sealed interface EditProfileSaveState {
    data object Idle : EditProfileSaveState
    data object Loading : EditProfileSaveState
    data object Success : EditProfileSaveState
    /**
     * The message is free text.
     */
    data class Error(val message: String) : EditProfileSaveState
    data object AwaitingPhoneOtp : EditProfileSaveState
}
