// Stands in for the subscription side of the Supabase project (upgrade to seller): the subscription tiers and
// the caller's subscription orders. Rpc functions: get_active_subscription_tiers, create_subscription_order
// (a pending order at the tier's price for the chosen duration), get_subscription_order_status. Edge function:
// initiate-subscription-payment (an M-Pesa STK push recorded on the order: nothing pays it by itself; a test
// settles it with StubBackend.settleSubscription, which activates the plan: the user becomes a seller with a
// workspace of their own, and is sent a notification that opens the subscription's success screen).
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal object Subscriptions {
    /** Months a duration key buys. */
    private val months = mapOf("monthly" to 1L, "quarterly" to 3L, "semi_annual" to 6L, "annual" to 12L)

    val edge: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "initiate-subscription-payment" to { x: Rpc.Ctx ->
            val id = x.need("subscriptionOrderId")
            val phone = x.need("phoneNumber")
            if (!Regex("^254[0-9]{9}$").matches(phone)) throw StubError(400, "Invalid phone number")
            val o = x.one("SELECT status FROM subscription_orders WHERE id = ? AND user_id = ?", id, x.user) ?: throw StubError(404, "Subscription order not found")
            if (o.str("status") != "pending_payment") throw StubError(400, "This order is ${o.str("status")}")
            x.exec("UPDATE subscription_orders SET phone = ?, stk_sent_at = CURRENT_TIMESTAMP WHERE id = ?", phone, id)
            buildJsonObject { put("success", true); put("message", "STK push sent") }
        },
    )

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "get_active_subscription_tiers" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT id, tier_key, tier_name, is_active, prices, limits, features, universe_key, tier_rank FROM subscription_tiers WHERE is_active = TRUE ORDER BY universe_key, tier_rank"))
        },
        "create_subscription_order" to { x: Rpc.Ctx ->
            val tier = x.one("SELECT id, prices FROM subscription_tiers WHERE id = ? AND is_active = TRUE", x.a.long("p_tier_id") ?: x.need("p_tier_id"))
                ?: throw StubError(404, "Tier not found", "P0002")
            val key = x.need("p_duration_key")
            val price = (tier["prices"] as JsonObject).dbl(key) ?: throw StubError(400, "The tier has no $key price", "22023")
            val id = java.util.UUID.randomUUID().toString()
            x.exec("INSERT INTO subscription_orders(id, user_id, tier_id, duration_key, amount) VALUES (?, ?, ?, ?, ?)", id, x.user, tier.long("id"), key, price)
            buildJsonObject { put("subscription_order_id", id) }
        },
        "get_subscription_order_status" to { x: Rpc.Ctx ->
            JsonPrimitive(x.one("SELECT status FROM subscription_orders WHERE id = ? AND user_id = ?", x.need("p_order_id"), x.user)?.str("status")
                ?: throw StubError(404, "Subscription order not found", "P0002"))
        },
    )

    /**
     * The M-Pesa confirmation of a subscription order whose push was sent: [paid] = true marks it paid and
     * activates the plan (seller flag, a workspace the user owns with the tier and its expiry, a notification
     * that opens the success screen); false fails it.
     */
    fun settle(x: Rpc.Ctx, orderId: String, paid: Boolean) {
        val o = x.one("SELECT o.user_id, o.duration_key, o.tier_id, o.stk_sent_at, o.status, t.universe_key FROM subscription_orders o JOIN subscription_tiers t ON t.id = o.tier_id WHERE o.id = ?", orderId)
            ?: throw IllegalStateException("no subscription order $orderId")
        check(o.str("status") == "pending_payment" && o.str("stk_sent_at") != null) { "subscription order $orderId has no pending payment" }
        if (!paid) { x.exec("UPDATE subscription_orders SET status = 'failed' WHERE id = ?", orderId); return }
        val user = o.str("user_id")!!
        x.exec("UPDATE subscription_orders SET status = 'paid', paid_at = CURRENT_TIMESTAMP WHERE id = ?", orderId)
        x.exec("MERGE INTO profiles(id, is_seller) KEY(id) VALUES (?, TRUE)", user)
        val account = x.one("SELECT a.id FROM seller_accounts a WHERE a.owner_id = ? AND a.universe_key = ? ORDER BY a.created_at LIMIT 1", user, o.str("universe_key"))?.str("id")
            ?: java.util.UUID.randomUUID().toString().also { id ->
                val name = x.one("SELECT COALESCE(p.full_name, u.email) AS n FROM auth_users u LEFT JOIN profiles p ON p.id = u.id WHERE u.id = ?", user)!!.str("n")
                x.exec("INSERT INTO seller_accounts(id, owner_id, business_name, universe_key) VALUES (?, ?, ?, ?)", id, user, name, o.str("universe_key"))
                x.exec("INSERT INTO seller_account_members(seller_account_id, user_id, role) VALUES (?, ?, 'owner')", id, user)
            }
        x.exec("UPDATE seller_accounts SET subscription_tier_id = ?, subscription_expires_at = DATEADD('MONTH', ?, CURRENT_TIMESTAMP) WHERE id = ?", o.long("tier_id"), months[o.str("duration_key")] ?: 1L, account)
        RpcMore.notify(x, user, "Subscription activated", "Your seller plan is active. Welcome aboard!", "UPDATES",
            buildJsonObject { put("screen", "SellerDashboard"); put("event", "subscription_activated"); put("seller_account_id", account) })
    }
}
