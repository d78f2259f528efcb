/*
 * Turns a flow of app UI states into a flow of their auth statuses by wrapping each downstream
 * collector.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthStatusFlow(
    private val upstream: Flow<AppUiState>,
) : Flow<AuthStatus> {
    override suspend fun collect(collector: FlowCollector<AuthStatus>) {
        upstream.collect(AuthStatusMapCollector(collector))
    }

}
