/*
 * Runs a Google sign-in through Credential Manager and returns the ID token with the raw nonce. A
 * random nonce is hashed into the request; any failure, cancellation included, comes back as
 * Result.failure instead of being thrown.
 */
package com.zalrotor.app.utils

import android.content.Context

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

import java.security.MessageDigest
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoogleSignInHelper {

    /**
     * The raw nonce is kept because the request and token carry only its hash.
     */
    data class SignInResult(
        val idToken: String,
        val rawNonce: String
    )

    suspend fun launchSignIn(
        context: Context
    ): Result<SignInResult> = withContext(Dispatchers.IO) {
        try {
            val rawNonce = UUID.randomUUID().toString()

            // The request carries the SHA-256 hex of the nonce; the raw nonce is returned to the caller.
            val digest = MessageDigest.getInstance("SHA-256")
            val hashedNonce = digest.digest(rawNonce.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

            // With false, the picker offers any Google account on the device, not only accounts
            // already used with this app.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(AppConstants.GOOGLE_CLIENT_ID)
                .setNonce(hashedNonce)
                .build()

            val credentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            // The credential call switches to the main dispatcher, while the hashing and parsing
            // stay on IO.
            val response = withContext(Dispatchers.Main) {
                val credentialManager = CredentialManager.create(context)
                credentialManager.getCredential(
                    context,
                    credentialRequest
                )
            }

            val credential = GoogleIdTokenCredential.createFrom(response.credential.data)

            Result.success(
                SignInResult(
                    idToken = credential.idToken,
                    rawNonce = rawNonce
                )
            )
        } catch (cancellation: GetCredentialCancellationException) {
            // Cancellation fails the same way as other errors, so callers tell it apart by the
            // exception type.
            Result.failure(cancellation)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
