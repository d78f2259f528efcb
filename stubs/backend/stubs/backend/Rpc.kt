// Stands in for the Supabase project's Postgres functions called through PostgREST (/rest/v1/rpc/<fn>,
// any schema: public or zalrotor_api). Each function here is written in Kotlin over the H2 tables and
// computes its answer from the data, with the parameter names and answer shapes the app's calls use.
// Implemented: the navigation and home feed (get_navigation_data, get_app_require_update,
// get_category_restrictions, get_home_trending_carousel, get_home_offers_carousel,
// get_home_needed_carousel, get_home_featured_grid), the product page (get_product_core_details,
// get_product_details, get_product_basic, get_product_images, get_product_review_summary,
// get_product_reviews, get_similar_products, is_product_saved, toggle_saved_item, record_recently_viewed,
// check_review_eligibility, create_review, toggle_review_vote, get_my_saved_items, get_my_recently_viewed,
// get_public_user_profile), browsing (get_category_page_with_filters),
// search (search_products_comprehensive), the sell flow (get_category_attributes, get_listing_usage,
// suggest_product_category, search_models_by_brand, get_product_types_for_subcategory,
// get_attributes_for_product_type, list_new_product, get_product_for_edit, update_seller_product,
// delete_seller_product, renew_product_listing,
// get_my_listed_products, get_my_active_product_count) and the signed-in account (get_my_current_status,
// register_device, get_user_addresses, add_user_address, update_user_address, delete_user_address); RpcMore.kt,
// Orders.kt, Games.kt, Needed.kt and Catalog.kt hold the rest. Any other name answers 404 as PostgREST does for an unknown function.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.sql.Connection
import java.util.UUID

/**
 * Answers RPC calls by name from a table of Kotlin functions, each taking a Ctx that carries the
 * open H2 connection, the call and its arguments as one JSON object. handle looks the name up here
 * first and then in RpcMore, gathers the arguments from the query string for GET or from the JSON
 * body otherwise, and runs the function inside StubBackend.tx, so every statement of one call goes
 * through the same connection. A JsonNull answer becomes status 204 with no body. Functions reach
 * the caller's id through Ctx.user, which throws a 401 StubError when the call has no signed-in
 * user, and reach required arguments through need.
 */
object Rpc {
    internal class Ctx(val c: Connection, val call: Call?, val a: JsonObject) {
        fun q(sql: String, vararg p: Any?) = Db.rows(c, sql, p.toList())
        fun one(sql: String, vararg p: Any?) = q(sql, *p).firstOrNull()
        fun exec(sql: String, vararg p: Any?) = Db.exec(c, sql, p.toList())
        fun arg(name: String) = a.str(name)
        /**
         * A missing argument fails here with 400, and only when a function first asks for it;
         * PostgREST answers a call whose parameters match no function with 404 and PGRST202.
         */
        fun need(name: String) = a.str(name) ?: throw StubError(400, "argument $name is required", "PGRST202")
        val user: String get() = call?.requireUser() ?: throw StubError(401, "JWT required: sign in first", "PGRST301")
    }

