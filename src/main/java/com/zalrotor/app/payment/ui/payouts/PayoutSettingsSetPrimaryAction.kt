/*
 * Passes a payout method id from the UI to the view model's setPrimaryMethod handler.
 */
package com.zalrotor.app.payment.ui.payouts

/**
 * Forwards to [PayoutSettingsViewModel.setPrimaryMethod].
 */
public class PayoutSettingsSetPrimaryAction(
  private val viewModel: PayoutSettingsViewModel,
) : Function1<String, Unit> {
  public override fun invoke(id: String) {
    this.viewModel.setPrimaryMethod(id)
  }
}
