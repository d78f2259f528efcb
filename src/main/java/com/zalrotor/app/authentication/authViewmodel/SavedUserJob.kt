/*
 * Returns one snapshot of the stored user, possibly null, taking only the flow's first emission.
 */
package com.zalrotor.app.authentication.authViewmodel

import com.zalrotor.app.authentication.model.ZalrotorUser
import kotlinx.coroutines.flow.first

suspend fun AuthenticationViewModel.savedUserJob(): ZalrotorUser? =
    dataStore.savedUserFlow.first()
