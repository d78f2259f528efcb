/*
 * Renders one entry of a lazy list as a selected input chip. The item at the given index is read
 * as a Map.Entry, and its String key is used for two things: it becomes the chip's text, and it is
 * the value the click handler works with. invoke first folds the composer's change checks for the
 * item scope and the index into $changed. It then either skips the group or composes the chip. The
 * click handler is a ChipPlaceholderRenderer built from the shared selectedState and the key, and
 * it is remembered so it is rebuilt only when one of those two changes.
 */
package app.listing.seller_options;

import app.composables.bridge.BorderStrokeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.InputChipDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class ChipItemLambda implements kotlin.jvm.functions.Function4 {
   /**
    * Each element must be a Map.Entry with a String key; the index is passed straight to get, so
    * an index outside the list throws IndexOutOfBoundsException.
    */
   public final List items;
   public final MutableState selectedState;

   public ChipItemLambda(List items, MutableState selectedState) {
      this.items = items;
      this.selectedState = selectedState;
   }

   @Composable
   public final void invoke(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
      // The composer compares the scope only when the caller left both of its flag bits clear; it
      // then records 4 for changed or 2 for unchanged, and the index below gets 32 or 16 the same
      // way.
      if (($changed & 6) == 0) {
         $changed |= $composer.changed($this$items) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $changed |= $composer.changed(index) ? 32 : 16;
      }

      // When the combined flags say no recomposition is needed, skipToGroupEnd keeps the previous
      // output instead of running the body.
      if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
         }

         Map.Entry entry = (Map.Entry) this.items.get(index);
         $composer.startReplaceGroup(838645477);
         String key = (String) entry.getKey();
         // The bitwise | makes both changed calls run on every composition rather than stopping
         // after the first true.
         boolean invalid$iv = $composer.changed(this.selectedState) | $composer.changed(key);
         Object remembered = $composer.rememberedValue();
         // The handler is rebuilt when the state or key changed, or on first composition when the
         // slot still holds the empty marker.
         if (invalid$iv || remembered == Composer.Companion.getEmpty()) {
            remembered = new ChipPlaceholderRenderer(this.selectedState, key);
            $composer.updateRememberedValue(remembered);
         }

         // The leading true marks the chip selected; the label lambda uses the same key number
         // that DeliveryAreaTextLambda traces with, and closeIconButton fills the trailing icon
         // slot.
         ChipKt.InputChip(
            true,
            (kotlin.jvm.functions.Function0) remembered,
            ComposableLambdaKt.rememberComposableLambda(-386380092, true, new DeliveryAreaTextLambda(key), $composer, 54),
            null,
            false,
            null,
            null,
            SellerOptionsComposables.closeIconButton,
            null,
            InputChipDefaults.INSTANCE
               .inputChipColors_kwJvTHA(
                   0L,
                   0L,
                   0L,
                   0L,
                   0L,
                   0L,
                   0L,
                   0L,
                   ColorKt.Color(4281652121L),
                   0L,
                   0L,
                   0L,
                   0L,
                   $composer,
                   100663296,
                   InputChipDefaults.$stable << 9,
                   7935
               ),
            null,
            BorderStrokeKt.BorderStroke_cXLIe8U((float) 1, ColorKt.Color(4279286145L)),
            null,
            $composer,
            12583302,
            48,
            5496
         );
         // Closes the replace group opened before the entry was read; it must pair with
         // startReplaceGroup on every path through the body.
         $composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
      this.invoke(
         (LazyItemScope)p0, ((Number)p1).intValue(), (Composer)p2, ((Number)p3).intValue()
      );
      return Unit.INSTANCE;
   }
}
