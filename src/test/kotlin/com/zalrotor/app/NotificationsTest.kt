package com.zalrotor.app

import android.Manifest
import android.app.NotificationManager
import android.graphics.Color
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.app.NotificationCompat
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.RemoteMessage
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.notification.presentation.NotificationViewModel
import com.zalrotor.app.services.ZalrotorFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * Notifications, signed in as the seed buyer: the list, a tap opening the screen the
 * notification names (its detail) and marking it read, a settings switch saved to the stand-in, and the
 * push service showing a message that the messaging host hands it; a failed fetch keeps the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsTest {
    private val buyer = "11111111-1111-1111-1111-111111111111"

    @Test
    fun listDetailSettingsAndPush() {
        AppHarness.start().use { app ->
            app.signIn("buyer@example.com")
            StubBackend.update(
                "INSERT INTO notifications(user_id, title, body, category, data_payload) VALUES (?, ?, ?, ?, ? FORMAT JSON)",
                buyer, "Someone can help", "Sam Seller answered your request", "COMMUNITY",
                """{"screen":"NeededDetail","post_id":"n0000000-0000-0000-0000-000000000001"}""",
            )
            StubBackend.update("INSERT INTO notifications(user_id, title, body, category, is_read) VALUES (?, 'Parcel on its way', 'Your sneakers left the shop', 'ORDERS', TRUE)", buyer)
            val nav = ViewModelProvider(app.activity)[MainViewModel::class.java]

            // The list, then a tap: read on the stand-in, and the request it names opens.
            nav.navigateFromDeepLink(ZalrotorRoute.ZalrotorNotifications)
            val list = app.waitFor(20) { t -> "Someone can help" in t }
            println("NOTIFICATIONS texts=$list")
            assertTrue(list.toString(), "Someone can help" in list && "Sam Seller answered your request" in list)
            // a read card is not red (the swipe's delete colour showed through its see-through surface)
            val read = app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Parcel on its way" } }.boundsInWindow
            val shot = app.frame()
            val px = shot.getPixel(read.left.toInt() - 4, read.center.y.toInt())
            assertTrue(Integer.toHexString(px), Color.red(px) < 80)
            // Settings, from the list's top bar: switching Orders off is saved in the user's settings on the stand-in.
            app.click("Settings")
            assertTrue(app.texts().toString(), app.waitForText("Notification settings"))
            val switches = app.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            assertEquals(4, switches.size) // updates, orders, messages, community
            switches[1].config[SemanticsActions.OnClick].action!!.invoke()
            var saved: String? = null
            repeat(40) {
                if (saved == null) {
                    app.idle(250)
                    saved = StubBackend.query("SELECT user_metadata FROM auth_users WHERE id = ?", buyer).single()["user_metadata"].toString()
                        .takeIf { it.contains("\"notify_orders\":false") }
                }
            }
            assertTrue("notify_orders saved off", saved != null)
            app.click("Back")
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Someone can help" in t && "Notification settings" !in t }.contains("Someone can help"))
            app.click("Someone can help")
            val detail = app.waitFor(20) { t -> "Request details" in t && "Looking for a used PS5" in t }
            println("NOTIFICATION target texts=$detail")
            assertTrue(detail.toString(), "Looking for a used PS5" in detail)
            assertEquals("true", StubBackend.query("SELECT is_read FROM notifications WHERE title = ?", "Someone can help").single()["is_read"].toString())

            // Push: the service shows the message the host hands it, opening MainActivity on the conversation.
            shadowOf(app.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val service = Robolectric.buildService(ZalrotorFirebaseMessagingService::class.java).create().get()
            val manager = shadowOf(app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            // A data-only push (no title and body) shows nothing.
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("conversation_id", "c0000000-0000-0000-0000-000000000009") }))
            assertEquals(0, manager.allNotifications.size)
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("title", "Sam Seller")
                putString("body", "Still available?")
                putString("screen", "Conversation")
                putString("conversation_id", "c0000000-0000-0000-0000-000000000009")
            }))
            val shown = manager.allNotifications
            assertEquals(1, shown.size)
            val n = shown.single()
            // A conversation's push shows as a chat: the sender's message in messaging style.
            val chat = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)!!
            assertEquals("Sam Seller", chat.conversationTitle.toString())
            assertEquals("Still available?", chat.messages.single().text.toString())
            assertEquals(NotificationCompat.CATEGORY_MESSAGE, n.category)
            val opens = shadowOf(n.contentIntent).savedIntent
            assertEquals("com.zalrotor.app.action.OPEN_NOTIFICATION", opens.action)
            assertEquals("c0000000-0000-0000-0000-000000000009", opens.getStringExtra("conversation_id"))

            // Signed out, the unread count goes with the account: Home's badge reads none for the next one.
            StubBackend.update("INSERT INTO notifications(user_id, title, body, category) VALUES (?, 'Price drop', 'A saved item is cheaper', 'UPDATES')", buyer)
            nav.navigateFromDeepLink(ZalrotorRoute.ZalrotorNotifications)
            assertTrue(app.texts().toString(), app.waitForText("Price drop", 20))
            val notifications = ViewModelProvider(app.activity)[NotificationViewModel::class.java]
            val badge = notifications.uiState
            repeat(40) { if (badge.value.unreadCount == 0) app.idle(250) }
            assertEquals(1, badge.value.unreadCount)
            // A fetch that fails (the backend's list away) keeps the list and its count.
            StubBackend.update("ALTER TABLE notifications RENAME TO notifications_away")
            notifications.retry()
            app.idle(3000)
            StubBackend.update("ALTER TABLE notifications_away RENAME TO notifications")
            assertEquals(1, badge.value.unreadCount)
            assertTrue(app.texts().toString(), "Price drop" in app.texts())
            ViewModelProvider(app.activity)[AuthenticationViewModel::class.java].signOut()
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 15))
            repeat(20) { if (badge.value.unreadCount > 0) app.idle(250) }
            assertEquals(0, badge.value.unreadCount)

            // A push token the platform rotates while signed out: the newest one is registered at the next sign-in.
            service.onNewToken("fcm-token-first")
            service.onNewToken("fcm-token-rotated")
            app.signIn("buyer@example.com")
            val tokens = { StubBackend.query("SELECT fcm_token FROM devices WHERE user_id = ?", buyer).map { it["fcm_token"].toString().trim('"') } }
            repeat(40) { if (tokens().isEmpty()) app.idle(250) }
            assertEquals(listOf("fcm-token-rotated"), tokens())
        }
    }
}
