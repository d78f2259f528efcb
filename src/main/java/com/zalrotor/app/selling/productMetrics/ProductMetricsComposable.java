/*
 * Calls one of two time-range label composables again with the captured TimeRange when Compose
 * restarts it. invoke casts its arguments to the Composer and an Integer flag word and forwards
 * all three.
 */
package com.zalrotor.app.selling.productMetrics;

import androidx.compose.runtime.Composer;

import app.chart.SellerDashboardScreenKt;
import app.chart.TimeRange;
import kotlin.jvm.functions.Function2;

/** Restart lambda for the time range composables; {@code kind} picks which one is called. */
public final class ProductMetricsComposable implements Function2 {

  public final int kind;

  public final TimeRange timeRange;

  public ProductMetricsComposable(TimeRange timeRange, int i) {
    this.kind = i;
    this.timeRange = timeRange;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i = kind;
    Composer composer = (Composer) obj;
    int intValue = ((Integer) obj2).intValue();
    // kind 0 draws PeriodChipLabel; every other value, such as 1, draws kpiSelectorLabel.
    switch (i) {
      case 0:
        return PeriodChipKt.PeriodChipLabel(timeRange, composer, intValue);
      default:
        return SellerDashboardScreenKt.kpiSelectorLabel(timeRange, composer, intValue);
    }
  }
}
