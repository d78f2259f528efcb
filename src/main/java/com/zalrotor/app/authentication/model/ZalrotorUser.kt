/*
 * Serializable user profile; only id, email, name and phone must be given, while the verified flag
 * defaults to false and the other fields to null.
 */
package com.zalrotor.app.authentication.model

import kotlinx.serialization.Serializable

@Serializable
data class ZalrotorUser(
    val id: String,
    val email: String,
    val name: String,
    val phone: String,
    val isEmailVerified: Boolean = false,
    val avatarUrl: String? = null,
    val authProvider: String? = null,
    val county: String? = null,
    val area: String? = null,
    val bio: String? = null
)
