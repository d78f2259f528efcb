/*
 * Renders the payout method card at a lazy-list index, using the shared uiState to flag an
 * in-progress action and giving its two click handlers MethodActionCallback objects built with
 * codes 0 and 1.
 */
package app.coroutines

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.account.theme.AccountModuleColors
import com.zalrotor.app.payment.data.model.PayoutMethod
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel

class PayoutMethodItem(
    val payoutMethods: List<PayoutMethod>,
    val viewModel: PayoutSettingsViewModel,
    val styles: AccountModuleColors,
    val uiState: State<PayoutsUiState>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val method = payoutMethods[index]
        // Only the card whose id equals actionTargetId shows progress: with isSendingOtp true and
        // actionTargetId "m2", card "m2" gets true and every other card gets false.
        val isTargetActionLoading =
            uiState.value.isSendingOtp &&
                    uiState.value.actionTargetId == method.id

        showPayoutMethodCard(
            method = method,
            isActionInProgress = isTargetActionLoading,
            onMakeDefaultClick = remember(viewModel, method) {
                MethodActionCallback(viewModel, method, 0)
            },
            onDeleteClick = remember(viewModel, method) {
                MethodActionCallback(viewModel, method, 1)
            },
            styles,
        )
    }
}
