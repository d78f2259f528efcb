/*
 * Returns the first value of the stored pending verification email flow, which may be null.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.flow.first

suspend fun AuthenticationViewModel.pendingVerificationEmailJob(): String? =
    dataStore.pendingVerificationEmail.first()
