package com.zalrotor.app.selling.productMetrics;

import kotlin.jvm.functions.Function0;

/** Reads one piece of state from {@link ProductMetricsViewModel}; {@code index} picks which. */
public final class ProductMetricsGetter implements Function0 {

  public final int index;

  public final ProductMetricsViewModel viewModel;

  public ProductMetricsGetter(ProductMetricsViewModel productMetricsViewModel, int i) {
    this.index = i;
    this.viewModel = productMetricsViewModel;
  }

  @Override
  public final Object invoke() {
    int i = this.index;
    ProductMetricsViewModel viewModel = this.viewModel;
    // Index 0 reads the KPIs, 1 the time range and 2 the chart labels; any other index, negatives
    // included, reads the loading flag.
    switch (i) {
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
