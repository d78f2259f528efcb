package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import stubs.backend.dbl
import stubs.backend.str

/**
 * Signed in as the buyer: cart and checkout with the saved address and a delivery option, the
 * M-Pesa payment left unpaid until the test settles it, my orders with its tracking, and reviews (an empty one
 * refused, a rated one saved and linked to its order, then listed in my reviews). One app start for all of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall phone: the review form (stars, comment, photo, submit) is one column that does not scroll.
@Config(qualifiers = "w411dp-h891dp")
class OrderTest {
    private val galaxy = "p0000000-0000-0000-0000-000000000001"
    private val sneakers = "p0000000-0000-0000-0000-000000000005"
    private val buyer = "11111111-1111-1111-1111-111111111111"
    private val sneakersOrder = "or000000-0000-0000-0000-000000000002"

    private fun go(app: AppHarness, route: ZalrotorRoute) =
        ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(route)

    private fun has(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any { has(it, text) }

    /** Types into the dialog's text field and clicks the dialog's button showing [button]. */
    private fun inDialog(app: AppHarness, value: String, button: String) {
        app.dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        app.idle(300)
        app.dialogNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it, button) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }

    private fun waitUntil(app: AppHarness, seconds: Int = 15, check: () -> Boolean): Boolean {
        repeat(seconds * 4) { if (check()) return true; app.idle(250) }
        return check()
    }

    @Test
    fun checkoutPaymentOrdersAndReviews() {
        AppHarness.start().use { app ->
            app.signIn("buyer@example.com")

            // Cart and checkout: the saved address, the product's delivery option with the seller's fee.
            go(app, ZalrotorRoute.ProductDetail(galaxy))
            assertTrue(app.texts().toString(), app.waitFor(25) { "Add to Cart" in it && "Samsung Galaxy A54 128GB" in it }.isNotEmpty())
            app.click("Add to Cart")
            go(app, ZalrotorRoute.CartRoute)
            assertTrue(app.texts().toString(), app.waitForText("Checkout", 15))
            app.click("Checkout")
            // The platform delivery is offered too, at its rate from the product's area to the address's (get_delivery_fee).
            val checkout = app.waitFor(20) { t -> "Seller delivery" in t && t.any { it.contains("Westlands") } && t.any { it.contains("650") } }
            println("CHECKOUT texts=$checkout")
            assertTrue(checkout.toString(), "Seller delivery" in checkout && checkout.any { it.contains("32,300") })
            assertTrue(checkout.toString(), "Zalrotor Delivery" in checkout && checkout.any { it.contains("650") })
            app.click("Pay with M-Pesa")
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "Pay Now") } })
            inDialog(app, "0712345678", "Pay Now")
            assertTrue(app.texts().toString(), app.waitForText("Order placed", 20))

            // The order reached the stand-in with the address and delivery, and stays unpaid until the payment is settled.
            assertTrue(waitUntil(app) { StubBackend.query("SELECT 1 AS ok FROM payment_attempts a JOIN orders o ON o.id = a.order_id WHERE o.buyer_id = ? AND a.phone = '254712345678'", buyer).isNotEmpty() })
            val order = StubBackend.query("SELECT o.* FROM orders o JOIN order_items i ON i.order_id = o.id WHERE o.buyer_id = ? AND i.product_id = ?", buyer, galaxy).single()
            assertEquals("seller_delivery", order.str("delivery_provider_key"))
            assertEquals(32300.0, order.dbl("total_amount"))
            assertTrue(order["shipping_address"].toString(), order["shipping_address"].toString().contains("Westlands"))
            assertEquals("unpaid", order.str("payment_status"))
            StubBackend.settlePayment(order.str("id")!!)
            assertEquals("paid", StubBackend.query("SELECT payment_status FROM orders WHERE id = ?", order.str("id")).single().str("payment_status"))
            // Checkout opened again (the cart now empty) starts over instead of showing the placed order.
            app.click("Continue Shopping")
            go(app, ZalrotorRoute.CheckoutRoute)
            val again = app.waitFor(15) { t -> "Add items to your cart to check out." in t }
            assertTrue(again.toString(), "Add items to your cart to check out." in again && "Order placed" !in again)

            // My orders: the new order first, paid, and its tracking when opened. A failed first load, then Retry.
            StubBackend.update("ALTER TABLE orders RENAME TO orders_away")
            go(app, ZalrotorRoute.MyOrdersRoute)
            assertTrue(app.texts().toString(), app.waitForText("Retry", 20))
            StubBackend.update("ALTER TABLE orders_away RENAME TO orders")
            app.click("Retry")
            val orders = app.waitFor(20) { t -> "My Orders" in t && "Samsung Galaxy A54 128GB" in t }
            println("ORDERS texts=$orders")
            assertTrue(orders.toString(), "Paid" in orders && "Lenovo ThinkPad T14 laptop" in orders)
            app.click("Samsung Galaxy A54 128GB")
            val tracking = app.waitFor(10) { t -> "Payment received" in t }
            assertTrue(tracking.toString(), "Payment received" in tracking && tracking.any { it.startsWith("Pickup code: ") })

            // My reviews before the new review: the seed review.
            go(app, ZalrotorRoute.MyReviewsRoute)
            assertTrue(app.texts().toString(), app.waitForText("Works well, battery lasts all day.", 15))

            // Write a review, from the delivered order's card in My Orders (back under my reviews): without a rating
            // nothing is sent; with one it is saved and linked to the order.
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Lenovo ThinkPad T14 laptop" in t && "My Reviews" !in t }.contains("Lenovo ThinkPad T14 laptop"))
            repeat(10) {
                if ("Write Review" !in app.texts()) app.nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f).also { app.idle(250) }
            }
            assertTrue(app.texts().toString(), "Write Review" in app.texts())
            app.click("Write Review")
            assertTrue(app.texts().toString(), app.waitForText("How was your experience?", 15))
            app.click("Submit Review")
            app.idle(1000)
            assertTrue(StubBackend.query("SELECT id FROM product_reviews WHERE product_id = ?", sneakers).isEmpty())
            app.click("Rate 4 stars")
            app.type(0, "Fast and well packed")
            app.click("Submit Review")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT review_id FROM orders WHERE id = ? AND review_id IS NOT NULL", sneakersOrder).isNotEmpty() })
            val review = StubBackend.query("SELECT rating, comment, is_verified_purchase FROM product_reviews WHERE product_id = ? AND reviewer_id = ?", sneakers, buyer).single()
            assertEquals("4", review.str("rating")); assertEquals("Fast and well packed", review.str("comment")); assertEquals("true", review.str("is_verified_purchase"))

            // The form closes on success; then my reviews, opened again, lists it with the seed review.
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "How was your experience?" !in t }.none { it == "How was your experience?" })
            // Opened again for that order, the form starts afresh (it reported the last submission and closed itself).
            go(app, ZalrotorRoute.WriteReviewRoute(sneakersOrder, sneakers))
            assertTrue(app.texts().toString(), app.waitForText("How was your experience?", 15))
            app.idle(1500)
            assertTrue(app.texts().toString(), "How was your experience?" in app.texts())
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.waitFor(15) { t -> "How was your experience?" !in t }
            go(app, ZalrotorRoute.MyReviewsRoute)
            val mine = app.waitFor(15) { t -> "Fast and well packed" in t }
            println("MY REVIEWS texts=$mine")
            assertTrue(mine.toString(), "Fast and well packed" in mine && "Works well, battery lasts all day." in mine)

            // Signed out and in as the seller, My Orders lists his orders (none), not hers with their codes.
            ViewModelProvider(app.activity)[AuthenticationViewModel::class.java].signOut()
            app.signIn("seller@example.com")
            go(app, ZalrotorRoute.MyOrdersRoute)
            val seen = mutableSetOf<String>()
            val his = app.waitFor(20) { t -> seen += t; "No orders yet" in t }
            assertTrue(his.toString(), "No orders yet" in his && "Lenovo ThinkPad T14 laptop" !in seen)
        }
    }
}
