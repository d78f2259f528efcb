/*
 * Holds the state behind a seller dashboard: KPI cards, chart labels, the chosen time range, chart
 * overlay choices and loading and error flags, all exposed as read-only StateFlows. It watches the
 * user repository's active account and loads data whenever a seller id appears or changes. Each
 * load asks the seller repository for bucketed KPI series, builds labels of the same length, and
 * then overwrites some series with counts rebuilt from wallet transactions, orders and per-product
 * analytics. Changing the time range starts a fresh load, and any newer load cancels the one still
 * running.
 */
package com.zalrotor.app.selling.sellerDashboard

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.viewModelScope
import app.chart.DashboardMetric
import app.chart.KpiData
import app.chart.TimeRange
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.payment.data.model.TransactionType
import com.zalrotor.app.payment.data.repository.PayoutDataMarker
import com.zalrotor.app.payment.data.repository.PayoutRepository
import com.zalrotor.app.selling.data.SellerKpisResponse
import com.zalrotor.app.selling.data.SellerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import io.github.jan.supabase.exceptions.RestException
import theme.KpiMetricsColor
import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The assisted seller id only seeds the first state; after that the active account id from the
 * user repository decides which seller is loaded.
 */
class SellerDashboardViewModel @AssistedInject constructor(
    val sellerRepository: SellerRepository,
    private val payoutRepository: PayoutDataMarker,
    private val dispatchers: DispatcherProvider,
    val userRepository: UserRepositoryDefaults,
    @Assisted private val initialSellerAccountId: String?
) : ViewModel() {

    private val tag = "SellerDashboardVM"


    /**
     * True when the initial id still has content after the personal-account prefix is removed; the
     * observer updates it on every id change.
     */
    private val _isSeller = MutableStateFlow(cleanSellerAccountId(initialSellerAccountId) != null)
    val isSeller: StateFlow<Boolean> = _isSeller.asStateFlow()

    /**
     * The cleaned id that state was last built for; the observer compares each new id against it,
     * and every load reads it when it starts.
     */
    private var currentAccountId: String? = cleanSellerAccountId(initialSellerAccountId)


    /**
     * Kept so that starting a new load can cancel the previous one, so an older response cannot
     * overwrite newer data.
     */
    private var loadJob: Job? = null

    private val _isKpiLoading = MutableStateFlow(false)
    val isKpiLoading: StateFlow<Boolean> = _isKpiLoading.asStateFlow()

    private val _lastError = MutableStateFlow<String?>(null)
    val lastError: StateFlow<String?> = _lastError.asStateFlow()

    private val _timeRange = MutableStateFlow(TimeRange.DAYS_7)
    val timeRange: StateFlow<TimeRange> = _timeRange.asStateFlow()

    /**
     * Empty means there is nothing to show: no seller, a reset after an id change, or a failed
     * load with nothing recovered.
     */
    private val _kpis = MutableStateFlow<List<KpiData?>>(emptyList())
    val kpis: StateFlow<List<KpiData?>> = _kpis.asStateFlow()

    private val _overlaySelected = MutableStateFlow<Set<DashboardMetric>>(emptySet())
    val overlaySelected: StateFlow<Set<DashboardMetric>> = _overlaySelected.asStateFlow()
    private val _normalizeCharts = MutableStateFlow(false)
    val normalizeCharts: StateFlow<Boolean> = _normalizeCharts.asStateFlow()

    /**
     * Defaults to TIMES_SEEN and is reset after each successful load if the chosen metric is no
     * longer in the list.
     */
    private val _topSelectedKpi = MutableStateFlow(DashboardMetric.TIMES_SEEN)
    val topSelectedKpi: StateFlow<DashboardMetric> = _topSelectedKpi.asStateFlow()
    /**
     * Always has as many entries as the load asked buckets for, and each KPI series has the same
     * length.
     */
    private val _chartLabels = MutableStateFlow<List<String>>(emptyList())
    val chartLabels: StateFlow<List<String>> = _chartLabels.asStateFlow()

    init {

//        Auth logic
        observeIdentityChanges()
    }

//    Auth logic
    private fun observeIdentityChanges() {

        // A change of seller forces a refresh and cancels any load already running. The same
        // non-null seller with no KPIs and no load running triggers a normal load. This covers the
        // first emission, which usually matches the id set at construction and so would not count
        // as a change.
        viewModelScope.launch {
            userRepository.activeAccountId
            .collect { activeRawId ->
                val newSellerId = cleanSellerAccountId(activeRawId)

                if (newSellerId != currentAccountId) {
                    currentAccountId = newSellerId
                    _isSeller.value = newSellerId != null

                    if (newSellerId != null) {
                        loadDashboardData(forceRefresh = true)
                    } else {
                        _kpis.value = emptyList()
                    }
                } else if (newSellerId != null && _kpis.value.isEmpty() && !_isKpiLoading.value) {
                    loadDashboardData()
                }
            }
        }
    }


//    Auth logic
    private fun cleanSellerAccountId(id: String?): String? {
        // Removes every occurrence of the prefix, so "personal_account_abc" gives "abc". An id
        // that was only the prefix, or only blanks, gives null and so counts as not a seller.
        val rawId = id?.replace("personal_account_", "") ?: return null
        return if (rawId.isBlank()) null else rawId
    }



    /**
     * Trimming keeps the first entries, while padding puts zeros in front so the data sits in the
     * latest buckets. For example, 5 values with a target of 7 become two zeros followed by the 5
     * values.
     */
    private fun padOrTrimDoubleSeries(series: List<Double>, targetLen: Int): List<Double> {
        return when {
            series.size == targetLen -> series
            series.size > targetLen -> series.take(targetLen)
            else -> List(targetLen - series.size) { 0.0 } + series
        }
    }

    /**
     * Maps a date to its chart bucket, counting from the oldest bucket. The result is null when
     * the date falls outside 0 until targetLen or when the unit is unknown, and callers then drop
     * that record.
     */
    private fun bucketIndexForDate(
        date: LocalDate,
        periods: Int,
        unit: String,
        targetLen: Int,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Int? {
        val now = LocalDate.now(zoneId)
        return when (unit) {
            "day" -> {
                // For example, with 7 periods and today the 10th, the window starts on the 4th, so
                // a date on the 6th lands in bucket 2.
                val start = now.minusDays((periods - 1).toLong())
                java.time.temporal.ChronoUnit.DAYS.between(start, date).toInt()
                    .takeIf { it in 0 until targetLen }
            }
            "week" -> {
                // Finds the Monday of the current week, which is today itself on a Monday. The
                // window starts periods - 1 weeks before it.
                val monday = generateSequence(now) { it.minusDays(1) }
                    .first { it.dayOfWeek == java.time.DayOfWeek.MONDAY }
                val start = monday.minusWeeks((periods - 1).toLong())
                // floorDiv makes dates before the window negative rather than rounding them up to
                // 0, so the range check rejects them.
                Math.floorDiv(java.time.temporal.ChronoUnit.DAYS.between(start, date), 7L).toInt()
                    .takeIf { it in 0 until targetLen }
            }
            "month" -> {
                // Both ends are moved to the first of their month, so only whole calendar months
                // are counted.
                val start = now.minusMonths((periods - 1).toLong()).withDayOfMonth(1)
                val end = date.withDayOfMonth(1)
                java.time.temporal.ChronoUnit.MONTHS.between(start, end).toInt()
                    .takeIf { it in 0 until targetLen }
            }
            else -> null
        }
    }

    /**
     * Accepts three formats in turn, and the first one that parses wins. Each runCatching swallows
     * a parse failure so the next format is tried, and the return inside the inline lambda leaves
     * the whole function.
     */
    private fun parseLocalDate(raw: String?): LocalDate? {
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isBlank()) return null

        // A timestamp with an offset keeps the date at its own offset and is not converted to the
        // device zone.
        runCatching { return OffsetDateTime.parse(trimmed).toLocalDate() }

        runCatching {
            // A UTC instant is moved to the device zone first, so a time near midnight can fall on
            // a different day than the one it shows in UTC.
            return Instant.parse(trimmed)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
        }

        runCatching {
            // As a last try, the first ten characters are read as an ISO date, which covers
            // date-time strings that have no offset.
            return LocalDate.parse(trimmed.take(10))
        }

        return null
    }

    /**
     * The labels mark the start of each week, with the current week last. The output uses the same
     * Monday-based window as the "week" bucket indexing.
     */
    private fun generateWeekStartLabels(
        count: Int,
        firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
        zoneId: ZoneId = ZoneId.systemDefault(),
        locale: Locale = Locale.getDefault()
    ): Pair<LocalDate, List<String>> {
        val today = LocalDate.now(zoneId)
        val startDate = generateSequence(today) { it.minusDays(1) }
            .first { it.dayOfWeek == firstDayOfWeek }
        val firstBucket = startDate.minusWeeks((count - 1).toLong())
        val bucketDates = (0 until count).map { firstBucket.plusWeeks(it.toLong()) }
        val formatter = DateTimeFormatter.ofPattern("d MMM", locale)
        val labels = bucketDates.map { it.format(formatter) }
        return Pair(bucketDates.first(), labels)
    }

    private fun generateLastNMonthLabels(
        n: Int,
        zoneId: ZoneId = ZoneId.systemDefault(),
        locale: Locale = Locale.getDefault()
    ): Pair<LocalDate, List<String>> {
        val today = LocalDate.now(zoneId)
        // Starts on the first of the month n - 1 months back, matching the "month" bucket window.
        val start = today.minusMonths((n - 1).toLong()).withDayOfMonth(1)
        val formatter = DateTimeFormatter.ofPattern("MMM", locale)
        val labels = (0 until n).map { i -> start.plusMonths(i.toLong()).format(formatter) }
        return Pair(start, labels)
    }

    private fun generateRollingDailyLabels(
        n: Int,
        zoneId: ZoneId = ZoneId.systemDefault(),
        locale: Locale = Locale.getDefault()
    ): Pair<LocalDate, List<String>> {
        val today = LocalDate.now(zoneId)
        val start = today.minusDays((n - 1).toLong())
        // Labels are short weekday names, oldest first, ending with today.
        val formatter = DateTimeFormatter.ofPattern("EEE", locale)
        val labels = (0 until n).map { i ->
            start.plusDays(i.toLong()).format(formatter)
        }
        return Pair(start, labels)
    }

    /**
     * The result always has exactly expectedBuckets entries, so its size can safely be used as the
     * series length elsewhere.
     */
    fun buildLabelsForTimeRange(
        timeRange: TimeRange,
        serverLabels: List<String>?,
        expectedBuckets: Int
    ): List<String> {
        if (timeRange == TimeRange.MONTH) {
            // MONTH ignores server labels and numbers its four weekly buckets instead.
            return List(expectedBuckets) { i -> "Wk ${i + 1}" }
        }

        // Blank labels are dropped before the count check, so a server list with blanks may be
        // padded.
        val clean = serverLabels
            ?.filter { !it.isBlank() }
            ?: emptyList()

        if (clean.isNotEmpty()) {
            return when {
                clean.size == expectedBuckets -> clean
                clean.size > expectedBuckets -> clean.take(expectedBuckets)
                else -> {
                    val pad = expectedBuckets - clean.size
                    // Padding goes in front, like padOrTrimDoubleSeries, so the real labels line
                    // up with the latest buckets.
                    List(pad) { "" } + clean
                }
            }
        }

        // Local labels are only built when the server sent none that are usable. MONTH has already
        // returned above.
        return when (timeRange) {
            TimeRange.DAYS_7 -> generateRollingDailyLabels(expectedBuckets).second
            TimeRange.WEEK -> generateWeekStartLabels(expectedBuckets, DayOfWeek.MONDAY).second
            TimeRange.YEAR -> generateLastNMonthLabels(expectedBuckets).second
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun loadDashboardData(forceRefresh: Boolean = false) {
        val sellerId = currentAccountId

        Log.d(tag, "loadDashboardData called. Refresh=$forceRefresh, ID=$sellerId")

        // A forced refresh goes through even while a load is running and cancels it below.
        if (_isKpiLoading.value && !forceRefresh) return

        if (sellerId == null) {
            _isKpiLoading.value = false
            return
        }


        Log.d(tag, "Starting fetch for seller: $sellerId")
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isKpiLoading.value = true
            _lastError.value = null
            try {
                // Bucket count and size per range, for example MONTH asks for 4 weekly buckets
                // and YEAR for 12 monthly ones.
                val (periods, granularity) = when (_timeRange.value) {
                    TimeRange.DAYS_7 -> 7 to "day"
                    TimeRange.WEEK -> 8 to "week"
                    TimeRange.MONTH -> 4 to "week"
                    TimeRange.YEAR -> 12 to "month"
                }
                // Both outcomes are handled on purpose. On failure an all-zero response is still
                // built and repaired, so local sources can fill the dashboard when the KPI call
                // fails.
                val fetchResult = sellerRepository.fetchSellerKpis(sellerId, periods, granularity)
                fetchResult.onSuccess { response ->
                    val labels = buildLabelsForTimeRange(_timeRange.value, response.labels, periods)
                    _chartLabels.value = labels
                    val kpis = mapSellerKpisResponseToKpiData(response, labels.size)
                    val repaired = repairZeroKpisFromAuthoritativeSources(
                        sellerId, kpis, labels.size, periods, granularity
                    )
                    _kpis.value = repaired
                    // Keep the selected KPI if it is still present, otherwise fall back to the first one
                    if (repaired.none { it.type == _topSelectedKpi.value }) {
                        // If the list is empty this falls back to TIMES_SEEN.
                        _topSelectedKpi.value = repaired.firstOrNull()?.type ?: DashboardMetric.TIMES_SEEN
                    }
                }
                fetchResult.onFailure { error ->
                    Log.e(tag, "loadSellerKpiData failed", error)
                    val labels = buildLabelsForTimeRange(_timeRange.value, null, periods)
                    _chartLabels.value = labels
                    val kpis = mapSellerKpisResponseToKpiData(SellerKpisResponse(), labels.size)
                    val repaired = repairZeroKpisFromAuthoritativeSources(
                        sellerId, kpis, labels.size, periods, granularity
                    )
                    // Show repaired data only if at least one value is non-zero
                    if (repaired.any { kpi -> kpi.dataPoints.any { it > 0f } }) {
                        _kpis.value = repaired
                    } else {
                        // The error is only shown when nothing could be rebuilt. Otherwise partial
                        // data is shown with no error message.
                        _lastError.value = when (error) {
                            is RestException -> "Server error (${error.statusCode})"
                            is java.io.IOException -> "Network error."
                            else -> "An unexpected error occurred."
                        }
                        _kpis.value = emptyList()
                    }
                }
            } catch (e: Exception) {
                // Cancellation is re-thrown so that a load replaced by a newer one is not reported
                // as an error and does not clear the KPIs.
                if (e is CancellationException) throw e
                Log.e(tag, "Exception in loadSellerKpiData", e)
                _lastError.value = "An unexpected error occurred."
                _kpis.value = emptyList()
            } finally {
                // Runs on every path; a load replaced by a newer one leaves the flag to that load.
                if (isActive) _isKpiLoading.value = false
            }
        }
    }

    /**
     * Rebuilds series from three sources, each only when its call succeeds: cleared sales for
     * REVENUE, orders for ORDERS, and product analytics for PHONE_VIEWS and TIMES_SEEN. A source
     * whose buckets are all zero adds nothing. The same periods and unit used in the KPI request
     * place each record in a bucket, so the rebuilt series line up with the labels.
     */
    private suspend fun repairZeroKpisFromAuthoritativeSources(
        sellerAccountId: String,
        kpis: List<KpiData>,
        labelsCount: Int,
        periods: Int,
        unit: String
    ): List<KpiData> {
        val updates = mutableMapOf<DashboardMetric, List<Double>>()

        (payoutRepository as PayoutRepository).getWalletDetails(sellerAccountId).onSuccess { ownerPayouts ->
            val revenueBuckets = MutableList(labelsCount) { 0.0 }
            ownerPayouts.transactions
                .filter { it.type == TransactionType.SALE_CLEARED }
                .forEach { txn ->
                    val localDate = parseLocalDate(txn.createdAt)
                    val idx = localDate?.let { bucketIndexForDate(it, periods, unit, labelsCount) }
                    if (idx != null) {
                        // Uses the gross amount when it is present and the net amount otherwise.
                        revenueBuckets[idx] += txn.grossAmount ?: txn.amount
                    }
                }
            if (revenueBuckets.any { it > 0.0 }) {
                updates[DashboardMetric.REVENUE] = revenueBuckets
            }
        }

        sellerRepository.getSellerOrders(sellerAccountId).onSuccess { sellerOrders ->
            val orderBuckets = MutableList(labelsCount) { 0.0 }
            sellerOrders.forEach { order ->
                val localDate = parseLocalDate(order.orderDate)
                val idx = localDate?.let { bucketIndexForDate(it, periods, unit, labelsCount) }
                if (idx != null) {
                    orderBuckets[idx] += 1.0
                }
            }
            if (orderBuckets.any { it > 0.0 }) {
                updates[DashboardMetric.ORDERS] = orderBuckets
            }
        }

        sellerRepository.listSellerProducts(sellerAccountId).onSuccess { inventory ->
            var phoneViewsBuckets = MutableList(labelsCount) { 0.0 }
            var timesSeenBuckets = MutableList(labelsCount) { 0.0 }
            var analyticsAvailable = false

            // Per-product series are fetched one after another and summed bucket by bucket. A
            // single successful product is enough to mark analytics as available.
            inventory.forEach { item ->
                sellerRepository.getAllProductTimeseries(item.id, periods, unit).onSuccess { report ->
                    analyticsAvailable = true
                    addSeries(phoneViewsBuckets, report.phoneView?.map { it.value } ?: emptyList(), labelsCount)
                    addSeries(timesSeenBuckets, report.timesSeen?.map { it.value } ?: emptyList(), labelsCount)
                }
            }

            // Fall back to the lifetime totals in the latest bucket when no series data arrived
            if (!analyticsAvailable || phoneViewsBuckets.all { it == 0.0 }) {
                val latestPhoneViews = inventory.sumOf { it.phoneViews ?: 0L }.toDouble()
                // This puts the lifetime total into the latest bucket only. It relies on
                // labelsCount being at least 1, which holds because it equals the period count of
                // the request.
                phoneViewsBuckets[labelsCount - 1] = latestPhoneViews
            }
            if (!analyticsAvailable || timesSeenBuckets.all { it == 0.0 }) {
                val latestTimesSeen = inventory.sumOf { it.timesSeen ?: 0L }.toDouble()
                timesSeenBuckets[labelsCount - 1] = latestTimesSeen
            }

            if (phoneViewsBuckets.any { it > 0.0 }) updates[DashboardMetric.PHONE_VIEWS] = phoneViewsBuckets
            if (timesSeenBuckets.any { it > 0.0 }) updates[DashboardMetric.TIMES_SEEN] = timesSeenBuckets
        }

        if (updates.isEmpty()) return kpis

        // REVENUE and ORDERS always take the rebuilt series when it has any value. The other
        // metrics only replace a server series that sums to zero, so nonzero server analytics win.
        return kpis.map { current ->
            val replacement = updates[current.type] ?: return@map current
            val currentTotal = current.dataPoints.sum()
            val shouldReplace = when (current.type) {
                DashboardMetric.REVENUE, DashboardMetric.ORDERS -> replacement.sum() > 0.0
                else -> currentTotal == 0f && replacement.sum() > 0.0
            }
            if (shouldReplace) buildKpiData(current.type, replacement) else current
        }
    }

    fun setTopKpi(type: DashboardMetric) {
        _topSelectedKpi.value = type
    }

    fun toggleOverlayKpi(type: DashboardMetric) {
        val cur = _overlaySelected.value.toMutableSet()
        // A copy is edited and assigned back, because changing the current set in place would
        // leave the StateFlow value unchanged and nothing would be emitted.
        if (cur.contains(type)) cur.remove(type) else cur.add(type)
        _overlaySelected.value = cur
    }

    fun updateNormalizeCharts(enabled: Boolean) {
        _normalizeCharts.value = enabled
    }

    fun updateTimeRange(newRange: TimeRange) {
        // Picking the range that is already selected does not reload.
        if (_timeRange.value == newRange) return
        _timeRange.value = newRange
        loadDashboardData(forceRefresh = true)
    }

    private fun addSeries(target: MutableList<Double>, source: List<Double>, labelsCount: Int) {
        // The source is fitted to labelsCount first, so a longer or shorter product series cannot
        // index past the target.
        padOrTrimDoubleSeries(source, labelsCount).forEachIndexed { index, value -> target[index] += value }
    }

    /**
     * Compares the last bucket with the one before it. For example, 4 then 6 gives 50%. When the
     * previous bucket is 0, the result is 100% if the last bucket has any value and 0% if it does
     * not.
     */
    private fun percentDelta(dataPoints: List<Double>): Float {
        if (dataPoints.size < 2) return 0f
        val curr = dataPoints.lastOrNull() ?: 0.0
        val prev = dataPoints.getOrNull(dataPoints.size - 2) ?: 0.0
        return if (prev != 0.0) (((curr - prev) / prev) * 100.0).toFloat() else if (curr > 0.0) 100f else 0f
    }

    private fun formatKpiDisplayValue(type: DashboardMetric, values: List<Double>): String {
        // The card shows the sum over the whole window, not the latest bucket.
        val total = values.sum()
        return when (type) {
            // Revenue is rounded to a whole number and grouped by locale, without a short suffix.
            DashboardMetric.REVENUE -> "KES ${NumberFormat.getNumberInstance(Locale.getDefault()).format(total.roundToInt())}"
            else -> formatShortNumber(total)
        }
    }

    private fun formatShortNumber(value: Double): String {
        return when {
            // For example, 1,500 becomes "1.5K" and 2,300,000 becomes "2.3M". Values under 1,000
            // are rounded, so 999.6 shows as "1,000" and not as a K value.
            value >= 1_000_000 -> String.format(Locale.getDefault(), "%.1fM", value / 1_000_000.0)
            value >= 1_000 -> String.format(Locale.getDefault(), "%.1fK", value / 1_000.0)
            else -> NumberFormat.getNumberInstance(Locale.getDefault()).format(value.roundToInt())
        }
    }

    private fun buildKpiData(type: DashboardMetric, values: List<Double>): KpiData {
        val display = formatKpiDisplayValue(type, values)
        val delta = percentDelta(values)

        // Every metric shown here has a branch, and since there is no else branch, a new metric
        // needs its own color.
        val color = when (type) {
            DashboardMetric.ORDERS -> KpiMetricsColor.Orders
            DashboardMetric.REVENUE -> KpiMetricsColor.Revenue
            DashboardMetric.VISITORS -> KpiMetricsColor.Visitors
            DashboardMetric.PHONE_VIEWS -> KpiMetricsColor.PhoneViews
            DashboardMetric.TIMES_SEEN -> KpiMetricsColor.TimesSeen
        }
        return KpiData(type, display, delta, color, values.map { it.toFloat() })
    }

    /**
     * Every returned list has five KPIs in a fixed order, each series exactly labelsCount long.
     * Missing server series become all zeros.
     */
    fun mapSellerKpisResponseToKpiData(resp: SellerKpisResponse, labelsCount: Int): List<KpiData> {
        val timesSeen = padOrTrimDoubleSeries(resp.timesSeen, labelsCount)
        val phoneViews = padOrTrimDoubleSeries(resp.phoneViews, labelsCount)
        val views = padOrTrimDoubleSeries(resp.visitors, labelsCount)
        val orders = padOrTrimDoubleSeries(resp.orders, labelsCount)
        val revenue = padOrTrimDoubleSeries(resp.revenue, labelsCount)

        return listOf(
            buildKpiData(DashboardMetric.REVENUE, revenue),
            buildKpiData(DashboardMetric.ORDERS, orders),
            buildKpiData(DashboardMetric.VISITORS, views),
            buildKpiData(DashboardMetric.PHONE_VIEWS, phoneViews),
            buildKpiData(DashboardMetric.TIMES_SEEN, timesSeen),
        )
    }

    /**
     * Lets the caller supply the starting seller id when the ViewModel is created, while the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(sellerAccountId: String?): SellerDashboardViewModel
    }
}
