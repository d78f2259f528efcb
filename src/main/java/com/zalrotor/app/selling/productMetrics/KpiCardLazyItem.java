/*
 * Draws one compact KPI card for each lazy-list position. The KpiData at the given index in items
 * goes to KpiCardCompactSingle together with a remembered do-nothing click callback. The Object
 * overload unboxes the arguments the lazy list passes and returns Unit. The typed overload uses
 * the changed bitmask to decide whether the body can be skipped.
 */
package com.zalrotor.app.selling.productMetrics;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.KpiData;
import app.chart.SellerDashboardScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;

/** Lazy list item content that shows one compact KPI card. */
public final class KpiCardLazyItem implements Function4 {

  public final List items;

  @Composable
  public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
    int i;
    // When changed & 6 is zero, the state of the scope is unknown, so the composer is asked: 4
    // records changed and 2 records unchanged. The index uses 32 and 16 the same way.
    if ((changed & 6) == 0) {
      i = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
    } else {
      i = changed;
    }

    if ((changed & 48) == 0) {
      i |= composer.changed(index) ? 32 : 16;
    }

    // The body is skipped only when i & 147 equals 146. With changed 0 and both arguments
    // unchanged, i is 2 | 16 = 18, and 18 & 147 = 18, so the card is still drawn.
    if (composer.shouldExecute((i & 147) != 146, i & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
      }

      // index must be a valid index into items, or get throws.
      KpiData kpiData = (KpiData) items.get(index);

      composer.startReplaceGroup(-1375388996);

      Object rememberedValue = composer.rememberedValue();
      // The no-op callback is stored on first composition, and the same remembered instance is
      // handed to the card on later passes.
      if (rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = NoOpAction.INSTANCE;
        composer.updateRememberedValue(rememberedValue);
      }
      SellerDashboardScreenKt.KpiCardCompactSingle(kpiData, false, (Function0) rememberedValue, composer, 432);
      composer.endReplaceGroup();

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public final Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
    invoke((LazyItemScope) lazyItemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public KpiCardLazyItem(List items) {
    this.items = items;
  }
}
