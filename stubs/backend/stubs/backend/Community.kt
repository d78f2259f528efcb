// Community of the stand-in: get_community_posts (filters, 1-based pages), get_my_posts, get_post_details,
// get_post_likes, search_community_posts, create_community_post (answers the new id), delete_post,
// toggle_post_like, get_post_comments, create_community_comment, update_community_comment and delete_community_comment
// (the author's only), toggle_comment_like, get_comment_replies,
// create_community_reply, create_community_reply_to_reply, toggle_reply_like, toggle_comment_vote,
// toggle_question_solved, toggle_user_block (the blocked user's posts leave the caller's feed), get_blocked_users,
// report_content, toggle_follow.
// Times go out as epoch seconds, authors as CommunityUser (Needed.author).
// Reads of the community_posts table through PostgREST (getPost) see each row as the project's table
// exposes it: the row's columns plus likes_count, liked_by_me (for the caller), comments_count and
// created_at in epoch seconds (tableRow); author:profiles, community:communities and
// vote_count:community_post_votes(count) embed through the table's foreign keys.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

internal object Community {
    private fun count(x: Rpc.Ctx, sql: String, id: String) = x.one(sql, id)!!.long("n")!!
    private fun mine(x: Rpc.Ctx, table: String, column: String, id: String): Boolean =
        x.call?.userId?.let { x.one("SELECT 1 AS ok FROM $table WHERE $column = ? AND user_id = ?", id, it) != null } ?: false

    private fun post(x: Rpc.Ctx, r: JsonObject): JsonObject {
        val id = r.str("id")!!
        return buildJsonObject {
            put("id", id); put("text", r.str("text")); put("media_urls", r["media_urls"] as? JsonArray ?: JsonArray(emptyList())); put("media_type", r.str("media_type"))
            put("post_type", r.str("post_type")); put("location_county", r.str("location_county")); put("location_area", r.str("location_area"))
            put("created_at", Needed.epochSeconds(r["created_at"])); put("author", Needed.author(x, r.str("user_id")!!, x.call?.userId))
            put("likes_count", count(x, "SELECT COUNT(*) AS n FROM community_post_likes WHERE post_id = ?", id)); put("liked_by_me", mine(x, "community_post_likes", "post_id", id))
            put("comments_count", count(x, "SELECT COUNT(*) AS n FROM community_comments WHERE post_id = ?", id))
            put("is_processed", r.bool("is_processed")); put("processed_video_url", r.str("processed_video_url")); put("thumbnail_url", r.str("thumbnail_url"))
            put("media_object_key", r.str("media_object_key")); put("community_id", r.str("community_id")); put("extra_data", r["extra_data"] as? JsonObject ?: JsonNull)
        }
    }

    private fun comment(x: Rpc.Ctx, r: JsonObject): JsonObject {
        val id = r.str("id")!!
        return buildJsonObject {
            put("id", id); put("post_id", r.str("post_id")); put("vote_score", count(x, "SELECT COALESCE(SUM(vote), 0) AS n FROM community_comment_votes WHERE comment_id = ?", id))
            put("user_vote", x.call?.userId?.let { x.one("SELECT vote FROM community_comment_votes WHERE comment_id = ? AND user_id = ?", id, it)?.int("vote") } ?: 0); put("text", r.str("text"))
            put("created_at", Needed.epochSeconds(r["created_at"])); put("author", Needed.author(x, r.str("user_id")!!, x.call?.userId))
            put("likes_count", count(x, "SELECT COUNT(*) AS n FROM community_comment_likes WHERE comment_id = ?", id)); put("liked_by_me", mine(x, "community_comment_likes", "comment_id", id))
            put("replies_count", count(x, "SELECT COUNT(*) AS n FROM community_replies WHERE comment_id = ?", id))
            put("is_team_member", false)
        }
    }

