/*
 * Composable label content that draws one captured string as 12 sp text in a fixed color;
 * ChipItemLambda builds it from each entry's key, and the Object overload unboxes the flags before
 * delegating.
 */
package app.listing.seller_options;

import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

public final class DeliveryAreaTextLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Passed unchanged as the text argument; no trimming or null handling happens here.
    */
   public final String text;

   public DeliveryAreaTextLambda(String text) {
      this.text = text;
   }

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void invoke(Composer $composer, int $changed) {
      // When the low two flag bits equal 2 and bit 0 does not force a run, the previous text is
      // kept and the body is skipped.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-386380092, $changed, -1, "com.zalrotor.app.listing_screen.seller_options.DeliveryAreasBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Seller Options.kt:1142)");
         }

         // Only the text, its color and its font size are set here; every other argument is null,
         // zero or false.
         TextKt.Text_Nvy7gAk(
            this.text,
            null,
            ColorKt.Color(4278190080L),
            null,
            TextUnitKt.getSp(12),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            $composer,
            24960,
            0,
            262122
         );
         // Ends the trace section, and only while tracing is active, matching the conditional
         // traceEventStart above.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }
}
