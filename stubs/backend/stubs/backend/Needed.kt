// Request posts ("needed" items) of the stand-in: create_needed_post, get_needed_posts (filters, search,
// 1-based pages), get_needed_post_by_id, get_my_needed_posts, delete_needed_post, toggle_needed_post_like,
// get_needed_post_likes, create_needed_comment, update_needed_comment, delete_needed_comment (the author's
// own only), get_needed_post_comments, toggle_needed_comment_like,
// create_needed_reply, get_needed_replies, toggle_needed_reply_like, get_needed_main_categories,
// get_subcategories. Times go out as epoch seconds, as the app's models read them.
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

internal object Needed {
    /** The CommunityUser shape of [id] as [me] sees them. */
    fun author(x: Rpc.Ctx, id: String, me: String?): JsonObject {
        val r = x.one("SELECT u.id, u.email, pr.full_name, pr.avatar_url, EXISTS (SELECT 1 FROM user_follows f WHERE f.follower_id = ? AND f.following_id = u.id) AS following " +
            "FROM auth_users u LEFT JOIN profiles pr ON pr.id = u.id WHERE u.id = ?", me, id)
        return buildJsonObject {
            put("id", id); put("name", r?.str("full_name") ?: r?.str("email")?.substringBefore('@'))
            put("avatar_url", r?.str("avatar_url")); put("author_tier", JsonNull); put("is_following", r?.bool("following") ?: false); put("is_admin", false)
        }
    }

    fun epochSeconds(v: JsonElement?): Long = (v as? JsonPrimitive)?.content?.let { java.time.OffsetDateTime.parse(it).toEpochSecond() } ?: 0L

    private fun post(x: Rpc.Ctx, r: JsonObject): JsonObject {
        val me = x.call?.userId
        val id = r.str("id")!!
        return buildJsonObject {
            put("id", id); put("item_name", r.str("title")); put("description", r.str("description"))
            put("media_urls", r["media_urls"] as? JsonArray ?: JsonArray(listOfNotNull(r.str("image_url")?.let { JsonPrimitive(it) })))
            put("media_type", r.str("media_type")); put("category_id", r.long("category_id")); put("subcategory_id", r.long("subcategory_id"))
            put("urgency", r.str("urgency")); put("budget_min", r.dbl("budget_min")); put("budget_max", r.dbl("budget_max")); put("timeline_days", r.int("timeline_days"))
            put("location_county", r.str("location_county")); put("location_area", r.str("location_area")); put("community_id", r.str("community_id"))
            put("created_at", epochSeconds(r["created_at"])); put("author", author(x, r.str("user_id")!!, me))
            put("likes_count", x.one("SELECT COUNT(*) AS n FROM needed_post_likes WHERE post_id = ?", id)!!.int("n"))
            put("liked_by_me", me != null && x.one("SELECT 1 AS ok FROM needed_post_likes WHERE post_id = ? AND user_id = ?", id, me) != null)
            put("comments_count", x.one("SELECT COUNT(*) AS n FROM needed_comments WHERE post_id = ?", id)!!.int("n"))
        }
    }

    private fun comment(x: Rpc.Ctx, r: JsonObject): JsonObject {
        val me = x.call?.userId
        val id = r.str("id")!!
        return buildJsonObject {
            put("id", id); put("post_id", r.str("post_id")); put("text", r.str("text")); put("created_at", epochSeconds(r["created_at"]))
            put("author", author(x, r.str("user_id")!!, me))
            put("likes_count", x.one("SELECT COUNT(*) AS n FROM needed_comment_likes WHERE comment_id = ?", id)!!.long("n"))
            put("liked_by_me", me != null && x.one("SELECT 1 AS ok FROM needed_comment_likes WHERE comment_id = ? AND user_id = ?", id, me) != null)
            put("replies_count", x.one("SELECT COUNT(*) AS n FROM needed_replies WHERE comment_id = ?", id)!!.long("n"))
        }
    }

    private fun reply(x: Rpc.Ctx, r: JsonObject): JsonObject {
        val me = x.call?.userId
        val id = r.str("id")!!
        return buildJsonObject {
            put("id", id); put("comment_id", r.str("comment_id")); put("text", r.str("text")); put("created_at", epochSeconds(r["created_at"]))
            put("author", author(x, r.str("user_id")!!, me))
            put("likes_count", x.one("SELECT COUNT(*) AS n FROM needed_reply_likes WHERE reply_id = ?", id)!!.long("n"))
            put("liked_by_me", me != null && x.one("SELECT 1 AS ok FROM needed_reply_likes WHERE reply_id = ? AND user_id = ?", id, me) != null)
        }
    }

    /** Comment [id] of [table] must exist (404) and be the caller's own (403) for the caller to [verb] it. */
    fun ownComment(x: Rpc.Ctx, table: String, id: String, verb: String) {
        val owner = x.one("SELECT user_id FROM $table WHERE id = ?", id) ?: throw StubError(404, "Comment not found", "P0002")
        if (owner.str("user_id") != x.user) throw StubError(403, "Only the author can $verb this comment", "42501")
    }

