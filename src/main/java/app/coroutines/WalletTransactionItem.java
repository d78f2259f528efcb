package app.coroutines;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColors;
import com.zalrotor.app.payment.data.model.WalletTransaction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Item content for a lazy list. It renders the transaction at the given index using the stored
 * colours.
 */
public final class WalletTransactionItem implements Function4 {
   public final List transactions;
   public final AccountModuleColors colors;

   public WalletTransactionItem(List transactions, AccountModuleColors colors) {
      super();
      this.transactions = transactions;
      this.colors = colors;
   }

   @Composable
   public final void invoke(LazyItemScope scope, int index, Composer $composer, int $changed) {
      int $dirty;
      // When the caller sent no state for the scope (the bits under mask 6 are 0), the scope is
      // compared here: 4 means changed and 2 means the same. The index gets 32 or 16 the same way
      // under mask 0x30.
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(scope) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changed(index) ? 32 : 16;
      }
      // With caller flags of 128 and the same scope and index, $dirty is 128|2|16 = 146. Since
      // 146 & 147 = 146, the row is skipped. A changed index gives 162, which masks to 130, so the
      // row recomposes.
      if ($composer.shouldExecute(($dirty & 147) != 146, 1 & $dirty)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
         }

         // index must be within transactions, or get throws. This list must be the one whose size
         // was given to the lazy list.
         WalletTransaction transaction = (WalletTransaction) this.transactions.get(index);
         // This group must be closed by endReplaceGroup before the trace ends.
         $composer.startReplaceGroup(-99304579);
         PayoutSettingsScreenKt.showTransactionRow(transaction, this.colors, $composer, 0);
         $composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {
      invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
