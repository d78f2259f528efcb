/*
 * Loads a product's metric time series from the seller repository and turns them into chart labels
 * and KPI summaries held as Compose state. A load starts on construction. Each time range change
 * cancels the running load job and starts a new one, so the newest request is the one that writes
 * state. A load maps the range to a bucket count and unit and fetches all series in one call. It
 * then builds labels and pads or trims every series to the label count before computing totals,
 * deltas and colors. A failed load is logged and leaves the previous kpis and labels in place.
 */
package com.zalrotor.app.selling.productMetrics

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.viewModelScope
import app.chart.DashboardMetric
import app.chart.KpiData
import app.chart.TimeRange
import com.zalrotor.app.selling.data.SellerRepository
import com.zalrotor.app.selling.data.SellerRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import theme.ThemeColors
import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Built through the assisted Factory below: callers pass productId and productTitle, and injection
 * supplies the repository.
 */
class ProductMetricsViewModel @AssistedInject constructor(
    private val sellerRepository: SellerRepository,
    @Assisted("productId") private val productId: String,
    @Assisted("productTitle") val productTitle: String
) : ViewModel() {

    private val tag = "ProductMetricsViewModel"

    /**
     * Starts at DAYS_7, so the load launched from init asks for 7 daily buckets.
     */
    var timeRange by mutableStateOf(TimeRange.DAYS_7)
        private set
    var kpis by mutableStateOf<List<KpiData>>(emptyList())
        private set
    var chartLabels by mutableStateOf<List<String>>(emptyList())
        private set
    var isLoading by mutableStateOf(false)
        private set

    /**
     * Kept so updateTimeRange can cancel a load still in flight before starting the next one.
     */
    private var loadJob: Job? = null

    init {
        loadJob = viewModelScope.launch { loadProductMetrics() }
    }

    fun updateTimeRange(newRange: TimeRange) {
        // Choosing the range already shown does nothing and triggers no reload.
        if (timeRange == newRange) return
        timeRange = newRange
        // Cancelling first keeps an older load from writing kpis or labels after the newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadProductMetrics() }
    }

    // Percentage change of the latest value against the one before it.
    private fun calculateDelta(values: List<Float>): Float {
        if (values.size < 2) return 0f
        val latestValue = values.lastOrNull() ?: 0f
        val previousValue = values.dropLast(1).lastOrNull() ?: 0f
        // Example: [10, 15] gives (15 - 10) / 10 * 100 = 50. A previous value of 0 with a latest
        // of 5 gives 100. Both 0 gives 0, and fewer than two values also gives 0.
        return if (previousValue != 0f) {
            ((latestValue - previousValue) / previousValue * 100.0).toFloat()
        } else if (latestValue > 0f) {
            100f
        } else {
            0f
        }
    }

    /**
     * Values from 1,000 up get one decimal and a suffix, so 1,240 becomes 1.2K and 2,500,000
     * becomes 2.5M. Smaller values are rounded to a whole number. Separators follow the default
     * locale.
     */
    private fun formatShortNumber(value: Double): String {
        return when {
            value >= 1_000_000 -> "%.1fM".format(Locale.getDefault(), value / 1_000_000)
            value >= 1_000 -> "%.1fK".format(Locale.getDefault(), value / 1_000)
            else -> NumberFormat.getNumberInstance(Locale.getDefault()).format(value.roundToInt())
        }
    }

    /**
     * The sum is taken over the padded series, but padding adds only zeros, so the total is
     * unchanged. Revenue shows the full rounded amount with a KES prefix.
     */
    private fun formatTotalValue(type: DashboardMetric, values: List<Float>): String {
        val sum = values.sum()
        return when (type) {
            DashboardMetric.REVENUE -> "KES " + NumberFormat.getNumberInstance(Locale.getDefault()).format(sum.roundToInt())
            else -> formatShortNumber(sum.toDouble())
        }
    }

    /**
     * Labels run oldest first and end with the current month. For example, n = 3 in March gives
     * Jan, Feb, Mar, and the first of January is returned as the start date.
     */
    private fun generateLastNMonthLabels(n: Int): Pair<LocalDate, List<String>> {
        val firstOfCurrentMonth = LocalDate.now(ZoneId.systemDefault()).withDayOfMonth(1)
        val startOfNMonthsAgo = firstOfCurrentMonth.minusMonths((n - 1).toLong())
        val labels = (0 until n).map { i ->
            startOfNMonthsAgo.plusMonths(i.toLong()).format(DateTimeFormatter.ofPattern("MMM", Locale.getDefault()))
        }
        return Pair(startOfNMonthsAgo, labels)
    }

    /**
     * The labels end with today. For example, 7 days starts 6 days back and yields seven weekday
     * abbreviations.
     */
    private fun generateRollingDailyLabels(days: Int): Pair<LocalDate, List<String>> {
        val today = LocalDate.now(ZoneId.systemDefault())
        val startDate = today.minusDays((days - 1).toLong())
        val formatter = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())
        val labels = (0 until days).map { i ->
            startDate.plusDays(i.toLong()).format(formatter)
        }
        return Pair(startDate, labels)
    }

    /**
     * Steps back at most six days to the latest startOfWeek on or before today, then goes count -
     * 1 weeks earlier. The returned date is the most recent week start. Labels run oldest first.
     */
    private fun generateWeekStartLabels(count: Int, startOfWeek: DayOfWeek): Pair<LocalDate, List<String>> {
        var mostRecentStartDay = LocalDate.now(ZoneId.systemDefault())
        while (mostRecentStartDay.dayOfWeek != startOfWeek) {
            mostRecentStartDay = mostRecentStartDay.minusDays(1)
        }
        val fromDate = mostRecentStartDay.minusWeeks((count - 1).toLong())
        val weekStartDates = (0 until count).map { i ->
            fromDate.plusWeeks(i.toLong())
        }
        val formatter = DateTimeFormatter.ofPattern("d MMM", Locale.getDefault())
        val newFromDate = weekStartDates.last()
        val labels = weekStartDates.map { it.format(formatter) }
        return Pair(newFromDate, labels)
    }

    /**
     * The when is an expression with no else branch, so it must cover every DashboardMetric value,
     * and a new metric needs a branch here.
     */
    private fun kpiColor(type: DashboardMetric): Color {
        return when (type) {
            DashboardMetric.TIMES_SEEN -> ThemeColors.kpiColor1
            DashboardMetric.PHONE_VIEWS -> ThemeColors.kpiColor2
            DashboardMetric.VISITORS -> ThemeColors.kpiColor3
            DashboardMetric.ORDERS -> ThemeColors.kpiColor4
            DashboardMetric.REVENUE -> ThemeColors.kpiColor5
        }
    }

    /**
     * MONTH always gets generated labels "Wk 1" to "Wk N". Other ranges use the non-blank server
     * labels only when at least expectedBuckets of them exist. For example, 8 expected with 6
     * present falls back to locally generated dates.
     */
    private fun buildLabelsForTimeRange(timeRange: TimeRange, serverLabels: List<String>?, expectedBuckets: Int): List<String> {
        if (timeRange == TimeRange.MONTH) {
            return (1..expectedBuckets).map { "Wk $it" }
        }
        val filtered = serverLabels?.filter { !it.isBlank() } ?: emptyList()
        if (filtered.isNotEmpty() && filtered.size >= expectedBuckets) {
            return filtered.take(expectedBuckets)
        }
        return when (timeRange) {
            TimeRange.DAYS_7 -> generateRollingDailyLabels(expectedBuckets).second
            TimeRange.WEEK -> generateWeekStartLabels(expectedBuckets, DayOfWeek.MONDAY).second
            // Already handled above
            TimeRange.MONTH -> throw NoWhenBranchMatchedException()
            TimeRange.YEAR -> generateLastNMonthLabels(expectedBuckets).second
        }
    }

    suspend fun loadProductMetrics() {
        isLoading = true
        try {
            // The first value is a bucket count, not always days: WEEK asks for 8 weekly buckets,
            // MONTH for 4 weekly and YEAR for 12 monthly.
            val (days, unit) = when (timeRange) {
                TimeRange.DAYS_7 -> 7 to "day"
                TimeRange.WEEK -> 8 to "week"
                TimeRange.MONTH -> 4 to "week"
                TimeRange.YEAR -> 12 to "month"
            }

            val report = (sellerRepository as SellerRepositoryImpl).getAllProductTimeseries(productId, days, unit)
            // After the fetch resumes, a cancelled load stops here before touching any state.
            if (!currentCoroutineContext().isActive) return

            // Returning here keeps the earlier kpis and labels, and finally still runs.
            report.exceptionOrNull()?.let {
                Log.e(tag, "Failed to load all product metrics", it)
                return
            }

            val allSeries = report.getOrThrow()

            val seriesMap = mapOf(
                DashboardMetric.TIMES_SEEN to (allSeries.timesSeen ?: emptyList()),
                DashboardMetric.PHONE_VIEWS to (allSeries.phoneView ?: emptyList()),
                DashboardMetric.VISITORS to (allSeries.visitors ?: emptyList()),
                DashboardMetric.ORDERS to (allSeries.orders ?: emptyList()),
                DashboardMetric.REVENUE to (allSeries.revenue ?: emptyList())
            )

            // mapOf keeps insertion order, so labels come from the first non-empty series in
            // TIMES_SEEN, PHONE_VIEWS, VISITORS, ORDERS, REVENUE order. Entries with a null label
            // are dropped.
            val firstNonEmptySeries = seriesMap.values.firstOrNull { it.isNotEmpty() }
            val serverLabels = firstNonEmptySeries?.mapNotNull { it.label }

            chartLabels = buildLabelsForTimeRange(timeRange, serverLabels, days)

            // Every series is aligned to the label count so each chart point lines up with a
            // label.
            val expectedCount = chartLabels.size

            kpis = seriesMap.map { (type, valuesRaw) ->
                val values = valuesRaw.map { it.value.toFloat() }
                val paddedFloats = padOrTrimFloatSeries(values, expectedCount)
                KpiData(type, formatTotalValue(type, paddedFloats), calculateDelta(paddedFloats), kpiColor(type), paddedFloats)
            }

        } catch (e: Exception) {
            Log.e(tag, "An unexpected error occurred in loadProductMetrics", e)
        } finally {
            // A cancelled load leaves isLoading alone so it does not clear the flag that the
            // replacing load has set.
            if (currentCoroutineContext().isActive) isLoading = false
        }
    }

    /**
     * Example with target 7: [3, 4] becomes five zeros followed by 3, 4, and a 9-value series
     * keeps its last 7. Zeros go in front so the newest values stay at the end, where
     * calculateDelta reads them.
     */
    private fun padOrTrimFloatSeries(series: List<Float>, targetLen: Int): List<Float> {
        if (series.size == targetLen) return series
        if (series.size > targetLen) return series.takeLast(targetLen)
        val pad = targetLen - series.size
        return List(pad) { 0f } + series
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("productId") productId: String, @Assisted("productTitle") productTitle: String): ProductMetricsViewModel
    }
}
