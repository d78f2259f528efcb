/*
 * Draws the product metrics screen: a top bar with the product title and a back button, then a
 * scrolling column with period filter chips, a row of compact KPI cards and a chart card.
 * ProductMetricsScreen reads the view model's KPIs, time range, chart labels and loading flag into
 * remembered derived State objects and passes those down, so the private composables read .value
 * themselves. Choosing a chip calls updateTimeRange on the view model, and the screen never
 * changes its data directly.
 */
@file:JvmName("ProductMetricsScreenKt")

package com.zalrotor.app.selling.productMetrics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.theme.AccountModuleColors
import app.account.theme.zalrotorAccountModuleColors
import app.chart.KPIChartWithAxes
import app.chart.KpiCardCompactSingle
import app.chart.KpiData
import app.chart.TimeRange

@Composable
fun ProductMetricsScreen(
    viewModel: ProductMetricsViewModel,
    onBack: () -> Unit
) {
    val colors = zalrotorAccountModuleColors()
    // Each remember keeps one derived State for as long as this composable stays in composition,
    // and only children that read its .value recompose when it changes.
    val chartData = remember { derivedStateOf { viewModel.kpis } }
    val selectedTimeRange = remember { derivedStateOf { viewModel.timeRange } }
    val dailyLabels = remember { derivedStateOf { viewModel.chartLabels } }
    val isGeneratingData = remember { derivedStateOf { viewModel.isLoading } }
    Scaffold(
        topBar = { TopAppBarContent(colors, viewModel, onBack) },
        containerColor = colors.background
    ) { padding ->
        ProductMetricsContent(
            colors,
            viewModel,
            chartData,
            selectedTimeRange,
            dailyLabels,
            isGeneratingData,
            padding
        )
    }
}

@Composable
private fun ProductMetricsContent(
    colors: AccountModuleColors,
    viewModel: ProductMetricsViewModel,
    chartData: State<List<KpiData>>,
    selectedTimeRange: State<TimeRange>,
    dailyLabels: State<List<String>>,
    isGeneratingData: State<Boolean>,
    padding: PaddingValues,
) {
    // Modifier order matters: the Scaffold padding sits outside the scroll so content clears the
    // top bar, and the 16dp padding sits inside it so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One chip per TimeRange entry in declaration order, and exactly the one equal to the
            // current range shows as selected.
            for (range in TimeRange.entries) {
                FilterChip(
                    selected = range == selectedTimeRange.value,
                    onClick = { viewModel.updateTimeRange(range) },
                    label = { PeriodChipLabel(range) },
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = colors.surface.copy(alpha = 0.8f),
                        labelColor = if (range == selectedTimeRange.value) colors.textPrimary else colors.textSecondary,
                        selectedContainerColor = colors.border.copy(alpha = 0.85f)
                    )
                )
            }
        }

        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // One compact card per KpiData in the list, with false and an empty lambda passed as
            // the card's other two arguments.
            items(chartData.value) { kpi ->
                KpiCardCompactSingle(kpi, false, {})
            }
        }

        // The fixed 360dp height gives the chart a bounded size: inside verticalScroll the column
        // offers unbounded height, so fillMaxSize in KpiCardContent relies on this card for
        // something to fill.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(360.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = colors.surface)
        ) {
            KpiCardContent(
                isGeneratingData = isGeneratingData,
                chartData = chartData,
                selectedTimeRange = selectedTimeRange,
                dailyLabels = dailyLabels
            )
        }
    }
}

@Composable
private fun KpiCardContent(
    isGeneratingData: State<Boolean>,
    chartData: State<List<KpiData>>,
    selectedTimeRange: State<TimeRange>,
    dailyLabels: State<List<String>>,
) {
    // While loading, only a centred spinner shows, and the chart and its labels are not composed
    // until isLoading turns false.
    if (isGeneratingData.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        // Reading the three .value properties here subscribes this composable, so a change to any
        // of them redraws the chart.
        KPIChartWithAxes(
            dataPoints = chartData.value,
            selectedRange = selectedTimeRange.value,
            labels = dailyLabels.value
        )
    }
}

@Composable
private fun PeriodChipLabel(range: TimeRange) {
    Text(range.label)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopAppBarContent(
    colors: AccountModuleColors,
    viewModel: ProductMetricsViewModel,
    onBack: () -> Unit
) {
    TopAppBar(
        title = { ProductTitleText(viewModel) },
        navigationIcon = { BackNavigationIcon(onBack = onBack) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.surface,
            navigationIconContentColor = colors.textPrimary,
            titleContentColor = colors.textPrimary
        )
    )
}

@Composable
private fun ProductTitleText(viewModel: ProductMetricsViewModel) {
    // Long product names are cut to one line with an ellipsis rather than wrapping.
    Text(
        text = viewModel.productTitle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun BackNavigationIcon(onBack: () -> Unit) {
    // The back arrow only invokes onBack, leaving navigation to the caller. AutoMirrored flips the
    // arrow in right-to-left layouts.
    IconButton(onClick = onBack) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}
