/*
 * Wraps the view model so the resume-OTP action can be passed as a plain function.
 */
package com.zalrotor.app.payment.ui.payouts

/**
 * Forwards to [PayoutSettingsViewModel.onResumeOtpAction].
 */
public class PayoutSettingsResumeOtpAction(
  private val viewModel: PayoutSettingsViewModel,
) : Function0<Unit> {
  public override fun invoke() {
    this.viewModel.onResumeOtpAction()
  }
}
