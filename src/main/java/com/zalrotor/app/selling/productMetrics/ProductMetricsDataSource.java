/*
 * Wraps a single TetrisDataSource, set once in the constructor and exposed as the final source
 * field.
 */
package com.zalrotor.app.selling.productMetrics;

import app.ui.lambdas.TetrisDataSource;

/** Holds a {@link TetrisDataSource}. */
public final class ProductMetricsDataSource {

  public ProductMetricsDataSource(TetrisDataSource dataSource) {
      source = dataSource;
  }

  public final TetrisDataSource source;
}
