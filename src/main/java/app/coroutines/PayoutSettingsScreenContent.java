/*
 * Captures the balances, flags, payout callback, content and colours of the balance card, so the
 * card can be drawn later by calling this object as a two-argument function of a composer. Each
 * invoke makes exactly one call to renderBalanceCard with the stored values.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PayoutSettingsScreenContent implements Function2 {
   public final double balance;
   public final double pendingBalance;
   public final double availableBalance;
   public final boolean isLoading;
   public final boolean isEnabled;
   public final Function0 onRequestPayout;
   public final PayoutsContent content;
   public final AccountModuleColors colors;
   public final int $changed;

   public PayoutSettingsScreenContent(double balance, double pendingBalance, double availableBalance, boolean isLoading, boolean isEnabled, Function0 onRequestPayout, PayoutsContent content, AccountModuleColors colors, int $changed) {
      super();
      this.balance = balance;
      this.pendingBalance = pendingBalance;
      this.availableBalance = availableBalance;
      this.isLoading = isLoading;
      this.isEnabled = isEnabled;
      this.onRequestPayout = onRequestPayout;
      this.content = content;
      this.colors = colors;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      PayoutSettingsScreenKt.renderBalanceCard(
         this.balance,
         this.pendingBalance,
         this.availableBalance,
         this.isLoading,
         this.isEnabled,
         this.onRequestPayout,
         this.content,
         this.colors,
         (Composer) composer,
         this.$changed
      );
      // Returns Unit.INSTANCE because Function2 must yield an object.
      return Unit.INSTANCE;
   }
}
