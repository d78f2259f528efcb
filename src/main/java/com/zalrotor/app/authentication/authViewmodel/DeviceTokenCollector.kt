/*
 * Asks the view model to register the device token for each incoming pair that holds both a
 * non-null token and an Authenticated status; any other pair is ignored.
 */
package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceTokenCollector(
    private val viewModel: AuthenticationViewModel,
) : FlowCollector<Pair<AuthStatus, String?>> {
    override suspend fun emit(pair: Pair<AuthStatus, String?>) {
        val (authStatus, deviceToken) = pair
        if (deviceToken != null && authStatus is AuthStatus.Authenticated) {
            Log.d("FCM_Register", "AuthVM detected auth and token. Registering device.")
            viewModel.registerDeviceToken(deviceToken)
        }
    }

}
