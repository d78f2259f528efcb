package com.zalrotor.app.selling.sellerDashboard

import androidx.compose.ui.graphics.Color

/**
 * KPI snapshot for the seller dashboard.
 */
data class KPIData(
    val type: KPIType,
    val displayValue: String,
    val deltaPercent: Float,
    val color: Color,
    val dataPoints: List<Float>,
)
