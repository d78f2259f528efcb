/*
 * Wraps session initialization in coroutineScope, so it returns only after every concurrent read
 * completes.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.coroutineScope

internal class InitializeSessionCoroutine(private val viewModel: AuthenticationViewModel) {

    suspend fun run() {
        coroutineScope {
            InitializeSessionBody(viewModel).run(this)
        }
    }
}
