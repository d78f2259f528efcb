package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.coroutines.PayoutsContent
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.payment.data.model.PayoutMethodType
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import stubs.backend.str

/**
 * The seller's money side (P2, issue 5), one app start signed in as the seller: payout settings (a new
 * M-Pesa method confirmed by its emailed code, then read back with the wallet), and a seller plan bought
 * from the upgrade screen: unpaid until the M-Pesa confirmation, then the plan's notification opens the
 * subscription's success screen. The payout steps first drive a view model taken from the activity's Hilt
 * factory, then the payout settings screen opened from the account page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionTest {
    private val seller = "22222222-2222-2222-2222-222222222222"
    private val workspace = "sa000000-0000-0000-0000-000000000001"

    private fun go(app: AppHarness, route: ZalrotorRoute) =
        ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(route)

    private fun has(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any { has(it, text) }

    private fun waitUntil(app: AppHarness, seconds: Int = 15, check: () -> Boolean): Boolean {
        repeat(seconds * 4) { if (check()) return true; app.idle(250) }
        return check()
    }

    private fun lastPayoutCode() =
        StubBackend.query("SELECT code FROM payout_otps WHERE seller_account_id = ? ORDER BY id DESC LIMIT 1", workspace).single().str("code")!!

    /** Types [phone] into the dialog's (or sheet's) field and presses [button]. */
    private fun payInDialog(app: AppHarness, phone: String, button: String = "Pay Now") {
        app.dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(phone))
        app.idle(300)
        app.dialogNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it, button) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }

    @Test
    fun payoutMethodAndSellerPlan() {
        AppHarness.start().use { app ->
            app.signIn("seller@example.com")

            // Payout settings: the wallet (cleared sales available, the uncleared one pending) and no method yet.
            val activity = app.activity
            val payouts = ViewModelProvider.create(
                activity.viewModelStore, activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras.withCreationCallback<PayoutSettingsViewModel.Factory> { it.create(workspace) },
            )[PayoutSettingsViewModel::class]
            assertTrue(waitUntil(app) { payouts.uiState.value.contentState is PayoutsContent })
            val wallet = payouts.uiState.value.contentState as PayoutsContent
            assertEquals(4200.0, wallet.balance, 0.001)
            assertEquals(3800.0, wallet.availableBalance, 0.001)
            assertEquals(400.0, wallet.pendingBalance, 0.001)
            assertEquals(3, wallet.transactions.size)
            assertTrue(wallet.payoutMethods.isEmpty())

            // Adding an M-Pesa number sends a code first; a wrong code is refused and saves nothing.
            payouts.onAddMethodClick()
            payouts.onMpesaNumberChange("0712 345 678")
            payouts.onPrimaryActionInSheet()
            assertTrue(waitUntil(app) { payouts.uiState.value.showGenericOtpSheet })
            val code = lastPayoutCode()
            payouts.onOtpChange(if (code == "111111") "222222" else "111111")
            payouts.onPrimaryActionInSheet()
            assertTrue(waitUntil(app) { payouts.uiState.value.otpErrorMessage != null })
            assertTrue(payouts.uiState.value.otpErrorMessage!!, payouts.uiState.value.otpErrorMessage!!.contains("Invalid or expired OTP"))
            assertTrue(StubBackend.query("SELECT id FROM payout_methods WHERE seller_account_id = ?", workspace).isEmpty())

            // The emailed code saves it, and the screen's reload reads it back as the primary method.
            payouts.onOtpChange(code)
            payouts.onPrimaryActionInSheet()
            assertTrue(waitUntil(app) { (payouts.uiState.value.contentState as? PayoutsContent)?.payoutMethods?.isNotEmpty() == true })
            val method = (payouts.uiState.value.contentState as PayoutsContent).payoutMethods.single()
            assertEquals(PayoutMethodType.MPESA, method.methodType)
            assertEquals("0712345678", method.mpesaPhoneNumber)
            assertTrue(method.isPrimary)
            assertTrue("the code is used up", StubBackend.query("SELECT id FROM payout_otps WHERE used = FALSE").isEmpty())

            // The screen, opened from the account page's Wallet & Payouts for the seller's active workspace (the page's
            // header names it): the wallet and that method; its Delete sends a code, and the code typed in the sheet
            // deletes the method at the stand-in.
            go(app, ZalrotorRoute.AccountRoute)
            assertTrue(app.texts().toString(), app.waitForText("Sam's Gadgets", 20))
            repeat(20) {
                if ("Wallet & Payouts" !in app.texts()) app.nodes().lastOrNull { n -> n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                    n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && n.boundsInRoot.left >= 0f } // the drawer lies left
                    ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f); app.idle(250) }
            }
            app.click("Wallet & Payouts")
            val screen = app.waitFor(20) { t -> "KSh 3,800.00" in t && "0712345678" in t }
            assertTrue(screen.toString(), "KSh 4,200.00" in screen && "KSh 3,800.00" in screen && "KSh 400.00" in screen && "Primary" in screen)
            app.click("Delete")
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "Confirm") } })
            payInDialog(app, lastPayoutCode(), "Confirm")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT id FROM payout_methods WHERE seller_account_id = ?", workspace).isEmpty() })
            assertTrue(app.texts().toString(), app.waitForText("No payout methods yet.", 15))

            // Upgrade to seller: the plans from the stand-in; the first card's default duration is chosen and paid by M-Pesa.
            go(app, ZalrotorRoute.UpgradeToSellerRoute("seller"))
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Choose Your Plan" in t && "Verified Seller" in t }.contains("Verified Seller"))
            app.click("SUBSCRIBE")
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "Pay Now") } })
            // A number that is no Kenyan mobile number sends no push; the dialog stays with the error.
            payInDialog(app, "12345")
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "Invalid phone number format.") } })
            assertTrue(StubBackend.query("SELECT id FROM subscription_orders WHERE user_id = ? AND stk_sent_at IS NOT NULL", seller).isEmpty())
            payInDialog(app, "0712345678")

            // The push was sent for the quarterly price, and the order stays unpaid: no success yet.
            assertTrue(waitUntil(app) { StubBackend.query("SELECT id FROM subscription_orders WHERE user_id = ? AND stk_sent_at IS NOT NULL", seller).isNotEmpty() })
            val order = StubBackend.query("SELECT * FROM subscription_orders WHERE user_id = ? AND stk_sent_at IS NOT NULL", seller).single()
            assertEquals("254712345678", order.str("phone"))
            assertEquals("quarterly", order.str("duration_key"))
            assertEquals("1500", order.str("amount"))
            app.idle(3000)
            assertEquals("pending_payment", StubBackend.query("SELECT status FROM subscription_orders WHERE id = ?", order.str("id")).single().str("status"))
            assertTrue(app.texts().toString(), app.texts().none { it.startsWith("Payment initiated") })

            // The M-Pesa confirmation: the screen reports it, and the plan's notification opens the success screen.
            StubBackend.settleSubscription(order.str("id")!!)
            assertTrue(app.texts().toString(), app.waitForText("Your account will be upgraded upon confirmation", 20))
            go(app, ZalrotorRoute.ZalrotorNotifications)
            assertTrue(app.texts().toString(), app.waitForText("Subscription activated", 20))
            app.click("Subscription activated")
            val success = app.waitFor(20) { t -> "STATUS UPDATED" in t }
            println("SUBSCRIPTION SUCCESS texts=$success")
            assertTrue(success.toString(), "STATUS UPDATED" in success && "Go to my Dashboard" in success)
        }
    }
}
