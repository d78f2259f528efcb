/*
 * Creates three Compose lambdas for the subscription screen at class load: a bold 18 sp "Upgrade
 * Profile" title, a back arrow icon and a "Retry" label. All three are drawn in
 * ColorKt.Color(4294967295L), which is ARGB 0xFFFFFFFF, opaque white. Each public content method
 * only forwards to its private body. Each body draws unless the Compose skip check applies, and
 * wraps the draw in trace events when tracing is on.
 */
package com.zalrotor.app.subscription;

import checkout.ItemCollector;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zalrotor.app.savedItems.SavedItemsLambdaDispatcher;

import kotlin.Unit;

/** Composable singletons of the subscription screen. */
public abstract class SubscriptionScreenSingletons {

  public static final ComposableLambda upgradeProfileTitle;

  public static final ComposableLambda backIcon;

  public static final ComposableLambda retryButton;

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit retryButtonContentBody(RowScope rowScope, Composer composer, int i) {
    // Skipped only when bit 16 is set and bit 1 is clear: i = 16 skips, while 17 (force bit set)
    // or 0 draws the label; rowScope itself is never read.
    if (composer.shouldExecute((i & 17) != 16, i & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1118584216, i, -1, "com.zalrotor.app.subscription.ComposableSingletons$SubscriptionScreenKt.lambda$1118584216.<anonymous> (SubscriptionScreen.kt:596)");
      }

      // The retry label passes 0L where the title passes 18 sp, and null where the title passes
      // bold, so only text and colour are set.
      TextKt.Text_Nvy7gAk("Retry", null, ColorKt.Color(4294967295L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit retryButtonContent(RowScope rowScope, Composer composer, int i) {
    return retryButtonContentBody(rowScope, composer, i);
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit upgradeTitleContentBody(Composer composer, int i) {
    // Unlike the retry body, this checks the low two bits: i = 2 skips, while i = 0, 1 or 3 draws
    // the title.
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1249608177, i, -1, "com.zalrotor.app.subscription.ComposableSingletons$SubscriptionScreenKt.lambda$1249608177.<anonymous> (SubscriptionScreen.kt:181)");
      }

      // The 18 sp size and bold weight are computed first and passed into Text_Nvy7gAk together
      // with the text and colour.
      long sp = TextUnitKt.getSp(18);
      FontWeight bold = FontWeight.Companion.getBold();
      TextKt.Text_Nvy7gAk("Upgrade Profile", null, ColorKt.Color(4294967295L), null, sp, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit upgradeTitleContent(Composer composer, int i) {
    return upgradeTitleContentBody(composer, i);
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit backIconContentBody(Composer composer, int i) {
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1639136593, i, -1, "com.zalrotor.app.subscription.ComposableSingletons$SubscriptionScreenKt.lambda$1639136593.<anonymous> (SubscriptionScreen.kt:190)");
      }

      // Passes "Back" as the string argument where the specialization screen's otherwise identical
      // icon passes null.
      IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, ColorKt.Color(4294967295L), composer, 3120, 4);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit backIconContent(Composer composer, int i) {
    return backIconContentBody(composer, i);
  }

  static {
    // Keys equal the trace keys of the bodies: 1249608177 for the title, 1639136593 for the icon
    // and 1118584216 for retry. false is passed as the tracked flag.
    upgradeProfileTitle = ComposableLambdaKt.composableLambdaInstance(1249608177, false, new SavedItemsLambdaDispatcher(
        4));
    backIcon = ComposableLambdaKt.composableLambdaInstance(1639136593, false, new SavedItemsLambdaDispatcher(5));
    retryButton = ComposableLambdaKt.composableLambdaInstance(1118584216, false, new ItemCollector(22));
  }
}
