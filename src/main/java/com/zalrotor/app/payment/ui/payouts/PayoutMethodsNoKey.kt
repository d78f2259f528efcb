package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.PayoutMethod

/**
 * Default content type for payout method list items: always none.
 *
 * [it]: com.zalrotor.app.payment.data.model.PayoutMethod
 */
public object PayoutMethodsNoKey : Function1<PayoutMethod, Any?> {
  /**
   * Returning null gives every payout method the same content type.
   */
  public override fun invoke(it: PayoutMethod): Any? = null
}
