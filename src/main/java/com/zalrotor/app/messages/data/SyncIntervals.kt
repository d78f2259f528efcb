/*
 * Sync settings decoded from snake_case JSON keys; each interval is a millisecond count that is
 * null when its key is absent, and realtime_enabled defaults to true.
 */
package com.zalrotor.app.messages.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncIntervals(

    @SerialName("foreground_ms")
    val foregroundMs: Long? = null,

    @SerialName("background_ms")
    val backgroundMs: Long? = null,

    @SerialName("presence_heartbeat_ms")
    val presenceHeartbeatMs: Long? = null,

    @SerialName("conversation_summary_ms")
    val conversationSummaryMs: Long? = null,

    @SerialName("realtime_enabled")
    val realtimeEnabled: Boolean = true
)
