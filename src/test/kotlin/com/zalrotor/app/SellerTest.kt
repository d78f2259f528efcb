package com.zalrotor.app

import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import stubs.backend.str

/**
 * Signed in as the seller (P5, issue 8), over the seeded orders of Sam's Gadgets: order management (a paid order
 * marked as preparing) and the product metrics of the sold laptop. One app start for all of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellerTest {
    private val shop = "sa000000-0000-0000-0000-000000000001"
    private val laptop = "p0000000-0000-0000-0000-000000000004"
    private val laptopOrder = "or000000-0000-0000-0000-000000000001"

    private fun go(app: AppHarness, route: ZalrotorRoute) =
        ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(route)

    private fun waitUntil(app: AppHarness, seconds: Int = 15, check: () -> Boolean): Boolean {
        repeat(seconds * 4) { if (check()) return true; app.idle(250) }
        return check()
    }

    @Test
    fun sellerTools() {
        AppHarness.start().use { app ->
            app.signIn("seller@example.com")

            // Order management: the paid order awaiting the seller (collected at the pick-up point) is marked as preparing.
            go(app, ZalrotorRoute.SellerOrderManagementRoute(shop))
            val orders = app.waitFor(20) { t -> "Lenovo ThinkPad T14 laptop" in t && "Mark as Preparing" in t }
            println("SELLER ORDERS texts=$orders")
            assertTrue(orders.toString(), "Mark as Preparing" in orders && "Bea Buyer" in orders)
            app.click("Mark as Preparing")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT status FROM orders WHERE id = ?", laptopOrder).single().str("status") == "preparing" })
            assertTrue(app.texts().toString(), app.waitForText("Waiting for a delivery agent to be assigned for pickup.", 15))

            // Product metrics of the laptop over the last seven days, from its recorded views and phone view.
            go(app, ZalrotorRoute.ProductMetricsDetailRoute(laptop, "Lenovo ThinkPad T14 laptop"))
            val metrics = app.waitFor(20) { t -> "Times Seen" in t && "Phone Views" in t }
            println("METRICS texts=$metrics")
            // The first cards of the row: two times seen and one phone view this week.
            assertTrue(metrics.toString(), metrics.containsAll(listOf("Times Seen", "2")) && metrics.indexOf("Phone Views") + 1 == metrics.indexOf("1"))
        }
    }
}
