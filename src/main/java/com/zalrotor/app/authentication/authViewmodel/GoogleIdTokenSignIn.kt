/*
 * Signs in with a Google ID token on the view model's scope. A missing token shows a snackbar
 * message and closes the overlay. Otherwise loading is shown, the auth status is set to
 * Initializing, and the token and raw nonce are passed to the auth client.
 */
package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.IDToken
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun AuthenticationViewModel.performGoogleSignIn(idToken: String?, rawNonce: String?) {
    viewModelScope.launch {
        if (idToken == null) {
            _snackbarEvents.emit("Could not get Google ID token.")
            hideOverlay()
            return@launch
        }

        showLoading("Finalizing sign in...")
        _appUiState.update { it.copy(authStatus = AuthStatus.Initializing) }
        try {
            client.auth.signInWith(IDToken) {
                this.idToken = idToken
                provider = Google
                nonce = rawNonce
            }
        } catch (e: Exception) {
            Log.e("AuthVM", "Google Sign-In Error", e)
            _appUiState.update { it.copy(authStatus = AuthStatus.Unauthenticated) }
            _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            hideOverlay()
        }
    }
}
