package com.zalrotor.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.accounts.AccountType
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.StubBackend

/**
 * Home and browsing: the home feed after sign-in, a category listing with its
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
            // Connectivity lost after Home first showed: an account message stays off its snackbar; back online, one shows.
            val auth = ViewModelProvider(app.activity)[AuthenticationViewModel::class.java]
            val connectivity = shadowOf(app.activity.getSystemService(ConnectivityManager::class.java))
            val network = ShadowNetwork.newInstance(1)
            connectivity.networkCallbacks.toList().forEach { it.onLost(network) }
            app.idle()
            auth.viewModelScope.launch { auth._snackbarEvents.emit("Offline notice") }
            app.idle(1000)
            assertFalse(app.texts().toString(), "Offline notice" in app.texts())
            val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
            connectivity.networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, wifi) }
            app.idle()
            auth.viewModelScope.launch { auth._snackbarEvents.emit("Online notice") }
            assertTrue(app.texts().toString(), app.waitForText("Online notice", 5))
            // A carousel card opens its product.
            app.click("Samsung Galaxy A54 128GB")
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Add to Cart" in t && "PUBLIC MARKETPLACE" !in t }.contains("Add to Cart"))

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

            // A filter chip opens its facet's options; choosing one narrows the listing to it.
            app.click("Condition")
            app.idle(1000)
            val sheet = app.dialogNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            assertTrue(sheet.toString(), listOf("Select Condition", "All", "used", "new", "refurbished").all { it in sheet })
            var option: SemanticsNode? = app.dialogNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "refurbished" } }
            while (option != null && option.config.getOrNull(SemanticsActions.OnClick) == null) option = option.parent
            option!!.config[SemanticsActions.OnClick].action!!.invoke()
            val refurbished = app.waitFor(15) { t -> "iPhone 13 128GB" in t && "Samsung Galaxy A54 128GB" !in t }
            assertTrue(refurbished.toString(), "iPhone 13 128GB" in refurbished && "Lenovo ThinkPad T14 laptop" !in refurbished)
            // The chip now names the choice; "All" clears it and the listing is whole again.
            app.click("refurbished")
            app.idle(1000)
            option = app.dialogNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "All" } }
            while (option != null && option.config.getOrNull(SemanticsActions.OnClick) == null) option = option.parent
            option!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Condition" in t && "Lenovo ThinkPad T14 laptop" in t }.contains("Lenovo ThinkPad T14 laptop"))
            // Its search: a query submitted there narrows the category's listing to it.
            app.click("Search")
            repeat(60) { if (app.nodes().none { n -> n.config.getOrNull(SemanticsActions.OnImeAction) != null }) app.idle(250) }
            val field = app.nodes().first { n -> n.config.getOrNull(SemanticsActions.OnImeAction) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Galaxy"))
            app.idle(300)
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
            val narrowed = app.waitFor(20) { t -> "Phones (2)" in t && "Sort By" in t }
            assertTrue(narrowed.toString(), "Phones (2)" in narrowed && "Sort By" in narrowed && "Laptops (1)" !in narrowed && "Samsung Galaxy A54 128GB" in narrowed)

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
            // Few results: the teasers come from the other markets only (the public iPhone is not repeated).
            app.idle(1500)
            assertFalse(app.texts().toString(), "Found in other markets" in app.texts())
            app.go(ZalrotorRoute.SearchInUniverseRoute("public", initialQuery = "quasar"))
            assertTrue(app.texts().toString(), app.waitForText("No results for \"quasar\"", 20))
            // Other markets' teasers stand under a search's results only: clearing the query leaves the landing without them.
            app.go(ZalrotorRoute.SearchInUniverseRoute("public", initialQuery = "Toyota"))
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Found in other markets" in t && "Toyota oil filter" in t }.contains("Toyota oil filter"))
            app.type(0, "")
            assertFalse(app.texts().toString(), app.waitFor(5) { t -> "Toyota oil filter" !in t }.contains("Toyota oil filter"))

            // The county filter, as a repair search offers it: a specialization opens the counties (the app's
            // locations), a county its areas, and an area the technicians of that county only.
            StubBackend.update(
                "INSERT INTO seller_accounts(id, owner_id, business_name, universe_key, specialization_key, county, area) VALUES (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?)",
                "sa000000-0000-0000-0000-000000000081", "22222222-2222-2222-2222-222222222222", "Nyali Phone Repairs", "technician", "phone", "Mombasa", "Nyali",
                "sa000000-0000-0000-0000-000000000082", "22222222-2222-2222-2222-222222222222", "Kilimani Phone Clinic", "technician", "phone", "Nairobi", "Kilimani",
            )
            app.go(ZalrotorRoute.RepairSpecializationPicker("technician"))
            assertTrue(app.texts().toString(), app.waitForText("Phone Technician", 15))
            app.click("Phone Technician")
            val counties = app.waitFor(15) { t -> "Select County" in t && "Mombasa" in t }
            println("COUNTY texts=$counties")
            assertTrue(counties.toString(), listOf("Kisumu", "Mombasa", "Nairobi").all { it in counties })
            app.type(0, "mom")
            assertTrue(app.texts().toString(), app.waitFor(10) { t -> "Nairobi" !in t }.contains("Mombasa"))
            app.click("Mombasa")
            val areas = app.waitFor(15) { t -> "Select Area in Mombasa" in t && "Nyali" in t }
            assertTrue(areas.toString(), "Likoni" in areas && "Kilimani" !in areas)
            app.click("Nyali")
            val technicians = app.waitFor(20) { t -> "Nyali Phone Repairs" in t }
            println("TECHNICIANS texts=$technicians")
            assertTrue(technicians.toString(), "Nyali Phone Repairs" in technicians && "Kilimani Phone Clinic" !in technicians)

            // The county filter on a listing: a county chosen on County narrows the needed requests to it;
            // FilterCounty opened over the listing (a county, then an area) narrows it again.
            StubBackend.update(
                "INSERT INTO needed_posts(id, user_id, title, description, universe_key, category_id, urgency, budget_max, location_county, location_area, media_urls) VALUES (?, ?, ?, ?, 'public', 1, 'low', 8000, ?, ?, '[]' FORMAT JSON)",
                "n0000000-0000-0000-0000-000000000081", "11111111-1111-1111-1111-111111111111", "Wanted: a bicycle", "Any size.", "Kisumu", "Milimani",
            )
            app.go(ZalrotorRoute.County)
            assertTrue(app.texts().toString(), app.waitForText("Select County", 15))
            app.click("Nairobi")
            app.idle(1500)
            app.go(ZalrotorRoute.StandaloneNeededScreen())
            val nairobi = app.waitFor(20) { t -> "Looking for a used PS5" in t }
            println("NEEDED IN NAIROBI texts=$nairobi")
            assertFalse(nairobi.toString(), "Wanted: a bicycle" in nairobi)
            app.go(ZalrotorRoute.FilterCounty())
            assertTrue(app.texts().toString(), app.waitForText("Kisumu", 15))
            app.click("Kisumu")
            assertTrue(app.texts().toString(), app.waitForText("Select Area in Kisumu", 15))
            app.click("Milimani")
            val kisumu = app.waitFor(20) { t -> "Wanted: a bicycle" in t && "Select Area in Kisumu" !in t }
            assertTrue(kisumu.toString(), "Wanted: a bicycle" in kisumu && "Looking for a used PS5" !in kisumu)

            // A market's specialization settings: a choice saved there is the one the screen opens on.
            app.go(ZalrotorRoute.SpecializationRoute("mechanic"))
            val specs = app.waitFor(20) { t -> "Update your Specialization" in t && "Motorbike Mechanic" in t }
            println("SPECIALIZATION SETTINGS texts=$specs")
            assertTrue(specs.toString(), "Mechanics" in specs && "Save Specialization" !in specs)
            app.click("Motorbike Mechanic")
            assertTrue(app.texts().toString(), app.waitForText("Save Specialization", 10))
            app.click("Save Specialization")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Update your Specialization" !in t }.none { it == "Update your Specialization" })
            app.go(ZalrotorRoute.SpecializationRoute("mechanic"))
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Update your Specialization" in t && "Save Specialization" in t }.contains("Save Specialization"))

            // Shop to shop (the route of the home's button): the seller market's shop-to-shop listings only.
            StubBackend.update("UPDATE products SET universe_key = 'seller', specialization_id = 4, \"isShopToShop\" = TRUE WHERE title = ?", "Nike Air Max sneakers")
            app.go(ZalrotorRoute.ShopToShop("shop_to_shop", null, categoryName = "Wholesale"))
            val wholesale = app.waitFor(20) { t -> "Nike Air Max sneakers" in t }
            println("SHOP TO SHOP texts=$wholesale")
            assertTrue(wholesale.toString(), "Nike Air Max sneakers" in wholesale && "Samsung Galaxy A54 128GB" !in wholesale)

            // A subcategory suggestion opens its category narrowed to it.
            app.go(ZalrotorRoute.SearchInUniverseRoute("public", initialQuery = "Laptops"))
            assertTrue(app.texts().toString(), app.waitForText("Search in Laptops", 20))
            app.click("Search in Laptops")
            val inLaptops = app.waitFor(20) { t -> "Lenovo ThinkPad T14 laptop" in t && "Samsung Galaxy A54 128GB" !in t }
            assertFalse(inLaptops.toString(), "Samsung Galaxy A54 128GB" in inLaptops)
            // Pulled down, it reloads still narrowed to that subcategory.
            app.swipe(app.nodeWithText("Lenovo ThinkPad T14 laptop")!!, 0f, 600f)
            assertFalse(app.texts().toString(), "Samsung Galaxy A54 128GB" in app.waitFor(8) { t -> "Samsung Galaxy A54 128GB" in t })

            // A link to the shop's site that names no product opens Home, the home feed again.
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/deals")))
            val again = app.waitFor(20) { t -> "PUBLIC MARKETPLACE" in t && "Samsung Galaxy A54 128GB" in t }
            assertTrue(again.toString(), "PUBLIC MARKETPLACE" in again)

            // The technician market enabled on an account that doesn't hold it: its home button opens the upgrade.
            ViewModelProvider(app.activity)[AccountsViewModel::class.java].apply { onAccountTypeSelected(AccountType.Technician); onSpecializationSelected("technician"); onEnableShortcut() }
            assertTrue(app.texts().toString(), app.waitForText("Technician", 15))
            app.click("Technician")
            assertTrue(app.texts().toString(), app.waitForText("Upgrade to Seller", 20))
            // Profiles & Workspaces takes the shortcut off Home.
            app.go(ZalrotorRoute.ProfilesAndWorkspacesRoute())
            assertTrue(app.texts().toString(), app.waitForText("Disable Shortcut from Home", 20))
            app.click("Disable Shortcut from Home")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Disable Shortcut from Home" !in t }.none { it == "Disable Shortcut from Home" })
            app.go(ZalrotorRoute.HomeRoute)
            assertFalse(app.texts().toString(), "Technician" in app.waitFor(20) { t -> "PUBLIC MARKETPLACE" in t })

            // A seller's My Markets makes Wholesale & Shops the home's market (it has no specialization to save).
            StubBackend.update("UPDATE profiles SET is_seller = TRUE WHERE id = (SELECT id FROM auth_users WHERE email = 'buyer@example.com')")
            runBlocking(Dispatchers.IO) { app.activity.userRepository.refreshStatus() }
            app.click("My Markets")
            // the sheet's own window
            repeat(60) { if (app.nodeWithText("Wholesale & Shops", app.dialogNodes()) == null) app.idle(250) }
            app.click("Wholesale & Shops", app.dialogNodes())
            assertTrue(app.texts().toString(), app.waitForText("WHOLESALE NETWORK", 20))

            // Signed in afresh, a seller may search the wholesale market (the status stored at sign-in says so).
            ViewModelProvider(app.activity)[AuthenticationViewModel::class.java].signOut()
            app.signIn("seller@example.com")
            app.go(ZalrotorRoute.SearchInUniverseRoute("seller", initialQuery = "Nike"))
            val sellerSearch = app.waitFor(20) { t -> "Search for Nike" in t || t.any { "Join this specialized market" in it } }
            assertTrue(sellerSearch.toString(), "Search for Nike" in sellerSearch)
        }
    }
}
