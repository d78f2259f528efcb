/*
 * Shows a loading overlay, requests a credential through GoogleSignInHelper, and on success signs
 * in with the returned ID token and email.
 */
package com.zalrotor.app.authentication.presentation

import android.content.Context
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.utils.GoogleSignInHelper

suspend fun launchGoogleSignIn(
    authViewModel: AuthenticationViewModel,
    context: Context
) {
    authViewModel.showLoading("Connecting to Google...")
    GoogleSignInHelper.launchSignIn(context).onSuccess { (idToken, email) ->
        authViewModel.signInWithGoogleIdToken(idToken, email)
    }.onFailure { exception ->
        authViewModel.hideOverlay()
        // The overlay is hidden before branching, so a cancellation ends with no message while
        // other errors reach the view model's handler.
        when (exception) {
            is GetCredentialCancellationException -> { /* user cancelled – silent */ }
            else -> authViewModel.handleGoogleSignInException(exception as Exception)
        }
    }
}
