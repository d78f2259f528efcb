/*
 * Wraps the view model so the add-method click can be passed as a plain function.
 */
package com.zalrotor.app.payment.ui.payouts

/**
 * Forwards to [PayoutSettingsViewModel.onAddMethodClick].
 */
public class PayoutSettingsAddMethodAction(
  private val viewModel: PayoutSettingsViewModel,
) : Function0<Unit> {
  public override fun invoke() {
    this.viewModel.onAddMethodClick()
  }
}
