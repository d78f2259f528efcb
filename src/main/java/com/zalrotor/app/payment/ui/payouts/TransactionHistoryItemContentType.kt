package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.WalletTransaction

/**
 * Maps a transaction list index to the content type of the item at that index.
 *
 * [contentType]: kotlin.Function1<com.zalrotor.app.payment.data.model.WalletTransaction, kotlin.Any?>
 * [items]: kotlin.collections.List<com.zalrotor.app.payment.data.model.WalletTransaction>
 */
public class TransactionHistoryItemContentType(
  private val contentType: Function1<WalletTransaction, Any?>,
  private val items: List<WalletTransaction>,
) : Function1<Int, Any?> {
  /**
   * Reads items at the same index as the key lookup, so both must see the same list. An
   * out-of-range index throws.
   */
  public override fun invoke(p0: Int): Any? = this.contentType(this.items[p0])
}
