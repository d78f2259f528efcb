/*
 * Records the view model's fully qualified class name as the string key for the KeyModule.provide
 * entry.
 */
package com.zalrotor.app.selling.productMetrics;

public final class ProductMetricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel";

  static ProductMetricsViewModel keepFieldType;
}
