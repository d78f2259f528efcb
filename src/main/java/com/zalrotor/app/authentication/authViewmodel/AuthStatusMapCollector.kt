/*
 * Forwards only the auth status of each UI state it receives to the wrapped downstream collector.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.flow.FlowCollector

class AuthStatusMapCollector(
    private val downstream: FlowCollector<AuthStatus>,
) : FlowCollector<AppUiState> {
    override suspend fun emit(value: AppUiState) {
        downstream.emit(value.authStatus)
    }
}
