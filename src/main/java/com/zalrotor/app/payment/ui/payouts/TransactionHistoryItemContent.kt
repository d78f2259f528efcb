/*
 * For one lazy-list index, looks up the wallet transaction and renders it with TransactionRow. The
 * work is skipped when Compose reports both the scope and the index unchanged.
 */
package com.zalrotor.app.payment.ui.payouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.zalrotor.app.payment.data.model.WalletTransaction

/**
 * Lazy list item content for a wallet transaction: renders a [TransactionRow].
 *
 * [items]: kotlin.collections.List<com.zalrotor.app.payment.data.model.WalletTransaction>
 */
public class TransactionHistoryItemContent(
  private val items: List<WalletTransaction>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  /**
   * As in the payout list, the scope parameter shadows the items field, so the list is read
   * through this.items.
   */
  public override fun invoke(
    items: LazyItemScope,
    index: Int,
    p2: Composer,
    p3: Int,
  ) {
    sourceInformation(p2, "CN(it)178@8834L22:LazyDsl.kt#428nma")
    // Change flags for the scope and index parameters
    var dirty = p3
    if ((p3 and 6) == 0) {
      dirty = (if (p2.changed(items)) 4 else 2) or p3
    }
    if ((p3 and 0x30) == 0) {
      dirty = dirty or (if (p2.changed(index)) 32 else 16)
    }
    // A changed scope sets 4 rather than 2, which the 0x93 mask drops, so the value cannot reach
    // 146 and the row renders.
    if (!p2.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      p2.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
    }
    val transaction = this.items[index]
    p2.startReplaceGroup(-1527969100)
    sourceInformation(p2, "C*500@19277L41:PayoutsSettingsScreen.kt#eac31x")
    // Passing 0 leaves TransactionRow to compare its argument itself.
    TransactionRow(transaction, p2, 0)
    p2.endReplaceGroup()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
