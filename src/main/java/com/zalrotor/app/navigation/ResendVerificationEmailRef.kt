/*
 * Wraps a view model as a no-argument function that asks it to resend the verification email.
 */
package com.zalrotor.app.navigation

import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel

private class ResendVerificationEmailRef(
    private val receiver: AuthenticationViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        receiver.resendVerificationEmail()
    }
}
