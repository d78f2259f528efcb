/*
 * For one lazy-list index, looks up the payout method and skips when the scope and index are
 * reported unchanged. Otherwise it renders PayoutMethodCard with a per-row loading flag and two
 * remembered callbacks bound to the method's id.
 */
package com.zalrotor.app.payment.ui.payouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.zalrotor.app.payment.data.model.PayoutMethod

/**
 * Lazy list item content for a payout method: renders a [PayoutMethodCard]
 * with remembered set-primary and delete callbacks.
 *
 * [items]: kotlin.collections.List<com.zalrotor.app.payment.data.model.PayoutMethod>
 * [isLoadingAction]: kotlin.Boolean
 * [actionTargetId]: kotlin.String?
 * [onSetPrimary]: kotlin.Function1<kotlin.String, kotlin.Unit>
 * [onDelete]: kotlin.Function1<kotlin.String, kotlin.Unit>
 */
public class PayoutMethodsItemContent(
  private val items: List<PayoutMethod>,
  private val isLoadingAction: Boolean,
  private val actionTargetId: String?,
  private val onSetPrimary: Function1<String, Unit>,
  private val onDelete: Function1<String, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  /**
   * The scope parameter is named items and shadows the list field, so the list is read through
   * this.items.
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
    // The low bits of p3 tell whether the scope is already known to be unchanged; if not, the
    // composer is asked, giving 4 for changed or 2 for same.
    if ((p3 and 6) == 0) {
      dirty = (if (p2.changed(items)) 4 else 2) or p3
    }
    if ((p3 and 0x30) == 0) {
      dirty = dirty or (if (p2.changed(index)) 32 else 16)
    }
    // Skipping needs the masked flags to equal 146. With p3 = 128, an unchanged scope and index
    // give 128 | 2 | 16 = 146; a changed index sets 32 instead of 16, which the 0x93 mask drops,
    // leaving 130, so the row runs.
    if (!p2.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      p2.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
    }
    val method = this.items[index]
    p2.startReplaceGroup(1803609569)
    sourceInformation(p2, "C*481@18666L27,482@18730L23,478@18484L291:PayoutsSettingsScreen.kt#eac31x")
    // Only the card whose id matches actionTargetId shows loading, and only while an action is
    // running.
    val isLoading = this.isLoadingAction && this.actionTargetId == method.id
    sourceInformationMarkerStart(p2, 335281178, "CC(remember):PayoutsSettingsScreen.kt#9igjgp")
    // Remembered slots are read in call order, so these two blocks must keep their order; each
    // lambda is rebuilt only when its callback or the method changes.
    val setPrimaryChanged = p2.changed(this.onSetPrimary) or p2.changed(method)
    var setPrimaryValue: Any? = p2.rememberedValue()
    if (setPrimaryChanged || setPrimaryValue === Composer.Empty) {
      setPrimaryValue = { this.onSetPrimary(method.id) }
      p2.updateRememberedValue(setPrimaryValue)
    }
    @Suppress("UNCHECKED_CAST")
    val onSetPrimaryClick = setPrimaryValue as () -> Unit
    sourceInformationMarkerEnd(p2)
    sourceInformationMarkerStart(p2, 335283222, "CC(remember):PayoutsSettingsScreen.kt#9igjgp")
    val deleteChanged = p2.changed(this.onDelete) or p2.changed(method)
    var deleteValue: Any? = p2.rememberedValue()
    if (deleteChanged || deleteValue === Composer.Empty) {
      deleteValue = { this.onDelete(method.id) }
      p2.updateRememberedValue(deleteValue)
    }
    @Suppress("UNCHECKED_CAST")
    val onDeleteClick = deleteValue as () -> Unit
    sourceInformationMarkerEnd(p2)
    // Passing 0 as the flags leaves PayoutMethodCard to compare its arguments itself.
    PayoutMethodCard(method, isLoading, onSetPrimaryClick, onDeleteClick, p2, 0)
    p2.endReplaceGroup()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
