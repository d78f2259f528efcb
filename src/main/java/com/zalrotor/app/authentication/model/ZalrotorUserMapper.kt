package com.zalrotor.app.authentication.model

import io.github.jan.supabase.auth.user.UserInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull

/**
 * Maps a Supabase user to the app's user. The profile fields come from the user metadata that
 * sign-up and the profile updates write (name, phone, county, area, bio; full_name and avatar_url
 * from a provider or a profile update). Returns null when the user has no email.
 */
fun UserInfo.toZalrotorUser(): ZalrotorUser? {
    val email = this.email ?: return null
    val meta = userMetadata
    return ZalrotorUser(
        id = id,
        email = email,
        name = meta.text("name") ?: meta.text("full_name") ?: "",
        phone = meta.text("phone") ?: phone ?: "",
        isEmailVerified = emailConfirmedAt != null,
        avatarUrl = meta.text("avatar_url") ?: meta.text("picture"),
        authProvider = appMetadata.text("provider"),
        county = meta.text("county"),
        area = meta.text("area"),
        bio = meta.text("bio")
    )
}

private fun JsonObject?.text(key: String): String? =
    (this?.get(key) as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }

/**
 * Maps a user returned as JSON by an RPC (the auth user's shape) to the app's user.
 */
fun JsonObject.toZalrotorUser(): ZalrotorUser? =
    runCatching { userJson.decodeFromJsonElement(UserInfo.serializer(), this) }.getOrNull()?.toZalrotorUser()

private val userJson = Json { ignoreUnknownKeys = true }
