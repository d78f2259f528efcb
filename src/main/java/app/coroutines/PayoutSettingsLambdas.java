/*
 * Holds twelve shared composable lambdas for the payout settings screen: nine fixed text labels, a
 * phone icon, the body of an add button and a spacer item. Each static field wraps a dispatcher
 * object in a ComposableLambda once, at class load. Public bridge methods forward to private
 * bodies that do the drawing. Each body uses the change flags to decide whether to run. If it
 * runs, it emits its content between optional trace calls; otherwise it skips to the end of its
 * group. Each body then returns Unit.
 */
package app.coroutines;

import app.checkout.ui.ComposableFunction3Dispatch;
import app.ui.graphics.UiPathHelpers;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.PhoneKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

/**
 * Singleton composable lambdas of the payout settings screen. The dispatcher instances
 * passed to each lambda call back into the public bridge methods below.
 */
public abstract class PayoutSettingsLambdas {
   /**
    * Each instance is built with tracking off (the false argument). Its key is the same number its
    * body passes to traceEventStart, for example 1053051856 for the spacer. The integers 10 to 14
    * given to ComposableFunction3Dispatch are all distinct, so each field gets its own dispatcher.
    */
   public static final ComposableLambda addComposable = ComposableLambdaKt.composableLambdaInstance(670158317, false, new ComposableFunction3Dispatch(10));
   public static final ComposableLambda spacerComposable = ComposableLambdaKt.composableLambdaInstance(1053051856, false, new ComposableFunction3Dispatch(12));
   public static final ComposableLambda enterCodeComposable = ComposableLambdaKt.composableLambdaInstance(350583578, false, new ComposableFunction3Dispatch(13));
   /**
    * Seven fields, this one included, pass an integer to d_2 instead of to
    * ComposableFunction3Dispatch. Their integers, 21 to 27, are also all distinct.
    */
   public static final ComposableLambda verificationCodeComposable = ComposableLambdaKt.composableLambdaInstance(-1659186565, false, new androidx.compose.ui.text.d_2(24));
   public static final ComposableLambda cancelComposable = ComposableLambdaKt.composableLambdaInstance(1289478847, false, new ComposableFunction3Dispatch(14));
   public static final ComposableLambda mpesaPhoneLabelComposable = ComposableLambdaKt.composableLambdaInstance(-2072736982, false, new androidx.compose.ui.text.d_2(25));
   public static final ComposableLambda phoneHintComposable = ComposableLambdaKt.composableLambdaInstance(1337494507, false, new androidx.compose.ui.text.d_2(26));
   public static final ComposableLambda phoneIconComposable = ComposableLambdaKt.composableLambdaInstance(452758700, false, new androidx.compose.ui.text.d_2(27));
   public static final ComposableLambda bankNameComposable = ComposableLambdaKt.composableLambdaInstance(1930965707, false, new androidx.compose.ui.text.d_2(21));
   public static final ComposableLambda accountHolderComposable = ComposableLambdaKt.composableLambdaInstance(-1174829388, false, new androidx.compose.ui.text.d_2(22));
   public static final ComposableLambda accountNumberComposable = ComposableLambdaKt.composableLambdaInstance(2083127507, false, new androidx.compose.ui.text.d_2(23));
   public static final ComposableLambda retryComposable = ComposableLambdaKt.composableLambdaInstance(1328625390, false, new ComposableFunction3Dispatch(11));

   /**
    * Each bridge returns whatever its private body returns, which is always Unit.INSTANCE. Bridges
    * whose first parameter is a LazyItemScope or RowScope serve lambdas drawn inside that scope;
    * the others take only the composer and the flags.
    */
   public static Unit spacerContent(LazyItemScope $this$item, Composer $composer, int $changed) {
      return spacerLambda($this$item, $composer, $changed);
   }

   public static Unit phoneHintContent(Composer $composer, int $changed) {
      return phoneHintLambda($composer, $changed);
   }

   public static Unit cancelContent(RowScope $this$Button, Composer $composer, int $changed) {
      return cancelLambda($this$Button, $composer, $changed);
   }

   public static Unit mpesaPhoneLabelContent(Composer $composer, int $changed) {
      return mpesaPhoneLabelLambda($composer, $changed);
   }

   public static Unit accountNumberContent(Composer $composer, int $changed) {
      return accountNumberLambda($composer, $changed);
   }

   public static Unit retryContent(RowScope $this$Button, Composer $composer, int $changed) {
      return retryLambda($this$Button, $composer, $changed);
   }

   public static Unit phoneIconContent(Composer $composer, int $changed) {
      return phoneIconLambda($composer, $changed);
   }

   public static Unit addContent(RowScope $this$TextButton, Composer $composer, int $changed) {
      return addLambda($this$TextButton, $composer, $changed);
   }

   public static Unit bankNameContent(Composer $composer, int $changed) {
      return bankNameLambda($composer, $changed);
   }

   public static Unit enterCodeContent(RowScope $this$Button, Composer $composer, int $changed) {
      return enterCodeLambda($this$Button, $composer, $changed);
   }

   public static Unit accountHolderContent(Composer $composer, int $changed) {
      return accountHolderLambda($composer, $changed);
   }

   public static Unit verificationCodeContent(Composer $composer, int $changed) {
      return verificationCodeLambda($composer, $changed);
   }