    private fun reply(x: Rpc.Ctx, r: JsonObject): JsonObject {
        val id = r.str("id")!!
        return buildJsonObject {
            put("id", id); put("comment_id", r.str("comment_id")); put("parent_reply_id", r.str("parent_reply_id")); put("reply_to_author_name", r.str("reply_to_author_name"))
            put("text", r.str("text")); put("created_at", Needed.epochSeconds(r["created_at"])); put("author", Needed.author(x, r.str("user_id")!!, x.call?.userId))
            put("likes_count", count(x, "SELECT COUNT(*) AS n FROM community_reply_likes WHERE reply_id = ?", id)); put("liked_by_me", mine(x, "community_reply_likes", "reply_id", id))
        }
    }

    private fun page(x: Rpc.Ctx): Pair<Int, Int> {
        val size = x.a.int("page_size") ?: 20
        return size to (maxOf(1, x.a.int("page_number") ?: 1) - 1) * size
    }

    private fun newReply(x: Rpc.Ctx, comment: String, parent: String?, toName: String?, text: String): JsonElement {
        x.one("SELECT id FROM community_comments WHERE id = ?", comment) ?: throw StubError(404, "Comment not found", "P0002")
        if (text.isBlank()) throw StubError(400, "Reply cannot be empty", "P0001")
        val id = UUID.randomUUID().toString()
        x.exec("INSERT INTO community_replies(id, comment_id, parent_reply_id, reply_to_author_name, user_id, text) VALUES (?, ?, ?, ?, ?, ?)", id, comment, parent, toName, x.user, text.trim())
        return reply(x, x.one("SELECT * FROM community_replies WHERE id = ?", id)!!)
    }

