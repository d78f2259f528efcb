package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import stubs.backend.str

/**
 * The seller's money side, one app start signed in as the seller: payout settings (a new
 * M-Pesa method confirmed by its emailed code, then read back with the wallet), and a seller plan bought
 * from the upgrade screen: unpaid until the M-Pesa confirmation, then the plan's notification opens the
 * subscription's success screen. The payout steps run on the payout settings screen, opened from the
 * account page.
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

    /** Types [phone] into the dialog's (or sheet's) field, the one labelled [field] if given, and presses [button]. */
    private fun payInDialog(app: AppHarness, phone: String, button: String = "Pay Now", field: String? = null) {
        app.dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && (field == null || has(it, field)) }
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

            // Payout settings, opened from the account page's Wallet & Payouts for the seller's active workspace (the
            // page's header names it): the wallet (cleared sales available, the uncleared one pending) and no method yet.
            go(app, ZalrotorRoute.AccountRoute)
            assertTrue(app.texts().toString(), app.waitForText("Sam's Gadgets", 20))
            repeat(20) {
                if ("Wallet & Payouts" !in app.texts()) app.nodes().lastOrNull { n -> n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                    n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && n.boundsInRoot.left >= 0f } // the drawer lies left
                    ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f); app.idle(250) }
            }
            app.click("Wallet & Payouts")
            val wallet = app.waitFor(20) { t -> "KSh 3,800.00" in t && "No payout methods yet." in t }
            assertTrue(wallet.toString(), "KSh 4,200.00" in wallet && "KSh 3,800.00" in wallet && "KSh 400.00" in wallet && "No payout methods yet." in wallet)
            // The transactions list the cleared sales; the uncleared one is in the pending balance only.
            assertTrue(wallet.toString(), "+ KSh 950.00" in wallet && "+ KSh 400.00" !in wallet)

            // Adding an M-Pesa number sends a code first; a wrong code is refused and saves nothing.
            app.click("Add")
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "Send Code") } })
            payInDialog(app, "0712 345 678", "Send Code")
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "Confirm with Code") } })
            val code = lastPayoutCode()
            payInDialog(app, if (code == "111111") "222222" else "111111", "Confirm")
            // The refused code closes the sheet; the pending verification opens it again, with the error.
            assertTrue(app.texts().toString(), app.waitForText("Adding a payout method", 15))
            assertTrue(StubBackend.query("SELECT id FROM payout_methods WHERE seller_account_id = ?", workspace).isEmpty())
            app.click("Enter Code")
            assertTrue(waitUntil(app) { app.dialogNodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Invalid or expired OTP" in it.text } } })

            // The emailed code saves it, and the screen's reload shows it as the primary method; the code is used up.
            payInDialog(app, code, "Verify & Save", "Verification Code")
            val screen = app.waitFor(20) { t -> "0712345678" in t && "Primary" in t }
            assertTrue(screen.toString(), "0712345678" in screen && "Primary" in screen)
            val method = StubBackend.query("SELECT method_type, mpesa_phone_number, is_primary FROM payout_methods WHERE seller_account_id = ?", workspace).single()
            assertEquals(listOf("mpesa", "0712345678", "true"), listOf(method.str("method_type"), method.str("mpesa_phone_number"), method.str("is_primary")))
            assertTrue("the code is used up", StubBackend.query("SELECT id FROM payout_otps WHERE used = FALSE").isEmpty())

            // Its Delete sends a code, and the code typed in the sheet deletes the method at the stand-in.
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
            // It shows the plan just activated: the status is read afresh, so the plan's expiry is named.
            val success = app.waitFor(20) { t -> "STATUS UPDATED" in t && t.any { it.startsWith("Secured until ") && it != "Secured until Active" } }
            println("SUBSCRIPTION SUCCESS texts=$success")
            assertTrue(success.toString(), "STATUS UPDATED" in success && "Go to my Dashboard" in success && "Secured until Active" !in success)

            // Left (back through the notifications) and opened again, the upgrade screen does not report the last payment again.
            app.click("Go to my Dashboard")
            app.waitFor { "STATUS UPDATED" !in it }
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.waitFor { "Choose Your Plan" in it }
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.waitFor { "Choose Your Plan" !in it }
            go(app, ZalrotorRoute.UpgradeToSellerRoute("seller"))
            assertTrue(app.texts().toString(), app.waitForText("Choose Your Plan", 20))
            app.idle(1500)
            assertTrue(app.texts().toString(), app.texts().none { it.startsWith("Payment initiated") })
        }
    }
}
