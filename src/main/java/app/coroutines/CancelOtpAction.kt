/*
 * Adapts PayoutSettingsViewModel.onCancelOtpAction into a no-argument function value for passing
 * as a callback.
 */
package app.coroutines

import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel

class CancelOtpAction(
    private val viewModel: PayoutSettingsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onCancelOtpAction()
    }
}
