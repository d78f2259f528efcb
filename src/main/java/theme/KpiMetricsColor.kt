package theme

import androidx.compose.ui.graphics.Color

/** Line and accent color of each seller dashboard KPI. */
object KpiMetricsColor {
    val Revenue = Color(0xFF2E7D32)
    val Orders = Color(0xFF1565C0)
    val Visitors = Color(0xFF6A1B9A)
    val PhoneViews = Color(0xFFEF6C00)
    val TimesSeen = Color(0xFF00838F)
}
