/*
 * Draws a line chart of one or more series into a DrawScope, with 56 px left for y labels, 36 px
 * below for x labels and 8 px on the top and right. It first picks a y scale: shared "nice" steps,
 * or 0–100% with each series scaled on its own. It then draws grid lines and their labels, then x
 * labels thinned to fit. Each series is drawn up to the point reached by `progress`, and last
 * comes a vertical marker at `selectedIndex`. Both state objects are read on every draw, so
 * changing them redraws the chart.
 */
package app.chart

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class ChartDrawer(
    private val series: List<KpiData>,
    private val percent: Boolean,
    private val gridColor: Color,
    private val period: TimeRange,
    private val labels: List<String>?,
    private val labelColor: Color,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val selectedIndex: MutableState<Int?>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val chartWidth = drawScope.size.width - 56f - 8f
        val chartHeight = drawScope.size.height - 36f - 8f
        // The x positions come from the first series and every series uses them, so `series` must
        // not be empty; `first()` throws otherwise.
        val numXLabels = series.first().dataPoints.size
        val originalMin = series.minOf { it.dataPoints.minOrNull() ?: 0f }
        val originalMax = series.maxOf { it.dataPoints.maxOrNull() ?: 0f }
        // Example: a min of 3 and a max of 100 gives 100 > 60, so the chart normalizes. A min of
        // 0.5 counts as 1, so a max of 15 stays under 20 and the chart does not normalize.
        val shouldNormalize = percent || (series.size > 1 && originalMax > 20 * (if (originalMin < 1f) 1f else originalMin))
        // Only when every series is one of these count metrics are the steps forced to whole
        // numbers.
        val isKpiData = series.all { listOf(DashboardMetric.ORDERS, DashboardMetric.VISITORS, DashboardMetric.PHONE_VIEWS, DashboardMetric.TIMES_SEEN).contains(it.type) }
        val (combinedMin, combinedMax, gridValues) = when {
            shouldNormalize -> Triple(0f, 1f, List(5) { it / 4f })
            // When nothing is above zero, the axis is fixed at 0..5, so any negative points are
            // later clamped to the bottom edge.
            originalMax <= 0 -> Triple(0f, 5f, List(6) { it.toFloat() })
            else -> {
                // Round the step up to 1, 2, 5 or 10 times a power of ten
                val range = originalMax - originalMin
                // Example: min 0 and max 130 give a step of 32.5, a magnitude of 10 and a
                // normalized value of 3.25, so the step becomes 50. The axis then runs 0..150 with
                // lines at 0, 50, 100 and 150.
                var niceStep = (if (range < 1f) 1f else range) / 4
                val magnitude = 10.0.pow(floor(log10(niceStep).toDouble())).toFloat()
                val normalized = niceStep / magnitude
                niceStep = when {
                    normalized > 5f -> magnitude * 10f
                    normalized > 2f -> magnitude * 5f
                    normalized > 1f -> magnitude * 2f
                    else -> magnitude
                }
                // Count metrics get a step of at least 1 and always a whole number, so no line
                // gets a fractional label.
                if (isKpiData && niceStep < 1f) niceStep = 1f else if (isKpiData) niceStep = ceil(niceStep)
                val minVal = floor(originalMin / niceStep) * niceStep
                val maxVal = ceil(originalMax / niceStep) * niceStep
                var currentY = minVal
                val values = mutableListOf<Float>()
                while (currentY <= maxVal) {
                    values.add(currentY)
                    currentY += niceStep
                    // Stops after 11 values, whatever the range.
                    if (values.size > 10) break
                }
                Triple(minVal, maxVal, if (values.size < 2) listOf(minVal, maxVal) else values)
            }
        }
        // A span below 1 counts as 1, which keeps the division below from blowing up on a flat
        // axis.
        val valueRange = if (combinedMax - combinedMin < 1f) 1f else combinedMax - combinedMin
        gridValues.forEach { value ->
            val y = 8f + chartHeight - ((value - combinedMin) / valueRange) * chartHeight
            // Only grid lines that fall inside the plot area are drawn.
            if (y in 8f..8f + chartHeight) {
                drawScope.drawLine(gridColor, Offset(56f, y), Offset(56f + chartWidth, y), 1f)
                // In normalized mode 0.25 is shown as "25%".
                val label = if (shouldNormalize) String.format(Locale.getDefault(), "%.0f%%", value * 100) else formatKpiValue(value, null)
                drawScope.drawContext.canvas.nativeCanvas.drawText(label, 6f, y + 8f, Paint().apply { color = labelColor.toArgb(); textSize = 26f })
            }
        }
        val defaultLabels = when (period) {
            TimeRange.DAYS_7 -> listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
            TimeRange.WEEK -> (1..8).map { "W$it" }
            TimeRange.MONTH -> (1..30).map { "$it" }
            TimeRange.YEAR -> listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
        }
        // Extra labels keep the last ones; missing labels are padded at the front
        val correctedLabels = if (labels != null) if (labels.size == numXLabels) labels else if (labels.size > numXLabels) labels.takeLast(numXLabels) else List(numXLabels - labels.size) { "" } + labels else defaultLabels.take(numXLabels)
        // A single point sits at the left edge.
        val stepX = if (numXLabels > 1) chartWidth / (numXLabels - 1) else chartWidth
        val axisPaint = Paint().apply { color = labelColor.toArgb(); textSize = 24f; textAlign = Paint.Align.CENTER }
        // This is how many 60dp slots fit across the plot.
        val centralAxisWidth = (chartWidth / with(drawScope) { 60.dp.toPx() }).toInt()
        // Example: 600 px with 60dp = 150 px fits 4 slots, so 12 points give a skip of 3 and
        // labels at 0, 3, 6 and 9. If no slot fits, or all points fit, every label is drawn.
        val labelSkip = if (centralAxisWidth in 1 until numXLabels) ceil(numXLabels.toFloat() / centralAxisWidth).toInt() else 1
        correctedLabels.forEachIndexed { index, label ->
            if (index % labelSkip == 0) {
                drawScope.drawContext.canvas.nativeCanvas.drawText(label, 56f + index * stepX, drawScope.size.height - 8f, axisPaint)
            }
        }
        series.forEach { kpiData ->
            val points = kpiData.dataPoints
            val currentMin = points.minOrNull() ?: 0f
            val currentMax = points.maxOrNull() ?: 0f
            // This per-series span is used only in normalized mode.
            val currentRange = if (currentMax - currentMin > 0) currentMax - currentMin else 0f
            val dataPoints = points.mapIndexed { index, value ->
                val x = 56f + index * stepX
                // Normalized series fill the full height between their own min and max. A flat
                // series sits at mid height.
                val yRatio = if (!shouldNormalize) (value - combinedMin) / valueRange else if (currentRange > 0) (value - currentMin) / currentRange else .5f
                // Clamping keeps points outside the axis range, such as negatives on the 0..5
                // axis, on the plot edge.
                val y = (8f + chartHeight - yRatio * chartHeight).coerceIn(8f, 8f + chartHeight)
                Offset(x, y)
            }
            val progressFloat = progress.value
            // Example: 5 points at progress 0.6 give 2.4, so points 0 to 2 are joined fully and
            // the line runs 40% of the way toward point 3. `max(0, …)` covers an empty series,
            // where size - 1 is -1.
            val visibleCount = max(0, (progressFloat * (dataPoints.size - 1)).toInt())
            val fraction = progressFloat * (dataPoints.size - 1) - visibleCount
            val path = Path().apply {
                if (dataPoints.isNotEmpty()) {
                    moveTo(dataPoints[0].x, dataPoints[0].y)
                    for (index in 1..visibleCount) lineTo(dataPoints[index].x, dataPoints[index].y)
                    if (visibleCount < dataPoints.size - 1) {
                        val current = dataPoints[visibleCount]
                        val next = dataPoints[visibleCount + 1]
                        lineTo(current.x + fraction * (next.x - current.x), current.y + fraction * (next.y - current.y))
                    }
                }
            }
            // The fill copies the line and closes it down to the bottom edge, under the first and
            // last points.
            if (!path.isEmpty) {
                drawScope.drawPath(Path().apply {
                    addPath(path)
                    lineTo(dataPoints.last().x, 8f + chartHeight)
                    lineTo(dataPoints.first().x, 8f + chartHeight)
                    close()
                }, Brush.verticalGradient(listOf(kpiData.color.copy(alpha = .14f), Color.Transparent)))
            }
            drawScope.drawPath(path, kpiData.color, style = Stroke(width = 3.5f, cap = StrokeCap.Round))
            // Full dots mark each point already reached.
            repeat(min(visibleCount + 1, dataPoints.size)) { index -> drawScope.drawCircle(kpiData.color, 5f, dataPoints[index]) }
            // A smaller dot marks the moving tip while the line is still between two points.
            if (visibleCount in 0 until dataPoints.size - 1) {
                val current = dataPoints[visibleCount]
                val next = dataPoints[visibleCount + 1]
                drawScope.drawCircle(kpiData.color, 4f, Offset(current.x + fraction * (next.x - current.x), current.y + fraction * (next.y - current.y)))
            }
        }
        // Null means nothing is selected. An index outside the points draws no marker.
        selectedIndex.value?.let { index ->
            if (index in 0 until numXLabels) {
                val x = 56f + index * stepX
                drawScope.drawLine(labelColor.copy(alpha = .6f), Offset(x, 8f), Offset(x, 8f + chartHeight), 1.5f)
            }
        }
    }
}
