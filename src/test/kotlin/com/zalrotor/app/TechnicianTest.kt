package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * Technicians and device lookup, their routes pushed through MainViewModel as the app's own
 * navigation does: the repair search (the specialization picker of a universe, then a county and an
 * area of the app's locations) opening the technicians there (the stand-in's find_nearby_technicians,
 * with the notice when none works in the asked area), contacting one while signed out (the sign-in
 * screen) and signed in (a conversation with its owner), ObteTec's device search (search_devices),
 * the tech forum's pages and a question's detail, and the videos of home's Videos tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TechnicianTest {
    @Test
    fun findATechnicianLookUpADeviceAndOpenAQuestion() {
        AppHarness.start().use { app ->
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
            val nav = ViewModelProvider(app.activity)[MainViewModel::class.java]
            // Input: a phone repair workshop in Nairobi (Kilimani), owned by the seed seller.
            StubBackend.update(
                "INSERT INTO seller_accounts(id, owner_id, business_name, business_bio, universe_key, specialization_key, county, area) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                "sa000000-0000-0000-0000-000000000077", "22222222-2222-2222-2222-222222222222", "Kilimani Phone Clinic",
                "Screens and batteries replaced while you wait.", "technician", "phone", "Nairobi", "Kilimani"
            )

            nav.navigateFromDeepLink(ZalrotorRoute.RepairSpecializationPicker("technician"))
            val picker = app.waitFor(15) { t -> "Phone Technician" in t }
            assertTrue(picker.toString(), listOf("Phone Technician", "Computer Technician", "Electronics Technician").all { it in picker })
            assertFalse(picker.toString(), "Vehicle Mechanic" in picker)

            // The repair search: a specialization, then a county and one of its areas (the app's
            // locations), opens the technicians there.
            app.click("Phone Technician")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Nairobi" in t && "Phone Technician" !in t }.contains("Nairobi"))
            app.click("Nairobi")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Kilimani" in t && "Mombasa" !in t }.contains("Kilimani"))
            app.type(0, "West")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Westlands" in t && "Kilimani" !in t }.contains("Westlands"))
            app.click("Westlands")
            val found = app.waitFor(20) { t -> "Kilimani Phone Clinic" in t }
            println("TECH texts=$found")
            assertTrue(found.toString(), "Kilimani Phone Clinic" in found && "Kilimani, Nairobi" in found)
            assertTrue(found.toString(), found.any { it == "We couldn't find verified experts right in Westlands. Here are the closest available professionals in Nairobi." })
            assertFalse(found.toString(), "Bea Auto Care" in found)
            app.click("View")
            assertTrue("signed out, contacting asks to sign in: ${app.texts()}", app.waitForText("Continue with Email", 15))
            // Signed in, contacting opens the conversation with the workshop's owner, its first message sent.
            app.signIn("buyer@example.com")
            nav.navigateFromDeepLink(ZalrotorRoute.FindTechnician("phone", "technician", "Nairobi", "Westlands"))
            assertTrue(app.texts().toString(), app.waitForText("Kilimani Phone Clinic", 20))
            app.click("View")
            val chat = app.waitFor(20) { t -> "Sam Seller" in t && "Kilimani Phone Clinic" !in t && "Hi, this is an initial message to start our chat." in t }
            assertTrue(chat.toString(), "Hi, this is an initial message to start our chat." in chat && "You: Hi, this is an initial message to start our chat." !in chat)

            nav.navigateFromDeepLink(ZalrotorRoute.ObteTecRoute)
            assertTrue(app.texts().toString(), app.waitForText("Device Lookup", 15))
            // the lookup's box is the last text field (the conversation left behind may still be laid out)
            app.type(app.nodes().count { it.config.getOrNull(SemanticsActions.SetText) != null } - 1, "galaxy")
            val devices = app.waitFor(15) { t -> "Galaxy A54" in t }
            assertTrue(devices.toString(), "Galaxy A54" in devices && "Galaxy S23" in devices && "iPhone 13" !in devices)
            // Opened, a device shows the specs of its listings under the keys the screen reads (the A54's storage).
            app.click("Galaxy A54")
            assertTrue(app.texts().toString(), app.waitForText("- / 128 GB", 10))

            // The tech forum opens on its bare first page; the next page is the questions page with its
            // header and search (no file holds a source of forum questions: the list is empty), and the
            // header's "TF" goes back to the first page.
            nav.navigateFromDeepLink(ZalrotorRoute.TechForum)
            app.waitFor(15) { t -> "Device Lookup" !in t }
            // Its first page has no content, so the pager takes no height and no finger can swipe it:
            // the pager's own "page right" action (as an accessibility service sends it) turns the page.
            repeat(40) { if (app.nodes().none { it.config.getOrNull(SemanticsActions.PageRight) != null }) app.idle(250) }
            app.nodes().first { it.config.getOrNull(SemanticsActions.PageRight) != null }.config[SemanticsActions.PageRight].action!!.invoke()
            app.idle(600)
            val forum = app.waitFor(15) { t -> "Ask The Community" in t }
            println("FORUM texts=$forum")
            assertTrue(forum.toString(), "Ask The Community" in forum && "Search Questions" in forum)
            app.click("TF")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Ask The Community" !in t }.none { it == "Ask The Community" })
            nav.navigateFromDeepLink(ZalrotorRoute.QuestionDetail)
            assertTrue(app.texts().toString(), app.waitForText("No question selected", 15))

            // Videos, from home's Videos tab: the stand-in's video posts (get_community_posts, post type
            // video), newest first, with author, caption, likes and comments; other post types stay out.
            StubBackend.update(
                "INSERT INTO community_posts(id, user_id, text, media_urls, media_type, post_type, community_id, is_processed, processed_video_url) VALUES (?, ?, ?, ? FORMAT JSON, 'video', 'video', 'public', TRUE, ?)",
                "c0000000-0000-0000-0000-000000000077", "22222222-2222-2222-2222-222222222222", "Swapping a Galaxy A54 screen in ten minutes",
                "[\"https://cdn.example/a54.mp4\"]", "https://cdn.example/a54-hls.m3u8"
            )
            nav.navigateFromDeepLink(ZalrotorRoute.HomeRoute)
            assertTrue(app.texts().toString(), app.waitForText("Videos", 20))
            app.click("Videos")
            val videos = app.waitFor(20) { t -> "Swapping a Galaxy A54 screen in ten minutes" in t }
            println("VIDEOS texts=$videos")
            assertTrue(videos.toString(), "Swapping a Galaxy A54 screen in ten minutes" in videos && "Sam Seller" in videos)
            assertFalse(videos.toString(), "Which phone has the best battery under 20k?" in videos)
        }
    }
}
