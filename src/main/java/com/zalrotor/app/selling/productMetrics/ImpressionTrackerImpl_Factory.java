package com.zalrotor.app.selling.productMetrics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImpressionTrackerImpl_Factory implements Factory<ImpressionTrackerImpl> {
  private final Provider<ProductMetricsRepository> metricsRepositoryProvider;

  private ImpressionTrackerImpl_Factory(
      Provider<ProductMetricsRepository> metricsRepositoryProvider) {
    this.metricsRepositoryProvider = metricsRepositoryProvider;
  }

  @Override
  public ImpressionTrackerImpl get() {
    // Every get builds a new tracker. Whether the repository is shared depends on how the provider
    // is bound.
    return newInstance(metricsRepositoryProvider.get());
  }

  public static ImpressionTrackerImpl_Factory create(
      Provider<ProductMetricsRepository> metricsRepositoryProvider) {
    return new ImpressionTrackerImpl_Factory(metricsRepositoryProvider);
  }

  public static ImpressionTrackerImpl newInstance(ProductMetricsRepository metricsRepository) {
    return new ImpressionTrackerImpl(metricsRepository);
  }
}
