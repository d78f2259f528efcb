package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.PayoutMethod

/**
 * Maps a payout method list index to the content type of the item at that index.
 *
 * [contentType]: kotlin.Function1<com.zalrotor.app.payment.data.model.PayoutMethod, kotlin.Any?>
 * [items]: kotlin.collections.List<com.zalrotor.app.payment.data.model.PayoutMethod>
 */
public class PayoutMethodsItemContentType(
  private val contentType: Function1<PayoutMethod, Any?>,
  private val items: List<PayoutMethod>,
) : Function1<Int, Any?> {
  /**
   * Reads items at the same index as the key lookup, so both must see the same list. An
   * out-of-range index throws.
   */
  public override fun invoke(p0: Int): Any? = this.contentType(this.items[p0])
}
