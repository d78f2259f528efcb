/*
 * Picks one coroutine body by mode: 0 collects the repository's identity flow into a
 * StateCollector, while 1 and any other value each emit one of two fixed messages as
 * AccountItemLambda events.
 */
package app.coroutines

import app.ui.lambdas.StateCollector
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class PayoutSettingsSuspendLambda(
    val viewModel: PayoutSettingsViewModel,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Throws ClassCastException unless userRepository is a UserRepositoryImpl; otherwise
            // it suspends for as long as identityFlow keeps emitting.
            0 ->
                (viewModel.userRepository as UserRepositoryImpl).dataStore.identityFlow
                    .collect(StateCollector(viewModel, 3))

            1 ->
                viewModel._events.emit(AccountItemLambda("Wallet not initialized. Try refreshing."))

            else ->
                viewModel._events.emit(AccountItemLambda("Please add a payout method before requesting a payout."))
        }
    }
}
