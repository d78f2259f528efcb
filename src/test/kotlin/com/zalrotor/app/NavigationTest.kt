package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.account.theme.ThemeMode
import com.zalrotor.app.accounts.AccountType
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.ui.theme.ThemeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * The start's navigation jobs on one app start: the side drawer opened from the home screen's Browse button and
 * its category items, then the theme, language and privacy-policy screens (reached through
 * MainViewModel.navigateFromDeepLink, the way the app routes to any screen), and About and My Posts from the
 * account page; Shop's placeholder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationTest {
    /** The drawer's scrim, which material3 labels and makes clickable only while the drawer is open. */
    private fun drawerOpen(app: AppHarness) = app.nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == "Close navigation menu" }
    }

    /** The last node showing [text] (the drawer sheet is laid out above the screen) and its nearest clickable ancestor. */
    private fun clickLast(app: AppHarness, text: String) {
        var n: SemanticsNode? = app.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }

    /** Scrolls the screen's scrollable list until it shows [text]. */
    private fun scrollTo(app: AppHarness, text: String) {
        repeat(25) {
            if (app.texts().contains(text)) return
            app.nodes().lastOrNull { n -> n.config.getOrNull(SemanticsActions.ScrollBy) != null && n.boundsInRoot.width > 0f }
                ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
            app.idle(250)
        }
    }

    private fun open(app: AppHarness, route: ZalrotorRoute) {
        ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(route)
        app.idle()
    }

    @Test
    fun drawerAndSettingsScreens() {
        // Spare parts moved under the mechanic market's second specialization, for the drawer's market menu below.
        AppHarness.start { StubBackend.update("UPDATE categories SET specialization_id = 10 WHERE id = 3") }.use { app ->
            // Signed out, the welcome screen's back arrow ("maybe later") enters the app as a guest: the home screen.
            assertTrue(app.waitForText("Continue with Email", 20))
            app.click("Back")
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 20))
            assertFalse(drawerOpen(app))

            // Browse opens the drawer with the public market's categories; a category closes it and opens its screen.
            app.click("Browse")
            app.idle(1000)
            assertTrue("the drawer opened", drawerOpen(app))
            val menu = app.waitFor { t -> "Electronics" in t && "Fashion" in t }
            assertTrue(menu.toString(), "Electronics" in menu && "Fashion" in menu)
            assertFalse("another market's category stays out", "Spare parts" in app.texts())
            // Back closes the open drawer and leaves the home screen (its own back handler stays for when it is closed).
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle(1000)
            assertFalse("back closed the drawer", drawerOpen(app))
            assertTrue(app.texts().toString(), "PUBLIC MARKETPLACE" in app.texts())
            // A screen opened from the drawer's header section shows with the drawer closed.
            app.click("Browse")
            app.idle(1000)
            clickLast(app, "Manage Profiles & Workspaces")
            app.idle(1000)
            assertFalse("the drawer closed over Profiles & Workspaces", drawerOpen(app))
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 15))
            app.click("Browse")
            app.idle(1000)
            clickLast(app, "Fashion")
            app.idle(1000)
            assertFalse("the drawer closed", drawerOpen(app))
            assertTrue(app.texts().toString(), app.waitForText("Shoes", 15))
            assertFalse("the home screen is covered", "PUBLIC MARKETPLACE" in app.texts())

            // Theme settings show the stored mode (dark by default) and store the one chosen.
            open(app, ZalrotorRoute.ThemeSettingsRoute)
            assertTrue(app.texts().toString(), app.waitForText("Theme Settings"))
            assertTrue(app.texts().toString(), "Dark Active" in app.texts())
            app.click("Light")
            assertTrue(app.texts().toString(), app.waitForText("Keep Dark"))
            assertEquals(ThemeMode.LIGHT, ViewModelProvider(app.activity)[ThemeViewModel::class.java].themeMode.value)
            app.click("Back")
            assertFalse(app.texts().toString(), app.waitForText("Theme Settings", 2))

            // Language settings list the app's languages.
            open(app, ZalrotorRoute.LanguageSettingsRoute)
            val languages = app.waitFor { t -> "Language Settings" in t && "Swahili" in t && "Sheng" in t }
            assertTrue(languages.toString(), "Language Settings" in languages && "Sheng" in languages)
            app.click("Back")

            // The privacy-policy screen opens the terms in the browser.
            open(app, ZalrotorRoute.PrivacyPolicyRoute)
            assertTrue(app.texts().toString(), app.waitForText("Your data, your control"))
            app.click("Terms of Service")
            assertEquals("https://bazaaro.example/terms-and-conditions.html", shadowOf(app.activity).nextStartedActivity?.dataString)
            // Shop, whose screen no file holds, opens the graph's placeholder over it: its title, and Back returns.
            open(app, ZalrotorRoute.Shop)
            assertTrue(app.texts().toString(), app.waitFor { t -> "Shop" in t }.contains("Shop"))
            app.click("Back")
            assertTrue(app.texts().toString(), app.waitFor { t -> "Shop" !in t && "Your data, your control" in t }.contains("Your data, your control"))

            // The account page asks a guest to sign in; signed in, the home screen's Account tab opens it, and its
            // About item opens About, with the support contacts read from the backend's configuration.
            open(app, ZalrotorRoute.AccountRoute)
            app.signIn("buyer@example.com")
            app.click("Account")
            scrollTo(app, "About")
            app.click("About")
            assertTrue(app.texts().toString(), app.waitForText("About Bazaaro"))
            assertTrue(app.texts().toString(), app.waitForText("Email help@support.example"))

            // My Posts from the account page: the buyer's discussions (none) and requests (one, from the backend).
            app.click("Back")
            assertFalse(app.texts().toString(), app.waitForText("About Bazaaro", 2))
            scrollTo(app, "My Posts")
            app.click("My Posts")
            assertTrue(app.texts().toString(), app.waitForText("You haven't posted any discussions yet."))
            app.click("Requests")
            assertTrue(app.texts().toString(), app.waitForText("Looking for a used PS5"))
            app.click("Looking for a used PS5")
            assertTrue(app.texts().toString(), app.waitForText("Request details"))
            // Opened again, My Posts lists what there is now: a discussion written since.
            StubBackend.update("INSERT INTO community_posts(user_id, text, media_urls, media_type) VALUES ('11111111-1111-1111-1111-111111111111', 'Selling my old bike helmet', '[]' FORMAT JSON, 'text')")
            open(app, ZalrotorRoute.MyPostsRoute)
            assertTrue(app.texts().toString(), app.waitForText("Selling my old bike helmet"))

            // The mechanic market made the default with Motorbike Mechanic chosen (its specializations loaded by its
            // category screen): the drawer heads that specialization's categories with its name.
            open(app, ZalrotorRoute.CategoryScreen("mechanic", 3L, categoryName = "Spare parts"))
            assertTrue(app.texts().toString(), app.waitForText("Motorbike Mechanic", 20))
            ViewModelProvider(app.activity)[AccountsViewModel::class.java].apply { onAccountTypeSelected(AccountType.Mechanic); onSpecializationSelected("motorbike_mechanic"); onSetAsDefault() }
            open(app, ZalrotorRoute.HomeRoute)
            val home = app.waitFor(15) { t -> "MECHANIC MARKET" in t && "Motorbike Mechanic" !in t }
            assertTrue(home.toString(), "MECHANIC MARKET" in home && "Motorbike Mechanic" !in home)
            app.click("Browse")
            assertTrue(app.texts().toString(), app.waitForText("Motorbike Mechanic", 15))
            // Its header opens the market with that specialization chosen: none of the Mechanics' listings.
            clickLast(app, "Motorbike Mechanic")
            val market = app.waitFor(15) { t -> "No products found here yet." in t || "Toyota oil filter" in t }
            assertTrue(market.toString(), "No products found here yet." in market && !drawerOpen(app))
        }
    }
}
