package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/** Signing in, signing up and password recovery (P2, issue 5), from the welcome screen's "Continue with Email". */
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

    private fun users(email: String) = StubBackend.query("SELECT id FROM auth_users WHERE email = ?", email).size

    /**
     * One app start for all of it: a second MainActivity start in the same JVM stays on the loading
     * screen (see the report), so recovery, sign-up and sign-in run in turn on one screen stack.
     */
    @Test
    fun recoverySignUpAndSignInFromWelcome() {
        AppHarness.start().use { app ->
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
            app.type(0, "buyer@example.com")
            app.type(1, "wrongpass1")
            press(app, "Sign In")
            assertTrue(app.texts().toString(), app.waitForText("Invalid email or password."))
            app.type(1, "password123")
            assertFalse("an edit clears the error", app.texts().contains("Invalid email or password."))
            press(app, "Sign In")
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 15))
        }
    }
}