    private val functions: Map<String, (Ctx) -> JsonElement> = mapOf(
        "get_navigation_data" to ::navigation,
        "get_app_require_update" to { x: Ctx ->
            val v = x.one("SELECT min_version_code, update_url FROM app_versions WHERE platform = ?", x.arg("p_platform") ?: "android")
            JsonArray(listOfNotNull(v?.let {
                buildJsonObject { put("require_update", (x.a.int("p_version_code") ?: 0) < it.int("min_version_code")!!); put("update_url", it.str("update_url")) }
            }))
        },
        "get_category_restrictions" to { x: Ctx -> JsonArray(x.q("SELECT category_id FROM category_restrictions WHERE universe_key = ? ORDER BY category_id", universe(x))) },
        "get_home_trending_carousel" to { x: Ctx ->
            carousel(x.q("SELECT p.id, p.title, p.price, p.\"profileImageUrl\" AS img, p.times_seen FROM products p WHERE ${LISTED} AND p.universe_key = ? ORDER BY p.times_seen DESC, p.created_at DESC LIMIT 10", universe(x)), "Trending")
        },
        "get_home_offers_carousel" to { x: Ctx ->
            JsonArray(x.q(
                "SELECT p.id, p.title, p.price, p.\"profileImageUrl\" AS img, o.title AS offer, o.discount_percentage FROM product_offers po JOIN offers o ON o.id = po.offer_id " +
                    "JOIN products p ON p.id = po.product_id WHERE $LISTED AND p.universe_key = ? AND o.end_date >= CURRENT_DATE ORDER BY po.created_at DESC LIMIT 10", universe(x)
            ).map { r ->
                buildJsonObject {
                    put("id", "offer-" + r.str("id")); put("title", r.str("title")); put("subtitle", r.str("offer"))
                    put("imageUrl", r["img"] ?: JsonNull); put("tag", r.int("discount_percentage")?.let { "-$it%" }); put("product_id", r.str("id"))
                    put("placement", "left"); put("link", "product/${r.str("id")}")
                }
            })
        },
        "get_home_needed_carousel" to { x: Ctx ->
            JsonArray(x.q("SELECT n.id, n.title, n.description, n.image_url, pr.full_name FROM needed_posts n LEFT JOIN profiles pr ON pr.id = n.user_id ORDER BY n.created_at DESC LIMIT 10").map { r ->
                buildJsonObject {
                    put("id", r.str("id")); put("title", r.str("title")); put("subtitle", r.str("description") ?: ("Requested by " + (r.str("full_name") ?: "a buyer")))
                    put("imageUrl", r["image_url"] ?: JsonNull); put("tag", "Needed"); put("placement", "left"); put("link", "needed/${r.str("id")}")
                }
            })
        },
        "get_home_featured_grid" to { x: Ctx ->
            carousel(x.q("SELECT p.id, p.title, p.price, p.\"profileImageUrl\" AS img FROM products p WHERE $LISTED AND p.universe_key = ? ORDER BY p.is_featured DESC, p.orders_count DESC, p.created_at DESC LIMIT ?",
                universe(x), x.a.int("p_limit") ?: 12), null)
        },
        "get_product_core_details" to { x: Ctx ->
            val p = product(x, x.need("p_product_id")) ?: throw StubError(404, "product not found", "P0002")
            buildJsonObject {
                put("product", p)
                put("seller", userOf(x, p.str("seller_id")!!) ?: JsonNull)
                put("specifications", JsonArray(x.q("SELECT a.name, pa.value FROM product_attributes pa JOIN attributes a ON a.id = pa.attribute_id WHERE pa.product_id = ? ORDER BY a.display_order", p.str("id"))))
            }
        },
        "get_product_details" to { x: Ctx -> product(x, x.need("p_product_id")) ?: JsonNull },
        "get_product_basic" to { x: Ctx ->
            x.one("SELECT id, title, price, \"wholesalePrice\" AS wholesale_price, moq, \"isShopToShop\" AS is_shop_to_shop, condition, is_negotiable, universe_key, available_quantity, " +
                "available_delivery_provider_keys, seller_id, seller_account_id, status, deleted_at, \"profileImageUrl\" AS profile_image_url FROM products WHERE id = ?", x.need("p_product_id"))
                ?: throw StubError(404, "product not found", "P0002")
        },
        "get_product_images" to { x: Ctx ->
            JsonArray(x.q("SELECT image_url AS url, is_profile_image AS is_profile FROM product_images WHERE product_id = ? ORDER BY is_profile_image DESC, created_at", x.need("p_product_id")))
        },
        "get_product_review_summary" to { x: Ctx ->
            x.one("SELECT COUNT(*) AS total_reviews, COALESCE(AVG(CAST(rating AS DOUBLE PRECISION)), 0) AS average_rating FROM product_reviews WHERE product_id = ?", x.need("p_product_id"))!!
        },
        "get_product_reviews" to { x: Ctx ->
            val me = x.call?.userId
            JsonArray(x.q(
                "SELECT r.id, r.rating, r.comment, r.image_url AS \"imageUrl\", r.created_at AS \"createdAt\", COALESCE(pr.full_name, 'Buyer') AS \"reviewerName\", " +
                    "pr.avatar_url AS \"reviewerAvatarUrl\", (SELECT COUNT(*) FROM review_votes v WHERE v.review_id = r.id) AS \"helpfulCount\", " +
                    "EXISTS (SELECT 1 FROM review_votes v WHERE v.review_id = r.id AND v.user_id = ?) AS \"isHelpfulByCurrentUser\", r.is_verified_purchase AS \"isVerifiedPurchase\" " +
                    "FROM product_reviews r LEFT JOIN profiles pr ON pr.id = r.reviewer_id WHERE r.product_id = ? ORDER BY r.created_at DESC LIMIT ? OFFSET ?",
                me, x.need("p_product_id"), x.a.int("p_limit") ?: 10, x.a.int("p_offset") ?: 0
            ).map { JsonObject(it + ("replies" to JsonArray(emptyList()))) })
        },
        "get_similar_products" to { x: Ctx ->
            val id = x.need("p_product_id")
            val base = x.one("SELECT * FROM products WHERE id = ?", id) ?: throw StubError(404, "product not found", "P0002")
            val v = vector(base)
            val rows = x.q("SELECT p.*, COALESCE(pr.full_name, 'Seller') AS seller_name FROM products p LEFT JOIN profiles pr ON pr.id = p.seller_id WHERE $LISTED AND p.id <> ? AND p.universe_key = ?", id, base.str("universe_key"))
            val ranked = rows.sortedByDescending { r ->
                EdgeFunctions.similarity(v, vector(r)) + (if (r.long("subcategory_id") == base.long("subcategory_id")) 1.0 else 0.0) + (if (r.long("category_id") == base.long("category_id")) 0.5 else 0.0)
            }.take(x.a.int("p_limit") ?: 6)
            JsonArray(ranked.map { r ->
                buildJsonObject {
                    put("id", r.str("id")); put("title", r.str("title")); put("price", r["price"] ?: JsonNull); put("profile_image_id", r["profileImageUrl"] ?: JsonNull)
                    put("area", r["area"] ?: JsonNull); put("county", r["county"] ?: JsonNull); put("seller_name", r.str("seller_name")); put("condition", r["condition"] ?: JsonNull)
                    put("universe_key", r.str("universe_key")); put("is_shop_to_shop", r["isShopToShop"] ?: JsonPrimitive(false))
                    put("available_delivery_provider_keys", r["available_delivery_provider_keys"].takeIf { it is JsonArray } ?: JsonArray(emptyList()))
                }
            })
        },
        "is_product_saved" to { x: Ctx ->
            val me = x.call?.userId
            JsonPrimitive(me != null && x.one("SELECT 1 AS s FROM saved_items WHERE user_id = ? AND product_id = ?", me, x.need("p_product_id")) != null)
        },
        "toggle_saved_item" to { x: Ctx ->
            val pid = x.need("p_product_id")
            if (x.exec("DELETE FROM saved_items WHERE user_id = ? AND product_id = ?", x.user, pid) > 0) JsonPrimitive(false)
            else { x.exec("INSERT INTO saved_items(user_id, product_id) VALUES (?, ?)", x.user, pid); JsonPrimitive(true) }
        },
        "record_recently_viewed" to { x: Ctx ->
            val pid = x.need("p_product_id")
            x.exec("MERGE INTO recently_viewed(user_id, product_id, viewed_at) KEY(user_id, product_id) VALUES (?, ?, CURRENT_TIMESTAMP)", x.user, pid)
            x.exec("UPDATE products SET times_seen = COALESCE(times_seen, 0) + 1 WHERE id = ?", pid)
            JsonNull
        },
        "get_category_attributes" to { x: Ctx -> Listing.categoryAttributes(x, x.a.long("p_category_id"), null) },
        "get_listing_usage" to { x: Ctx ->
            val uk = x.arg("p_universe_key") ?: "public"
            val acc = x.arg("p_seller_account_id")
            // A seller account's unexpired plan sets the limit (its total_products); otherwise the market's free listings.
            val plan = acc?.let { x.one("SELECT t.limits FROM seller_accounts sa JOIN subscription_tiers t ON t.id = sa.subscription_tier_id " +
                "WHERE sa.id = ? AND $PLAN_CURRENT", it) }
            val limit = (plan?.get("limits") as? JsonObject)?.int("total_products")
                ?: x.one("SELECT free_listing_limit FROM listing_plans WHERE universe_key = ?", uk)?.int("free_listing_limit") ?: 0
            val owner = "p.seller_id = ? AND (CAST(? AS VARCHAR) IS NULL OR p.seller_account_id = ?)"
            val used = x.one("SELECT COUNT(*) AS n FROM products p WHERE $owner AND p.universe_key = ? AND p.status = 'active' AND p.deleted_at IS NULL", x.user, acc, acc, uk)!!.int("n")!!
            val cat = x.a.long("p_category_id")
            val catUsed = if (cat == null) 0 else x.one("SELECT COUNT(*) AS n FROM products p WHERE $owner AND p.universe_key = ? AND p.category_id = ? AND p.status = 'active' AND p.deleted_at IS NULL", x.user, acc, acc, uk, cat)!!.int("n")!!
            buildJsonObject {
                put("used", used); put("limit", limit); put("remaining", maxOf(0, limit - used)); put("categoryUsed", catUsed)
                put("categoryLimit", JsonNull); put("universeKey", uk)
            }
        },
        "suggest_product_category" to { x: Ctx ->
            val v = Json.parseToJsonElement(x.need("p_embedding")).jsonArray.map { it.jsonPrimitive.content.toDouble() }
            val rows = x.q("SELECT p.*, c.name AS category_name, s.name AS subcategory_name, t.name AS product_type_name FROM products p JOIN categories c ON c.id = p.category_id " +
                "LEFT JOIN subcategories s ON s.id = p.subcategory_id LEFT JOIN product_types t ON t.id = p.product_type_id WHERE p.universe_key = ? AND p.deleted_at IS NULL", x.arg("p_universe_key") ?: "public")
            // One suggestion, the closest (the app decodes a single object; null when nothing is close).
            val best = rows.map { it to EdgeFunctions.similarity(v, vector(it)) }.filter { it.second > 0 }.maxByOrNull { it.second }?.first
            best?.let { r ->
                buildJsonObject {
                    put("category_id", r.long("category_id")); put("category_name", r.str("category_name"))
                    put("subcategory_id", r.long("subcategory_id")); put("subcategory_name", r.str("subcategory_name"))
                    put("product_type_id", r.str("product_type_id")); put("product_type_name", r.str("product_type_name"))
                }
            } ?: JsonNull
        },
        "list_new_product" to ::listNewProduct,
        // The seller dashboard's inventory: a workspace's listed products, for its members.
        "get_seller_products" to { x: Ctx ->
            val account = x.need("p_seller_account_id")
            Selling.member(x, account)
            JsonArray(x.q("SELECT id FROM products WHERE seller_account_id = ? AND deleted_at IS NULL ORDER BY created_at DESC", account).mapNotNull { product(x, it.str("id")!!) })
        },
        "get_product_for_edit" to { x: Ctx ->
            val p = product(x, x.need("p_product_id"))
            JsonArray(listOfNotNull(p?.takeIf { it.str("seller_id") == x.user }))
        },
        "update_seller_product" to { x: Ctx ->
            val d = x.a["p_product_data"] as? JsonObject ?: throw StubError(400, "p_product_data is required", "PGRST202")
            val n = x.exec("UPDATE products SET title = COALESCE(?, title), description = ?, price = COALESCE(?, price), available_quantity = COALESCE(?, available_quantity) " +
                "WHERE id = ? AND seller_id = ? AND deleted_at IS NULL", d.str("title"), d.str("description"), d.dbl("price"), d.int("availableQuantity"), x.need("p_product_id"), x.user)
            if (n == 0) throw StubError(404, "product not found or not yours", "P0002")
            JsonNull
        },
        "delete_seller_product" to { x: Ctx ->
            if (x.exec("UPDATE products SET status = 'deleted', deleted_at = CURRENT_TIMESTAMP WHERE id = ? AND seller_id = ? AND deleted_at IS NULL", x.need("p_product_id"), x.user) == 0)
                throw StubError(404, "product not found or not yours", "P0002")
            JsonNull
        },
        "renew_product_listing" to { x: Ctx ->
            if (x.exec("UPDATE products SET status = 'active', created_at = CURRENT_TIMESTAMP WHERE id = ? AND seller_id = ? AND deleted_at IS NULL", x.need("p_product_id"), x.user) == 0)
                throw StubError(404, "product not found or not yours", "P0002")
            JsonNull
        },
        "check_review_eligibility" to { x: Ctx ->
            val me = x.call?.userId
            val pid = x.need("p_product_id")
            val ok = me != null && x.one("SELECT 1 AS o FROM products WHERE id = ? AND seller_id <> ?", pid, me) != null &&
                x.one("SELECT 1 AS o FROM product_reviews WHERE product_id = ? AND reviewer_id = ?", pid, me) == null
            buildJsonObject { put("isEligible", ok); put("orderId", JsonNull); put("verificationType", if (ok) "unverified" else "none") }
        },
        "create_review" to { x: Ctx ->
            val pid = x.need("p_product_id")
            if (x.one("SELECT 1 AS o FROM product_reviews WHERE product_id = ? AND reviewer_id = ?", pid, x.user) != null) throw StubError(409, "You have already reviewed this product", "23505")
            val id = UUID.randomUUID().toString()
            x.exec("INSERT INTO product_reviews(id, product_id, reviewer_id, rating, comment, image_url) VALUES (?, ?, ?, ?, ?, ?)",
                id, pid, x.user, x.a.int("p_rating"), x.arg("p_comment"), x.arg("p_image_url"))
            JsonPrimitive(id)
        },
        "toggle_review_vote" to { x: Ctx ->
            val rid = x.need("p_review_id")
            if (x.exec("DELETE FROM review_votes WHERE review_id = ? AND user_id = ?", rid, x.user) == 0)
                x.exec("INSERT INTO review_votes(review_id, user_id) VALUES (?, ?)", rid, x.user)
            JsonNull
        },
        "get_user_addresses" to { x: Ctx -> JsonArray(x.q("SELECT $ADDRESS FROM user_addresses WHERE user_id = ? ORDER BY is_primary DESC, created_at", x.user)) },
        "add_user_address" to { x: Ctx ->
            val d = x.a["p_address_data"] as? JsonObject ?: throw StubError(400, "p_address_data is required", "PGRST202")
            val id = UUID.randomUUID().toString()
            val first = x.one("SELECT COUNT(*) AS n FROM user_addresses WHERE user_id = ?", x.user)!!.long("n") == 0L
            val primary = d.bool("is_primary") == true || first
            if (primary) x.exec("UPDATE user_addresses SET is_primary = FALSE WHERE user_id = ?", x.user)
            x.exec("INSERT INTO user_addresses(id, user_id, county, area, street, building, details, is_primary) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                id, x.user, d.str("county"), d.str("area") ?: throw StubError(400, "area is required", "23502"), d.str("street"), d.str("building"), d.str("details"), primary)
            x.one("SELECT $ADDRESS FROM user_addresses WHERE id = ?", id)!!
        },
        "update_user_address" to { x: Ctx ->
            val id = x.need("p_address_id")
            val d = x.a["p_address_data"] as? JsonObject ?: throw StubError(400, "p_address_data is required", "PGRST202")
            val old = x.one("SELECT $ADDRESS FROM user_addresses WHERE id = ? AND user_id = ?", id, x.user) ?: throw StubError(404, "address not found", "P0002")
            if (d.bool("is_primary") == true) x.exec("UPDATE user_addresses SET is_primary = FALSE WHERE user_id = ?", x.user)
            fun v(k: String) = if (d.containsKey(k)) d.str(k) else old.str(k)
            x.exec("UPDATE user_addresses SET county = ?, area = ?, street = ?, building = ?, details = ?, is_primary = ? WHERE id = ?",
                v("county"), v("area"), v("street"), v("building"), v("details"), d.bool("is_primary") ?: old.bool("is_primary"), id)
            x.one("SELECT $ADDRESS FROM user_addresses WHERE id = ?", id)!!
        },
        "delete_user_address" to { x: Ctx ->
            val id = x.need("p_address_id")
            val wasPrimary = x.one("SELECT is_primary FROM user_addresses WHERE id = ? AND user_id = ?", id, x.user)?.bool("is_primary") ?: throw StubError(404, "address not found", "P0002")
            x.exec("DELETE FROM user_addresses WHERE id = ?", id)
            if (wasPrimary) x.exec("UPDATE user_addresses SET is_primary = TRUE WHERE id = (SELECT id FROM user_addresses WHERE user_id = ? ORDER BY created_at LIMIT 1)", x.user)
            JsonNull
        },
        "search_models_by_brand" to { x: Ctx ->
            // Both tables the model list reads (device_specs, then the shared models).
            val brand = x.need("p_brand_id"); val like = "%" + (x.arg("p_query") ?: "") + "%"
            JsonArray(x.q("SELECT id, brand_id, model_name AS name FROM device_specs WHERE brand_id = ? AND model_name ILIKE ? UNION " +
                "SELECT id, brand_id, name FROM models WHERE brand_id = ? AND name ILIKE ? ORDER BY name LIMIT ?", brand, like, brand, like, x.a.int("p_limit") ?: 20))
        },
        "get_product_types_for_subcategory" to { x: Ctx ->
            JsonArray(x.q("SELECT id, name, subcategory_id AS \"parentSubcategoryId\", can_have_brand AS \"canHaveBrand\", can_have_model AS \"canHaveModel\", " +
                "is_brand_mandatory AS \"isBrandMandatory\", is_model_mandatory AS \"isModelMandatory\" FROM product_types WHERE subcategory_id = ? ORDER BY name", x.a.long("p_subcategory_id")))
        },
        "get_attributes_for_product_type" to { x: Ctx -> Listing.categoryAttributes(x, null, x.need("p_product_type_id")) },
        "search_products_comprehensive" to { x: Ctx ->
            val term = "%" + (x.arg("p_search_term") ?: "") + "%"
            val conds = "$LISTED AND p.universe_key = ? AND (CAST(? AS BIGINT) = 0 OR p.category_id = ?) AND (p.title ILIKE ? OR p.description ILIKE ? OR b.name ILIKE ?)"
            val ctx = x.a.long("p_category_id_context") ?: 0L
            val ps = arrayOf<Any?>(x.arg("p_universe_key") ?: "public", ctx, ctx, term, term, term)
            val from = "FROM products p JOIN categories c ON c.id = p.category_id LEFT JOIN brands b ON b.id = p.brand_id"
            buildJsonObject {
                put("pagination", buildJsonObject { put("total", x.one("SELECT COUNT(*) AS n $from WHERE $conds", *ps)!!.long("n")) })
                put("products", JsonArray(x.q("SELECT p.id, p.title, COALESCE(p.price, 0) AS price, p.condition, ${Catalog.IMAGE_PATH}, c.name AS category_name, " +
                    "b.name AS brand_name, p.universe_key, p.is_gated $from WHERE $conds ORDER BY p.times_seen DESC, p.created_at DESC LIMIT ?", *ps, x.a.int("p_limit") ?: 20)))
                put("categorySuggestions", JsonArray(x.q("SELECT id, name FROM categories WHERE name ILIKE ? AND universe_key = ? ORDER BY name", term, ps[0])))
                put("subcategorySuggestions", JsonArray(x.q("SELECT s.id AS subcategory_id, s.name AS subcategory_name, c.id AS parent_category_id, c.name AS parent_category_name " +
                    "FROM subcategories s JOIN categories c ON c.id = s.category_id WHERE s.name ILIKE ? AND c.universe_key = ? ORDER BY s.name", term, ps[0])))
                put("brandSuggestions", JsonArray(x.q("SELECT id, name FROM brands WHERE name ILIKE ? ORDER BY name", term)))
            }
        },
        "get_category_page_with_filters" to ::categoryPage,
        "get_my_saved_items" to { x: Ctx ->
            JsonArray(x.q("SELECT $SAVED_PRODUCT, s.created_at AS viewed_at FROM saved_items s JOIN products p ON p.id = s.product_id LEFT JOIN profiles pr ON pr.id = p.seller_id " +
                "LEFT JOIN categories c ON c.id = p.category_id WHERE s.user_id = ? ORDER BY s.created_at DESC", x.user))
        },
        "get_my_recently_viewed" to { x: Ctx ->
            JsonArray(x.q("SELECT $SAVED_PRODUCT, s.viewed_at FROM recently_viewed s JOIN products p ON p.id = s.product_id LEFT JOIN profiles pr ON pr.id = p.seller_id " +
                "LEFT JOIN categories c ON c.id = p.category_id WHERE s.user_id = ? ORDER BY s.viewed_at DESC LIMIT ?", x.user, x.a.int("p_limit") ?: 20))
        },
        "get_public_user_profile" to { x: Ctx ->
            val id = x.need("p_target_user_id")
            val u = x.one("SELECT pr.id, pr.full_name, pr.avatar_url, pr.bio, pr.county, pr.created_at FROM profiles pr WHERE pr.id = ?", id) ?: throw StubError(404, "user not found", "P0002")
            buildJsonObject {
                put("user", buildJsonObject {
                    put("id", id); put("name", u.str("full_name") ?: ""); put("avatar_url", u.str("avatar_url")); put("bio", u.str("bio") ?: "")
                    put("county", u.str("county") ?: ""); put("joined_at", u.str("created_at"))
                    put("is_following", x.call?.userId?.let { x.one("SELECT 1 AS ok FROM user_follows WHERE follower_id = ? AND following_id = ?", it, id) != null } ?: false)
                })
                put("stats", buildJsonObject {
                    put("followers", x.one("SELECT COUNT(*) AS n FROM user_follows WHERE following_id = ?", id)!!.int("n"))
                    put("following", x.one("SELECT COUNT(*) AS n FROM user_follows WHERE follower_id = ?", id)!!.int("n"))
                    put("posts", x.one("SELECT COUNT(*) AS n FROM community_posts WHERE user_id = ?", id)!!.int("n"))
                })
                put("posts", JsonArray(x.q("SELECT p.id, p.text, p.thumbnail_url, p.created_at, (SELECT COUNT(*) FROM community_post_likes l WHERE l.post_id = p.id) AS likes, " +
                    "(SELECT COUNT(*) FROM community_comments c WHERE c.post_id = p.id) AS comments FROM community_posts p WHERE p.user_id = ? ORDER BY p.created_at DESC LIMIT 20", id).map { r ->
                    buildJsonObject {
                        put("id", r.str("id")); put("text", r.str("text")); put("image_url", r.str("thumbnail_url")); put("likes", r.int("likes")); put("comments", r.int("comments"))
                        put("created_at", Needed.epochSeconds(r["created_at"]))
                    }
                }))
                put("products", JsonArray(x.q("SELECT p.id, p.title, COALESCE(p.price, 0) AS price, p.\"profileImageUrl\" AS image_url FROM products p WHERE p.seller_id = ? AND $LISTED ORDER BY p.created_at DESC", id)))
            }
        },
        "get_my_listed_products" to { x: Ctx ->
            val acc = x.arg("p_seller_account_id")
            JsonArray(x.q("SELECT id, title, \"profileImageUrl\" AS profile_image_url, price, orders_count, times_seen, phone_views, available_quantity, created_at, status, universe_key, category_id, subcategory_id FROM products " +
                "WHERE seller_id = ? AND (CAST(? AS VARCHAR) IS NULL OR seller_account_id = ?) AND deleted_at IS NULL ORDER BY created_at DESC", x.user, acc, acc))
        },
        "get_my_active_product_count" to { x: Ctx -> JsonPrimitive(x.one("SELECT COUNT(*) AS n FROM products WHERE seller_id = ? AND status = 'active' AND deleted_at IS NULL", x.user)!!.int("n")) },
        "get_my_current_status" to { x: Ctx ->
            val seller = x.one("SELECT (COALESCE(pr.is_seller, FALSE) OR EXISTS (SELECT 1 FROM products p WHERE p.seller_id = ?)) AS s FROM (VALUES (1)) d(x) LEFT JOIN profiles pr ON pr.id = ?", x.user, x.user)!!.bool("s")!!
            // The seller accounts the caller is a member of (each a business workspace), with the plan each holds; a plan
            // held and not expired lets the workspace deliver itself (canOfferDelivery).
            val workspaces = x.q("SELECT sa.id AS \"workspaceId\", sa.business_name AS \"businessName\", m.role AS \"userRole\", 'business' AS \"accountType\", " +
                "t.tier_key AS \"sellerTier\", t.tier_name AS \"sellerTierName\", COALESCE(t.tier_rank, 0) AS \"sellerTierRank\", sa.subscription_expires_at AS \"expiryDate\", " +
                "t.limits AS \"sellerLimits\", (t.id IS NOT NULL AND $PLAN_CURRENT) AS \"canOfferDelivery\" FROM seller_account_members m JOIN seller_accounts sa ON sa.id = m.seller_account_id " +
                "LEFT JOIN subscription_tiers t ON t.id = sa.subscription_tier_id WHERE m.user_id = ? ORDER BY sa.created_at, sa.id", x.user)
            buildJsonObject { put("isTechnician", false); put("isMechanic", false); put("isSeller", seller); put("workspaces", JsonArray(workspaces)) }
        },
        "register_device" to { x: Ctx ->
            x.exec("MERGE INTO devices(user_id, fcm_token, updated_at) KEY(user_id, fcm_token) VALUES (?, ?, CURRENT_TIMESTAMP)", x.user, x.need("p_fcm_token"))
            JsonNull
        },
    )

    fun handle(call: Call, name: String): Any? {
        val fn = functions[name.trim('/')] ?: RpcMore.functions[name.trim('/')] ?: throw StubError(404, "Could not find the function public.$name in the schema cache", "PGRST202")
        // Any function here may be called with GET, and each query parameter becomes a string
        // value; PostgREST lets GET call only functions declared STABLE or IMMUTABLE, so the
        // functions here that write would not run that way there.
        val args = if (call.method == "GET") JsonObject(call.query.associate { it.first to JsonPrimitive(it.second) }) else (call.json as? JsonObject ?: JsonObject(emptyMap()))
        val out = StubBackend.tx { c -> fn(Ctx(c, call, args)) }
        if (out is JsonNull) { call.status = 204; return null }
        return out
    }

    /** The SavedProduct shape (saved items, recently viewed), over products p, profiles pr, categories c. */
    private const val SAVED_PRODUCT = "p.id, p.title AS name, pr.full_name AS seller, p.price, " +
        "(SELECT AVG(CAST(r.rating AS DOUBLE PRECISION)) FROM product_reviews r WHERE r.product_id = p.id) AS rating, " +
        "(SELECT COUNT(*) FROM product_reviews r WHERE r.product_id = p.id) AS reviews, p.\"profileImageUrl\" AS image, c.name AS category, p.universe_key"

    /** Product columns a page filter may name directly; other dynamic filter keys are attribute ids or names. */
    private val filterColumns = setOf("brand_id", "model_id", "product_type_id", "condition", "county", "area", "subcategory_id", "category_id")

    /** A page of listed products for a category (or a whole universe when the category is 0), filtered, sorted and counted, with facets. */
    private fun categoryPage(x: Ctx): JsonElement {
        val a = x.a
        // The app's "shop_to_shop" market is the seller market's shop-to-shop listings (as the sell flow lists them).
        val shopToShop = x.arg("input_universe_key") == "shop_to_shop"
        val conds = mutableListOf(LISTED, "p.universe_key = ?").apply { if (shopToShop) add("p.\"isShopToShop\" = TRUE") }
        val ps = mutableListOf<Any?>(if (shopToShop) "seller" else x.arg("input_universe_key") ?: "public")
        a.long("input_category_id")?.takeIf { it != 0L }?.let { conds += "p.category_id = ?"; ps += it }
        // A listing posted with no specialization (the sell form picks one only in the technician and mechanic markets) shows under each.
        a.long("input_specialization_id")?.let { conds += "(p.specialization_id = ? OR p.specialization_id IS NULL)"; ps += it }
        a.long("input_subcategory_id")?.let { conds += "p.subcategory_id = ?"; ps += it }
        a.dbl("min_price")?.let { conds += "p.price >= ?"; ps += it }
        a.dbl("max_price")?.let { conds += "p.price <= ?"; ps += it }
        x.arg("search_query")?.takeIf { it.isNotBlank() }?.let { q -> conds += "(p.title ILIKE ? OR p.description ILIKE ?)"; ps += "%$q%"; ps += "%$q%" }
        when (x.arg("upload_time_filter")) {
            "last_24_hours" -> conds += "p.created_at >= DATEADD('DAY', -1, CURRENT_TIMESTAMP)"
            "last_7_days" -> conds += "p.created_at >= DATEADD('DAY', -7, CURRENT_TIMESTAMP)"
            "last_30_days" -> conds += "p.created_at >= DATEADD('DAY', -30, CURRENT_TIMESTAMP)"
        }
        if (x.arg("delivery_filter") == "with_delivery") conds += "CAST(p.available_delivery_provider_keys AS VARCHAR) LIKE '%delivery%'"
        (a["dynamic_filters"] as? JsonObject)?.forEach { (key, v) ->
            val values = when (v) { is JsonArray -> v.map { it.jsonPrimitive.content }; is JsonPrimitive -> listOf(v.content); else -> emptyList() }
                .filter { it.isNotEmpty() }
            if (values.isEmpty()) return@forEach
            val marks = values.joinToString(",") { "?" }
            // "category" is the app's name for the subcategory facet and filter.
            if (key == "category") { conds += "CAST(p.subcategory_id AS VARCHAR) IN ($marks)"; ps.addAll(values) }
            else if (key in filterColumns) { conds += "CAST(p.\"$key\" AS VARCHAR) IN ($marks)"; ps.addAll(values) }
            else { conds += "EXISTS (SELECT 1 FROM product_attributes pa JOIN attributes att ON att.id = pa.attribute_id WHERE pa.product_id = p.id AND (att.id = ? OR att.name = ?) AND pa.value IN ($marks))"; ps += key; ps += key; ps.addAll(values) }
        }
        val where = conds.joinToString(" AND ")
        val sort = if (x.arg("sort_by") == "price") "p.price" else "p.created_at"
        val dir = if (x.arg("sort_direction").equals("ASC", true)) "ASC" else "DESC"
        val size = a.int("page_size") ?: 20
        val rows = x.q(
            "SELECT p.id, p.title, p.price, p.condition, p.\"wholesalePrice\" AS wholesale_price, p.moq, p.\"isShopToShop\" AS is_shop_to_shop, p.\"profileImageUrl\", p.subcategory_id, " +
                "p.category_id, p.description, p.county, p.area, p.is_offer, p.universe_key, p.seller_id, p.available_quantity, p.available_delivery_provider_keys " +
                "FROM products p WHERE $where ORDER BY $sort $dir NULLS LAST, p.id LIMIT ? OFFSET ?", *(ps + listOf(size, (a.int("page") ?: 0) * size)).toTypedArray()
        ).map { r -> if (r["available_delivery_provider_keys"] is JsonArray) r else JsonObject(r + ("available_delivery_provider_keys" to JsonArray(listOf(JsonPrimitive("pickup_point"))))) }
        val total = x.one("SELECT COUNT(*) AS n FROM products p WHERE $where", *ps.toTypedArray())!!.long("n")!!
        fun facet(key: String, name: String, sql: String) = buildJsonObject {
            put("key", key); put("display_name", name)
            put("options", JsonArray(x.q(sql + " FROM products p WHERE $where GROUP BY 1, 2 ORDER BY 3 DESC, 2", *ps.toTypedArray()).filter { it["value"] !is JsonNull }))
        }
        return buildJsonObject {
            put("products", JsonArray(rows))
            put("pagination", buildJsonObject { put("total_products", total) })
            put("filters", JsonArray(listOf(
                facet("category", "Subcategory", "SELECT CAST(p.subcategory_id AS VARCHAR) AS \"value\", (SELECT s.name FROM subcategories s WHERE s.id = p.subcategory_id) AS display_name, COUNT(*) AS \"count\""),
                facet("brand_id", "Brand", "SELECT p.brand_id AS \"value\", (SELECT b.name FROM brands b WHERE b.id = p.brand_id) AS display_name, COUNT(*) AS \"count\""),
                facet("condition", "Condition", "SELECT p.condition AS \"value\", p.condition AS display_name, COUNT(*) AS \"count\""),
            ).filter { (it["options"] as JsonArray).isNotEmpty() }))
        }
    }

    private const val ADDRESS = "id, user_id, county, area, street, building, details, is_primary"

    /** A seller account (sa) whose plan has not run out. */
    internal const val PLAN_CURRENT = "(sa.subscription_expires_at IS NULL OR sa.subscription_expires_at > CURRENT_TIMESTAMP)"

    /** A product that buyers can see. */
    private const val LISTED = "p.status = 'active' AND p.is_published = TRUE AND p.deleted_at IS NULL"

    private val universes = setOf("public", "technician", "mechanic", "seller")
    private fun universe(x: Ctx) = x.arg("p_universe_key")?.takeIf { it in universes } ?: "public"

    private fun carousel(rows: List<JsonObject>, tag: String?) = JsonArray(rows.map { r ->
        buildJsonObject {
            put("id", r.str("id")); put("title", r.str("title"))
            put("subtitle", r.dbl("price")?.let { "KSh " + String.format("%,.0f", it) } ?: "")
            put("imageUrl", r["img"] ?: JsonNull); put("tag", tag); put("product_id", r.str("id")); put("placement", "left")
            put("link", "product/${r.str("id")}")
        }
    })

    /** The Product data class's fields of one row. */
    private val productColumns = listOf(
        "id", "seller_id", "universe_key", "specialization_id", "title", "description", "price", "available_quantity", "county", "area", "category_id",
        "subcategory_id", "product_type_id", "brand_id", "model_id", "condition", "is_negotiable", "profileImageUrl", "available_delivery_provider_keys",
        "seller_delivery_fee", "seller_accepts_cod", "seller_accepts_upfront", "times_seen", "phone_views", "orders_count", "created_at",
        "sellerCoverPhotoUrl", "status", "seller_account_id", "wholesalePrice", "moq", "isShopToShop", "is_gated"
    )

    private fun product(x: Ctx, id: String): JsonObject? {
        val r = x.one("SELECT p.*, pr.cover_photo_url AS cover FROM products p LEFT JOIN profiles pr ON pr.id = p.seller_id WHERE p.id = ?", id) ?: return null
        val m = LinkedHashMap<String, JsonElement>()
        for (c in productColumns) m[c] = r[c] ?: JsonNull
        if (m["sellerCoverPhotoUrl"] is JsonNull) m["sellerCoverPhotoUrl"] = r["cover"] ?: JsonNull
        if (m["available_delivery_provider_keys"] !is JsonArray) m["available_delivery_provider_keys"] = JsonArray(listOf(JsonPrimitive("pickup_point")))
        return JsonObject(m)
    }

    private fun userOf(x: Ctx, id: String): JsonObject? {
        val r = x.one("SELECT u.id, u.email, u.email_confirmed_at, u.user_metadata, pr.full_name, pr.avatar_url, pr.phone, pr.county, pr.area, pr.bio FROM auth_users u LEFT JOIN profiles pr ON pr.id = u.id WHERE u.id = ?", id) ?: return null
        val meta = r["user_metadata"] as? JsonObject ?: JsonObject(emptyMap())
        return buildJsonObject {
            put("id", r.str("id")); put("email", r.str("email") ?: ""); put("name", r.str("full_name") ?: meta.str("name") ?: "")
            put("phone", r.str("phone") ?: meta.str("phone") ?: ""); put("isEmailVerified", r["email_confirmed_at"] !is JsonNull)
            put("avatarUrl", r.str("avatar_url")); put("authProvider", "email"); put("county", r.str("county") ?: meta.str("county"))
            put("area", r.str("area") ?: meta.str("area")); put("bio", r.str("bio"))
        }
    }

    /** A product's embedding: the stored one, else one computed from its title and description. */
    private fun vector(r: JsonObject): List<Double> =
        (r["description_embedding"] as? JsonArray)?.map { it.jsonPrimitive.content.toDouble() }
            ?: EdgeFunctions.embed((r.str("title") ?: "") + " " + (r.str("description") ?: ""))

    private fun navigation(x: Ctx): JsonElement {
        val types = x.q("SELECT id, name, subcategory_id AS \"parentSubcategoryId\", can_have_brand, can_have_model, is_brand_mandatory, is_model_mandatory FROM product_types ORDER BY name")
            .groupBy { it.long("parentSubcategoryId") }
        val subs = x.q("SELECT s.id, s.category_id, s.name, s.image_url, (SELECT p.\"profileImageUrl\" FROM products p WHERE p.subcategory_id = s.id AND $LISTED ORDER BY p.created_at DESC LIMIT 1) AS preview_product_image_url FROM subcategories s ORDER BY s.name")
            .groupBy { it.long("category_id") }
        return JsonArray(x.q("SELECT id, name, image_url, universe_key, specialization_id, display_priority, conditions FROM categories ORDER BY display_priority DESC, name").map { c ->
            JsonObject(c + ("subcategories" to JsonArray((subs[c.long("id")] ?: emptyList()).map { s ->
                JsonObject(s - "category_id" + ("product_types" to JsonArray(types[s.long("id")] ?: emptyList())))
            })))
        })
    }

    private fun listNewProduct(x: Ctx): JsonElement {
        val a = x.a
        val id = UUID.randomUUID().toString()
        val images = (a["p_images"] as? JsonArray)?.map { it as JsonObject } ?: emptyList()
        val profile = images.firstOrNull { it.bool("is_profile_image") == true } ?: images.firstOrNull()
        val embedding = (a["p_description_embedding"] as? JsonArray)?.toString()
            ?: JsonArray(EdgeFunctions.embed((x.need("p_title")) + " " + (x.arg("p_description") ?: "")).map { JsonPrimitive(it) }).toString()
        val keys = a["p_delivery_keys"].let { if (it is JsonPrimitive && it.isString) Json.parseToJsonElement(it.content) else it }
        x.exec(
            "INSERT INTO products(id, seller_id, owner_id, universe_key, specialization_id, title, description, price, available_quantity, county, area, category_id, subcategory_id, " +
                "product_type_id, brand_id, model_id, condition, is_negotiable, \"profileImageUrl\", available_delivery_provider_keys, seller_delivery_fee, seller_accepts_cod, " +
                "seller_accepts_upfront, seller_account_id, \"wholesalePrice\", moq, \"isShopToShop\", is_active, is_published, status, description_embedding) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? FORMAT JSON, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? FORMAT JSON)",
            id, x.user, x.user, x.arg("p_universe_key") ?: "public", a.long("p_specialization_id"), x.need("p_title"), x.arg("p_description"),
            a.dbl("p_price"), a.int("p_available_quantity") ?: 1, x.arg("p_county"), x.arg("p_area"), a.long("p_category_id") ?: x.need("p_category_id"),
            a.long("p_subcategory_id"), x.arg("p_product_type_id"), x.arg("p_brand_id"), x.arg("p_model_id"), x.arg("p_condition"), a.bool("p_is_negotiable") ?: false,
            profile?.str("image_url"), (keys as? JsonArray ?: JsonArray(listOf(JsonPrimitive("pickup_point")))).toString(), a.dbl("p_seller_delivery_fee"),
            a.bool("p_seller_accepts_cod") ?: false, a.bool("p_seller_accepts_upfront") ?: true, x.arg("p_seller_account_id"), a.dbl("p_wholesale_price"),
            a.int("p_moq"), a.bool("p_is_shop_to_shop") ?: false, a.bool("p_is_active") ?: true, a.bool("p_is_published") ?: true,
            if (a.bool("p_is_active") == false) "inactive" else "active", embedding
        )
        for (img in images) {
            x.exec("INSERT INTO product_images(product_id, image_url, is_profile_image, storage_path, alt_text) VALUES (?, ?, ?, ?, ?)",
                id, img.str("image_url"), img === profile, img.str("storage_path") ?: img.str("r2_key") ?: img.str("r2Key"), img.str("alt_text"))
        }
        val attrs = a["p_attributes"].let { if (it is JsonPrimitive && it.isString) Json.parseToJsonElement(it.content) else it } as? JsonArray
        attrs?.forEach { at ->
            val o = at as JsonObject
            x.exec("MERGE INTO product_attributes(product_id, attribute_id, value) KEY(product_id, attribute_id) VALUES (?, ?, ?)", id, o.str("attribute_id"), o.str("value"))
        }
        return product(x, id)!!
    }
}
