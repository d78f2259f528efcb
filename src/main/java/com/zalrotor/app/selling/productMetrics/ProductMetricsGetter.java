/*
 * Calls one view-model getter on each invoke, acting as a no-argument function; index, fixed at
 * construction, decides which getter.
 */
package com.zalrotor.app.selling.productMetrics;

import kotlin.jvm.functions.Function0;

/** Reads one piece of state from {@link ProductMetricsViewModel}; {@code index} picks which. */
public final class ProductMetricsGetter implements Function0 {

  public final int index;

  public final ProductMetricsViewModel viewModel;

  public ProductMetricsGetter(ProductMetricsViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    ProductMetricsViewModel viewModel = this.viewModel;
    // 0 reads the kpis, 1 the time range and 2 the chart labels; any other index, including a
    // negative one, reads the loading flag.
    switch (this.index) {
      case 0:
        return viewModel.getKpis();
      case 1:
        return viewModel.getTimeRange();
      case 2:
        return viewModel.getChartLabels();
      default:
        return viewModel.isLoading();
    }
  }
}
