/*
 * Holds one Compose lambda for the specialization screen, created once at class load. Its body
 * draws an auto-mirrored back arrow icon in ColorKt.Color(4294967295L), which is ARGB 0xFFFFFFFF,
 * opaque white, with null as the description string. content only forwards to the private body.
 */
package com.zalrotor.app.subscription;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.composables.bridge.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.zalrotor.app.savedItems.SavedItemsLambdaDispatcher;

import kotlin.Unit;

/** Composable singletons of the specialization screen. */
public abstract class SpecializationScreenSingletons {

  public static final ComposableLambda lambda;

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit contentBody(Composer composer, int i) {
    // The body is skipped only when i & 3 equals 2, meaning bit 2 is set and force bit 1 is clear;
    // i = 0 or i = 3 still draws the icon.
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-738615940, i, -1, "com.zalrotor.app.subscription.ComposableSingletons$Specialiszation_ScreenKt.lambda$-738615940.<anonymous> (Specialiszation Screen.kt:99)");
      }

      IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, ColorKt.Color(4294967295L), composer, 3120, 4);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit content(Composer composer, int i) {
    return contentBody(composer, i);
  }

  static {
    // Key -738615940 equals the trace key used in contentBody, and false is passed as the tracked
    // flag.
    lambda = ComposableLambdaKt.composableLambdaInstance(-738615940, false, new SavedItemsLambdaDispatcher(
        3));
  }
}
