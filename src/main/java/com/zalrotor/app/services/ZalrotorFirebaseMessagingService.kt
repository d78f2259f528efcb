/*
 * Receives Firebase Cloud Messaging pushes and token updates, turning each message into background
 * refreshes and, when a title and body can be found, a native notification. onMessageReceived
 * first passes the data map to handleDataPayload, which launches repository refreshes on
 * serviceScope. It then resolves title, body and conversation id and calls showNotification.
 * showNotification makes sure the channel exists, builds a tap intent back into MainActivity,
 * stops if posting is not permitted, downloads bitmaps and picks a messaging, big-picture or
 * big-text style. onNewToken hands each new token to the injected NotificationRegistrationManager,
 * whose state flow other code reads.
 */
package com.zalrotor.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalrotor.app.MainActivity
import com.zalrotor.app.R
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.messages.data.ChatRepository

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

@AndroidEntryPoint
class ZalrotorFirebaseMessagingService : Hilt_ZalrotorFirebaseMessagingService() {

    @Inject
    lateinit var userRepository: UserRepositoryDefaults

    @Inject
    lateinit var chatRepository: ChatRepository

    /**
     * Inside createNotificationChannel, a local system NotificationManager with the same name
     * shadows this field.
     */
    @Inject
    lateinit var notificationManager: NotificationRegistrationManager

    // Scope for background refreshes triggered by data payloads
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Runs before every notification. On API 26 and later the system keeps an existing channel's
     * importance, sound and vibration, so changing them here only takes effect under a new
     * CHANNEL_ID. Below API 26 it does nothing.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Zalrotor Alerts"
            val descriptionText = "Chat messages and important updates"
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
                setShowBadge(true)
                enableLights(true)
                enableVibration(true)
                // The lock screen shows that a notification arrived but hides its content.
                lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
                setBypassDnd(false)

