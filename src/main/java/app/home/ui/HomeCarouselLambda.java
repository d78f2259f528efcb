/*
 * Keeps every argument of one HomeCarousel call so that the call can be replayed later as a
 * two-argument function. invoke supplies a new Composer and forwards the captured title, items,
 * callbacks and autoScroll flag, then returns Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls HomeCarousel again with the same captured arguments, using the Composer passed to invoke.
 */
public final class HomeCarouselLambda implements Function2 {
   public final int $id;
   public final String title;
   public final List items;
   public final Function1 onSelect;
   public final Function0 onSeeAll;
   public final boolean autoScroll;
   /**
    * The caller's bit-packed change flags from the original call, which are rebuilt on every
    * replay rather than passed through.
    */
   public final int changed;
   /**
    * Forwarded as the last argument exactly as captured, with no bit changes.
    */
   public final int defaultFlags;

   public HomeCarouselLambda(String title, List items, Function1 onSelect, Function0 onSeeAll, boolean autoScroll, int changed, int defaultFlags, int id) {
      this.$id = id;
      this.title = title;
      this.items = items;
      this.onSelect = onSelect;
      this.onSeeAll = onSeeAll;
      this.autoScroll = autoScroll;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Both branches make the identical call, so the result is the same for any $id.
      switch (this.$id) {
         case 0:
            // changed gets its lowest bit set before updateChangedFlags, while defaultFlags is passed
            // unchanged.
            HomeCarouselKt.HomeCarousel(
               this.title, this.items, this.onSelect, this.onSeeAll, this.autoScroll, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags
            );
            break;
         default:
            HomeCarouselKt.HomeCarousel(
               this.title, this.items, this.onSelect, this.onSeeAll, this.autoScroll, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags
            );
            break;
      }
      return Unit.INSTANCE;
   }
}
