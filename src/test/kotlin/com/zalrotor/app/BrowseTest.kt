package com.zalrotor.app

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Home and browsing (P3, issue 6): the home feed after sign-in, a category listing with its
 * specializations and subcategories, filters applied to it, and searches in a category and in a
 * universe. One app start (a second start in the same JVM shows an empty screen, see ProductTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseTest {
    private fun AppHarness.go(route: ZalrotorRoute) {
        ViewModelProvider(activity)[MainViewModel::class.java].navigateFromDeepLink(route)
        idle()
    }

    @Test
    fun homeCategoryFiltersAndSearch() {
        AppHarness.start().use { app ->
            // Sign in as the buyer: home opens on the public market.
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
            app.click("Continue with Email")
            assertTrue(app.texts().toString(), app.waitForText("Welcome back"))
            app.idle(1500)
            app.type(0, "buyer@example.com")
            app.type(1, "password123")
            app.click("Sign In")
            // Home: the market's top bar, its categories, the seeded products and offers, the bottom bar.
            val home = app.waitFor(25) { t -> "PUBLIC MARKETPLACE" in t && "Samsung Galaxy A54 128GB" in t }
            println("HOME texts=$home")
            app.screenshot("browse-home")
            assertTrue(home.toString(), listOf("Public Market", "Electronics", "Fashion", "Samsung Galaxy A54 128GB", "Phone week: 10% off", "Sell").all { it in home })

            // A category: its subcategories with counts; choosing one narrows the listing, choosing it again clears it.
            app.go(ZalrotorRoute.CategoryScreen("public", 1L, categoryName = "Electronics"))
            val category = app.waitFor(20) { t -> "Phones (3)" in t && "Samsung Galaxy A54 128GB" in t }
            println("CATEGORY texts=$category")
            app.screenshot("browse-category")
            assertTrue(category.toString(), "Laptops (1)" in category && "Lenovo ThinkPad T14 laptop" in category)
            app.click("Laptops (1)")
            val laptops = app.waitFor(15) { t -> "Samsung Galaxy A54 128GB" !in t && "Lenovo ThinkPad T14 laptop" in t }
            assertTrue(laptops.toString(), "Samsung Galaxy A54 128GB" !in laptops && "Phones (3)" !in laptops)
            app.click("Laptops (1)")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Phones (3)" in t && "Samsung Galaxy A54 128GB" in t }.contains("Phones (3)"))

            // A market with two specializations: the first is chosen, the other lists its own products.
            app.go(ZalrotorRoute.CategoryScreen("mechanic", 3L, categoryName = "Spare parts"))
            val parts = app.waitFor(20) { t -> "Motorbike Mechanic" in t && "Toyota oil filter" in t }
            println("SPECIALIZATION texts=$parts")
            assertTrue(parts.toString(), "Mechanics" in parts && "Toyota oil filter" in parts)
            app.click("Motorbike Mechanic")
            assertTrue(app.texts().toString(), app.waitForText("No products found here yet.", 15))
            assertFalse(app.texts().toString(), "Toyota oil filter" in app.texts())

            // Search in the category: a match, then nothing found.
            app.go(ZalrotorRoute.SearchInCategoryRoute("public", 1L, initialQuery = "Galaxy"))
            val found = app.waitFor(20) { t -> "Samsung Galaxy S23 256GB" in t }
            println("SEARCH texts=$found")
            assertTrue(found.toString(), "Samsung Galaxy S23 256GB" in found)
            app.go(ZalrotorRoute.SearchInCategoryRoute("public", 1L, initialQuery = "zeppelin"))
            assertTrue(app.texts().toString(), app.waitForText("No results for \"zeppelin\"", 20))

            // Search in the universe.
            app.go(ZalrotorRoute.SearchInUniverseRoute("public", initialQuery = "iPhone"))
            val universe = app.waitFor(20) { t -> "iPhone 13 128GB" in t }
            assertTrue(universe.toString(), "iPhone 13 128GB" in universe)
            assertFalse(universe.toString(), "Samsung Galaxy S23 256GB" in universe)
            app.go(ZalrotorRoute.SearchInUniverseRoute("public", initialQuery = "quasar"))
            assertTrue(app.texts().toString(), app.waitForText("No results for \"quasar\"", 20))

            // A link to the shop's site that names no product opens Home, the home feed again.
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/deals")))
            val again = app.waitFor(20) { t -> "PUBLIC MARKETPLACE" in t && "Samsung Galaxy A54 128GB" in t }
            assertTrue(again.toString(), "PUBLIC MARKETPLACE" in again)
        }
    }
}
