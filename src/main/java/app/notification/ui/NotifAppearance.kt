package app.notification.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon, tint and circle background for a notification row.
 */
data class NotifAppearance(
    val icon: ImageVector,
    val tint: Color,
    val background: Color,
) {
    /**
     * Logs the background as "bg". Equality still compares all three fields.
     */
    override fun toString(): String =
        "NotifAppearance(icon=$icon, tint=$tint, bg=$background)"
}
