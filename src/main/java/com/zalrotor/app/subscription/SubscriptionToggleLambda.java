/*
 * Calls one of four composables again, each taking a label and a one-argument callback, with the
 * values captured at construction. The constructor takes the flags third and the kind last. invoke
 * reads and drops the boxed int it is given.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.accounts.ui.AccountKt;
import app.authentication.presentation.AuthScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda for composables taking a label and a callback; {@code kind} picks the target. */
public final class SubscriptionToggleLambda implements Function2 {

  public final int kind;

  public final String label;

  public final Function1 onChange;

  public final int changedFlags;

  public SubscriptionToggleLambda(String label2, Function1 callback1, int i, int i2) {
    this.kind = i2;
    this.label = label2;
    this.onChange = callback1;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i = kind;
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Kinds 0 and 1 set bit 1 and pass the flags through updateChangedFlags. Kind 2 and any other
    // kind pass changedFlags unchanged; for example, 4 stays 4 instead of becoming 5 before
    // adjustment.
    switch (i) {
      case 0:
        {
          int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
          SubscriptionScreenKt.GlobalDurationToggle(label, onChange, composer, updateChangedFlags);
          break;
        }
      case 1:
        {
          int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
          SubscriptionScreenKt.MarketToggle(label, onChange, composer, updateChangedFlags);
          break;
        }
      case 2:
        AuthScreensKt.updateOtpInputRow(label, onChange, composer, changedFlags);
        break;
      default:
        AccountKt.showEmailVerificationNotice(label, onChange, composer, changedFlags);
        break;
    }
    return Unit.INSTANCE;
  }
}
