/*
 * Holds the loaded payout screen data as a ScreenContent, the type that
 * PayoutsUiState.contentState takes.
 */
package app.coroutines

import com.zalrotor.app.payment.data.model.PayoutMethod
import com.zalrotor.app.payment.data.model.WalletTransaction

data class PayoutsContent(
     val balance: Double,
     val availableBalance: Double,
    val pendingBalance: Double,
     val pendingPayoutRequest: Double?,
    val transactions: List<WalletTransaction>,
     val payoutMethods: List<PayoutMethod>
): ScreenContent {

    /**
     * Prints under the label Content rather than the class name, and lists every transaction and
     * method in full.
     */
    override fun toString(): String =
        "Content(balance=$balance, availableBalance=$availableBalance, pendingBalance=$pendingBalance, " +
            "pendingPayoutRequest=$pendingPayoutRequest, transactions=$transactions, payoutMethods=$payoutMethods)"
}
