package com.zalrotor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager
import stubs.backend.StubBackend

/**
 * Signing in, signing up and password recovery, Google sign-in with no provider, from the welcome screen's "Continue with Email";
 * then, signed in, a seller's profile and one's own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    /** The button showing [text] (the screen's title may show the same text): the clickable node holding it. */
    private fun button(app: AppHarness, text: String): SemanticsNode = app.nodes().filter { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }.last()

    private fun enabled(app: AppHarness, text: String) = button(app, text).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun press(app: AppHarness, text: String) {
        assertTrue("'$text' is disabled: ${app.texts()}", enabled(app, text))
        button(app, text).config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }

    private fun openLogin(app: AppHarness) {
        assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
        app.click("Continue with Email")
        assertTrue(app.texts().toString(), app.waitForText("Welcome back"))
    }

    private val galaxy = "p0000000-0000-0000-0000-000000000001"
    private val buyer = "11111111-1111-1111-1111-111111111111"
    private val seller = "22222222-2222-2222-2222-222222222222"

    /** Scrolls the screen's list, or its row when [across] (the closed drawer lies left of the window), until [text] is on it. */
    private fun scrollTo(app: AppHarness, text: String, across: Boolean = false) {
        repeat(25) {
            if (app.texts().contains(text)) return
            app.nodes().lastOrNull { n ->
                n.config.getOrNull(SemanticsActions.ScrollBy) != null && n.boundsInRoot.left >= 0f && n.boundsInRoot.width > 0f &&
                    (if (across) n.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) else n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)) != null
            }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(if (across) 200f else 0f, if (across) 0f else 200f)
            app.idle(250)
        }
    }

    private fun users(email: String) = StubBackend.query("SELECT id FROM auth_users WHERE email = ?", email).size

    /**
     * One app start for all of it: a second MainActivity start in the same JVM stays on the loading
     * screen (see the report), so recovery, sign-up and sign-in run in turn on one screen stack.
     */
    @Test
    fun recoverySignUpAndSignInFromWelcome() {
        AppHarness.start().use { app ->
            // Google sign-in through the served client libraries: with no credential provider on the device (no
            // system Credential Manager, whose Robolectric stand-in never answers, and no Play services) the
            // request fails and the welcome screen shows its error.
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            assertTrue(app.texts().toString(), app.waitForText("Continue with Google", 20))
            app.click("Continue with Google")
            assertTrue(app.texts().toString(), app.waitForText("Sign-in failed:", 15))
            openLogin(app)
            // Forgot password: the confirmation screen for the address, and a recovery code issued.
            app.click("Forgot password?")
            assertTrue(app.texts().toString(), app.waitForText("Forgot Password?"))
            app.type(0, "buyer@example.com")
            press(app, "Send Reset Link")
            assertTrue(app.texts().toString(), app.waitForText("Check Your Inbox", 15))
            assertTrue(app.texts().toString(), app.texts().contains("buyer@example.com"))
            assertEquals(1, StubBackend.query("SELECT token FROM auth_otps WHERE email = ? AND type = 'recovery'", "buyer@example.com").size)
            press(app, "Back to Sign In")
            assertTrue(app.texts().toString(), app.waitForText("Welcome back"))

            // Sign-up: a bad phone, an empty name and a short password are refused, no user is made.
            app.click("Don't have an account? Sign up")
            assertTrue(app.texts().toString(), app.waitForText("Join Us"))
            val email = "newbuyer@example.com"
            // Fields: full name, phone, email, password.
            app.type(0, "Amina Otieno")
            app.type(1, "12345")
            app.type(2, email)
            app.type(3, "password123")
            assertTrue(app.texts().toString(), app.waitForText("Please enter a valid Kenyan number"))
            assertFalse(enabled(app, "Create Account"))
            app.type(1, "0712345678")
            assertFalse(app.texts().any { it.startsWith("Please enter a valid Kenyan number") })
            app.type(0, "")
            assertFalse("an empty name is refused", enabled(app, "Create Account"))
            app.type(0, "Amina Otieno")
            app.type(3, "short")
            assertTrue(app.texts().toString(), app.texts().contains("Password must be at least 8 characters"))
            assertFalse("a short password is refused", enabled(app, "Create Account"))
            assertEquals(0, users(email))
            app.type(3, "password123")
            // An address the backend cannot read is refused there: no user, the form stays.
            app.type(2, "newbuyer@example")
            press(app, "Create Account")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> t.any { "Unable to validate email address" in it } }.any { "Unable to validate email address" in it })
            assertEquals(0, users("newbuyer@example"))
            app.type(2, email)
            press(app, "Create Account")
            assertTrue(app.texts().toString(), app.waitForText("Verify Your Email", 15))
            assertTrue(app.texts().toString(), app.texts().contains(email))
            assertEquals(1, users(email))
            assertEquals("254712345678", StubBackend.query("SELECT p.phone FROM profiles p JOIN auth_users u ON u.id = p.id WHERE u.email = ?", email).single()["phone"].toString().trim('"'))

            // Back from verification signs out to the welcome screen; then sign in, wrong then right password.
            app.idle(2000) // the sign-up screen (with its own "Back") leaves the tree
            app.click("Back")
            openLogin(app)
            app.idle(1500)
            // An address not confirmed yet: the sign-in is refused and a fresh confirmation code is sent to it.
            val codes = { StubBackend.query("SELECT token FROM auth_otps WHERE email = ? AND type = 'signup'", email).size }
            app.type(0, email)
            app.type(1, "password123")
            press(app, "Sign In")
            assertTrue(app.texts().toString(), app.waitForText("Email not verified."))
            app.waitFor { codes() == 2 }
            assertEquals(2, codes())
            app.type(0, "buyer@example.com")
            app.type(1, "wrongpass1")
            press(app, "Sign In")
            assertTrue(app.texts().toString(), app.waitForText("Invalid email or password."))
            app.type(1, "password123")
            assertFalse("an edit clears the error", app.texts().contains("Invalid email or password."))
            press(app, "Sign In")
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 15))

            // A seller's profile from the product page: the seller's name opens it, with the bio; Follow reaches
            // the stand-in and the button then reads Following; the listing and the post lie further on.
            app.waitFor { t -> "Welcome back" !in t } // the login screen leaves the tree
            app.idle(1500)
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/$galaxy")))
            assertTrue(app.texts().toString(), app.waitFor(25) { t -> "Samsung Galaxy A54 128GB" in t && "Add to Cart" in t }.contains("Add to Cart"))
            scrollTo(app, "Sam Seller")
            app.click("Sam Seller")
            val profile = app.waitFor(20) { t -> "Selling" in t && "Follow" in t }
            assertTrue(profile.toString(), "Phones and laptops, tested and guaranteed." in profile)
            press(app, "Follow")
            assertTrue(app.texts().toString(), app.waitFor { t -> t.count { it == "Following" } == 2 }.count { it == "Following" } == 2)
            assertEquals(1, StubBackend.query("SELECT 1 AS ok FROM user_follows WHERE follower_id = ? AND following_id = ?", buyer, seller).size)
            scrollTo(app, "Samsung Galaxy A54 128GB", across = true)
            assertTrue(app.texts().toString(), app.texts().contains("Samsung Galaxy A54 128GB"))
            scrollTo(app, "Recent Activity")
            assertTrue(app.texts().toString(), app.texts().contains("Recent Activity"))
            scrollTo(app, "Fresh stock of refurbished laptops this week")
            assertTrue(app.texts().toString(), app.texts().contains("Fresh stock of refurbished laptops this week"))

            // One's own profile: an account notification opens the signed-in user's profile.
            StubBackend.update("INSERT INTO notifications(user_id, title, body, category, data_payload) VALUES (?, ?, ?, ?, ? FORMAT JSON)",
                buyer, "Your profile", "See how others see you", "UPDATES", """{"screen":"Account"}""")
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.ZalrotorNotifications)
            assertTrue(app.texts().toString(), app.waitForText("Your profile", 20))
            app.click("Your profile")
            val own = app.waitFor(20) { t -> "Bea Buyer" in t && "Nairobi" in t }
            assertTrue(own.toString(), "Toyota oil filter" in own)

            // The seller's Edit Profile starts from the bio his profile page shows (the seed's sign-in details lacked it).
            ViewModelProvider(app.activity)[AuthenticationViewModel::class.java].signOut()
            app.signIn("seller@example.com")
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.EditProfileRoute)
            assertTrue(app.texts().toString(), app.waitForText("Phone Number"))
            scrollTo(app, "Bio")
            assertTrue(app.texts().toString(), "Phones and laptops, tested and guaranteed." in app.texts())
        }
    }
}
