/*
 * Suspends until the stored welcome-seen flow emits, then returns that first value.
 */
package com.zalrotor.app.authentication.authViewmodel

import kotlinx.coroutines.flow.first

suspend fun AuthenticationViewModel.hasSeenWelcomeJob(): Boolean =
    dataStore.hasSeenWelcome.first()
