/*
 * Supplies KeyModule's map value through a Factory. get and provide both forward to
 * KeyModule.provide, which returns true. create always returns the same shared instance, which the
 * nested holder class creates the first time it is accessed.
 */
package com.zalrotor.app.selling.productMetrics;

import dagger.internal.Factory;

public final class ProductMetricsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductMetricsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductMetricsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProductMetricsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductMetricsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
