/*
 * Draws the seller dashboard: SellerTabScreen collects the view model's flows, sends an account
 * that is not a seller to the seller plans route, and otherwise lays out period chips, KPI cards,
 * the chart and the compare and normalize controls. Each user choice goes back to the view model
 * through updateTimeRange, setTopKpi, toggleOverlayKpi, updateNormalizeCharts or
 * loadDashboardData, and the view model's flows then recompose the screen. The chosen KPI and the
 * KPIs compared with it form one series list. KPIChartWithAxes animates that list and hands it to
 * ChartDrawer together with the tapped bucket index. formatKpiValue gives the short value text.
 */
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.zalrotorAccountModuleColors
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.selling.sellerDashboard.ComposableSingletons
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel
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
    // The border colour goes to ChartDrawer for the grid and textSecondary for the period labels.
    val colors = zalrotorAccountModuleColors()
    // The lines grow in from the left each time the series or period change.
    val progress = remember { Animatable(0f) }
    // Keyed on the series and the period, so a new selection restarts the effect. snapTo sets the
    // progress to 0 at once, then it runs to 1 over 900 ms. A recomposition with equal keys leaves
    // a finished animation at 1.
    LaunchedEffect(dataPoints, selectedRange) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(900))
    }
    // The tapped bucket, or null for none. It is remembered across recompositions, handed to
    // ChartDrawer for drawing, and written in this file only by the tap handler below.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    // ChartDrawer reads the point count from the first series, so nothing is drawn without one.
    if (dataPoints.isEmpty()) return
    // The first series sets the bucket count for tap hit-testing, and that count is also the
    // pointerInput key.
    val numPoints = dataPoints.first().dataPoints.size
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
            .pointerInput(numPoints) {
                // pointerInput(numPoints) restarts this detector when the count changes, so the
                // handler does not keep using a stale count.
                detectTapGestures { offset ->
                    // Same geometry as ChartDrawer: 56 px on the left, 8 px on the right.
                    val chartWidth = size.width - 56f - 8f
                    // With one point the whole width is one step. Taps in the left half round to
                    // index 0, and taps in the right half round to 1, which is out of range.
                    val stepX = if (numPoints > 1) chartWidth / (numPoints - 1) else chartWidth
                    // Rounds to the nearest bucket. With size.width 1064 and 11 points, chartWidth
                    // is 1000 and stepX is 100, so a tap at x 300 gives (300 - 56) / 100 = 2.44,
                    // which is index 2. A tap at x 0 gives -0.56, which rounds to -1.
                    val index = ((offset.x - 56f) / stepX).roundToInt()
                    // A tap on the already selected bucket, or one outside 0 until numPoints,
                    // clears the selection; a tap on any other bucket moves the selection there.
                    // With zero points the range is empty, so every tap clears it.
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
    // A selected card gets a 12% tint of the metric colour as background and a 1.5 dp border in
    // that colour. An unselected card uses the surface colour with no border.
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
            // displayValue is shown as KpiData provides it; the card applies no formatting of its
            // own.
            Text(kpiData.displayValue, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // A plus sign is added only for zero or positive changes, because the format already
            // prints the minus of negative ones. So 3.456 shows "+3.5%" in green and -2.04 shows
            // "-2.0%" in red. The default locale decides the decimal separator.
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
    // The thresholds are checked from the largest down, so 2,300,000 takes the M branch rather
    // than the K branch. Values under 1000, negative ones included, are only rounded: -1500 gives
    // "-1500" and 999.6 gives "1000".
    val text = when {
        value >= 1_000_000f -> String.format(Locale.getDefault(), "%.1fM", value / 1_000_000f)
        value >= 1_000f -> String.format(Locale.getDefault(), "%.1fK", value / 1_000f)
        else -> value.roundToInt().toString()
    }
    // Only REVENUE gets the currency prefix. A null type returns the bare number, as every other
    // metric does.
    return if (type == DashboardMetric.REVENUE) "KES $text" else text
}

/**
 * The seller dashboard: period choice, one compact card per KPI (tapping one charts it), the chart
 * of the chosen KPI with any compared KPIs laid over it, and the compare and normalize controls.
 * An account that is not a seller is offered the seller plans instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SellerTabScreen(viewModel: SellerDashboardViewModel, onNavigate: (ZalrotorRoute) -> Unit) {
    val colors = zalrotorAccountModuleColors()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // value recomposes the screen.
    val isSeller by viewModel.isSeller.collectAsStateWithLifecycle()
    val isLoading by viewModel.isKpiLoading.collectAsStateWithLifecycle()
    val lastError by viewModel.lastError.collectAsStateWithLifecycle()
    val timeRange by viewModel.timeRange.collectAsStateWithLifecycle()
    val kpis by viewModel.kpis.collectAsStateWithLifecycle()
    val overlaySelected by viewModel.overlaySelected.collectAsStateWithLifecycle()
    val normalizeCharts by viewModel.normalizeCharts.collectAsStateWithLifecycle()
    // topSelectedKpi decides which card is outlined, which series comes first in the chart and
    // which metric the compare row leaves out.
    val topSelectedKpi by viewModel.topSelectedKpi.collectAsStateWithLifecycle()
    val chartLabels by viewModel.chartLabels.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Seller Dashboard") },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.surface,
                    titleContentColor = colors.textPrimary
                )
            )
        },
        containerColor = colors.background
    ) { padding ->
        if (!isSeller) {
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Sign up as a seller to see your business performance.", color = colors.textPrimary)
                // Opens the upgrade route with the argument "seller"; the navigation itself is
                // done by onNavigate.
                Button(
                    onClick = { onNavigate(ZalrotorRoute.UpgradeToSellerRoute("seller")) },
                    modifier = Modifier.padding(top = 16.dp),
                    content = ComposableSingletons.viewPlansLabelLambda
                )
            }
            // Ends the Scaffold content here, so none of the dashboard below is composed for an
            // account that is not a seller.
            return@Scaffold
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The progress bar appears while isKpiLoading is true but hides nothing, so cards and
            // the chart from the last load stay on screen during a reload.
            AnimatedVisibility(visible = isLoading, content = ComposableSingletons.linearProgressLambda)
            // An error adds its message and a retry button that reloads with forceRefresh = true.
            // The rest of the dashboard is still drawn below it.
            lastError?.let { message ->
                Text(message, color = colors.danger)
                ErrorStateWithRetry(onRetry = { viewModel.loadDashboardData(forceRefresh = true) })
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Makes one chip per TimeRange in declaration order; only the chip equal to the
                // current range is selected.
                for (range in TimeRange.entries) {
                    FilterChip(
                        selected = range == timeRange,
                        onClick = { viewModel.updateTimeRange(range) },
                        label = { Text(range.label) }
                    )
                }
            }
            // Null entries in kpis are left out of both the cards and the chart series.
            val present = kpis.filterNotNull()
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(present) { kpi ->
                    KpiCardCompactSingle(kpi, kpi.type == topSelectedKpi, { viewModel.setTopKpi(kpi.type) })
                }
            }
            // The chosen KPI first, then the compared ones, so the chosen line sets the point count.
            val series = present.filter { it.type == topSelectedKpi } +
                present.filter { it.type != topSelectedKpi && it.type in overlaySelected }
            // The card has a fixed 320 dp height, and the chart fills it. When series is empty,
            // for example when the chosen KPI has no entry and nothing is compared, the card stays
            // blank.
            Card(
                modifier = Modifier.fillMaxWidth().height(320.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = colors.surface)
            ) {
                // normalizeCharts is passed as percent, so the switch below toggles the 0-100%
                // scaling.
                KPIChartWithAxes(series, timeRange, normalizeCharts, chartLabels)
            }
            Text("Compare", color = colors.textSecondary, fontSize = 12.sp)
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Offers every metric except the chosen one, and each chip's selection comes from
                // overlaySelected. A compared metric that becomes the chosen one is drawn only
                // once, as the first series, because of the type filter above.
                for (metric in DashboardMetric.values()) {
                    if (metric == topSelectedKpi) continue
                    FilterChip(
                        selected = metric in overlaySelected,
                        onClick = { viewModel.toggleOverlayKpi(metric) },
                        label = { Text(metric.label) }
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Normalize charts", color = colors.textPrimary, modifier = Modifier.weight(1f))
                Switch(checked = normalizeCharts, onCheckedChange = { viewModel.updateNormalizeCharts(it) })
            }
        }
    }
}

/** Shown when the dashboard could not be loaded: a retry button. */
@Composable
fun ErrorStateWithRetry(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Fills the width so the retry button is centred under the error text.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        TextButton(onClick = onRetry, content = ComposableSingletons.retryButtonLambda)
    }
}
