/*
 * Bundles an auth status with a possibly null device token into one pair.
 */
package com.zalrotor.app.authentication.authViewmodel

fun pairStatusWithToken(status: AuthStatus, token: String?): Pair<AuthStatus, String?> = status to token
