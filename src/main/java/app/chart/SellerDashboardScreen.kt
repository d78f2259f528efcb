@file:JvmName("SellerDashboardScreenKt")

package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.zalrotorAccountModuleColors
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Line chart of one or more KPI series over the period's buckets, with value grid, period labels
 * and a tapped-bucket marker; drawn by [ChartDrawer]. percent scales every series to 0-100%.
 */
@Composable
fun KPIChartWithAxes(
    dataPoints: List<KpiData>,
    selectedRange: TimeRange,
    percent: Boolean = false,
    labels: List<String>? = null,
) {
    val colors = zalrotorAccountModuleColors()
    // The lines grow in from the left each time the series or period change.
    val progress = remember { Animatable(0f) }
    LaunchedEffect(dataPoints, selectedRange) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(900))
    }
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    // ChartDrawer reads the point count from the first series, so nothing is drawn without one.
    if (dataPoints.isEmpty()) return
    val numPoints = dataPoints.first().dataPoints.size
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
            .pointerInput(numPoints) {
                detectTapGestures { offset ->
                    // Same geometry as ChartDrawer: 56 px on the left, 8 px on the right.
                    val chartWidth = size.width - 56f - 8f
                    val stepX = if (numPoints > 1) chartWidth / (numPoints - 1) else chartWidth
                    val index = ((offset.x - 56f) / stepX).roundToInt()
                    selectedIndex.value = if (index in 0 until numPoints && selectedIndex.value != index) index else null
                }
            },
        onDraw = ChartDrawer(
            dataPoints,
            percent,
            colors.border,
            selectedRange,
            labels,
            colors.textSecondary,
            progress,
            selectedIndex,
        )
    )
}

/**
 * A small KPI card: the metric's name, its total for the period and the change of the latest
 * bucket, in the metric's color. A selected card is outlined in that color.
 */
@Composable
fun KpiCardCompactSingle(kpiData: KpiData, isSelected: Boolean, onClick: () -> Unit) {
    val colors = zalrotorAccountModuleColors()
    Card(
        modifier = Modifier
            .width(140.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) kpiData.color.copy(alpha = 0.12f) else colors.surface
        ),
        border = if (isSelected) androidx.compose.foundation.BorderStroke(1.5.dp, kpiData.color) else null
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(kpiData.type.label, color = colors.textSecondary, fontSize = 12.sp)
            Text(kpiData.displayValue, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            val delta = kpiData.deltaPercent
            Text(
                (if (delta >= 0f) "+" else "") + String.format(Locale.getDefault(), "%.1f%%", delta),
                color = if (delta >= 0f) colors.green else colors.red,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Short form of a KPI value for axis and card text: 1500 gives "1.5K", 2,300,000 gives "2.3M",
 * smaller values are rounded to whole numbers; revenue is prefixed with "KES".
 */
fun formatKpiValue(value: Float, type: DashboardMetric?): String {
    val text = when {
        value >= 1_000_000f -> String.format(Locale.getDefault(), "%.1fM", value / 1_000_000f)
        value >= 1_000f -> String.format(Locale.getDefault(), "%.1fK", value / 1_000f)
        else -> value.roundToInt().toString()
    }
    return if (type == DashboardMetric.REVENUE) "KES $text" else text
}
