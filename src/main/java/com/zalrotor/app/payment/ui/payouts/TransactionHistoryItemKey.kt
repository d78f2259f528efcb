package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.WalletTransaction

/**
 * Maps a transaction list index to the key of the item at that index.
 *
 * [key]: kotlin.Function1<com.zalrotor.app.payment.data.model.WalletTransaction, kotlin.Any>
 * [items]: kotlin.collections.List<com.zalrotor.app.payment.data.model.WalletTransaction>
 */
public class TransactionHistoryItemKey(
  private val key: Function1<WalletTransaction, Any>,
  private val items: List<WalletTransaction>,
) : Function1<Int, Any> {
  public override fun invoke(p0: Int): Any {
    // The index must lie within items, or the list lookup throws. Compose requires keys to be
    // unique across the list.
    val result = this.key(this.items[p0])
    return result
  }
}
