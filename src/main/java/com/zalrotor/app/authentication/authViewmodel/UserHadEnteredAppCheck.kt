/*
 * Reads the current flag for whether the user entered the app with an unverified email.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.flow.first

internal class UserHadEnteredAppCheck(private val viewModel: AuthenticationViewModel) {

    suspend fun run(): Boolean = viewModel.dataStore.userEnteredAppWithUnverifiedEmail.first()
}
