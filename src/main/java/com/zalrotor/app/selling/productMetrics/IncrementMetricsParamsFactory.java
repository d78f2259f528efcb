/*
 * Invoking it returns whatever ProductMetricsRepositoryImpl.IncrementMetricsParams.create
 * produces, so that factory can be passed as a no-argument Kotlin function.
 */
package com.zalrotor.app.selling.productMetrics;

import kotlin.jvm.functions.Function0;

/** Delegates to {@link ProductMetricsRepositoryImpl.IncrementMetricsParams#create}. */
public final class IncrementMetricsParamsFactory implements Function0 {
    @Override
    public final Object invoke() {
        return ProductMetricsRepositoryImpl.IncrementMetricsParams.create();
    }
}