                val sound = Settings.System.DEFAULT_NOTIFICATION_URI
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                setSound(sound, audioAttributes)
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // Reads the channel back so the log shows the settings the system actually kept, which
            // can differ from the ones just requested.
            val savedChannel = notificationManager.getNotificationChannel(CHANNEL_ID)
            Log.d(
                TAG,
                "Notification channel ready: id=$CHANNEL_ID importance=${savedChannel?.importance} " +
                        "sound=${savedChannel?.sound} vibration=${savedChannel?.shouldVibrate()}"
            )
        }
    }

    /**
     * Fallback large icon used when there is no avatar URL or its download fails.
     */
    private fun defaultLargeIcon(): Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

    /**
     * Both checks run independently. A map with event=subscription_activated and
     * conversation_id=42 launches two coroutines, one refreshing the user and one refreshing
     * conversations. A failed Result from either refresh is only logged.
     */
    private fun handleDataPayload(data: Map<String, String>) {
        if (data["event"] == "subscription_activated") {
            Log.d(TAG, "🚀 Subscription signal received. Refreshing user status...")
            serviceScope.launch {
                userRepository.refreshCurrentUser().onFailure {
                    Log.w(TAG, "Failed to refresh user after subscription push", it)
                }
            }
        }
        // Accepts snake_case and camelCase keys, and snake_case wins if both are present. Only the
        // presence of the id matters here; its value appears only in the log.
        val conversationId = data["conversation_id"] ?: data["conversationId"]
        if (conversationId != null) {
            serviceScope.launch {
                chatRepository.refreshConversations().onFailure {
                    Log.w(TAG, "Failed to refresh conversations after push for $conversationId", it)
                }
            }
        }
    }

    /**
     * Downloads on the caller's thread, limited by five-second connect and read timeouts. Returns
     * null for a null or blank URL, for any exception, or for data BitmapFactory cannot decode.
     */
    private fun loadRemoteBitmap(url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.doInput = true
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                // Runs whether decoding succeeded or threw, releasing the connection before the
                // outer catch turns errors into null.
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to load notification image: $url", e)
            null
        }
    }

    /**
     * Core logic to display a native notification
     */
    private fun showNotification(title: String, body: String, payload: Map<String, String>, conversationId: String?) {
        // Runs first so the channel exists before the builder refers to CHANNEL_ID.
        createNotificationChannel()

        // 1. Prepare Navigation Intent
        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a service context. SINGLE_TOP with
            // CLEAR_TOP lets an existing MainActivity receive the intent instead of a new instance
            // being created.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            action = "com.zalrotor.app.action.OPEN_NOTIFICATION"
            // A distinct data URI per conversation makes intents for different conversations
            // unequal, so their PendingIntents are not merged. Without an id, the current time
            // fills the path.
            data = android.net.Uri.parse(
                "ngumiapp://notification/${conversationId ?: System.currentTimeMillis()}"
            )
            putExtra("extra_notification_open", true)
            // Every data entry is copied as a String extra, so the opened activity sees the same
            // keys as the push payload.
            payload.forEach { (key, value) -> putExtra(key, value) }
        }

        // A fixed request code per conversation, combined with FLAG_UPDATE_CURRENT, lets a newer
        // push for that conversation replace the extras of the earlier PendingIntent. Without an
        // id, the millisecond clock truncated to Int gives each push its own code.
        val reqCode = conversationId?.hashCode() ?: System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            this, reqCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 2. Permission Check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // The PendingIntent is already built but nothing is posted, and returning here also
            // skips the image downloads.
            Log.w(TAG, "Notification blocked: Missing POST_NOTIFICATIONS permission")
            return
        }

        // Catches the case where the user turned notifications off in settings, which the
        // permission check does not detect.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Log.w(TAG, "Notification blocked: App notifications disabled by system")
            return
        }

        // 3. Extract Data and Images from Payload
        val screen = payload["screen"]
        // Both conditions are required. A push with screen=Conversation but no conversation id is
        // treated as a plain notification: it keeps the Messages subtext but gets the big-picture
        // or big-text style.
        val isConversation = screen == "Conversation" && conversationId != null

        // The first present key wins, across camelCase and snake_case variants.
        val senderAvatarUrl = payload["otherUserAvatarUrl"]
            ?: payload["avatarUrl"]
            ?: payload["avatar_url"]

        val rawImageUrl = payload["imageUrl"]
            ?: payload["image_url"]
            ?: payload["thumbnailUrl"]
            ?: payload["thumbnail_url"]

        // If no name key is present, a conversation falls back to the title and any other push
        // falls back to the app name.
        val senderName = payload["otherUserName"]
            ?: payload["senderName"]
            ?: payload["businessName"]
            ?: payload["sender_name"]
            ?: if (isConversation) title else getString(R.string.app_name)

        // 4. Fetch Images
        val senderAvatarBitmap =
            loadRemoteBitmap(senderAvatarUrl)
                ?: defaultLargeIcon()
        // Conversations never download the attached image because the messaging style shows no big
        // picture. Other pushes download it and keep the big-text style when the download yields
        // nothing.
        val bigPictureBitmap =
            if (!isConversation) {
                loadRemoteBitmap(rawImageUrl)
            } else {
                null
            }

        // 5. Build Notification
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)

            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(if (conversationId != null) NotificationCompat.CATEGORY_MESSAGE else NotificationCompat.CATEGORY_RECOMMENDATION)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setOnlyAlertOnce(false)
            .setLargeIcon(senderAvatarBitmap)
            .setContentIntent(pendingIntent)

        // Subtext for better context
        val subText = when (screen) {
            "Conversation" -> "Messages"
            "NeededDetail" -> "Community"
            "CommunityPostDetail" -> "Community"
            "SellerOrderManagement" -> "Orders"
            "MyOrders" -> "Orders"
            else -> getString(R.string.app_name)
        }
        // NeededDetail and CommunityPostDetail share the Community subtext, the two order screens
        // share Orders, and unknown or missing screens show the app name.
        builder.setSubText(subText)

        // 6. Apply Styles
        if (isConversation) {
            // Messaging-style conversation
            val person = Person.Builder()
                .setName(senderName)
                .build()

            // The same Person and name serve as both sender and conversation title, so the
            // notification shows one message from that sender.
            val messagingStyle = NotificationCompat.MessagingStyle(person)
                .setConversationTitle(senderName)
            messagingStyle.addMessage(body, System.currentTimeMillis(), person)
            // This replaces the BigTextStyle set on the builder. The category call repeats
            // MESSAGE, which the builder already chose because conversationId is non-null in this
            // branch.
            builder.setStyle(messagingStyle)
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        } else if (bigPictureBitmap != null) {
            // BigPicture for other notifications that carry an image
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPictureBitmap)
                    .bigLargeIcon(null as Bitmap?) // Collapse branding when expanded
                    .setSummaryText(body)
            )
        }

        // Uses the same hash as the request code, so a new push for a conversation replaces its
        // visible notification instead of stacking. Each push without an id gets its own
        // notification.
        val finalNotificationId = conversationId?.hashCode() ?: System.currentTimeMillis().toInt()
        NotificationManagerCompat.from(this).notify(finalNotificationId, builder.build())
    }

    /**
     * Refreshes from the data payload run even when no notification ends up being shown.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "Message Received: ${remoteMessage.data}")

        val data = remoteMessage.data
        handleDataPayload(data)

        // The notification block's title wins over data keys, so data-only pushes still produce a
        // notification when they carry title and body keys.
        val title = remoteMessage.notification?.title
            ?: data["title"]
            ?: data["notification_title"]

        val bodyText = remoteMessage.notification?.body
            ?: data["body"]
            ?: data["message"]
            ?: data["notification_body"]

        val conversationId = data["conversation_id"] ?: data["conversationId"]

        // Both title and body are required. A push with only one of them triggers refreshes but
        // shows nothing.
        if (title != null && bodyText != null) {
            showNotification(title, bodyText, data, conversationId)
        } else {
            Log.w(
                TAG,
                "Notification skipped: missing title/body. notification=${remoteMessage.notification}, data=$data"
            )
        }
    }

    /**
     * The newest token replaces any one still held, so a rotated token is the one registered.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only the arrival of a token is logged, never its value.
        Log.d(TAG, "New FCM Token received")
        // Hand the token to the registration manager
        notificationManager.fcmTokenState.value = token
    }

    companion object {
        private const val TAG = "ZalrotorFCM"
        private const val CHANNEL_ID = "zalrotor_alerts_v3"
        private const val CHANNEL_NAME = "Zalrotor Alerts"
    }
}
