/*
 * Holds one dashboard metric's shown value, percent change, color and series.
 */
package app.chart

import androidx.compose.ui.graphics.Color

data class KpiData(
    val type: DashboardMetric,
    val displayValue: String,
    val deltaPercent: Float,
    val color: Color,
    val dataPoints: List<Float>,
)
