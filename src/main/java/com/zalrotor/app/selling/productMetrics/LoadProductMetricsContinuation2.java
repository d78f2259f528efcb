/*
 * Resumes ProductMetricsViewModel.loadProductMetrics after a suspension. invokeSuspend stores the
 * value it was resumed with in result, sets the sign bit of resumeState and re-enters
 * loadProductMetrics with itself as the continuation. It returns whatever that call returns,
 * including the suspend marker.
 */
package com.zalrotor.app.selling.productMetrics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link ProductMetricsViewModel#loadProductMetrics}. */
public final class LoadProductMetricsContinuation2 extends ContinuationImpl {

  public Object result;

  public final ProductMetricsViewModel viewModel;

  public int state;

  public int resumeState; // (mutable) Coroutine resume-state bitmask on the last suspension.

  public LoadProductMetricsContinuation2(ProductMetricsViewModel viewModel, Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resumeState |= Integer.MIN_VALUE;
    return viewModel.loadProductMetrics(this);
  }
}
