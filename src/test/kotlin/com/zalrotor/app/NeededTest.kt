package com.zalrotor.app

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/**
 * Needed posts: the list (pulled down to reload, empty or not), a post's detail and a comment on it (edited, then deleted), adding one (a min budget above the max refused;
 * a picked photo uploaded and sent with it;
 * a second opening starts empty), a request that cannot be loaded shown as not found,
 * a search, and a county and area chosen through the list's chips (FilterCounty, NeededArea), signed in as the seed buyer, through the routes the app pushes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NeededTest {
    private val ps5 = "Looking for a used PS5"
    private val ps5Id = "n0000000-0000-0000-0000-000000000001"
    private val buyer = "11111111-1111-1111-1111-111111111111"

    private fun posts(title: String) = StubBackend.query("SELECT budget_min, budget_max, user_id FROM needed_posts WHERE title = ?", title)

    /** Scrolls the form (a lazy list: rows off the screen are not composed) by [dy] pixels. */
    private fun scroll(app: AppHarness, dy: Float) {
        app.nodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy)
        app.idle()
    }

    /** Types into the text field labelled [label] (the form's rows shift as it scrolls). */
    private fun typeInto(app: AppHarness, label: String, value: String) {
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        app.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        app.idle(200)
    }

    /** Whether the node showing [label] (a text or an icon's description) has a pixel lighter than the dark screen's black. */
    private fun drawnLight(app: AppHarness, label: String): Boolean {
        val r = app.nodeWithText(label)!!.boundsInWindow
        val shot = app.frame()
        return (r.left.toInt() until r.right.toInt()).any { x -> (r.top.toInt() until r.bottom.toInt()).any { y -> Color.luminance(shot.getPixel(x, y)) > 0.05f } }
    }

    @Test
    fun listDetailAddAndSearch() {
        AppHarness.start().use { app ->
            app.signIn("buyer@example.com")
            val nav = ViewModelProvider(app.activity)[MainViewModel::class.java]

            // The list shows the seed request; a tap opens its detail.
            nav.navigateFromDeepLink(ZalrotorRoute.StandaloneNeededScreen())
            val list = app.waitFor(20) { t -> ps5 in t }
            println("NEEDED list=$list")
            assertTrue(list.toString(), ps5 in list)
            app.click(ps5)
            val detail = app.waitFor(20) { t -> "Request details" in t && t.any { it.contains("Budget around 45,000") } }
            println("NEEDED detail=$detail")
            assertTrue(detail.toString(), "Request details" in detail && detail.any { it.contains("Budget around 45,000") })

            // Comment: the discussion sheet sends one; it is stored on the stand-in and shown in the sheet.
            app.click("Discussion")
            app.idle(1000)
            val field = app.dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Is it the disc edition?"))
            app.idle(300)
            // The Send icon's button is the nearest clickable node above it.
            var send: SemanticsNode? = app.dialogNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Send") }
            while (send != null && send.config.getOrNull(SemanticsActions.OnClick) == null) send = send.parent
            send!!.config[SemanticsActions.OnClick].action!!.invoke()
            var stored = emptyList<Any>()
            repeat(40) { if (stored.isEmpty()) { app.idle(250); stored = StubBackend.query("SELECT id FROM needed_comments WHERE post_id = ? AND user_id = ? AND text = ?", ps5Id, buyer, "Is it the disc edition?") } }
            assertEquals(1, stored.size)
            var sheet = emptyList<String>()
            repeat(40) { if ("Is it the disc edition?" !in sheet) { app.idle(250); sheet = app.dialogNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } } }
            println("NEEDED comments=$sheet")
            assertTrue(sheet.toString(), "Is it the disc edition?" in sheet)
            // Edit, from the More menu on the user's own comment: the new text is shown and stored; then Delete takes it from both.
            fun sheetTexts() = app.dialogNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            app.click("More", app.dialogNodes())
            app.click("Edit", app.popupNodes())
            app.dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Is it the digital edition?"))
            app.idle(300)
            app.click("Send", app.dialogNodes())
            var edited = emptyList<Any>()
            repeat(40) { if (edited.isEmpty()) { app.idle(250); edited = StubBackend.query("SELECT id FROM needed_comments WHERE post_id = ? AND user_id = ? AND text = ?", ps5Id, buyer, "Is it the digital edition?") } }
            assertEquals(1, edited.size)
            assertTrue(sheetTexts().toString(), "Is it the digital edition?" in sheetTexts() && "Is it the disc edition?" !in sheetTexts())
            app.click("More", app.dialogNodes())
            app.click("Delete", app.popupNodes())
            repeat(40) { if (StubBackend.query("SELECT id FROM needed_comments WHERE post_id = ?", ps5Id).isNotEmpty()) app.idle(250) }
            assertEquals(0, StubBackend.query("SELECT id FROM needed_comments WHERE post_id = ?", ps5Id).size)
            assertFalse(sheetTexts().toString(), "Is it the digital edition?" in sheetTexts())
            // Back on the sheet closes it (its own window takes the key), then Back leaves the detail.
            (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
            app.idle(1000)
            app.click("Back")

            // Add: a min budget above the max is refused and nothing is sent; then the request is posted.
            assertTrue(app.texts().toString(), app.waitForText(ps5))
            app.click("Add Request")
            assertTrue(app.texts().toString(), app.waitForText("What do you need?"))
            app.type(0, "Laptop charger")
            app.type(2, "5000")
            app.type(3, "900")
            scroll(app, 5000f)
            // the form offers the market's categories (it listed none for "public", the market it starts on)
            assertTrue(app.texts().toString(), app.waitFor(10) { t -> "Urgency" !in t && "Electronics" in t }.contains("Electronics"))
            app.click("Post")
            assertTrue(app.texts().toString(), app.waitForText("Min budget cannot exceed Max budget."))
            assertEquals(0, posts("Laptop charger").size)
            typeInto(app, "Max budget", "9000")
            // A photo picked for the request is uploaded to storage and goes with it.
            Robolectric.setupContentProvider(PickedPhotoProvider::class.java, "test.photos")
            app.click("Add photos (0/3)")
            val photo = Uri.parse("content://test.photos/charger.png")
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().apply { data = photo; clipData = ClipData.newRawUri(null, photo) })
            assertTrue(app.texts().toString(), app.waitForText("Add photos (1/3)", 5))
            app.click("Post")
            // The form closes itself (its rows scrolled out of view: wait for the budget field to leave).
            val back = app.waitFor(20) { t -> "Min budget" !in t && ps5 in t }
            println("NEEDED after post=$back")
            // Pulled down, the list reloads and shows the request just posted.
            app.swipe(app.nodeWithText(ps5)!!, 0f, 600f)
            assertTrue(app.texts().toString(), app.waitForText("Laptop charger", 20))
            // Posted with no location, it shows no location (not a bare ", ").
            assertFalse(app.texts().toString(), ", " in app.texts())
            val row = posts("Laptop charger").single()
            assertEquals(buyer, row["user_id"].toString().trim('"'))
            assertEquals(9000.0, row["budget_max"].toString().trim('"').toDouble(), 0.0)
            val photoKey = StubBackend.query("SELECT name FROM storage_objects WHERE name LIKE 'needed_posts/%charger.png'").single()["name"].toString().trim('"')
            val media = StubBackend.query("SELECT media_urls FROM needed_posts WHERE title = ?", "Laptop charger").single()["media_urls"].toString()
            assertTrue(media, photoKey in media)
            // Opened again, the form starts empty (not with the request just posted).
            app.click("Add Request")
            val again = app.waitFor(15) { t -> "What do you need?" in t && "Laptop charger" !in t }
            assertTrue(again.toString(), "What do you need?" in again && "Laptop charger" !in again)

            // Search: the list opened with a query shows the matching requests only (one of them in Mombasa, Nyali).
            StubBackend.update(
                "INSERT INTO needed_posts(id, user_id, title, description, universe_key, category_id, urgency, budget_max, location_county, location_area, media_urls) VALUES (?, ?, ?, ?, 'public', 1, 'medium', 800, 'Mombasa', 'Nyali', '[]' FORMAT JSON)",
                "n0000000-0000-0000-0000-000000000091", buyer, "Phone charger in Nyali", "USB-C, fast charging.",
            )
            nav.navigateFromDeepLink(ZalrotorRoute.StandaloneNeededScreen(initialSearchQuery = "charger"))
            val found = app.waitFor(20) { t -> "Laptop charger" in t && "Phone charger in Nyali" in t && ps5 !in t }
            println("NEEDED search=$found")
            assertTrue(found.toString(), "Laptop charger" in found && "Phone charger in Nyali" in found)
            assertFalse(found.toString(), ps5 in found)

            // Area: NeededRoute (no top bar) shows the list of the app's one NeededViewModel, still the search's
            // (the nav graph shares one); an area chosen on NeededArea filters it to that county and area.
            nav.navigateFromDeepLink(ZalrotorRoute.NeededRoute)
            val route = app.waitFor(15) { t -> "Needed" !in t && "Laptop charger" in t && "Phone charger in Nyali" in t }
            assertTrue(route.toString(), "Needed" !in route && "Phone charger in Nyali" in route && ps5 !in route)
            // The County chip opens FilterCounty; the county's areas follow, and an area closes both.
            app.click("County")
            assertTrue(app.texts().toString(), app.waitForText("Select County"))
            app.type(0, "Mombasa")
            assertTrue(app.texts().toString(), app.waitForText("Mombasa"))
            app.click("Mombasa")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Select Area in Mombasa" in t && "Nyali" in t }.contains("Nyali"))
            app.click("Nyali")
            // With a county chosen, the Area chip opens NeededArea for it.
            assertTrue(app.texts().toString(), "Area" in app.waitFor(15) { t -> "Select Area in Mombasa" !in t && "Area" in t })
            app.click("Area")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Select Area in Mombasa" in t && "Nyali" in t }.contains("Nyali"))
            app.click("Nyali")
            val inArea = app.waitFor(20) { t -> "Select Area in Mombasa" !in t && "Needed" !in t && "Phone charger in Nyali" in t && "Laptop charger" !in t }
            println("NEEDED area=$inArea")
            assertTrue(inArea.toString(), "Phone charger in Nyali" in inArea && "Needed" !in inArea)
            assertFalse(inArea.toString(), "Laptop charger" in inArea)

            // My Posts' Requests tab: the request's title and bin are drawn light on the dark screen (both were black on black).
            nav.navigateFromDeepLink(ZalrotorRoute.MyPostsRoute)
            app.waitFor(15) { t -> "Requests" in t }
            app.click("Requests")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Requests" in t && ps5 in t }.contains(ps5))
            assertTrue("title shown", drawnLight(app, ps5))
            assertTrue("bin shown", drawnLight(app, "Delete"))

            // The detail's contact bar for a request the user may not answer (their own): Upgrade to contact opens the seller plans, not a chat.
            nav.navigateFromDeepLink(ZalrotorRoute.NeededDetailRoute(ps5Id))
            assertTrue(app.texts().toString(), app.waitForText("Upgrade to contact", 20))
            app.click("Upgrade to contact")
            assertTrue(app.texts().toString(), app.waitForText("Upgrade to Seller", 20))
            // A request that cannot be loaded shows as not found, not as the request opened before.
            nav.navigateFromDeepLink(ZalrotorRoute.NeededDetailRoute("n0000000-0000-0000-0000-000000000099"))
            val missing = app.waitFor(20) { t -> "Request not found" in t }
            assertTrue(missing.toString(), "Request not found" in missing && ps5 !in missing)

            // An empty list reloads when pulled down too: a matching request posted meanwhile (in the area still chosen) shows.
            nav.navigateFromDeepLink(ZalrotorRoute.StandaloneNeededScreen(initialSearchQuery = "bicycle pump"))
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "No requests yet" in t && "Request details" !in t }.contains("No requests yet"))
            StubBackend.update("INSERT INTO needed_posts(id, user_id, title, description, universe_key, category_id, urgency, location_county, location_area, media_urls) VALUES (?, ?, 'Bicycle pump wanted', 'Any size.', 'public', 1, 'low', 'Mombasa', 'Nyali', '[]' FORMAT JSON)",
                "n0000000-0000-0000-0000-000000000092", buyer)
            app.swipe(app.nodeWithText("No requests yet")!!, 0f, 600f)
            assertTrue(app.texts().toString(), app.waitForText("Bicycle pump wanted", 20))
        }
    }
}
