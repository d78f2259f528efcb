package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * Signed in as the buyer: saving and unsaving a product, and recently viewed (P4, issue 7).
 * One app start for all of it (a second MainActivity start in one JVM stays on the loading screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellTest {
    private val galaxy = "p0000000-0000-0000-0000-000000000001"
    private val buyer = "11111111-1111-1111-1111-111111111111"

    private fun go(app: AppHarness, route: ZalrotorRoute) =
        ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(route)

    private fun signIn(app: AppHarness) {
        assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
        app.click("Continue with Email")
        assertTrue(app.texts().toString(), app.waitForText("Welcome back"))
        app.idle(1500)
        app.type(0, "buyer@example.com")
        app.type(1, "password123")
        val signIn = app.nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign In" } } }.last()
        signIn.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 20))
    }

    @Test
    fun saveUnsaveAndRecentlyViewed() {
        AppHarness.start().use { app ->
            signIn(app)

            // Save from the product page: the saved items screen lists it; unsave there: it leaves.
            go(app, ZalrotorRoute.ProductDetail(galaxy))
            assertTrue(app.texts().toString(), app.waitForText("Add to Cart", 25))
            app.click("Save for Later")
            assertTrue(app.waitFor(10) { StubBackend.query("SELECT 1 AS o FROM saved_items WHERE user_id = ?", buyer).isNotEmpty() }.toString(), StubBackend.query("SELECT 1 AS o FROM saved_items WHERE user_id = ?", buyer).isNotEmpty())
            go(app, ZalrotorRoute.SavedItemsRoute)
            val saved = app.waitFor(15) { t -> "Saved Items" in t && "Samsung Galaxy A54 128GB" in t }
            println("SAVED texts=$saved")
            assertTrue(saved.toString(), "Samsung Galaxy A54 128GB" in saved)
            app.click("Unsave item")
            assertTrue(app.texts().toString(), app.waitForText("You have no saved items yet.", 10))
            assertTrue(StubBackend.query("SELECT 1 AS o FROM saved_items WHERE user_id = ?", buyer).isEmpty())

            // The product page viewed above is on the recently viewed screen.
            go(app, ZalrotorRoute.RecentlyViewedRoute)
            val recent = app.waitFor(15) { t -> "Recently Viewed" in t && "Samsung Galaxy A54 128GB" in t }
            println("RECENT texts=$recent")
            assertTrue(recent.toString(), "Samsung Galaxy A54 128GB" in recent)
        }
    }
}
