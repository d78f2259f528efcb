// More of the stand-in's Postgres functions (see Rpc.kt): messages (get_conversations,
// get_my_conversations, get_conversation, get_latest_messages, get_messages_paginated, send_message,
// mark_conversation_messages_read, get_or_create_conversation, update_my_presence) and notifications
// (get_my_notifications_page, mark_notifications_read, delete_notification, update_notification_settings), the phone change
// (check_for_pending_phone_change, confirm_phone_change). Same rules: computed from the
// tables, values bound as parameters, answer shapes as the app's data classes decode them.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.OffsetDateTime

internal object RpcMore {
    /** A user counts as online when their last presence beat is this recent. */
    private const val ONLINE_SECONDS = 120

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> by lazy { own + Orders.functions + Games.functions + Needed.functions + Catalog.functions + Community.functions + Selling.functions + Payouts.functions + Subscriptions.functions + Listing.functions }

    private val own: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        // The phone change (send-phone-change-otp in EdgeFunctions.kt keeps the code in auth_otps): pending while an
        // unused code under an hour old exists; confirming uses the code up and writes the new number.
        "check_for_pending_phone_change" to { x: Rpc.Ctx ->
            JsonPrimitive((x.one("SELECT COUNT(*) AS n FROM auth_otps o JOIN auth_users u ON LOWER(u.email) = LOWER(o.email) WHERE u.id = ? AND o.type = 'phone_change' AND o.used = FALSE AND o.created_at > DATEADD('HOUR', -1, CURRENT_TIMESTAMP)", x.user)?.int("n") ?: 0) > 0)
        },
        "confirm_phone_change" to { x: Rpc.Ctx ->
            val user = x.user
            val phone = x.need("p_new_phone_number")
            val used = StubBackend.update(
                "UPDATE auth_otps SET used = TRUE WHERE type = 'phone_change' AND token = ? AND used = FALSE AND created_at > DATEADD('HOUR', -1, CURRENT_TIMESTAMP) AND LOWER(email) = (SELECT LOWER(email) FROM auth_users WHERE id = ?)",
                x.need("p_otp_code"), user
            )
            if (used == 0) throw StubError(400, "Incorrect or expired code")
            val meta = (Auth.userJson(user)["user_metadata"] as? JsonObject) ?: JsonObject(emptyMap())
            StubBackend.update("UPDATE auth_users SET phone = ?, user_metadata = ? FORMAT JSON, updated_at = CURRENT_TIMESTAMP WHERE id = ?", phone, JsonObject(meta + ("phone" to JsonPrimitive(phone))).toString(), user)
            StubBackend.update("UPDATE profiles SET phone = ? WHERE id = ?", phone, user)
            Auth.userJson(user)
        },
        "get_conversations" to { x: Rpc.Ctx -> JsonArray(conversations(x, null)) },
        "get_my_conversations" to { x: Rpc.Ctx -> JsonArray(conversations(x, null)) },
        "get_conversation" to { x: Rpc.Ctx -> JsonArray(conversations(x, x.need("p_conversation_id"))) },
        "get_latest_messages" to ::messagesPage,
        "get_messages_paginated" to ::messagesPage,
        "send_message" to ::sendMessage,
        "mark_conversation_messages_read" to { x: Rpc.Ctx ->
            val id = member(x, x.need("p_conversation_id"))
            x.exec("UPDATE messages SET read_at = CURRENT_TIMESTAMP WHERE conversation_id = ? AND sender_id <> ? AND read_at IS NULL", id, x.user)
            JsonNull
        },
        "get_or_create_conversation" to { x: Rpc.Ctx ->
            val me = x.user
            val other = x.need("p_other_user_id")
            if (other == me) throw StubError(400, "You cannot message yourself", "P0001")
            x.one("SELECT id FROM auth_users WHERE id = ?", other) ?: throw StubError(404, "User not found", "P0002")
            val (a, b) = if (me < other) me to other else other to me
            val found = x.one("SELECT id FROM conversations WHERE user_a = ? AND user_b = ?", a, b)?.str("id")
            JsonPrimitive(found ?: java.util.UUID.randomUUID().toString().also { x.exec("INSERT INTO conversations(id, user_a, user_b) VALUES (?, ?, ?)", it, a, b) })
        },
        "update_my_presence" to { x: Rpc.Ctx ->
            x.exec("MERGE INTO user_presence(user_id, last_seen_at) KEY(user_id) VALUES (?, CURRENT_TIMESTAMP)", x.user)
            JsonNull
        },
        "get_my_notifications_page" to { x: Rpc.Ctx ->
            JsonArray(x.q(
                "SELECT id, title, body, category, data_payload, is_read, created_at FROM notifications WHERE user_id = ? ORDER BY created_at DESC, id DESC LIMIT ? OFFSET ?",
                x.user, x.a.int("p_limit") ?: 20, x.a.int("p_offset") ?: 0
            ))
        },
        "mark_notifications_read" to { x: Rpc.Ctx ->
            val ids = (x.a["p_notification_ids"] as? JsonArray)?.map { it.jsonPrimitive.content.toLong() } ?: emptyList()
            for (id in ids) x.exec("UPDATE notifications SET is_read = TRUE WHERE id = ? AND user_id = ?", id, x.user)
            JsonNull
        },
        "delete_notification" to { x: Rpc.Ctx ->
            x.exec("DELETE FROM notifications WHERE id = ? AND user_id = ?", x.a.long("p_notification_id") ?: x.need("p_notification_id"), x.user)
            JsonNull
        },
        // The notification switches (orders, messages, community, updates) kept in the user's metadata as notify_<kind>,
        // where UserRepositoryImpl.getNotificationSettings reads them; a kind not sent keeps its value.
        "update_notification_settings" to { x: Rpc.Ctx ->
            val meta = x.one("SELECT user_metadata FROM auth_users WHERE id = ?", x.user)?.get("user_metadata") as? JsonObject ?: JsonObject(emptyMap())
            val flags = listOf("orders", "messages", "community", "updates").mapNotNull { k -> (x.a[k] as? JsonPrimitive)?.let { "notify_$k" to it } }
            x.exec("UPDATE auth_users SET user_metadata = ? FORMAT JSON, updated_at = CURRENT_TIMESTAMP WHERE id = ?", JsonObject(meta + flags).toString(), x.user)
            JsonNull
        },
    )

    /** Adds a notification for [user] (what the project's triggers do on messages and orders). */
    fun notify(x: Rpc.Ctx, user: String, title: String, body: String, category: String, payload: JsonObject) {
        x.exec("INSERT INTO notifications(user_id, title, body, category, data_payload) VALUES (?, ?, ?, ?, ? FORMAT JSON)", user, title, body, category, payload.toString())
    }

    /** The conversation's id when the caller takes part in it; else a 404. */
    private fun member(x: Rpc.Ctx, id: String): String {
        x.one("SELECT id FROM conversations WHERE id = ? AND (user_a = ? OR user_b = ?)", id, x.user, x.user)
            ?: throw StubError(404, "Conversation not found", "P0002")
        return id
    }

    /** The caller's conversations (or the one [only]) as ConversationSummary rows, newest activity first. */
    private fun conversations(x: Rpc.Ctx, only: String?): List<JsonObject> {
        val me = x.user
        val rows = x.q(
            "SELECT c.id, c.created_at, CASE WHEN c.user_a = ? THEN c.user_b ELSE c.user_a END AS other FROM conversations c " +
                "WHERE (c.user_a = ? OR c.user_b = ?) AND (CAST(? AS VARCHAR) IS NULL OR c.id = ?)", me, me, me, only, only
        )
        return rows.map { c ->
            val id = c.str("id")!!
            val other = c.str("other")!!
            val last = x.one("SELECT content, message_type, sender_id, created_at, read_at FROM messages WHERE conversation_id = ? ORDER BY created_at DESC, id DESC LIMIT 1", id)
            val who = x.one("SELECT pr.full_name, pr.avatar_url, u.email, " +
                "EXISTS (SELECT 1 FROM user_presence up WHERE up.user_id = u.id AND up.last_seen_at > DATEADD('SECOND', ?, CURRENT_TIMESTAMP)) AS online " +
                "FROM auth_users u LEFT JOIN profiles pr ON pr.id = u.id WHERE u.id = ?", -ONLINE_SECONDS, other)
            val unread = x.one("SELECT COUNT(*) AS n FROM messages WHERE conversation_id = ? AND sender_id <> ? AND read_at IS NULL", id, me)!!.int("n")!!
            buildJsonObject {
                put("conversationId", id)
                put("lastMessage", last?.let { if (it.str("message_type") == "image") "Photo" else it.str("content") })
                put("lastMessageAt", (last ?: c)["created_at"]?.let { (it as? JsonPrimitive)?.content })
                put("otherUserId", other)
                put("otherUserName", who?.str("full_name") ?: who?.str("email")?.substringBefore('@'))
                put("otherUserAvatarUrl", who?.str("avatar_url"))
                put("unreadCount", unread)
                put("isOnline", who?.bool("online") ?: false)
                put("isTyping", false)
                put("lastMessageIsOwn", last?.str("sender_id") == me)
                put("lastMessageRead", last?.get("read_at").let { it != null && it !is JsonNull })
            }
        }.sortedByDescending { it.str("lastMessageAt") ?: "" }
    }

    private const val MESSAGE = "id, conversation_id, sender_id, content, created_at, message_type, read_at"

    /** Messages of a conversation, newest first, older than the cursor when one is given. */
    private fun messagesPage(x: Rpc.Ctx): JsonElement {
        val id = member(x, x.need("p_conversation_id"))
        val cursor = x.arg("p_cursor_timestamp")?.let { OffsetDateTime.parse(it) }
        return JsonArray(x.q(
            "SELECT $MESSAGE FROM messages WHERE conversation_id = ? AND (CAST(? AS TIMESTAMP WITH TIME ZONE) IS NULL OR created_at < ?) ORDER BY created_at DESC, id DESC LIMIT ?",
            id, cursor, cursor, x.a.int("p_limit") ?: 25
        ))
    }

    private fun sendMessage(x: Rpc.Ctx): JsonElement {
        val id = member(x, x.need("p_conversation_id"))
        val content = x.need("p_content")
        if (content.isBlank()) throw StubError(400, "Message cannot be empty", "P0001")
        val type = x.arg("p_message_type") ?: "text"
        val msgId = java.util.UUID.randomUUID().toString()
        x.exec("INSERT INTO messages(id, conversation_id, sender_id, content, message_type) VALUES (?, ?, ?, ?, ?)", msgId, id, x.user, content, type)
        val other = x.one("SELECT CASE WHEN user_a = ? THEN user_b ELSE user_a END AS other FROM conversations WHERE id = ?", x.user, id)!!.str("other")!!
        val name = x.one("SELECT full_name FROM profiles WHERE id = ?", x.user)?.str("full_name") ?: "New message"
        notify(x, other, name, if (type == "image") "Sent you a photo" else content.take(200), "MESSAGES",
            buildJsonObject { put("screen", "Conversation"); put("conversation_id", id); put("other_user_id", x.user); put("message_id", msgId); put("sender_id", x.user) })
        val row = x.one("SELECT $MESSAGE FROM messages WHERE id = ?", msgId)!!
        Realtime.changed("messages", "INSERT", row)
        return row
    }
}
