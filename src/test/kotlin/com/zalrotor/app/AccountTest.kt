package com.zalrotor.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.account.theme.ThemeMode
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.ui.theme.ThemeViewModel
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import java.net.HttpURLConnection
import java.net.URL

/**
 * A new user's account, one app start: sign-up and email verification, edit profile, the
 * address book, blocked users and change password from security settings, ID verification, log out,
 * then a forgotten password reset by its link, update password and complete profile. Screens that no
 * menu on the way reaches open as a deep link's route would (MainViewModel.navigateFromDeepLink).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    private val email = "wanjiru@example.com"
    private val seller = "22222222-2222-2222-2222-222222222222"

    private fun AppHarness.go(route: ZalrotorRoute) {
        ViewModelProvider(activity)[MainViewModel::class.java].navigateFromDeepLink(route)
        idle()
    }

    private fun hasText(n: SemanticsNode, text: String) =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun clickable(nodes: List<SemanticsNode>, text: String): SemanticsNode = nodes.last { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any { hasText(it, text) }
    }

    /** Clicks the (enabled) button showing [text]: the last clickable node holding it, on the screen or in its dialog. */
    private fun press(app: AppHarness, text: String, dialog: Boolean = false) {
        waitUntil(app, 5) { (if (dialog) app.dialogNodes() else app.nodes()).any { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any { hasText(it, text) } } }
        val b = runCatching { clickable(if (dialog) app.dialogNodes() else app.nodes(), text) }.getOrElse { error("no button '$text' in ${app.texts()}") }
        assertTrue("'$text' is disabled: ${app.texts()}", b.config.getOrNull(SemanticsProperties.Disabled) == null)
        b.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }

    private fun descendants(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + descendants(it) }

    /** Types into the text field labelled [label] (the label is a text inside the field). */
    private fun typeInto(nodes: List<SemanticsNode>, label: String, value: String) {
        val field = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && descendants(n).any { hasText(it, label) } }
            ?: error("no field '$label' in ${nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Scrolls the screen's list (a vertical list inside the window: the closed drawer lies left of it) until [text] is on it. */
    private fun scrollTo(app: AppHarness, text: String) {
        repeat(25) {
            if (app.texts().contains(text)) return
            val list = app.nodes().lastOrNull { n ->
                n.config.getOrNull(SemanticsActions.ScrollBy) != null && n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null &&
                    n.boundsInRoot.left >= 0f && n.boundsInRoot.width > 0f
            }
            list?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
            app.idle(250)
        }
    }

    private fun waitUntil(app: AppHarness, seconds: Int = 10, check: () -> Boolean): Boolean {
        repeat(seconds * 4) { if (check()) return true; app.idle(250) }
        return check()
    }

    private fun user() = StubBackend.query("SELECT id, email_confirmed_at, encrypted_password, user_metadata FROM auth_users WHERE email = ?", email).single()
    private fun confirmed() = user()["email_confirmed_at"].let { it != null && it.toString() != "null" }
    private fun meta(key: String): String? {
        val m = user()["user_metadata"]!!.let { if (it is JsonPrimitive) Json.parseToJsonElement(it.content) else it }.jsonObject
        return (m[key] as? JsonPrimitive)?.content
    }
    private fun passwordHash() = user()["encrypted_password"].toString()
    private fun userId() = (user()["id"] as JsonPrimitive).content

    @Test
    fun newUserManagesAccountThenResetsPassword() {
        AppHarness.start().use { app ->
            // Sign-up, then email verification: a wrong code leaves the address unconfirmed, the emailed one confirms it.
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
            app.click("Continue with Email")
            assertTrue(app.texts().toString(), app.waitForText("Welcome back"))
            app.idle(1500)
            app.click("Don't have an account? Sign up")
            assertTrue(app.texts().toString(), app.waitForText("Join Us"))
            app.type(0, "Wanjiru Kamau")
            app.type(1, "0722000111")
            app.type(2, email)
            app.type(3, "password123")
            press(app, "Create Account")
            assertTrue(app.texts().toString(), app.waitForText("Verify Your Email", 15))
            app.idle(2000) // the sign-up screen leaves the tree
            app.type(0, "000000")
            press(app, "Verify Code")
            app.idle(2000)
            assertFalse("a wrong code confirms nothing", confirmed())
            app.type(0, StubBackend.lastOtp(email)!!)
            press(app, "Verify Code")
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 20))
            assertTrue(confirmed())

            // Edit profile: the bio reaches the user's record.
            app.go(ZalrotorRoute.EditProfileRoute)
            assertTrue(app.texts().toString(), app.waitFor { "Phone Number" in it }.contains("Phone Number"))
            scrollTo(app, "Bio")
            typeInto(app.nodes(), "Bio", "Repairs phones in Thika")
            app.idle()
            press(app, "Save")
            assertTrue(app.texts().toString(), waitUntil(app) { meta("bio") == "Repairs phones in Thika" })
            assertEquals("Wanjiru Kamau", meta("name"))
            app.waitFor(15) { "Phone Number" !in it } // the screen closes itself after the save
            // Her profile page shows the new bio (the profile row follows the saved details).
            app.go(ZalrotorRoute.UserProfile(userId()))
            assertTrue(app.texts().toString(), app.waitForText("Repairs phones in Thika", 15))
            // A second opening starts from the saved details and stays open: the last save's success is not replayed.
            app.go(ZalrotorRoute.EditProfileRoute)
            assertTrue(app.texts().toString(), app.waitFor { "Phone Number" in it }.contains("Phone Number"))
            app.idle(6000)
            assertTrue(app.texts().toString(), "Phone Number" in app.texts() && "Profile updated successfully!" !in app.texts())
            // A bio saved there shows when her profile page opens again (it loads in init; the last opening's showed the old one).
            scrollTo(app, "Bio")
            typeInto(app.nodes(), "Bio", "Repairs laptops too")
            app.idle()
            press(app, "Save")
            assertTrue(app.texts().toString(), waitUntil(app) { meta("bio") == "Repairs laptops too" })
            app.waitFor(15) { "Phone Number" !in it }
            app.go(ZalrotorRoute.UserProfile(userId()))
            assertTrue(app.texts().toString(), app.waitForText("Repairs laptops too", 15))
            // Message on the seller's profile page opens their conversation, made for the two of them.
            app.go(ZalrotorRoute.UserProfile(seller))
            assertTrue(app.texts().toString(), app.waitForText("Sam Seller", 15))
            press(app, "Message")
            val chat = app.waitFor(15) { t -> "Online" in t || "Offline" in t }
            assertTrue(chat.toString(), "Online" in chat || "Offline" in chat)
            assertEquals(1, StubBackend.query("SELECT id FROM conversations WHERE (user_a = ? AND user_b = ?) OR (user_a = ? AND user_b = ?)", userId(), seller, seller, userId()).size)

            // Address book: empty, then a new address saved through its dialog (area and building needed).
            app.go(ZalrotorRoute.MyAddressesRoute)
            assertTrue(app.texts().toString(), app.waitForText("No addresses found"))
            press(app, "Add New")
            assertTrue(waitUntil(app) { app.dialogNodes().any { hasText(it, "New Address") } })
            typeInto(app.dialogNodes(), "Area / Estate", "Makongeni")
            app.idle()
            assertFalse("no building, no save", clickable(app.dialogNodes(), "Save Changes").config.getOrNull(SemanticsProperties.Disabled) == null)
            typeInto(app.dialogNodes(), "Building / House No.", "Block C, 12")
            app.idle()
            press(app, "Save Changes", dialog = true)
            assertTrue(app.texts().toString(), app.waitForText("Makongeni", 15))
            assertEquals(1, StubBackend.query("SELECT id FROM user_addresses WHERE user_id = ? AND area = 'Makongeni' AND building = 'Block C, 12'", userId()).size)
            // Closed and opened again, it lists the addresses anew from the stand-in, with one saved elsewhere since.
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.waitFor { "Makongeni" !in it }
            StubBackend.update("INSERT INTO user_addresses(user_id, area, building) VALUES (?, 'Kahawa West', 'Plot 9')", userId())
            app.go(ZalrotorRoute.MyAddressesRoute)
            assertTrue(app.texts().toString(), app.waitForText("Kahawa West", 15))

            // Security settings: blocked users lists the blocked seller; unblocking removes the block.
            StubBackend.update("INSERT INTO user_blocks(blocker_id, blocked_id) VALUES (?, ?)", userId(), seller)
            app.go(ZalrotorRoute.SecuritySettingsRoute)
            assertTrue(app.texts().toString(), app.waitForText("Blocked Users"))
            app.click("Blocked Users")
            assertTrue(app.texts().toString(), app.waitForText(seller))
            app.click("Unblock")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT * FROM user_blocks WHERE blocker_id = ?", userId()).isEmpty() })
            assertTrue(app.texts().toString(), app.waitForText("You haven't blocked anyone."))
            // A second opening lists a block made since.
            StubBackend.update("INSERT INTO user_blocks(blocker_id, blocked_id) VALUES (?, ?)", userId(), seller)
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.waitFor { t -> "You haven't blocked anyone." !in t }
            app.idle(1000)
            app.click("Blocked Users")
            assertTrue(app.texts().toString(), app.waitForText(seller))

            // Change password: a wrong current password is refused and changes nothing; the right one changes it.
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.texts().toString(), app.waitForText("Change Password"))
            app.click("Change Password")
            assertTrue(app.texts().toString(), app.waitForText("Current Password"))
            val before = passwordHash()
            typeInto(app.nodes(), "Current Password", "wrongpass1")
            typeInto(app.nodes(), "New Password", "newpass456")
            typeInto(app.nodes(), "Confirm New Password", "newpass456")
            app.idle()
            press(app, "Update Password")
            assertTrue(app.texts().toString(), app.waitForText("Invalid email or password."))
            assertEquals(before, passwordHash())
            typeInto(app.nodes(), "Current Password", "password123")
            app.idle()
            press(app, "Update Password")
            assertTrue(app.texts().toString(), app.waitForText("Password updated."))
            assertNotEquals(before, passwordHash())
            // The screen closes itself after the update: what opens next must not be closed with it.
            app.waitFor { t -> "Current Password" !in t }
            app.idle(1000)

            // ID verification: a passport's front image (picked from the device) is uploaded and the request filed.
            app.go(ZalrotorRoute.IDVerificationRoute)
            assertTrue(app.texts().toString(), app.waitForText("Before you start"))
            app.click("Passport")
            app.click("Choose front image")
            val picked = Uri.parse("content://media/external/images/media/77")
            shadowOf(app.activity.application.contentResolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
            val pick = shadowOf(app.activity).nextStartedActivityForResult
            shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
            assertTrue(app.texts().toString(), app.waitForText("Front image chosen"))
            press(app, "Submit for review")
            assertTrue(app.texts().toString(), app.waitForText("Request submitted", 15))
            assertEquals("pending", StubBackend.query("SELECT status FROM kyc_submissions WHERE user_id = ? AND document_type = 'passport'", userId()).single()["status"].toString().trim('"'))
            // Closed and opened again, it shows the form, not the last request's confirmation.
            app.click("Done")
            app.waitFor { "Request submitted" !in it }
            app.go(ZalrotorRoute.IDVerificationRoute)
            assertTrue(app.texts().toString(), app.waitForText("Before you start"))
            // A National ID's request carries both its images, each uploaded.
            val front = Uri.parse("content://media/external/images/media/78")
            val back = Uri.parse("content://media/external/images/media/79")
            shadowOf(app.activity.application.contentResolver).registerInputStream(front, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
            shadowOf(app.activity.application.contentResolver).registerInputStream(back, ByteArrayInputStream(ByteArray(64) { (it + 1).toByte() }))
            app.click("Choose front image")
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(front))
            assertTrue(app.texts().toString(), app.waitForText("Front image chosen"))
            app.click("Choose back image")
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(back))
            assertTrue(app.texts().toString(), app.waitForText("Back image chosen"))
            press(app, "Submit for review")
            assertTrue(app.texts().toString(), app.waitForText("Request submitted", 15))
            val national = StubBackend.query("SELECT front_image_path, back_image_path FROM kyc_submissions WHERE user_id = ? AND document_type = 'national_id'", userId()).single()
            assertTrue(national.toString(), national["back_image_path"].toString().contains("verifications/") && national["back_image_path"] != national["front_image_path"])
            app.click("Done")
            app.waitFor { "Request submitted" !in it }

            // Profiles and workspaces from the account page: the user's name and email and the two shops she
            // staffs (input: her memberships); the first is active, Switch on the other moves "Active" to it.
            StubBackend.update("INSERT INTO seller_account_members(seller_account_id, user_id, role) VALUES (?, ?, 'staff'), (?, ?, 'staff')",
                "sa000000-0000-0000-0000-000000000001", userId(), "sa000000-0000-0000-0000-000000000002", userId())
            val active = { t: List<String> -> t.getOrNull(t.indexOf("Active") - 2) } // a card: name, role, tag
            app.go(ZalrotorRoute.AccountRoute)
            app.click("Manage Profiles & Workspaces")
            assertTrue(app.texts().toString(), app.waitForText("Switch Workspace", 15))
            app.idle(1500) // the account page leaves the tree
            val profile = app.waitFor { t -> "Wanjiru Kamau" in t && email in t && "Bea Auto Care" in t && "Active" in t }
            assertTrue(profile.toString(), active(profile) == "Sam's Gadgets" && "Manage Profiles & Workspaces" !in profile)
            app.click("Switch")
            assertEquals(app.texts().toString(), "Bea Auto Care", active(app.waitFor { t -> active(t) == "Bea Auto Care" }))
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.waitFor { t -> "Switch Workspace" !in t }

            // Log out from the account page: back on the welcome screen. The device's theme stays as chosen.
            val theme = ViewModelProvider(app.activity)[ThemeViewModel::class.java]
            theme.setThemeMode(ThemeMode.LIGHT)
            assertTrue(waitUntil(app) { theme.themeMode.value == ThemeMode.LIGHT })
            app.go(ZalrotorRoute.AccountRoute)
            scrollTo(app, "Log Out")
            app.click("Log Out")
            assertTrue(waitUntil(app) { app.dialogNodes().any { hasText(it, "Are you sure you want to log out?") } })
            press(app, "Log Out", dialog = true)
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 15))
            assertEquals("her stored identity is gone", null, runBlocking { app.activity.userRepository.identityFlow.first() })
            app.idle(500)
            assertEquals(ThemeMode.LIGHT, theme.themeMode.value)

            // The profile lost its phone (as a provider's sign-up leaves it). Forgot password, the emailed
            // reset link, a new password: then complete profile asks for the phone before home.
            StubBackend.update("UPDATE auth_users SET phone = NULL, user_metadata = ? FORMAT JSON WHERE email = ?", """{"name":"Wanjiru Kamau"}""", email)
            app.click("Continue with Email")
            assertTrue(app.texts().toString(), app.waitForText("Welcome back"))
            app.idle(1500)
            app.click("Forgot password?")
            assertTrue(app.texts().toString(), app.waitForText("Forgot Password?"))
            app.type(0, email)
            press(app, "Send Reset Link")
            assertTrue(app.texts().toString(), app.waitForText("Check Your Inbox", 15))
            val changed = passwordHash()
            // The emailed link (PKCE): the backend's verify page sends the browser on to the app with a code.
            val link = URL("${StubBackend.baseUrl}/auth/v1/verify?token=${StubBackend.lastOtp(email)}&type=recovery&redirect_to=ngumiapp://reset-password")
                .openConnection().let { it as HttpURLConnection }.apply { instanceFollowRedirects = false }.getHeaderField("Location")
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            assertTrue(app.texts().toString(), app.waitForText("Create New Password", 15))
            app.idle(3000)
            assertTrue("the new password is asked for still", "Create New Password" in app.texts())
            app.type(0, "resetpass789")
            press(app, "Update Password & Sign In")
            assertTrue(app.texts().toString(), app.waitForText("Welcome, Wanjiru!", 15))
            app.idle(1500)
            assertNotEquals(changed, passwordHash())
            app.type(1, "0722000222")
            press(app, "Continue to App")
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 15))
            assertTrue(meta("phone").toString(), meta("phone")!!.endsWith("722000222"))

            // Signed out, the new password signs her in again: the reset link's handling has ended.
            ViewModelProvider(app.activity)[AuthenticationViewModel::class.java].signOut()
            app.signIn(email, "resetpass789")
        }
    }
}
