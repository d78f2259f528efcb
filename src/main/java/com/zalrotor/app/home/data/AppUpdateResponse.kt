package com.zalrotor.app.home.data

import kotlinx.serialization.Serializable

/**
 * Answer of the app-version check; property names are the RPC's column names.
 */
@Serializable
data class AppUpdateResponse(
    val require_update: Boolean = false,
    val update_url: String = "",
)
