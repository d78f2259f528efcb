/*
 * Captures every argument of PioneerHeroCard so Compose can call it again on recomposition. invoke
 * casts the composer, reads and discards the boxed flags, and calls PioneerHeroCard_88mDfTA with
 * the stored values in the order given to the constructor.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.text.NumberFormat;

/** Restart lambda for {@code PioneerHeroCard}. */
public final class PioneerHeroCardLambda implements Function2 {

  public final SubscriptionTier tier;

  public final String name;

  public final NumberFormat formatter;

  public final String priceText;

  public final boolean isPopular;

  public final boolean isCurrent;

  public final String description;

  public final long accentColor;

  public final Function0 onClick;

  /**
   * Flags from the original call; invoke sets bit 1 on them, the force bit that the composable
   * bodies here pass to shouldExecute, before reusing them.
   */
  public final int changedFlags;

  public PioneerHeroCardLambda(
      SubscriptionTier subscriptionTier,
      String str,
      NumberFormat numberFormat,
      String str2,
      boolean z,
      boolean z2,
      String str3,
      long j,
      Function0 callback0,
      int i) {
    this.tier = subscriptionTier;
    this.name = str;
    this.formatter = numberFormat;
    this.priceText = str2;
    this.isPopular = z;
    this.isCurrent = z2;
    this.description = str3;
    this.accentColor = j;
    this.onClick = callback0;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();

    // For example, stored flags 6 become 6 | 1 = 7 before RecomposeScopeImplKt.updateChangedFlags
    // adjusts them for the call.
    final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    SubscriptionScreenKt.PioneerHeroCard_88mDfTA(
        tier,
        name,
        formatter,
        priceText,
        isPopular,
        isCurrent,
        description,
        accentColor,
        onClick,
        composer,
        updateChangedFlags);

    return Unit.INSTANCE;
  }
}
