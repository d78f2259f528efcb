package com.zalrotor.app.selling.productMetrics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link ImpressionTrackerImpl#shouldTrackNow}. */
public final class ImpressionTrackerContinuation extends ContinuationImpl {

  public Object result; // (mutable) Value passed to the last invokeSuspend call.

  public int resumeState; // (mutable) Coroutine resume-state bitmask on the last suspension.

  public final ImpressionTrackerImpl tracker;

  public ImpressionTrackerContinuation(ImpressionTrackerImpl impl, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.tracker = impl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks this call as a resume, so shouldTrackNow continues from its saved state
    // instead of starting again.
    this.resumeState |= Integer.MIN_VALUE;
    return ImpressionTrackerImpl.shouldTrackNow(tracker, this);
  }
}
