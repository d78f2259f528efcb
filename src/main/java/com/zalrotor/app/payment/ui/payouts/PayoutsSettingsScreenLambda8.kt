package com.zalrotor.app.payment.ui.payouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * Column content lambda of the payouts settings screen.
 * It forwards the captured values to the screen's content function.
 *
 * [title]: kotlin.String
 * [subtitle]: kotlin.String
 * [onSelect]: kotlin.Function1<kotlin.String, kotlin.Unit>
 * [state]: com.zalrotor.app.payment.ui.payouts.PayoutsUiState
 * [onAdd]: kotlin.Function0<kotlin.Unit>
 * [onRetry]: kotlin.Function0<kotlin.Unit>
 */
class PayoutsSettingsScreenLambda8(
  public val title: String,
  public val subtitle: String,
  public val onSelect: Function1<String, Unit>,
  public val state: PayoutsUiState,
  public val onAdd: Function0<Unit>,
  public val onRetry: Function0<Unit>,
) : Function3<ColumnScope, Composer?, Int, Unit> {
  public override fun invoke(
    p0: ColumnScope,
    p1: Composer?,
    p2: Int,
  ) {
    // The scope, composer and change flags pass through unchanged, so this wrapper adds no group
    // of its own. The six captured values are fixed when it is built.
    payoutsSettingsScreenContent(this.title, this.subtitle, this.onSelect, this.state, this.onAdd, this.onRetry, p0, p1, p2)
  }
}
