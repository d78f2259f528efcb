// Stands in for the seller tools' Postgres functions and edge function of the Supabase project (the seller
// dashboard, product metrics, seller settings and team screens). Rpc functions: get_seller_kpis (a seller
// account's series per day / week / month: paid orders and their revenue from the orders table, times seen,
// phone views and visitors from product_metric_events), get_all_product_timeseries (the same series for one
// product), record_metric_event, increment_product_metrics, get_my_seller_profile, get_my_team_members, get_my_pending_invitations,
// cancel_invitation, get_my_reviews and get_reviews_received (the caller's reviews, written and received),
// update_my_review, delete_my_review, get_offer_usage (offers posted against the plan's offer limit). Edge function: seller-update-order (mark_as_preparing).
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Answers the seller-tool calls and one edge call from the stub's tables, checking workspace
 * access through member, which throws a 403 unless the caller belongs to the seller account and,
 * when roles are named, holds one of them. The KPI and timeseries calls load every matching paid
 * order or metric-event row and hand them to Window, which fixes a start date from today and the
 * unit, maps each row's created_at to a bucket index and sums a value per bucket. With 7 days and
 * today a Wednesday, start is the Thursday six days back and a row from last Friday lands at index
 * 1. countEvent is shared by the single and batch metric calls, so both add an event row and raise
 * the product's running totals.
 */
