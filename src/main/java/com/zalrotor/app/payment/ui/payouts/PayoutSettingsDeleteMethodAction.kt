/*
 * Passes a payout method id from the UI straight to the view model's delete handler.
 */
package com.zalrotor.app.payment.ui.payouts

/**
 * Forwards to [PayoutSettingsViewModel.deleteMethod].
 */
public class PayoutSettingsDeleteMethodAction(
  private val viewModel: PayoutSettingsViewModel,
) : Function1<String, Unit> {
  public override fun invoke(id: String) {
    this.viewModel.deleteMethod(id)
  }
}
