/*
 * Builds two lookup tables, indexed by enum ordinal, that give each listed payout method type and
 * transaction type a small case number starting at 1.
 */
package app.coroutines;

import com.zalrotor.app.payment.data.model.PayoutMethodType;
import com.zalrotor.app.payment.data.model.TransactionType;

public abstract class PayoutTypeSwitchMaps {
   public static final int[] $SwitchMap$com$zalrotor$app$payment$data$model$PayoutMethodType;
   public static final int[] $SwitchMap$com$zalrotor$app$payment$data$model$TransactionType;

   static {
      // Sized from values() so that every ordinal has a slot. Constants not listed below keep the
      // default of 0.
      int[] methodTypes = new int[PayoutMethodType.values().length];
      // A NoSuchFieldError, thrown if this constant does not exist at run time, is swallowed. The
      // table is still built and that slot stays 0.
      try {
         methodTypes[PayoutMethodType.MPESA.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         methodTypes[PayoutMethodType.BANK_ACCOUNT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrotor$app$payment$data$model$PayoutMethodType = methodTypes;
      int[] transactionTypes = new int[TransactionType.values().length];
      try {
         transactionTypes[TransactionType.SALE_CLEARED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         transactionTypes[TransactionType.PAYOUT_PROCESSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         transactionTypes[TransactionType.REFUND_DEBIT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         transactionTypes[TransactionType.ADJUSTMENT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrotor$app$payment$data$model$TransactionType = transactionTypes;
   }
}
