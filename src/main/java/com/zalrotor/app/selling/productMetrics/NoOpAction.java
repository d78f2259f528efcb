/*
 * Do-nothing callback whose invoke returns Unit; KpiCardLazyItem remembers the shared INSTANCE as
 * its card click action.
 */
package com.zalrotor.app.selling.productMetrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callback that does nothing. */
public final class NoOpAction implements Function0 {

  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public final Object invoke() {
      return Unit.INSTANCE;
  }
}
