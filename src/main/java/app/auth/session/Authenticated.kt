/*
 * Auth outcome holding the signed-in ZalrotorUser for an authenticated session.
 */
package app.auth.session

import com.zalrotor.app.authentication.model.ZalrotorUser

data class Authenticated(val user: ZalrotorUser) : AuthOutcome
