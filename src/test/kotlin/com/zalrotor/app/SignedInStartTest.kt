package com.zalrotor.app

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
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
 * A start with a saved session: the buyer signed in before (a Supabase client with the app's URL
 * and key signs in and saves its session where the app's client restores it from), and the app opens on a
 * product link. The link shows above the home screen; then invite links join the buyer to a team.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInStartTest {
    private val seller = "22222222-2222-2222-2222-222222222222"
    private val sellerAccount = "sa000000-0000-0000-0000-000000000001"

    private fun saveSession(email: String) {
        val ctx = RuntimeEnvironment.getApplication()
        val meta = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData
        val client = createSupabaseClient(meta.getString("com.zalrotor.app.SUPABASE_URL")!!, meta.getString("com.zalrotor.app.SUPABASE_ANON_KEY")!!) {
            install(Auth) { alwaysAutoRefresh = false; autoLoadFromStorage = false }
        }
        runBlocking { client.auth.signInWith(Email) { this.email = email; password = "password123" } }
    }

    private fun members(user: String) =
        StubBackend.query("SELECT role FROM seller_account_members WHERE seller_account_id = ? AND user_id = ?", sellerAccount, user)

    @Test
    fun savedSessionStartsOnHomeAndInviteLinksJoinTeam() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/p0000000-0000-0000-0000-000000000002"))
        AppHarness.start(link) { saveSession("buyer@example.com") }.use { app ->
            // The launch link survives the start-up auth check and shows on top of home.
            assertTrue(app.texts().toString(), app.waitForText("Samsung Galaxy S23 256GB", 25))
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 15))

            // An invite link's token: the invited buyer joins the seller's team in the invited role.
            val buyer = "11111111-1111-1111-1111-111111111111"
            val token = "7e1c0000-0000-0000-0000-00000000beef"
            StubBackend.update("INSERT INTO team_invitations(seller_account_id, email, role, invited_by, token) VALUES (?, 'buyer@example.com', 'staff', ?, ?)", sellerAccount, seller, token)
            app.controller.newIntent(Intent(Intent.ACTION_VIEW).putExtra("invite_token", token))
            assertTrue(app.texts().toString(), app.waitForText("Invitation accepted. You have joined the team.", 15))
            assertEquals("staff", members(buyer).single()["role"].toString().trim('"'))

            // The same token again is refused by the backend and the app shows why.
            app.idle(5000) // the first message leaves
            app.controller.newIntent(Intent(Intent.ACTION_VIEW).putExtra("invite_token", token))
            assertTrue(app.texts().toString(), app.waitForText("Invitation not found or no longer valid", 15))
        }
    }
}
