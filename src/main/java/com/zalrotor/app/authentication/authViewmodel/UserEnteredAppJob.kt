/*
 * Reads once, from storage, the flag for having entered the app with an unverified email.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.flow.first

suspend fun AuthenticationViewModel.userEnteredAppJob(): Boolean =
    dataStore.userEnteredAppWithUnverifiedEmail.first()
