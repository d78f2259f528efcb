/*
 * Reads the payment result from the state snapshot captured at construction, so newer state needs
 * a new instance; onConfirmed runs before the snackbar, and navigation comes last.
 */
package app.checkout.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.coroutines.delay

/** Effect body: on a successful payment result, confirms, shows a snackbar and navigates to the orders screen. */
class PaymentConfirmedEffect(
    private val uiState: CheckoutUiState,
    private val onConfirmed: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onNavigate: (ZalrotorRoute) -> Unit,
) {
    suspend operator fun invoke() {
        // A null or failed result does nothing.
        val result = uiState.paymentResult ?: return
        if (result.isSuccess) {
            onConfirmed()
            // showSnackbar suspends until the snackbar is dismissed, so navigation waits for it
            // plus one more second.
            snackbarHostState.showSnackbar(
                message = "Payment Confirmed! Order Placed.",
                duration = SnackbarDuration.Short,
            )
            delay(1_000L)
            onNavigate(ZalrotorRoute.MyOrdersRoute)
        }
    }
}
