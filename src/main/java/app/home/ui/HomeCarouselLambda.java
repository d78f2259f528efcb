package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls HomeCarousel again with the same captured arguments, using the Composer passed as obj.
 */
public final class HomeCarouselLambda implements Function2 {
   public final int $id;
   public final String title;
   public final List items;
   public final Function1 onSelect;
   public final Function0 onSeeAll;
   public final boolean autoScroll;
   public final int changed;
   public final int arg1;

   public HomeCarouselLambda(String string, List list, Function1 function1, Function0 function0, boolean z, int i, int i2, int i3) {
      this.$id = i3;
      this.title = string;
      this.items = list;
      this.onSelect = function1;
      this.onSeeAll = function0;
      this.autoScroll = z;
      this.changed = i;
      this.arg1 = i2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Both branches make the same call, so the id does not change behaviour.
      switch (this.$id) {
         case 0:
            // changed gets its lowest bit set before updateChangedFlags, while arg1 is passed
            // unchanged.
            HomeCarouselKt.HomeCarousel(
               this.title, this.items, this.onSelect, this.onSeeAll, this.autoScroll, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1
            );
            break;
         default:
            HomeCarouselKt.HomeCarousel(
               this.title, this.items, this.onSelect, this.onSeeAll, this.autoScroll, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1
            );
            break;
      }
      return Unit.INSTANCE;
   }
}