   /**
    * Item body whose only content is the UiPathHelpers.spacerHeight call, made with 100, an empty
    * Modifier and the composer.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit spacerLambda(LazyItemScope $this$item, Composer $composer, int $changed) {
      // Bodies that take a scope use mask 17, and the composer may skip only when $changed & 17
      // equals 16. For example, $changed of 16 gives 16, so the first argument is false and a skip
      // is allowed; 0 or 17 give a value other than 16, so the body runs. The low bit is passed
      // separately as the second argument.
      if ($composer.shouldExecute(($changed & 17) != 16, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1053051856, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$1053051856.<anonymous> (PayoutsSettingsScreen.kt:297)");
         }

         // Unlike in the other bodies, traceEventEnd here depends on the boolean that spacerHeight
         // returns, not on isTraceInProgress.
         if (UiPathHelpers.spacerHeight(100, Modifier.Companion, $composer, 6)) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping leaves what the previous composition emitted in place and moves past this
         // group.
         $composer.skipToGroupEnd();
      }

      // The result is Unit.INSTANCE both after running and after skipping.
      return Unit.INSTANCE;
   }

   /**
    * Button body showing the fixed label "Cancel". The RowScope receiver is not read.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit cancelLambda(RowScope $this$Button, Composer $composer, int $changed) {
      // The same 17/16 test as the spacer body, matching the fact that this body also takes a
      // scope.
      if ($composer.shouldExecute(($changed & 17) != 16, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1289478847, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$1289478847.<anonymous> (PayoutsSettingsScreen.kt:515)");
         }

         // Across all the label bodies, only the string changes. Every other argument to
         // Text_Nvy7gAk, including the trailing flags, is identical in each call.
         TextKt.Text_Nvy7gAk("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Button body showing "Retry", built the same way as cancelLambda.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit retryLambda(RowScope $this$Button, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1328625390, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$1328625390.<anonymous> (PayoutsSettingsScreen.kt:740)");
         }

         TextKt.Text_Nvy7gAk("Retry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Body with no scope parameter that shows two example phone numbers, one beginning 07 and one
    * beginning 01, as fixed text.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit phoneHintLambda(Composer $composer, int $changed) {
      // Bodies without a scope use mask 3 and compare against 2. A $changed of 2 gives 2 and
      // allows a skip, while 0, 1 or 3 make the first argument true, so the body runs.
      if ($composer.shouldExecute(($changed & 3) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1337494507, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$1337494507.<anonymous> (PayoutsSettingsScreen.kt:615)");
         }

         TextKt.Text_Nvy7gAk("0712345678 or 0112345678", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * One of three bank-detail labels, together with accountHolderLambda and accountNumberLambda,
    * that differ only in their text.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit bankNameLambda(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1930965707, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$1930965707.<anonymous> (PayoutsSettingsScreen.kt:649)");
         }

         TextKt.Text_Nvy7gAk("Bank Name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows "Account Number", using the same 3/2 skip test as the other bodies without a scope.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit accountNumberLambda(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2083127507, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$2083127507.<anonymous> (PayoutsSettingsScreen.kt:651)");
         }

         TextKt.Text_Nvy7gAk("Account Number", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Button body with the text "Enter Code". It takes a RowScope, so it uses the 17/16 test.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit enterCodeLambda(RowScope $this$Button, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(350583578, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$350583578.<anonymous> (PayoutsSettingsScreen.kt:449)");
         }

         TextKt.Text_Nvy7gAk("Enter Code", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Draws the default phone icon from Icons and shows no text.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit phoneIconLambda(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(452758700, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$452758700.<anonymous> (PayoutsSettingsScreen.kt:616)");
         }

         // No size modifier is passed here, whereas addLambda gives its icon an explicit size.
         IconKt.Icon_ww6aTOc(PhoneKt.getPhone(Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Text-button body that places, in call order, an add icon sized 16, a call to d0.w with 8 and
    * Modifier.Companion, and then the text "Add".
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit addLambda(RowScope $this$TextButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(670158317, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$670158317.<anonymous> (PayoutsSettingsScreen.kt:265)");
         }

         // This size modifier is the only modifier other than Modifier.Companion that any icon in
         // this class receives.
         IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion, (float)16), 0L, $composer, 432, 8);
         androidx.media3.effect.d0.w(8, Modifier.Companion, $composer, 6);
         // The label comes last, so it follows the icon and the preceding call inside the button's
         // row.
         TextKt.Text_Nvy7gAk("Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows "Account Holder's Name" with the no-scope 3/2 skip test.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit accountHolderLambda(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1174829388, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$-1174829388.<anonymous> (PayoutsSettingsScreen.kt:650)");
         }

         TextKt.Text_Nvy7gAk("Account Holder's Name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit verificationCodeLambda(Composer $composer, int $changed) {
      // Same 3/2 test as the other bodies without a scope. The label "Verification Code" is the
      // only difference from them.
      if ($composer.shouldExecute(($changed & 3) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1659186565, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$-1659186565.<anonymous> (PayoutsSettingsScreen.kt:482)");
         }

         TextKt.Text_Nvy7gAk("Verification Code", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows "M-Pesa Phone Number". Like phoneHintLambda and phoneIconLambda, it takes no scope and
    * uses the 3/2 test.
    */
   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   private static final Unit mpesaPhoneLabelLambda(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2072736982, $changed, -1, "com.zalrotor.app.payment.ui.payouts.ComposableSingletons$PayoutsSettingsScreenKt.lambda$-2072736982.<anonymous> (PayoutsSettingsScreen.kt:614)");
         }

         TextKt.Text_Nvy7gAk("M-Pesa Phone Number", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
