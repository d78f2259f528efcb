package com.zalrotor.app.subscription;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Color set for the subscription screens; the constructor argument picks the variant.
 */
public final class SubscriptionColorPalette {

  public final long backgroundColor;

  public final long errorColor;
  public final long onSurfaceColor;
  public final long outlineColor;
  public final long primaryColor;
  public final long secondaryColor;
  public final long surfaceColor;
  public final long tertiaryColor;

  public SubscriptionColorPalette(
      int i) {
    // Variants 1 and 2 are explicit; any other value, 0 included, gets the default set.
    switch (i) {
      case 1: {
        // Variant 1 and the default share primary through onSurface and differ only in outline,
        // background and error.
        this.primaryColor = ColorKt.Color(4278914836L);
        this.secondaryColor = ColorKt.Color(4279638818L);
        this.tertiaryColor = ColorKt.Color(4281349693L);
        this.surfaceColor = ColorKt.Color(4293981948L);
        this.onSurfaceColor = ColorKt.Color(4287337630L);
        this.outlineColor = ColorKt.Color(4281303543L);
        this.backgroundColor = ColorKt.Color(4279286145L);
        this.errorColor = ColorKt.Color(4293870660L);
        ColorKt.Color(4279046423L);
        break;
      }
      case 2: {
        this.primaryColor = ColorKt.Color(4278914836L);
        this.secondaryColor = ColorKt.Color(4279638818L);
        // Primary and secondary stay the same; surface, onSurface and outline take the values that
        // variant 1 uses one role earlier.
        this.tertiaryColor = ColorKt.Color(4279046423L);
        this.surfaceColor = ColorKt.Color(4281349693L);
        this.onSurfaceColor = ColorKt.Color(4293981948L);
        this.outlineColor = ColorKt.Color(4287337630L);
        this.backgroundColor = ColorKt.Color(4282090230L);
        this.errorColor = ColorKt.Color(4280518198L);
        break;
      }
      default: {
        this.primaryColor = ColorKt.Color(4278914836L);
        this.secondaryColor = ColorKt.Color(4279638818L);
        this.tertiaryColor = ColorKt.Color(4281349693L);
        this.surfaceColor = ColorKt.Color(4293981948L);
        this.onSurfaceColor = ColorKt.Color(4287337630L);
        this.outlineColor = ColorKt.Color(4294286859L);
        this.backgroundColor = ColorKt.Color(4280518198L);
        this.errorColor = ColorKt.Color(4281303543L);
        break;
      }
    }
  }
}
