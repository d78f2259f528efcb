package com.zalrotor.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Db
import stubs.backend.Realtime
import stubs.backend.StubBackend

/**
 * Messages: the inbox, a conversation opened from it, a message sent from it reaching the
 * stand-in, one the other side sends arriving on the open conversation, and a second conversation opened on its own
 * messages (older ones that fail to load show their error at the top). Signed in as the seed buyer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagesTest {
    private val buyer = "11111111-1111-1111-1111-111111111111"
    private val seller = "22222222-2222-2222-2222-222222222222"
    private val conversation = "c0000000-0000-0000-0000-000000000001"

    /** The seller's message as the send_message function stores and announces it (row, then realtime INSERT). */
    private fun sellerSends(text: String) = StubBackend.tx { c ->
        val id = java.util.UUID.randomUUID().toString()
        Db.exec(c, "INSERT INTO messages(id, conversation_id, sender_id, content) VALUES (?, ?, ?, ?)", listOf(id, conversation, seller, text))
        Realtime.changed("messages", "INSERT", Db.rows(c, "SELECT id, conversation_id, sender_id, content, created_at, message_type, read_at FROM messages WHERE id = ?", listOf(id)).single())
    }

    @Test
    fun inboxConversationSendAndReceive() {
        AppHarness.start().use { app ->
            app.signIn("buyer@example.com")
            StubBackend.update("INSERT INTO conversations(id, user_a, user_b) VALUES (?, ?, ?)", conversation, buyer, seller)
            sellerSends("Is the PS5 still wanted?")

            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.Messages)
            val inbox = app.waitFor(20) { t -> "Sam Seller" in t && t.any { it.contains("Is the PS5 still wanted?") } }
            println("INBOX texts=$inbox")
            assertTrue(inbox.toString(), "Sam Seller" in inbox && inbox.any { it.contains("Is the PS5 still wanted?") })

            app.click("Sam Seller")
            val chat = app.waitFor(20) { t -> "Message" in t && t.any { it == "Is the PS5 still wanted?" } }
            println("CONVERSATION texts=$chat")
            assertTrue(chat.toString(), chat.any { it == "Is the PS5 still wanted?" })

            // Sent: the typed message reaches the stand-in as the buyer's.
            // The conversation's box is the screen's last text field (a screen left behind may still be laid out).
            app.type(app.nodes().count { it.config.getOrNull(SemanticsActions.SetText) != null } - 1, "Yes, still looking")
            app.click("Send")
            var sent = emptyList<Any>()
            repeat(40) { if (sent.isEmpty()) { app.idle(250); sent = StubBackend.query("SELECT id FROM messages WHERE conversation_id = ? AND sender_id = ? AND content = ?", conversation, buyer, "Yes, still looking") } }
            assertTrue("the buyer's message reached the stand-in", sent.size == 1)
            assertTrue(app.texts().toString(), app.waitForText("Yes, still looking"))

            // Received: the seller's answer shows on the open conversation.
            sellerSends("I can sell mine for 40,000")
            assertTrue(app.texts().toString(), app.waitForText("I can sell mine for 40,000", 20))

            // Another conversation opens on its own messages, not the last one's.
            val other = "c0000000-0000-0000-0000-000000000002"
            StubBackend.update("INSERT INTO conversations(id, user_a, user_b) VALUES (?, ?, ?)", other, seller, buyer)
            StubBackend.update("INSERT INTO messages(conversation_id, sender_id, content, created_at) VALUES (?, ?, ?, TIMESTAMP WITH TIME ZONE '2026-01-05 08:00:00+00')", other, seller, "About the helmet")
            repeat(120) { i ->
                StubBackend.update("INSERT INTO messages(conversation_id, sender_id, content, created_at) VALUES (?, ?, ?, CAST(? AS TIMESTAMP WITH TIME ZONE))",
                    other, seller, "Older note ${i + 1}", String.format("2026-01-04 %02d:%02d:00+00", 6 + i / 60, i % 60))
            }
            // Its latest messages are cached from an earlier visit, so the list pages back from them as it scrolls up.
            runBlocking { app.activity.chatRepository.fetchMessages(other) }
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.ConversationRoute(other, "Sam Seller", null, seller))
            val second = app.waitFor(20) { t -> "About the helmet" in t && "I can sell mine for 40,000" !in t }
            assertTrue(second.toString(), "About the helmet" in second && "I can sell mine for 40,000" !in second)
            // its time shows, though stamped on the whole minute (the stand-in wrote such a time without seconds, which the chat cannot read)
            assertTrue(second.toString(), second.any { Regex("\\d{1,2}:\\d{2} [AP]M").matches(it) })
            // Older messages that fail to load show their error and Retry at the top, beside the oldest messages shown.
            // The table goes only once the list has refreshed its newest page: older pages, which load after it, then
            // fill the cache past that page.
            val cachedMessages = { runBlocking(Dispatchers.IO) {
                (app.activity.chatRepository as ChatRepositoryImpl).database.query("SELECT COUNT(*) FROM messages WHERE conversationId = ?", arrayOf(other))
                    .use { it.moveToFirst(); it.getLong(0) } } }
            repeat(80) { if (cachedMessages() <= 25) app.idle(250) }
            StubBackend.update("ALTER TABLE messages RENAME TO messages_away")
            repeat(4) {
                app.nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 20000f)
                app.idle(1000)
            }
            val oldest = app.texts()
            StubBackend.update("ALTER TABLE messages_away RENAME TO messages")
            assertTrue(oldest.toString(), "Failed to load older messages" in oldest && "Retry" in oldest && "About the helmet" !in oldest)

            // Opened again, the first conversation marks the answer that arrived while it was open as read.
            val unread = { StubBackend.query("SELECT id FROM messages WHERE conversation_id = ? AND sender_id = ? AND read_at IS NULL", conversation, seller) }
            assertTrue(unread().isNotEmpty())
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.ConversationRoute(conversation, "Sam Seller", null, seller))
            assertTrue(app.texts().toString(), app.waitForText("I can sell mine for 40,000", 20))
            repeat(40) { if (unread().isNotEmpty()) app.idle(250) }
            assertTrue(unread().toString(), unread().isEmpty())
            // The inbox refresh that the read starts lands in the cache before the sign-out, not after its wipe;
            // the periodic refresh is paused, so none of its answers lands between the wipe and the server sign-out.
            app.activity.chatRepository.setPollingEnabled(false)
            app.idle(1500)

            // Signed out, the cached chats go with the account: the next one to sign in sees none of them.
            val cached = { runBlocking { app.activity.chatRepository.getConversations().first() } }
            assertTrue(cached().isNotEmpty())
            ViewModelProvider(app.activity)[AuthenticationViewModel::class.java].signOut()
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 15))
            repeat(20) { if (cached().isNotEmpty()) app.idle(250) }
            assertTrue(cached().toString(), cached().isEmpty())
        }
    }
}
