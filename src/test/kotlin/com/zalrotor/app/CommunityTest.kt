package com.zalrotor.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/**
 * Community: the feed opened from the home screen's bottom bar; a seed post opened by its link (shop.example/community/<id>), liked,
 * commented on and replied to, and its likes list; the community videos opened at an index; a post written from the feed's Create Post button. One app start per class (see ProductTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityTest {
    private val question = "c0000000-0000-0000-0000-000000000002"
    private val buyer = "11111111-1111-1111-1111-111111111111"

    private fun rows(sql: String, vararg args: Any?) = StubBackend.query(sql, *args)

    private fun AppHarness.until(seconds: Int = 15, check: () -> Boolean): Boolean {
        repeat(seconds * 4) { if (check()) return true; idle(250) }
        return check()
    }

    /**
     * Signed out, a post's Like opens the welcome screen. Signed in as the buyer: the Community item of the bottom bar shows the feed with the seller's seed post, gone under another county;
     * in its comment sheet a comment's replies are shown and hidden, the buyer's comment is edited and deleted from its menu, the seller's reported and hidden; the seller's seed question opens from its link with its text and no
     * discussion; Like reaches the backend; a comment sent from the composer shows under the post;
     * Reply on it sends a reply to that comment; a comment's message icon opens the conversation with its author; the likes list then names the buyer, another post's is its own; CommunityVideosRoute opens the videos at its index, a video's comments there;
     * the feed's Create Post button opens the form, an empty post is refused, a written one is inserted and the form closes with "Posted successfully!";
     * then the account is deleted from security settings with its emailed code (its post goes with it).
     */
    @Test
    fun postDetailLikeCommentReplyAndLikesList() {
        AppHarness.start().use { app ->
            // Signed out, a post's Like asks for a sign-in: the welcome screen.
            assertTrue(app.waitForText("Continue with Email", 20))
            app.click("Back")
            assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 20))
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/community/$question")))
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Which phone has the best battery under 20k?" in t && "Continue with Email" !in t }.contains("Write a comment…"))
            app.click("Like")
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 15))
            app.signIn("buyer@example.com")
            // The community feed from the home screen's bottom bar: the seller's seed post on For You.
            app.click("Community")
            val feed = app.waitFor(20) { t -> "For You" in t && "Fresh stock of refurbished laptops this week" in t }
            println("FEED texts=$feed")
            assertTrue(feed.toString(), "Fresh stock of refurbished laptops this week" in feed)
            // Like on its card takes back the buyer's seed like: the count shows 0 at once (CommunityActionCoroutine).
            app.click("Like")
            assertTrue(app.texts().toString(), " 0" in app.waitFor(10) { t -> " 0" in t })
            // Narrowed to Nairobi the Mombasa post leaves; Show all Kenya brings it back.
            app.click("County")
            app.idle(1000)
            app.dialogNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Nairobi" } }.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(app.texts().toString(), app.waitForText("No posts in Nairobi yet", 15))
            app.click("Show all Kenya")
            assertTrue(app.texts().toString(), app.waitForText("Fresh stock of refurbished laptops this week", 15))
            // Its comment sheet: the buyer's own comment edited and deleted from its menu, the seller's reported and hidden.
            StubBackend.update("INSERT INTO community_comments(id, post_id, user_id, text) VALUES ('c9000000-0000-0000-0000-000000000001', 'c0000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', 'Ask at the Nyali shop')")
            StubBackend.update("INSERT INTO community_replies(comment_id, user_id, text) VALUES ('c9000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', 'Open until six')")
            app.click("Comments")
            assertTrue(app.texts().toString(), app.until { app.nodeWithText("Ask at the Nyali shop", app.dialogNodes()) != null })
            // Its replies shown, then hidden again.
            app.click("View replies (1)", app.dialogNodes())
            assertTrue(app.until { app.nodeWithText("Open until six", app.dialogNodes()) != null })
            app.click("Hide replies", app.dialogNodes())
            assertTrue(app.until { app.nodeWithText("Open until six", app.dialogNodes()) == null && app.nodeWithText("View replies (1)", app.dialogNodes()) != null })
            app.sendInSheet("Are the batteries new?")
            assertTrue(app.until { app.nodeWithText("Are the batteries new?", app.dialogNodes()) != null })
            app.commentMenu("Are the batteries new?", "Edit")
            app.sendInSheet("Are the batteries original?")
            assertTrue(app.until { rows("SELECT 1 AS ok FROM community_comments WHERE user_id = ? AND text = ?", buyer, "Are the batteries original?").isNotEmpty() })
            assertTrue(app.until { app.nodeWithText("Are the batteries original?", app.dialogNodes()) != null && app.nodeWithText("Are the batteries new?", app.dialogNodes()) == null })
            app.commentMenu("Are the batteries original?", "Delete")
            assertTrue(app.until { rows("SELECT 1 AS ok FROM community_comments WHERE text LIKE 'Are the batteries%'").isEmpty() && app.nodeWithText("Are the batteries original?", app.dialogNodes()) == null })
            app.commentMenu("Ask at the Nyali shop", "Report")
            assertTrue(app.until { rows("SELECT 1 AS ok FROM content_reports r JOIN community_comments c ON c.id = r.target_id WHERE r.reporter_id = ? AND r.target_type = 'comment' AND c.text = ?", buyer, "Ask at the Nyali shop").isNotEmpty() })
            app.commentMenu("Ask at the Nyali shop", "Hide")
            assertTrue(app.until { app.nodeWithText("Ask at the Nyali shop", app.dialogNodes()) == null && app.nodeWithText("Do they come with a warranty?", app.dialogNodes()) != null })
            ViewModelProvider(app.activity)[CommunityViewModel::class.java].onDismissComments()
            StubBackend.update("DELETE FROM community_comments WHERE text = 'Ask at the Nyali shop'") // the post's page below fits the seed's comments only

            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/community/$question")))
            val detail = app.waitFor(20) { t -> "Which phone has the best battery under 20k?" in t && t.any { it.startsWith("Discussion") } && "For You" !in t }
            println("DETAIL texts=$detail")
            assertTrue(detail.toString(), "Discussion (0)" in detail && "Sam Seller" in detail && "Jan 09, 2026" in detail) // author, date of the seed's post

            app.click("Like")
            assertTrue(app.until { rows("SELECT 1 AS ok FROM community_post_likes WHERE post_id = ? AND user_id = ?", question, buyer).isNotEmpty() })
            app.idle(1500) // the like's answer reloads the post, which would clear a comment typed before it

            app.type(0, "The A54 lasts two days")
            app.click("Send")
            // a sent comment leaves the composer empty, so a second Send does not post it again
            assertTrue(app.texts().toString(), app.until(5) { app.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() })
            assertTrue(app.texts().toString(), app.waitForText("The A54 lasts two days", 15))
            val comment = rows("SELECT id, user_id FROM community_comments WHERE post_id = ? AND text = ?", question, "The A54 lasts two days").single()
            assertEquals(buyer, comment["user_id"].toString().trim('"'))

            app.click("Reply")
            assertTrue(app.texts().toString(), app.waitForText("Replying to @", 10))
            app.type(0, "Agreed, mine too")
            app.click("Send")
            val commentId = comment["id"].toString().trim('"')
            assertTrue(app.until { rows("SELECT 1 AS ok FROM community_replies WHERE comment_id = ? AND text = ?", commentId, "Agreed, mine too").isNotEmpty() })
            // A reply started here and left does not follow to another post: its page opens with its own comments and no reply target.
            app.click("Reply")
            assertTrue(app.texts().toString(), app.waitForText("Replying to @", 10))
            StubBackend.update("INSERT INTO community_comments(post_id, user_id, text) VALUES ('c0000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', 'Six months, with the receipt')")
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/community/c0000000-0000-0000-0000-000000000001")))
            val other = app.waitFor(20) { t -> "Do they come with a warranty?" in t && t.none { it.startsWith("Replying to @") } }
            assertTrue(other.toString(), "Do they come with a warranty?" in other && other.none { it.startsWith("Replying to @") })
            // The message icon on the seller's answer there opens the conversation with him.
            assertTrue(app.texts().toString(), app.waitForText("Six months, with the receipt", 20))
            val answer = app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Six months, with the receipt" } }.boundsInWindow
            val icon = app.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == "Message" } && n.boundsInWindow.top >= answer.top }
            app.click("Message", listOf(icon.minBy { it.boundsInWindow.top }))
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Sam Seller" in t && "Six months, with the receipt" !in t }.contains("Sam Seller"))

            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.LikesList(question))
            val likes = app.waitFor(15) { t -> "Likes" in t && "Bea Buyer" in t && t.none { it.startsWith("Discussion") } }
            println("LIKES texts=$likes")
            app.screenshot("community-likes")
            assertTrue(likes.toString(), "Likes" in likes && "Bea Buyer" in likes && likes.none { it.startsWith("Discussion") })
            // The feed post's likes (the buyer took his back) open on their own list, not the last one's.
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.LikesList("c0000000-0000-0000-0000-000000000001"))
            val none = app.waitFor(15) { t -> "No likes yet" in t && "Bea Buyer" !in t }
            assertTrue(none.toString(), "No likes yet" in none && "Bea Buyer" !in none)

            // Community videos: CommunityVideosRoute opens the video feed (newest first) at its index, here the older of two.
            listOf("77" to "Fitting a new A54 battery", "78" to "Unboxing the Redmi Note 13").forEachIndexed { i, (n, text) ->
                StubBackend.update(
                    "INSERT INTO community_posts(id, user_id, text, media_urls, media_type, post_type, is_processed, created_at) VALUES (?, ?, ?, '[]' FORMAT JSON, 'video', 'video', TRUE, ?)",
                    "c0000000-0000-0000-0000-0000000000$n", "22222222-2222-2222-2222-222222222222", text, "2026-01-0${i + 1} 10:00:00+00",
                )
            }
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.CommunityVideosRoute(initialPostIndex = 1))
            val videos = app.waitFor(20) { t -> "Fitting a new A54 battery" in t && "Likes" !in t }
            println("VIDEOS texts=$videos")
            assertTrue(videos.toString(), "Fitting a new A54 battery" in videos && "Sam Seller" in videos)
            assertFalse(videos.toString(), "Unboxing the Redmi Note 13" in videos)
            // Its comment button (the second count, after the likes') opens its comments on the videos screen.
            app.click("0", listOf(app.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "0" } }))
            assertTrue(app.texts().toString(), app.until { app.nodeWithText("Comments (0)", app.dialogNodes()) != null })
            ViewModelProvider(app.activity)[CommunityViewModel::class.java].onDismissComments()

            // Create post: the feed's Create Post button opens the form; an empty post is refused, a written one reaches community_posts and the form closes with its toast.
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.Community())
            app.waitFor(20) { t -> "For You" in t && "Fitting a new A54 battery" !in t }
            app.click("Create Post")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "What's on your mind?" in t && "For You" !in t }.contains("What's on your mind?"))
            app.click("Post")
            val refused = app.waitFor(15) { t -> t.any { "A post needs text or media" in it } }
            assertTrue(refused.toString(), refused.any { "A post needs text or media" in it })
            app.type(0, "Spare A54 charger, free to a good home")
            app.click("Post")
            assertTrue(app.until { rows("SELECT 1 AS ok FROM community_posts WHERE user_id = ? AND text = ? AND post_type = 'post'", buyer, "Spare A54 charger, free to a good home").isNotEmpty() })
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "For You" in t && "Post type" !in t }.contains("For You"))
            assertEquals("Posted successfully!", ShadowToast.getTextOfLatestToast())
            // a second post from the same button gets a fresh form, not the last one's closed state
            app.click("Create Post")
            app.waitFor(15) { t -> "What's on your mind?" in t }
            app.idle(1500)
            assertTrue(app.texts().toString(), "What's on your mind?" in app.texts())

            // A community search (what the inbox's "Find someone" opens) lists the matching posts; a tap opens the post.
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.SearchInUniverseRoute("community", "refurbished"))
            val found = app.waitFor(20) { t -> "Fresh stock of refurbished laptops this week" in t && "What's on your mind?" !in t }
            assertTrue(found.toString(), "Fresh stock of refurbished laptops this week" in found && "by Sam Seller" in found)
            app.click("Fresh stock of refurbished laptops this week")
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> t.any { it.startsWith("Discussion") } && "by Sam Seller" !in t }.any { it.startsWith("Discussion") })

            // Security settings' Delete Account, confirmed by the code emailed for it: the account goes, with its posts.
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.SecuritySettingsRoute)
            assertTrue(app.texts().toString(), app.waitForText("Privacy & Security", 20))
            // the danger zone under the categories names the action it opens
            app.click("Delete Account")
            app.clickInDialog("Send Confirmation Code")
            app.clickInDialog("Delete My Account") {
                val code = (rows("SELECT token FROM auth_otps WHERE type = 'account_deletion' ORDER BY created_at DESC").first()["token"] as JsonPrimitive).content
                app.dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
                app.idle(300)
            }
            assertTrue(app.until(20) { rows("SELECT id FROM auth_users WHERE id = ?", buyer).isEmpty() })
        }
    }

    /** Types [value] into the comment sheet's input and sends it. */
    private fun AppHarness.sendInSheet(value: String) {
        dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(200)
        click("Send", dialogNodes())
    }

    /** Picks [item] from the menu (More, in the row above the text) of the sheet's comment showing [text]. */
    private fun AppHarness.commentMenu(text: String, item: String) {
        val sheet = dialogNodes()
        val top = nodeWithText(text, sheet)!!.boundsInWindow.top
        click("More", listOf(sheet.filter { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == "More" } && n.boundsInWindow.top < top }.maxBy { it.boundsInWindow.top }))
        assertTrue(texts().toString(), until { nodeWithText(item, popupNodes()) != null })
        click(item, popupNodes())
    }

    /** Waits for the dialog's node showing [text], runs [before], then clicks the node or its nearest clickable ancestor. */
    private fun AppHarness.clickInDialog(text: String, before: () -> Unit = {}) {
        assertTrue(texts().toString(), until { nodeWithText(text, dialogNodes()) != null })
        before()
        click(text, dialogNodes())
    }
}
