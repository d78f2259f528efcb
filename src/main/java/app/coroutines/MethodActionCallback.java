/*
 * A deferred action for one payout method. When invoked, it tells the payout settings view model
 * either to make that method primary or to delete it, as chosen by an integer kind that is fixed
 * at construction.
 */
package app.coroutines;

import com.zalrotor.app.payment.data.model.PayoutMethod;
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MethodActionCallback implements Function0 {
   public final int actionKind;
   public final PayoutSettingsViewModel viewModel;
   public final PayoutMethod method;

   public MethodActionCallback(PayoutSettingsViewModel viewModel, PayoutMethod method, int actionKind) {
      super();
      this.actionKind = actionKind;
      this.viewModel = viewModel;
      this.method = method;
   }

   @Override
   public final Object invoke() {
      switch (this.actionKind) {
         case 0:
            // Make this payout method the primary one
            this.viewModel.setPrimaryMethod(this.method.getId());
            return Unit.INSTANCE;
         // Every kind other than 0 deletes, so 1, 2 or -1 all call deleteMethod with the method's
         // id.
         default:
            this.viewModel.deleteMethod(this.method.getId());
            return Unit.INSTANCE;
      }
   }
}
