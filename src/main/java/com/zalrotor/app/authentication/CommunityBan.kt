package com.zalrotor.app.authentication

/**
 * Whether the signed-in user is barred from community interactions, read from the user's current
 * status; a status that cannot be read counts as not barred.
 */
suspend fun UserRepositoryDefaults.isCurrentUserCommunityBanned(): Boolean =
    getCurrentStatus().getOrNull()?.isCommunityBanned == true
