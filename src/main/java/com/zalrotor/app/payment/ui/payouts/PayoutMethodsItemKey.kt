package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.PayoutMethod

/**
 * Maps a payout method list index to the key of the item at that index.
 *
 * [key]: kotlin.Function1<com.zalrotor.app.payment.data.model.PayoutMethod, kotlin.Any>
 * [items]: kotlin.collections.List<com.zalrotor.app.payment.data.model.PayoutMethod>
 */
public class PayoutMethodsItemKey(
  private val key: Function1<PayoutMethod, Any>,
  private val items: List<PayoutMethod>,
) : Function1<Int, Any> {
  public override fun invoke(p0: Int): Any {
    // The index must lie within items, or the list lookup throws. Compose requires keys to be
    // unique across the list.
    val result = this.key(this.items[p0])
    return result
  }
}