    /** A community_posts row as PostgREST reads hand it out (see the header). */
    fun tableRow(c: java.sql.Connection, call: Call?, row: JsonObject): JsonObject =
        JsonObject(row + post(Rpc.Ctx(c, call, JsonObject(emptyMap())), row))

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "get_community_posts" to { x: Rpc.Ctx ->
            val conds = mutableListOf("community_id = ?")
            val ps = mutableListOf<Any?>(x.arg("community_filter") ?: "public")
            x.arg("county_filter")?.takeIf { it.isNotBlank() }?.let { conds += "LOWER(location_county) = LOWER(?)"; ps += it }
            x.arg("area_filter")?.takeIf { it.isNotBlank() }?.let { conds += "LOWER(location_area) = LOWER(?)"; ps += it }
            x.arg("required_post_type")?.takeIf { it.isNotBlank() }?.let { conds += "post_type = ?"; ps += it }
            val (size, offset) = page(x)
            x.call?.userId?.let { conds += "user_id NOT IN (SELECT blocked_id FROM user_blocks WHERE blocker_id = ?)"; ps += it }
            JsonArray(x.q("SELECT * FROM community_posts WHERE ${conds.joinToString(" AND ")} ORDER BY created_at DESC, id LIMIT ? OFFSET ?", *(ps + listOf(size, offset)).toTypedArray()).map { post(x, it) })
        },
        "get_my_posts" to { x: Rpc.Ctx ->
            val (size, offset) = page(x)
            JsonArray(x.q("SELECT * FROM community_posts WHERE user_id = ? ORDER BY created_at DESC, id LIMIT ? OFFSET ?", x.user, size, offset).map { post(x, it) })
        },
        "get_post_details" to { x: Rpc.Ctx -> post(x, x.one("SELECT * FROM community_posts WHERE id = ?", x.need("p_post_id")) ?: throw StubError(404, "Post not found", "P0002")) },
        "get_post_likes" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT user_id FROM community_post_likes WHERE post_id = ? ORDER BY created_at DESC", x.need("p_post_id")).map { r ->
                val a = Needed.author(x, r.str("user_id")!!, x.call?.userId)
                buildJsonObject { put("id", a.str("id")); put("name", a.str("name") ?: ""); put("avatar_url", a["avatar_url"] ?: JsonNull); put("is_following", a["is_following"] ?: JsonPrimitive(false)) }
            })
        },
        "search_community_posts" to { x: Rpc.Ctx ->
            val t = "%" + x.need("p_query").trim().lowercase() + "%"
            JsonArray(x.q("SELECT * FROM community_posts WHERE community_id = ? AND LOWER(text) LIKE ? ORDER BY created_at DESC, id LIMIT 50", x.arg("p_community_filter") ?: "public", t).map { post(x, it) })
        },
        "create_community_post" to { x: Rpc.Ctx ->
            val id = UUID.randomUUID().toString()
            val media = x.a["media_urls_list"] as? JsonArray ?: JsonArray(emptyList())
            if (x.arg("text_content").isNullOrBlank() && media.isEmpty()) throw StubError(400, "A post needs text or media", "P0001")
            x.exec(
                "INSERT INTO community_posts(id, user_id, text, media_urls, media_type, post_type, media_object_key, location_county, location_area, community_id, extra_data, thumbnail_url, is_processed) " +
                    "VALUES (?, ?, ?, ? FORMAT JSON, ?, ?, ?, ?, ?, ?, ? FORMAT JSON, ?, ?)",
                id, x.user, x.arg("text_content"), media.toString(), x.arg("media_type_value") ?: "none", x.arg("post_type_value") ?: "post", x.arg("media_object_key_value"),
                x.arg("county"), x.arg("area"), x.arg("community_id_value") ?: "public", (x.a["extra_data_value"] as? JsonObject)?.toString(), x.arg("thumbnail_url_value"),
                x.a.bool("is_processed_value") ?: false
            )
            // No transcoder here: the app uploads the clip already compressed (H.264, 720p), so a post's video plays that file.
            if (x.arg("media_type_value") == "video" && media.isNotEmpty())
                x.exec("UPDATE community_posts SET is_processed = TRUE, processed_video_url = ? WHERE id = ?", media[0].jsonPrimitive.content, id)
            JsonPrimitive(id)
        },
        "delete_post" to { x: Rpc.Ctx -> JsonPrimitive(x.exec("DELETE FROM community_posts WHERE id = ? AND user_id = ?", x.need("post_id_to_delete"), x.user) > 0) },
        "toggle_post_like" to { x: Rpc.Ctx -> Needed.toggle(x, "community_post_likes", "post_id", x.need("post_id_to_toggle")) },
        "get_post_comments" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT * FROM community_comments WHERE post_id = ? ORDER BY created_at, id", x.need("post_id_to_fetch")).map { comment(x, it) })
        },
        "create_community_comment" to { x: Rpc.Ctx ->
            val post = x.need("post_id_to_comment_on")
            x.one("SELECT id FROM community_posts WHERE id = ?", post) ?: throw StubError(404, "Post not found", "P0002")
            val text = x.need("text_content").trim().ifEmpty { throw StubError(400, "Comment cannot be empty", "P0001") }
            val id = UUID.randomUUID().toString()
            x.exec("INSERT INTO community_comments(id, post_id, user_id, text) VALUES (?, ?, ?, ?)", id, post, x.user, text)
            comment(x, x.one("SELECT * FROM community_comments WHERE id = ?", id)!!)
        },
        "update_community_comment" to { x: Rpc.Ctx ->
            val id = x.need("comment_id_to_update")
            Needed.ownComment(x, "community_comments", id, "edit")
            val text = x.need("text_content").trim().ifEmpty { throw StubError(400, "Comment cannot be empty", "P0001") }
            x.exec("UPDATE community_comments SET text = ? WHERE id = ?", text, id)
            comment(x, x.one("SELECT * FROM community_comments WHERE id = ?", id)!!)
        },
        "delete_community_comment" to { x: Rpc.Ctx ->
            val id = x.need("comment_id_to_delete")
            Needed.ownComment(x, "community_comments", id, "delete")
            JsonPrimitive(x.exec("DELETE FROM community_comments WHERE id = ?", id) > 0)
        },
        "toggle_comment_like" to { x: Rpc.Ctx -> Needed.toggle(x, "community_comment_likes", "comment_id", x.need("comment_id_to_toggle")) },
        "get_comment_replies" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT * FROM community_replies WHERE comment_id = ? ORDER BY created_at, id", x.need("comment_id_to_fetch")).map { reply(x, it) })
        },
        "create_community_reply" to { x: Rpc.Ctx -> newReply(x, x.need("comment_id_to_reply_to"), null, null, x.need("text_content")) },
        "create_community_reply_to_reply" to { x: Rpc.Ctx ->
            val parent = x.need("p_parent_reply_id")
            x.one("SELECT id FROM community_replies WHERE id = ? AND comment_id = ?", parent, x.need("p_comment_id")) ?: throw StubError(404, "Reply not found", "P0002")
            newReply(x, x.need("p_comment_id"), parent, x.arg("p_reply_to_author_name"), x.need("p_text"))
        },
        "toggle_reply_like" to { x: Rpc.Ctx -> Needed.toggle(x, "community_reply_likes", "reply_id", x.need("reply_id_to_toggle")) },
        "toggle_comment_vote" to { x: Rpc.Ctx ->
            val c = x.need("p_comment_id")
            val vote = (x.a.int("p_vote_type") ?: 0).coerceIn(-1, 1)
            x.one("SELECT id FROM community_comments WHERE id = ?", c) ?: throw StubError(404, "Comment not found", "P0002")
            val had = x.one("SELECT vote FROM community_comment_votes WHERE comment_id = ? AND user_id = ?", c, x.user)?.int("vote")
            x.exec("DELETE FROM community_comment_votes WHERE comment_id = ? AND user_id = ?", c, x.user)
            val now = if (had == vote || vote == 0) 0 else vote
            if (now != 0) x.exec("INSERT INTO community_comment_votes(comment_id, user_id, vote) VALUES (?, ?, ?)", c, x.user, now)
            buildJsonObject { put("score", count(x, "SELECT COALESCE(SUM(vote), 0) AS n FROM community_comment_votes WHERE comment_id = ?", c)); put("user_vote", now) }
        },
        "toggle_question_solved" to { x: Rpc.Ctx ->
            val post = x.need("p_post_id")
            x.one("SELECT id FROM community_posts WHERE id = ? AND user_id = ?", post, x.user) ?: throw StubError(403, "Only the author can mark the question solved", "42501")
            val gone = x.exec("DELETE FROM community_solved WHERE post_id = ?", post)
            if (gone == 0) x.exec("INSERT INTO community_solved(post_id) VALUES (?)", post)
            JsonPrimitive(gone == 0)
        },
        "toggle_user_block" to { x: Rpc.Ctx ->
            val other = x.need("target_user_id")
            if (other == x.user) throw StubError(400, "You cannot block yourself", "P0001")
            val gone = x.exec("DELETE FROM user_blocks WHERE blocker_id = ? AND blocked_id = ?", x.user, other)
            if (gone == 0) x.exec("INSERT INTO user_blocks(blocker_id, blocked_id, block_marketplace) VALUES (?, ?, ?)", x.user, other, x.a.bool("should_block_marketplace") ?: false)
            JsonPrimitive(gone == 0)
        },
        "get_blocked_users" to { x: Rpc.Ctx -> JsonArray(x.q("SELECT blocked_id AS id FROM user_blocks WHERE blocker_id = ? ORDER BY created_at DESC", x.user)) },
        "report_content" to { x: Rpc.Ctx ->
            x.exec("INSERT INTO content_reports(reporter_id, target_type, target_id, reason) VALUES (?, ?, ?, ?)", x.user, x.need("p_target_type"), x.need("p_target_id"), x.need("p_reason"))
            JsonPrimitive(true)
        },
        "toggle_follow" to { x: Rpc.Ctx ->
            val me = x.user
            val other = x.need("p_following_id")
            if (other == me) throw StubError(400, "You cannot follow yourself", "P0001")
            val gone = x.exec("DELETE FROM user_follows WHERE follower_id = ? AND following_id = ?", me, other)
            if (gone == 0) x.exec("INSERT INTO user_follows(follower_id, following_id) VALUES (?, ?)", me, other)
            JsonPrimitive(gone == 0)
        },
    )
}