internal object Selling {
    val edge: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "seller-update-order" to { x: Rpc.Ctx ->
            val id = x.need("orderId")
            val o = x.one("SELECT o.* FROM orders o WHERE o.id = ? AND (o.seller_id = ? OR EXISTS (SELECT 1 FROM seller_account_members m WHERE m.seller_account_id = o.seller_account_id AND m.user_id = ?))", id, x.user, x.user)
                ?: throw StubError(404, "Order not found")
            when (x.need("action")) {
                "mark_as_preparing" -> {
                    if (o.str("status") != "paid") throw StubError(400, "Only a paid order can be prepared (status ${o.str("status")})")
                    x.exec("UPDATE orders SET status = 'preparing' WHERE id = ?", id)
                    x.exec("INSERT INTO order_events(order_id, status, description) VALUES (?, 'preparing', 'The seller is preparing your order')", id)
                    x.one("SELECT * FROM orders WHERE id = ?", id)?.let { Realtime.changed("orders", "UPDATE", it) }
                    RpcMore.notify(x, o.str("buyer_id")!!, "Order update", "The seller is preparing your order.", "ORDERS", buildJsonObject { put("screen", "MyOrders"); put("order_id", id) })
                }
                else -> throw StubError(400, "Unknown action ${x.arg("action")}")
            }
            buildJsonObject { put("success", true) }
        },
    )

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "get_seller_kpis" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            member(x, account)
            val w = Window(x.a.int("p_periods") ?: 7, x.arg("p_unit") ?: "day")
            val orders = x.q("SELECT created_at, total_amount FROM orders WHERE seller_account_id = ? AND payment_status = 'paid'", account)
            val events = x.q("SELECT e.metric_type, e.created_at FROM product_metric_events e JOIN products p ON p.id = e.product_id WHERE p.seller_account_id = ?", account)
            JsonArray(listOf(buildJsonObject {
                put("labels", JsonArray(w.labels().map { JsonPrimitive(it) }))
                put("times_seen", w.series(events.filter { it.str("metric_type") == "times_seen" }) { 1.0 })
                put("phone_views", w.series(events.filter { it.str("metric_type") == "phone_view" }) { 1.0 })
                put("visitors", w.series(events.filter { it.str("metric_type") == "visitors" }) { 1.0 })
                put("orders", w.series(orders) { 1.0 })
                put("revenue", w.series(orders) { it.dbl("total_amount") ?: 0.0 })
            }))
        },
        "get_all_product_timeseries" to { x: Rpc.Ctx ->
            val id = x.need("p_product_id")
            val p = x.one("SELECT seller_id, seller_account_id FROM products WHERE id = ?", id) ?: throw StubError(404, "product not found", "P0002")
            if (p.str("seller_id") != x.user) member(x, p.str("seller_account_id") ?: throw StubError(403, "Not your product", "42501"))
            val w = Window(x.a.int("p_periods") ?: 7, x.arg("p_unit") ?: "day")
            val events = x.q("SELECT metric_type, created_at FROM product_metric_events WHERE product_id = ?", id)
            val sales = x.q("SELECT o.created_at, i.quantity * i.unit_price AS amount FROM order_items i JOIN orders o ON o.id = i.order_id WHERE i.product_id = ? AND o.payment_status = 'paid'", id)
            buildJsonObject {
                put("timesSeen", w.points(events.filter { it.str("metric_type") == "times_seen" }) { 1.0 })
                put("phoneView", w.points(events.filter { it.str("metric_type") == "phone_view" }) { 1.0 })
                put("visitors", w.points(events.filter { it.str("metric_type") == "visitors" }) { 1.0 })
                put("orders", w.points(sales) { 1.0 })
                put("revenue", w.points(sales) { it.dbl("amount") ?: 0.0 })
            }
        },
        // One event on a product (countEvent).
        "record_metric_event" to { x: Rpc.Ctx ->
            val id = x.need("p_product_id")
            val type = x.need("p_metric_type")
            x.one("SELECT 1 AS ok FROM products WHERE id = ?", id) ?: throw StubError(404, "product not found", "P0002")
            countEvent(x, id, type, (x.a["p_metadata"] as? JsonObject)?.toString())
            JsonNull
        },
        // A batch of product events ({product_id, metric_type} each: times_seen from the feed's impressions, visitors
        // from a product page), each counted as record_metric_event counts one; unknown products are skipped.
        "increment_product_metrics" to { x: Rpc.Ctx ->
            (x.a["p_metrics"] as? JsonArray ?: throw StubError(400, "argument p_metrics is required", "PGRST202")).forEach { m ->
                val id = (m as JsonObject).str("product_id") ?: return@forEach
                val type = m.str("metric_type") ?: return@forEach
                if (x.one("SELECT 1 AS ok FROM products WHERE id = ?", id) == null) return@forEach
                countEvent(x, id, type, null)
            }
            JsonNull
        },
        "get_my_seller_profile" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            member(x, account)
            val a = x.one("SELECT a.business_name, a.business_bio, a.cover_photo_url, (SELECT k.status FROM kyc_submissions k WHERE k.user_id = a.owner_id ORDER BY k.status = 'approved' DESC LIMIT 1) AS kyc " +
                "FROM seller_accounts a WHERE a.id = ?", account) ?: throw StubError(404, "Seller account not found", "P0002")
            buildJsonObject {
                put("business_name", a.str("business_name")); put("business_bio", a.str("business_bio")); put("cover_photo_url", a.str("cover_photo_url"))
                put("verification_status", when (a.str("kyc")) { "approved" -> "verified"; null -> "unverified"; else -> a.str("kyc") })
            }
        },
        "get_my_team_members" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            member(x, account)
            JsonArray(x.q("SELECT m.user_id AS \"userId\", u.email, pr.full_name AS \"fullName\", m.role, m.joined_at AS \"joinedAt\" FROM seller_account_members m " +
                "JOIN auth_users u ON u.id = m.user_id LEFT JOIN profiles pr ON pr.id = m.user_id WHERE m.seller_account_id = ? ORDER BY m.joined_at, u.email", account))
        },
        // Pending invitations run out seven days after they were sent.
        "get_my_pending_invitations" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            member(x, account)
            JsonArray(x.q("SELECT id, email, role, status, DATEADD('DAY', 7, created_at) AS \"expiresAt\" FROM team_invitations " +
                "WHERE seller_account_id = ? AND status = 'pending' AND DATEADD('DAY', 7, created_at) > CURRENT_TIMESTAMP ORDER BY created_at DESC, id DESC", account))
        },
        "cancel_invitation" to { x: Rpc.Ctx ->
            val inv = x.one("SELECT seller_account_id, status FROM team_invitations WHERE id = ?", x.a.long("p_invitation_id") ?: x.need("p_invitation_id"))
                ?: throw StubError(404, "Invitation not found", "P0002")
            member(x, inv.str("seller_account_id")!!, "owner", "admin")
            if (inv.str("status") != "pending") throw StubError(400, "Invitation is no longer pending", "P0001")
            x.exec("UPDATE team_invitations SET status = 'cancelled' WHERE id = ?", x.a.long("p_invitation_id"))
            JsonNull
        },
        "get_my_reviews" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT r.id AS \"reviewId\", p.title AS \"productName\", COALESCE(a.business_name, pr.full_name, '') AS \"sellerName\", r.rating, r.comment AS \"reviewText\", " +
                "r.created_at AS \"date\", p.\"profileImageUrl\" AS \"productImage\" FROM product_reviews r JOIN products p ON p.id = r.product_id " +
                "LEFT JOIN seller_accounts a ON a.id = p.seller_account_id LEFT JOIN profiles pr ON pr.id = p.seller_id WHERE r.reviewer_id = ? ORDER BY r.created_at DESC", x.user))
        },
        // Reviews on the caller's products; sellerName names the reviewer here.
        "get_reviews_received" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT r.id AS \"reviewId\", p.title AS \"productName\", COALESCE(pr.full_name, '') AS \"sellerName\", r.rating, r.comment AS \"reviewText\", " +
                "r.created_at AS \"date\", p.\"profileImageUrl\" AS \"productImage\" FROM product_reviews r JOIN products p ON p.id = r.product_id " +
                "LEFT JOIN profiles pr ON pr.id = r.reviewer_id WHERE p.seller_id = ? ORDER BY r.created_at DESC", x.user))
        },
        "update_my_review" to { x: Rpc.Ctx ->
            val rating = x.a.int("p_new_rating") ?: throw StubError(400, "argument p_new_rating is required", "PGRST202")
            if (rating !in 1..5) throw StubError(400, "Rating must be between 1 and 5", "23514")
            if (x.exec("UPDATE product_reviews SET rating = ?, comment = ? WHERE id = ? AND reviewer_id = ?", rating, x.arg("p_new_comment"), x.need("p_review_id"), x.user) == 0)
                throw StubError(404, "Review not found", "P0002")
            JsonNull
        },
        "delete_my_review" to { x: Rpc.Ctx ->
            if (x.exec("DELETE FROM product_reviews WHERE id = ? AND reviewer_id = ?", x.need("p_review_id"), x.user) == 0) throw StubError(404, "Review not found", "P0002")
            x.exec("UPDATE orders SET review_id = NULL WHERE review_id = ?", x.need("p_review_id"))
            JsonNull
        },
        // Offers the caller posted in a market (community posts of type offer) against the largest offer_limit of the
        // unexpired plans of the caller's workspaces in that market (none: a limit of 0).
        "get_offer_usage" to { x: Rpc.Ctx ->
            val universe = x.need("p_universe_key")
            val used = x.one("SELECT COUNT(*) AS n FROM community_posts WHERE user_id = ? AND post_type = 'offer' AND community_id = ?", x.user, universe)!!.int("n")!!
            val limit = x.q("SELECT t.limits FROM seller_account_members m JOIN seller_accounts sa ON sa.id = m.seller_account_id JOIN subscription_tiers t ON t.id = sa.subscription_tier_id " +
                "WHERE m.user_id = ? AND t.universe_key = ? AND ${Rpc.PLAN_CURRENT}", x.user, universe)
                .maxOfOrNull { (it["limits"] as? JsonObject)?.int("offer_limit") ?: 0 } ?: 0
            buildJsonObject { put("used", used); put("limit", limit); put("remaining", maxOf(limit - used, 0)); put("can_post", used < limit) }
        },
    )

    /** One event on a product; a times_seen or phone_view event also counts in the product's lifetime totals. */
    private fun countEvent(x: Rpc.Ctx, id: String, type: String, metadata: String?) {
        x.exec("INSERT INTO product_metric_events(product_id, metric_type, metadata) VALUES (?, ?, ? FORMAT JSON)", id, type, metadata)
        when (type) {
            "phone_view" -> x.exec("UPDATE products SET phone_views = phone_views + 1 WHERE id = ?", id)
            "times_seen" -> x.exec("UPDATE products SET times_seen = times_seen + 1 WHERE id = ?", id)
        }
    }

    /** The caller's membership of a seller account; a 403 unless the role is one of [allowed] (any when none is named). */
    fun member(x: Rpc.Ctx, account: String, vararg allowed: String) {
        val r = x.one("SELECT role FROM seller_account_members WHERE seller_account_id = ? AND user_id = ?", account, x.user)?.str("role")
            ?: throw StubError(403, "You are not a member of this workspace", "42501")
        if (allowed.isNotEmpty() && r !in allowed) throw StubError(403, "Your role cannot do this", "42501")
    }

    /**
     * The last [periods] days, weeks (from Monday) or calendar months up to today, in the server's zone; a row
     * counts in the bucket its created_at falls in, rows outside the window are left out.
     */
    private class Window(val periods: Int, val unit: String) {
        val zone: ZoneId = ZoneId.systemDefault()
        val today: LocalDate = LocalDate.now(zone)
        val start: LocalDate = when (unit) {
            "week" -> today.with(DayOfWeek.MONDAY).minusWeeks(periods - 1L)
            "month" -> today.withDayOfMonth(1).minusMonths(periods - 1L)
            "day" -> today.minusDays(periods - 1L)
            else -> throw StubError(400, "p_unit must be day, week or month", "22023")
        }

        fun bucketStart(i: Int): LocalDate = when (unit) { "week" -> start.plusWeeks(i.toLong()); "month" -> start.plusMonths(i.toLong()); else -> start.plusDays(i.toLong()) }

        fun labels(): List<String> = (0 until periods).map { i ->
            bucketStart(i).format(DateTimeFormatter.ofPattern(when (unit) { "week" -> "d MMM"; "month" -> "MMM"; else -> "EEE" }, Locale.ENGLISH))
        }

        fun index(row: JsonObject): Int? {
            val d = OffsetDateTime.parse(row.str("created_at") ?: return null).atZoneSameInstant(zone).toLocalDate()
            val i = when (unit) {
                "week" -> ChronoUnit.WEEKS.between(start, d)
                "month" -> ChronoUnit.MONTHS.between(start, d.withDayOfMonth(1))
                else -> ChronoUnit.DAYS.between(start, d)
            }.toInt()
            return i.takeIf { !d.isBefore(start) && it in 0 until periods }
        }

        fun sums(rows: List<JsonObject>, value: (JsonObject) -> Double): DoubleArray {
            val out = DoubleArray(periods)
            for (r in rows) index(r)?.let { out[it] += value(r) }
            return out
        }

        fun series(rows: List<JsonObject>, value: (JsonObject) -> Double) = JsonArray(sums(rows, value).map { JsonPrimitive(it) })

        fun points(rows: List<JsonObject>, value: (JsonObject) -> Double): JsonArray {
            val l = labels()
            return JsonArray(sums(rows, value).mapIndexed { i, v -> buildJsonObject { put("day", bucketStart(i).toString()); put("label", l[i]); put("value", v) } })
        }
    }
}
