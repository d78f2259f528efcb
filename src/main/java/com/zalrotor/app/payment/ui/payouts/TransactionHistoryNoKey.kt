package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.WalletTransaction

/**
 * Default content type for wallet transaction list items: always none.
 *
 * [it]: com.zalrotor.app.payment.data.model.WalletTransaction
 */
public object TransactionHistoryNoKey : Function1<WalletTransaction, Any?> {
  /**
   * Returning null puts every transaction row under one shared content type.
   */
  public override fun invoke(it: WalletTransaction): Any? = null
}
