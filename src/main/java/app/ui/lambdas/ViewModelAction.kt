/*
 * Runs one no-argument view model action, chosen by actionIndex, on the receiver. The constructor
 * passes all of its other arguments straight to the superclass and keeps only actionIndex itself.
 * invoke casts receiver to the type that index expects and calls a single method on it, returning
 * Unit.
 */
package app.ui.lambdas

import app.checkout.ui.CheckoutActions
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel
import com.zalrotor.app.ai.ZalrotorAiViewModel
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.order_checkout_tracking.order_history.OrdersHistoryViewmodel
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import com.zalrotor.app.recentlyViewed.RecentlyViewedViewModel
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import com.zalrotor.app.savedItems.SavedItemsViewModel
import com.zalrotor.app.subscription.SubscriptionViewModel
import app.functional.Callback0

/**
 * The receiver must already be of the type its index expects, or invoke throws ClassCastException.
 */
class ViewModelAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val actionIndex: Int
) : kotlin.jvm.internal.m_2(arity, receiver, owner, name, signature, flags), Callback0<Unit> {
    override fun invoke(): Unit  {
        // Some indexes share a target method: 12 and 18 both dismiss the payout sheet, and 14 and
        // 20 both retry the pending OTP action. Any index outside 0 to 28 falls to the else branch
        // and dismisses the reviews dialog, so a mistyped index fails silently as a reviews call
        // rather than erroring.
        when (actionIndex) {
            0 -> ((receiver) as LeaderboardViewModel).retryFetchMyRank()
            1 -> ((receiver) as TetrisViewModel).restartGame()
            2 -> ((receiver) as TetrisViewModel).pauseGame()
            3 -> ((receiver) as ZalrotorViewModel).clearDrawerPreviewCategory()
            4 -> ((receiver) as CheckoutActions).onAddressSheetClosed()
            5 -> ((receiver) as CheckoutActions).refreshAddresses()
            6 -> ((receiver) as CheckoutActions).onNavigateBack()
            7 -> ((receiver) as CheckoutActions).onProceedToPayment()
            8 -> ((receiver) as CheckoutActions).onConfirmOrderAndPay()
            9 -> ((receiver) as CheckoutActions).onDismissPaymentDialog()
            // Index 10 passes the receiver to a static accessor instead of calling a method on the
            // receiver.
            10 -> androidx.room.f0.`_access$onClosed`(receiver as androidx.room.f0)
            11 -> ((receiver) as ZalrotorAiViewModel).retryLastPrompt()
            12 -> ((receiver) as PayoutSettingsViewModel).onDismissSheet()
            13 -> ((receiver) as PayoutSettingsViewModel).performActionWithOtp()
            14 -> ((receiver) as PayoutSettingsViewModel).retryPendingOtpAction()
            15 -> ((receiver) as PayoutSettingsViewModel).loadInitialScreenState()
            16 -> ((receiver) as PayoutSettingsViewModel).onResumeOtpAction()
            17 -> ((receiver) as PayoutSettingsViewModel).onAddMethodClick()
            18 -> ((receiver) as PayoutSettingsViewModel).onDismissSheet()
            19 -> ((receiver) as PayoutSettingsViewModel).onPrimaryActionInSheet()
            20 -> ((receiver) as PayoutSettingsViewModel).retryPendingOtpAction()
            21 -> ((receiver) as OrdersHistoryViewmodel).retry()
            22 -> ((receiver) as OrdersHistoryViewmodel).onDismissRetryDialog()
            23 -> ((receiver) as OrdersHistoryViewmodel).onConfirmRetryPayment()
            24 -> ((receiver) as RecentlyViewedViewModel).fetchRecentlyViewed()
            25 -> ((receiver) as SavedItemsViewModel).fetchSavedItems()
            26 -> ((receiver) as SubscriptionViewModel).onDismissPaymentDialog()
            27 -> ((receiver) as AuthenticationViewModel).resetPasswordForEmail()
            28 -> ((receiver) as AuthenticationViewModel).updateUserPassword()
            else -> ((receiver) as MyReviewsViewModel).onDialogDismiss()
        }
    }
}
