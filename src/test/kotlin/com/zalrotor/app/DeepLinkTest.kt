package com.zalrotor.app

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.authentication.authViewmodel.AppOverlay
import com.zalrotor.app.authentication.authViewmodel.AuthStatus
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import android.content.pm.PackageManager
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * MainActivity.handleDeepLink: each host it routes, from the launch intent or onNewIntent.
 * Auth links are checked by what reached the stand-in backend (a used code in auth_otps) or, where the
 * app ends in an overlay, by the AuthenticationViewModel's overlay state, which GlobalOverlay draws.
 * One test: a second app start in the same JVM shows an empty screen (see ProductTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {
    private fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    private fun AppHarness.deliver(intent: Intent) { controller.newIntent(intent); idle() }

    private fun AppHarness.authOverlay(): AppOverlay? =
        ViewModelProvider(activity)[AuthenticationViewModel::class.java].appUiState.value.overlay

    private fun AppHarness.waitForOverlay(seconds: Int = 10, check: (AppOverlay?) -> Boolean): AppOverlay? {
        repeat(seconds * 4) { if (check(authOverlay())) return authOverlay(); idle(250) }
        return authOverlay()
    }

    private fun used(token: String) =
        StubBackend.query("SELECT used FROM auth_otps WHERE token = ?", token).single()["used"].toString() == "true"

    private fun waitUsed(app: AppHarness, token: String): Boolean {
        repeat(40) { if (used(token)) return true; app.idle(250) }
        return used(token)
    }

    /** A session the stand-in issues for [email] (as after a provider's sign-in), not saved on the device. */
    private fun providerSession(email: String): UserSession {
        val ctx = RuntimeEnvironment.getApplication()
        val meta = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData
        val client = createSupabaseClient(meta.getString("com.zalrotor.app.SUPABASE_URL")!!, meta.getString("com.zalrotor.app.SUPABASE_ANON_KEY")!!) {
            install(Auth) { alwaysAutoRefresh = false; autoLoadFromStorage = false; autoSaveToStorage = false }
        }
        return runBlocking { client.auth.signInWith(Email) { this.email = email; password = "password123" }; client.auth.currentSessionOrNull()!! }
    }

    @Test
    fun deepLinksRouteByHost() {
        AppHarness.start().use { app ->
            assertTrue(app.waitForText("Continue with Email", 20))
            // shop.example/product without an id, and an unknown host: no navigation, no auth overlay.
            app.deliver(view("https://shop.example/product"))
            app.deliver(view("ngumiapp://unknown-host/x?token=1"))
            app.idle(1000)
            assertTrue(app.texts().toString(), "Continue with Email" in app.texts())
            assertEquals(null, app.authOverlay())
            // shop.example/product/<id> opens the product's page.
            app.deliver(view("https://shop.example/product/p0000000-0000-0000-0000-000000000002"))
            assertTrue(app.texts().toString(), app.waitForText("Samsung Galaxy S23 256GB", 20))

            // reset-password with a code goes to the code exchange; none was started on this device, so it
            // fails with the link's message (not the no-parameter abort).
            app.deliver(view("ngumiapp://reset-password?code=unknown-code"))
            val reset = app.waitForOverlay { it is AppOverlay.Error }
            assertEquals("Link expired or invalid. Please try requesting a new one.", (reset as AppOverlay.Error).message)
            // The overlay is drawn over the screen; its Go Back dismisses it.
            assertTrue(app.texts().toString(), app.waitForText("Link expired or invalid. Please try requesting a new one."))
            app.click("Go Back")
            assertEquals(null, app.waitForOverlay { it == null })
            assertTrue(app.texts().toString(), app.waitFor { t -> "Go Back" !in t }.none { it == "Go Back" })

            // verify: with neither token nor token_hash it aborts with its message.
            app.deliver(view("ngumiapp://verify?email=buyer@example.com"))
            val abort = app.waitForOverlay { it is AppOverlay.Error && it.message == "Invalid verification link." }
            assertEquals("Invalid verification link.", (abort as AppOverlay.Error).message)
            assertTrue(app.texts().toString(), app.waitForText("Invalid verification link."))

            // verify with token (+email), then token_hash: each consumes its emailed code at the backend.
            StubBackend.update("INSERT INTO auth_otps(email, type, token) VALUES (?, 'signup', '111111')", "buyer@example.com")
            StubBackend.update("INSERT INTO auth_otps(email, type, token) VALUES (?, 'signup', '222222')", "buyer@example.com")
            app.deliver(view("ngumiapp://verify?token=111111&email=buyer@example.com"))
            assertTrue("token link consumed its code", waitUsed(app, "111111"))
            app.deliver(view("ngumiapp://verify?token_hash=222222"))
            assertTrue("token_hash link consumed its code", waitUsed(app, "222222"))
            // the sign-in it ends with (its overlay cleared, its navigation dispatched) lands before the next intent
            assertEquals(null, app.waitForOverlay { it == null })
            app.idle(1000)

            // A notification open whose extras map to no route opens the notifications list.
            app.deliver(Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_NOTIFICATION_OPEN, true).putExtra("screen", "Account"))
            assertTrue(app.texts().toString(), app.waitForText("Notifications", 15))

            // login-callback with no session in it fails with its message; with the tokens of a sign-in made
            // at the backend (the provider's redirect) it imports that session: the overlay clears, the buyer is signed in.
            app.deliver(view("ngumiapp://login-callback"))
            val failed = app.waitForOverlay { it is AppOverlay.Error && it.message == "Failed to complete login." }
            assertEquals("Failed to complete login.", (failed as AppOverlay.Error).message)
            val s = providerSession("buyer@example.com")
            app.deliver(view("ngumiapp://login-callback#access_token=${s.accessToken}&refresh_token=${s.refreshToken}&expires_in=${s.expiresIn}&token_type=bearer&type=signup"))
            assertEquals(null, app.waitForOverlay(20) { it == null })
            val vm = ViewModelProvider(app.activity)[AuthenticationViewModel::class.java]
            repeat(40) { if (vm.appUiState.value.authStatus is AuthStatus.Authenticated) return@repeat; app.idle(250) }
            assertTrue(vm.appUiState.value.authStatus.toString(), vm.appUiState.value.authStatus is AuthStatus.Authenticated)
        }
    }
}
