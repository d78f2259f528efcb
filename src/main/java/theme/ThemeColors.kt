package theme

import androidx.compose.ui.graphics.Color

/** KPI palette of the product metrics screen, in the order the view model gives the metrics. */
object ThemeColors {
    val kpiColor1: Color = KpiMetricsColor.TimesSeen
    val kpiColor2: Color = KpiMetricsColor.PhoneViews
    val kpiColor3: Color = KpiMetricsColor.Visitors
    val kpiColor4: Color = KpiMetricsColor.Orders
    val kpiColor5: Color = KpiMetricsColor.Revenue
}
