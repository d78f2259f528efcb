/*
 * Reports whether the data store currently holds a pending verification email, using only the
 * flow's first value.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.flow.first

internal class HasPendingVerificationCheck(private val viewModel: AuthenticationViewModel) {

    suspend fun run(): Boolean = viewModel.dataStore.pendingVerificationEmail
        .first() != null
}
