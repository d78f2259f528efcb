/*
 * Shows a loading overlay with a Facebook message, then obtains an ID token and email from
 * GoogleSignInHelper and passes them to the view model's Google token sign-in.
 */
package com.zalrotor.app.authentication.presentation

import android.content.Context
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.utils.GoogleSignInHelper

suspend fun launchFacebookSignIn(
    authViewModel: AuthenticationViewModel,
    context: Context
) {
    authViewModel.showLoading("Connecting to Facebook...")
    // Runs through the Google credential sign-in helper.
    GoogleSignInHelper.launchSignIn(context).onSuccess { (idToken, email) ->
        authViewModel.signInWithGoogleIdToken(idToken, email)
    }.onFailure { exception ->
        authViewModel.hideOverlay()
        // A cancelled credential request only closes the overlay; other failures go to the Google
        // error handler.
        when (exception) {
            is GetCredentialCancellationException -> { /* user cancelled – silent */ }
            else -> authViewModel.handleGoogleSignInException(exception as Exception)
        }
    }
}
