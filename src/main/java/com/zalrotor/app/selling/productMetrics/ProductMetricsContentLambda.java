/*
 * Acts as a two-argument Kotlin function that forwards a Composer and boxed Integer flags to
 * ProductMetricsScreenKt.productMetricsContent$lambda$6 and returns its result.
 */
package com.zalrotor.app.selling.productMetrics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ProductMetricsContentLambda implements Function2 {
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    return ProductMetricsScreenKt.productMetricsContent$lambda$6(
        (Composer) composerArg, (Integer) changedArg);
  }
}