    /** Adds or removes the caller's like in [table]; true when it is now liked. */
    fun toggle(x: Rpc.Ctx, table: String, column: String, id: String): JsonElement {
        val me = x.user
        val gone = x.exec("DELETE FROM $table WHERE $column = ? AND user_id = ?", id, me)
        if (gone == 0) x.exec("INSERT INTO $table($column, user_id) VALUES (?, ?)", id, me)
        return JsonPrimitive(gone == 0)
    }

    private fun page(x: Rpc.Ctx): Pair<Int, Int> {
        val size = x.a.int("page_size") ?: 15
        return size to (maxOf(1, x.a.int("page_number") ?: 1) - 1) * size
    }

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "create_needed_post" to { x: Rpc.Ctx ->
            val name = x.need("p_item_name").trim()
            if (name.isEmpty()) throw StubError(400, "Item name is required", "P0001")
            val id = UUID.randomUUID().toString()
            val media = x.a["p_media_urls"] as? JsonArray ?: JsonArray(emptyList())
            val community = x.arg("p_community_id") ?: "public"
            x.exec(
                "INSERT INTO needed_posts(id, user_id, title, description, image_url, universe_key, category_id, subcategory_id, media_urls, media_type, urgency, budget_min, budget_max, " +
                    "timeline_days, location_county, location_area, community_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ? FORMAT JSON, ?, ?, ?, ?, ?, ?, ?, ?)",
                id, x.user, name, x.arg("p_description"), media.firstOrNull()?.jsonPrimitive?.content,
                x.one("SELECT universe_key FROM specializations WHERE key = ?", community)?.str("universe_key") ?: "public",
                x.a.long("p_category_id"), x.a.long("p_subcategory_id"), media.toString(),
                media.firstOrNull()?.jsonPrimitive?.content?.let { if (Regex("\\.(mp4|mov|webm|m3u8)$", RegexOption.IGNORE_CASE).containsMatchIn(it)) "video" else "image" },
                x.arg("p_urgency") ?: "medium", x.a.dbl("p_budget_min"), x.a.dbl("p_budget_max"), x.a.int("p_timeline_days"),
                // A location left blank is stored as none (the request shows no location chip).
                x.arg("p_location_county")?.ifBlank { null }, x.arg("p_location_area")?.ifBlank { null }, community
            )
            post(x, x.one("SELECT * FROM needed_posts WHERE id = ?", id)!!)
        },
        "get_needed_posts" to { x: Rpc.Ctx ->
            val conds = mutableListOf("n.community_id = ?")
            val ps = mutableListOf<Any?>(x.arg("p_community_filter") ?: "public")
            x.a.long("p_category_id")?.let { conds += "n.category_id = ?"; ps += it }
            x.a.long("p_subcategory_id")?.let { conds += "n.subcategory_id = ?"; ps += it }
            x.arg("p_county_filter")?.takeIf { it.isNotBlank() }?.let { conds += "LOWER(n.location_county) = LOWER(?)"; ps += it }
            x.arg("p_area_filter")?.takeIf { it.isNotBlank() }?.let { conds += "LOWER(n.location_area) = LOWER(?)"; ps += it }
            x.arg("p_urgency_filter")?.takeIf { it.isNotBlank() }?.let { conds += "LOWER(n.urgency) = LOWER(?)"; ps += it }
            x.arg("p_search_query")?.trim()?.takeIf { it.isNotEmpty() }?.let {
                conds += "(LOWER(n.title) LIKE ? OR LOWER(n.description) LIKE ?)"; ps += "%${it.lowercase()}%"; ps += "%${it.lowercase()}%"
            }
            val (size, offset) = page(x)
            JsonArray(x.q("SELECT n.* FROM needed_posts n WHERE ${conds.joinToString(" AND ")} ORDER BY n.created_at DESC, n.id LIMIT ? OFFSET ?", *(ps + listOf(size, offset)).toTypedArray()).map { post(x, it) })
        },
        "get_needed_post_by_id" to { x: Rpc.Ctx ->
            post(x, x.one("SELECT * FROM needed_posts WHERE id = ?", x.need("p_post_id")) ?: throw StubError(404, "Post not found", "P0002"))
        },
        "get_my_needed_posts" to { x: Rpc.Ctx ->
            val (size, offset) = page(x)
            JsonArray(x.q("SELECT * FROM needed_posts WHERE user_id = ? ORDER BY created_at DESC, id LIMIT ? OFFSET ?", x.user, size, offset).map { post(x, it) })
        },
        "delete_needed_post" to { x: Rpc.Ctx -> JsonPrimitive(x.exec("DELETE FROM needed_posts WHERE id = ? AND user_id = ?", x.need("post_id_to_delete"), x.user) > 0) },
        "toggle_needed_post_like" to { x: Rpc.Ctx -> toggle(x, "needed_post_likes", "post_id", x.need("p_post_id")) },
        "get_needed_post_likes" to { x: Rpc.Ctx ->
            val me = x.call?.userId
            JsonArray(x.q("SELECT user_id FROM needed_post_likes WHERE post_id = ? ORDER BY created_at DESC", x.need("p_post_id")).map { r ->
                val a = author(x, r.str("user_id")!!, me)
                buildJsonObject { put("id", a.str("id")); put("name", a.str("name") ?: ""); put("avatar_url", a["avatar_url"] ?: JsonNull); put("is_following", a["is_following"] ?: JsonPrimitive(false)) }
            })
        },
        "create_needed_comment" to { x: Rpc.Ctx ->
            val post = x.need("p_post_id")
            x.one("SELECT user_id FROM needed_posts WHERE id = ?", post) ?: throw StubError(404, "Post not found", "P0002")
            val text = x.need("p_text").trim().ifEmpty { throw StubError(400, "Comment cannot be empty", "P0001") }
            val id = UUID.randomUUID().toString()
            x.exec("INSERT INTO needed_comments(id, post_id, user_id, text) VALUES (?, ?, ?, ?)", id, post, x.user, text)
            comment(x, x.one("SELECT * FROM needed_comments WHERE id = ?", id)!!)
        },
        // Only the comment's author may change or delete it.
        "update_needed_comment" to { x: Rpc.Ctx ->
            val c = x.need("p_comment_id")
            ownComment(x, "needed_comments", c, "edit")
            val text = x.need("p_text").trim().ifEmpty { throw StubError(400, "Comment cannot be empty", "P0001") }
            x.exec("UPDATE needed_comments SET text = ? WHERE id = ?", text, c)
            comment(x, x.one("SELECT * FROM needed_comments WHERE id = ?", c)!!)
        },
        "delete_needed_comment" to { x: Rpc.Ctx ->
            val c = x.need("p_comment_id")
            ownComment(x, "needed_comments", c, "delete")
            JsonPrimitive(x.exec("DELETE FROM needed_comments WHERE id = ?", c) > 0)
        },
        "get_needed_post_comments" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT * FROM needed_comments WHERE post_id = ? ORDER BY created_at, id", x.need("p_post_id")).map { comment(x, it) })
        },
        "toggle_needed_comment_like" to { x: Rpc.Ctx -> toggle(x, "needed_comment_likes", "comment_id", x.need("p_comment_id")) },
        "create_needed_reply" to { x: Rpc.Ctx ->
            val c = x.need("p_comment_id")
            x.one("SELECT id FROM needed_comments WHERE id = ?", c) ?: throw StubError(404, "Comment not found", "P0002")
            val text = x.need("p_text").trim().ifEmpty { throw StubError(400, "Reply cannot be empty", "P0001") }
            val id = UUID.randomUUID().toString()
            x.exec("INSERT INTO needed_replies(id, comment_id, user_id, text) VALUES (?, ?, ?, ?)", id, c, x.user, text)
            reply(x, x.one("SELECT * FROM needed_replies WHERE id = ?", id)!!)
        },
        "get_needed_replies" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT * FROM needed_replies WHERE comment_id = ? ORDER BY created_at, id", x.need("p_comment_id")).map { reply(x, it) })
        },
        "toggle_needed_reply_like" to { x: Rpc.Ctx -> toggle(x, "needed_reply_likes", "reply_id", x.need("p_reply_id")) },
        "get_needed_main_categories" to { x: Rpc.Ctx ->
            val universe = x.arg("p_universe_key") ?: "public"
            val subs = x.q("SELECT id, category_id, name FROM subcategories ORDER BY name").groupBy { it.long("category_id") }
            JsonArray(x.q("SELECT id, name, conditions FROM categories WHERE universe_key = ? AND id NOT IN (SELECT category_id FROM category_restrictions WHERE universe_key = ?) ORDER BY display_priority DESC, name", universe, universe).map { c ->
                buildJsonObject {
                    put("id", c.long("id")); put("name", c.str("name"))
                    put("subcategories", JsonArray((subs[c.long("id")] ?: emptyList()).map { s -> buildJsonObject { put("id", s.long("id")); put("name", s.str("name")) } }))
                    put("conditions", c["conditions"] as? JsonArray ?: JsonArray(emptyList()))
                }
            })
        },
        "get_subcategories" to { x: Rpc.Ctx ->
            val types = x.q("SELECT id, name, subcategory_id, can_have_brand, can_have_model, is_brand_mandatory, is_model_mandatory FROM product_types ORDER BY name").groupBy { it.long("subcategory_id") }
            JsonArray(x.q("SELECT id, name FROM subcategories WHERE category_id = ? ORDER BY name", x.a.long("p_category_id") ?: x.need("p_category_id")).map { s ->
                JsonObject(s + ("product_types" to JsonArray((types[s.long("id")] ?: emptyList()).map { JsonObject(it - "subcategory_id") })))
            })
        },
    )
}
