/*
 * Serializable launch comparison settings read from snake_case keys; every field has a default, so
 * missing keys decode as inactive, with an empty title and no panels.
 */
package com.zalrotor.app.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaunchComparisonConfig(
    @SerialName("is_active")
    val isActive: Boolean = false,
    @SerialName("title")
    val title: String = "",
    @SerialName("pioneer_panel")
    val pioneerPanel: ComparisonPanelData? = null,
    @SerialName("post_launch_panel")
    val postLaunchPanel: ComparisonPanelData? = null,
)
