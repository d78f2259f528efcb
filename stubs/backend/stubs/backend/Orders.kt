// Orders, checkout and seller workspaces of the stand-in. Edge functions: create-order (prices, stock and
// delivery fee from the tables), initiate-payment / initiate-yoco-payment (an M-Pesa STK push recorded as a
// pending payment attempt: nothing pays it by itself; a test settles it with StubBackend.settlePayment),
// send-delivery-notification, send-team-invite. Rpc functions: get_buyer_order_history, get_seller_orders,
// seller_marks_as_out_for_delivery, confirm_order_delivery (buyer), seller_confirms_delivery_with_otp (seller, with the
// delivery code), seller_flags_order_issue, link_review_to_order, invite_team_member, accept_team_invitation,
// update_my_seller_profile_details, update_my_seller_cover_photo, get_my_workspaces, remove_team_member, find_nearby_technicians (seller
// accounts of a universe and specialization in a county, the caller's area first), get_delivery_fee (the platform delivery's rate
// between two areas).
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.util.UUID

internal object Orders {
    private val random = SecureRandom()
    private fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }

    val edge: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "create-order" to ::createOrder,
        "initiate-payment" to { x: Rpc.Ctx -> val id = stkPush(x); buildJsonObject { put("success", true); put("checkoutRequestId", id); put("message", "STK push sent") } },
        "initiate-yoco-payment" to { x: Rpc.Ctx -> val id = stkPush(x); buildJsonObject { put("success", true); put("yocoId", id) } },
        "send-delivery-notification" to { x: Rpc.Ctx ->
            val o = x.one("SELECT o.id, o.buyer_id, o.delivery_otp, u.email FROM orders o JOIN auth_users u ON u.id = o.buyer_id WHERE o.id = ?", x.need("orderId"))
                ?: throw StubError(404, "Order not found")
            sellerSide(x, o.str("id")!!)
            if (o.str("delivery_otp") != x.arg("deliveryOtp") || !o.str("email").equals(x.arg("buyerEmail"), true)) throw StubError(400, "Delivery details do not match the order")
            RpcMore.notify(x, o.str("buyer_id")!!, "Your order is on its way", "Give the courier your delivery code when ${x.arg("productName") ?: "your order"} arrives.", "ORDERS",
                buildJsonObject { put("screen", "MyOrders"); put("order_id", o.str("id")) })
            buildJsonObject { put("success", true) }
        },
        "send-team-invite" to { x: Rpc.Ctx ->
            val inv = x.one("SELECT i.id, i.seller_account_id, i.email, i.status FROM team_invitations i WHERE i.id = ?", x.a.long("invitation_id") ?: x.need("invitation_id"))
                ?: throw StubError(404, "Invitation not found")
            role(x, inv.str("seller_account_id")!!, "owner", "admin")
            if (inv.str("status") != "pending") throw StubError(400, "Invitation is no longer pending")
            x.exec("UPDATE team_invitations SET email_sent_at = CURRENT_TIMESTAMP WHERE id = ?", inv.long("id"))
            x.one("SELECT id FROM auth_users WHERE LOWER(email) = LOWER(?)", inv.str("email"))?.str("id")?.let {
                RpcMore.notify(x, it, "Team invitation", "You were invited to join a seller workspace.", "UPDATES", buildJsonObject { put("invitation_id", inv.long("id")) })
            }
            buildJsonObject { put("success", true) }
        },
    )

    /** The platform delivery's fee between two areas, either way round: null when the pair is not served. */
    private fun rate(x: Rpc.Ctx, from: String?, to: String?): Double? =
        x.q("SELECT fee FROM delivery_rates WHERE (origin_area_name = ? AND destination_area_name = ?) OR (origin_area_name = ? AND destination_area_name = ?)", from, to, to, from)
            .firstNotNullOfOrNull { it.dbl("fee") }

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "get_delivery_fee" to { x: Rpc.Ctx -> JsonArray(listOfNotNull(rate(x, x.arg("origin_area_name"), x.arg("destination_area_name"))).map { JsonPrimitive(it) }) },
        "get_buyer_order_history" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT id FROM orders WHERE buyer_id = ? ORDER BY created_at DESC", x.user).map { r ->
                val o = x.one("SELECT * FROM orders WHERE id = ?", r.str("id"))!!
                val items = x.q("SELECT product_id, product_name, product_image_url, quantity FROM order_items WHERE order_id = ? ORDER BY product_name", o.str("id"))
                val first = items.firstOrNull()
                buildJsonObject {
                    put("orderId", o.str("id")); put("orderDate", o.str("created_at")); put("orderStatus", o.str("status"))
                    put("totalAmount", o.dbl("total_amount")); put("productName", first?.str("product_name") ?: ""); put("productId", first?.str("product_id"))
                    put("productImageUrl", first?.str("product_image_url")); put("quantity", items.sumOf { it.int("quantity")!! })
                    put("trackingEvents", JsonArray(x.q("SELECT status, description, created_at AS \"eventTimestamp\" FROM order_events WHERE order_id = ? ORDER BY created_at, id", o.str("id"))))
                    put("pickupCode", if (o.str("payment_status") == "paid") o.str("pickup_code") else null)
                    put("deliveryOtp", if (o.str("status") == "out_for_delivery") o.str("delivery_otp") else null)
                }
            })
        },
        "get_seller_orders" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            role(x, account)
            JsonArray(x.q(
                "SELECT o.*, pr.full_name, pr.phone FROM orders o LEFT JOIN profiles pr ON pr.id = o.buyer_id WHERE o.seller_account_id = ? AND o.payment_status = 'paid' ORDER BY o.created_at DESC", account
            ).map { o ->
                val items = x.q("SELECT product_name, quantity FROM order_items WHERE order_id = ? ORDER BY product_name", o.str("id"))
                val addr = o["shipping_address"] as? JsonObject
                buildJsonObject {
                    put("orderId", o.str("id")); put("orderDate", o.str("created_at")); put("orderStatus", o.str("status")); put("totalAmount", o.dbl("total_amount"))
                    put("productName", items.firstOrNull()?.str("product_name") ?: ""); put("quantity", items.sumOf { it.long("quantity")!! })
                    put("buyerName", o.str("full_name")); put("buyerPhoneNumber", o.str("phone"))
                    put("deliveryAddress", addr?.let { a -> listOf("building", "street", "area", "county").mapNotNull { a.str(it) }.joinToString(", ") })
                    put("pickupCode", o.str("pickup_code")); put("deliveryProviderKey", o.str("delivery_provider_key"))
                }
            })
        },
        "seller_marks_as_out_for_delivery" to { x: Rpc.Ctx ->
            val id = x.need("p_order_id")
            val o = sellerSide(x, id)
            if (o.str("status") !in setOf("paid", "preparing", "awaiting_pickup")) throw StubError(400, "Order cannot be sent out from status ${o.str("status")}", "P0001")
            val otp = digits(6)
            x.exec("UPDATE orders SET status = 'out_for_delivery', delivery_otp = ? WHERE id = ?", otp, id)
            event(x, id, "out_for_delivery", "The seller sent your order out for delivery")
            buildJsonObject {
                put("buyerEmail", x.one("SELECT email FROM auth_users WHERE id = ?", o.str("buyer_id"))?.str("email") ?: "")
                put("deliveryOtp", otp)
                put("productName", x.one("SELECT product_name FROM order_items WHERE order_id = ? ORDER BY product_name LIMIT 1", id)?.str("product_name") ?: "")
                put("orderId", id)
            }
        },
        "confirm_order_delivery" to { x: Rpc.Ctx ->
            val id = x.need("p_order_id")
            val o = x.one("SELECT status FROM orders WHERE id = ? AND buyer_id = ?", id, x.user) ?: throw StubError(404, "Order not found", "P0002")
            if (o.str("status") !in setOf("out_for_delivery", "awaiting_pickup")) throw StubError(400, "Order is not awaiting delivery", "P0001")
            delivered(x, id)
            JsonNull
        },
        "seller_confirms_delivery_with_otp" to { x: Rpc.Ctx ->
            val id = x.need("p_order_id")
            val o = sellerSide(x, id)
            if (o.str("status") != "out_for_delivery") throw StubError(400, "Order is not out for delivery", "P0001")
            if (o.str("delivery_otp") != x.need("p_delivery_otp")) throw StubError(400, "Invalid delivery code", "P0001")
            delivered(x, id)
            JsonNull
        },
        "seller_flags_order_issue" to { x: Rpc.Ctx ->
            val id = x.need("p_order_id")
            sellerSide(x, id)
            x.exec("UPDATE orders SET issue_status = ?, issue_reason = ? WHERE id = ?", x.need("p_issue_status"), x.arg("p_reason"), id)
            event(x, id, x.need("p_issue_status"), x.arg("p_reason"))
            JsonNull
        },
        "link_review_to_order" to { x: Rpc.Ctx ->
            val review = x.one("SELECT r.id, r.product_id FROM product_reviews r WHERE r.id = ? AND r.reviewer_id = ?", x.need("p_review_id"), x.user)
                ?: throw StubError(404, "Review not found", "P0002")
            x.one("SELECT 1 AS ok FROM orders o JOIN order_items i ON i.order_id = o.id WHERE o.id = ? AND o.buyer_id = ? AND i.product_id = ?", x.need("p_order_id"), x.user, review.str("product_id"))
                ?: throw StubError(400, "The order does not hold the reviewed product", "P0001")
            x.exec("UPDATE orders SET review_id = ? WHERE id = ?", review.str("id"), x.need("p_order_id"))
            x.exec("UPDATE product_reviews SET is_verified_purchase = TRUE WHERE id = ?", review.str("id"))
            JsonNull
        },
        "invite_team_member" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            role(x, account, "owner", "admin")
            val email = x.need("p_email").trim()
            if (!email.contains('@')) throw StubError(400, "Invalid email address", "P0001")
            if (x.one("SELECT 1 AS ok FROM seller_account_members m JOIN auth_users u ON u.id = m.user_id WHERE m.seller_account_id = ? AND LOWER(u.email) = LOWER(?)", account, email) != null)
                throw StubError(400, "This user is already a team member", "P0001")
            x.exec("INSERT INTO team_invitations(seller_account_id, email, role, invited_by) VALUES (?, ?, ?, ?)", account, email, x.need("p_role"), x.user)
            JsonPrimitive(x.one("SELECT MAX(id) AS id FROM team_invitations WHERE seller_account_id = ? AND email = ?", account, email)!!.long("id"))
        },
        // An invite link's token (team_invitations.token): the signed-in user the invitation was sent to joins
        // the workspace in the invited role; the invitation is then used up.
        "accept_team_invitation" to { x: Rpc.Ctx ->
            val inv = x.one("SELECT i.id, i.seller_account_id, i.email, i.role FROM team_invitations i WHERE i.token = ? AND i.status = 'pending'", x.need("p_token"))
                ?: throw StubError(400, "Invitation not found or no longer valid", "P0001")
            val me = x.one("SELECT email FROM auth_users WHERE id = ?", x.user)!!.str("email")
            if (!me.equals(inv.str("email"), true)) throw StubError(403, "This invitation was sent to another email address", "42501")
            if (x.one("SELECT 1 AS ok FROM seller_account_members WHERE seller_account_id = ? AND user_id = ?", inv.str("seller_account_id"), x.user) == null)
                x.exec("INSERT INTO seller_account_members(seller_account_id, user_id, role) VALUES (?, ?, ?)", inv.str("seller_account_id"), x.user, inv.str("role"))
            x.exec("UPDATE team_invitations SET status = 'accepted' WHERE id = ?", inv.long("id"))
            JsonNull
        },
        "update_my_seller_profile_details" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            role(x, account, "owner", "admin")
            // As with other missing arguments in these stubs, PGRST202 comes with status 400 here,
            // while PostgREST gives that code with status 404 when no function matches the
            // arguments sent.
            val d = x.a["p_profile_data"] as? JsonObject ?: throw StubError(400, "argument p_profile_data is required", "PGRST202")
            x.exec("UPDATE seller_accounts SET business_name = COALESCE(?, business_name), business_bio = COALESCE(?, business_bio) WHERE id = ?", d.str("business_name"), d.str("business_bio"), account)
            JsonNull
        },
        "update_my_seller_cover_photo" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            role(x, account, "owner", "admin")
            x.exec("UPDATE seller_accounts SET cover_photo_url = ? WHERE id = ?", x.need("p_cover_photo_url"), account)
            JsonNull
        },
        "get_my_workspaces" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT a.id AS \"sellerAccountId\", a.business_name AS \"businessName\", a.cover_photo_url AS \"coverPhotoUrl\", m.role AS \"userRole\" " +
                "FROM seller_account_members m JOIN seller_accounts a ON a.id = m.seller_account_id WHERE m.user_id = ? ORDER BY a.created_at", x.user))
        },
        "find_nearby_technicians" to { x: Rpc.Ctx ->
            val area = x.arg("p_area")?.takeIf { it.isNotBlank() }
            JsonArray(x.q(
                "SELECT a.owner_id AS id, a.id AS \"sellerAccountId\", COALESCE(pr.full_name, a.business_name) AS name, pr.avatar_url AS \"avatarUrl\", a.business_name AS \"businessName\", " +
                    "a.business_bio AS bio, a.county, a.area, EXISTS (SELECT 1 FROM kyc_submissions k WHERE k.user_id = a.owner_id AND k.status = 'approved') AS \"isVerified\", " +
                    "CASE WHEN CAST(? AS VARCHAR) IS NOT NULL AND LOWER(a.area) = LOWER(?) THEN 1 ELSE 2 END AS location_rank " +
                    "FROM seller_accounts a LEFT JOIN profiles pr ON pr.id = a.owner_id WHERE a.universe_key = ? AND a.specialization_key = ? AND LOWER(a.county) = LOWER(?) " +
                    "ORDER BY location_rank, \"isVerified\" DESC, a.business_name LIMIT ? OFFSET ?",
                area, area, x.need("p_universe_key"), x.need("p_specialization_key"), x.need("p_county"), x.a.int("p_limit") ?: 20, x.a.int("p_offset") ?: 0
            ))
        },
        "remove_team_member" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            role(x, account, "owner")
            val who = x.need("p_user_to_remove_id")
            if (x.one("SELECT owner_id FROM seller_accounts WHERE id = ?", account)?.str("owner_id") == who) throw StubError(400, "The owner cannot be removed", "P0001")
            if (x.exec("DELETE FROM seller_account_members WHERE seller_account_id = ? AND user_id = ?", account, who) == 0) throw StubError(404, "Team member not found", "P0002")
            JsonNull
        },
    )

    /** The caller's role in the seller account; a 403 unless it is one of [allowed] (any role when none is named). */
    private fun role(x: Rpc.Ctx, account: String, vararg allowed: String): String {
        val r = x.one("SELECT role FROM seller_account_members WHERE seller_account_id = ? AND user_id = ?", account, x.user)?.str("role")
            ?: throw StubError(403, "You are not a member of this workspace", "42501")
        if (allowed.isNotEmpty() && r !in allowed) throw StubError(403, "Your role cannot do this", "42501")
        return r
    }

    /** The order row when the caller sells it (its seller, or a member of its seller account). */
    private fun sellerSide(x: Rpc.Ctx, id: String): JsonObject =
        x.one("SELECT o.* FROM orders o WHERE o.id = ? AND (o.seller_id = ? OR EXISTS (SELECT 1 FROM seller_account_members m WHERE m.seller_account_id = o.seller_account_id AND m.user_id = ?))", id, x.user, x.user)
            ?: throw StubError(404, "Order not found", "P0002")

    private fun event(x: Rpc.Ctx, id: String, status: String, description: String?, change: String = "UPDATE") {
        x.exec("INSERT INTO order_events(order_id, status, description) VALUES (?, ?, ?)", id, status, description)
        x.one("SELECT * FROM orders WHERE id = ?", id)?.let { Realtime.changed("orders", change, it) }
    }

    private fun delivered(x: Rpc.Ctx, id: String) {
        x.exec("UPDATE orders SET status = 'delivered' WHERE id = ?", id)
        event(x, id, "delivered", "Order delivered")
    }

    private fun createOrder(x: Rpc.Ctx): JsonElement {
        val me = x.user
        val items = (x.a["items"] as? JsonArray)?.map { it as JsonObject }?.takeIf { it.isNotEmpty() } ?: throw StubError(400, "Your order has no items")
        val lines = items.map { it ->
            val pid = it.str("productId") ?: it.str("product_id") ?: throw StubError(400, "An item has no product")
            val qty = it.int("quantity") ?: 1
            val p = x.one("SELECT * FROM products WHERE id = ?", pid) ?: throw StubError(400, "Product is no longer available.")
            if (p.str("status") != "active" || p.bool("is_published") != true || p["deleted_at"] !is JsonNull) throw StubError(400, "Product is no longer available.")
            if (p.str("seller_id") == me) throw StubError(400, "You cannot purchase your own product.")
            val stock = p.int("available_quantity") ?: 0
            if (stock <= 0) throw StubError(400, "Product is out of stock.")
            if (qty < 1 || qty > stock) throw StubError(400, "Insufficient stock available.")
            Triple(p, qty, p.dbl("price") ?: 0.0)
        }
        val seller = lines.map { it.first.str("seller_id")!! }.distinct().singleOrNull() ?: throw StubError(400, "All items of an order must come from one seller")
        x.arg("sellerId")?.let { if (it != seller) throw StubError(400, "The items do not belong to this seller") }
        val key = x.arg("deliveryProviderKey") ?: "pickup_point"
        for ((p) in lines) {
            val keys = (p["available_delivery_provider_keys"] as? JsonArray)?.map { it.jsonPrimitive.content } ?: listOf("pickup_point")
            if (key !in keys) throw StubError(400, "This delivery option is not offered for ${p.str("title")}")
        }
        val provider = x.one("SELECT base_fee FROM delivery_providers WHERE provider_key = ? AND is_active = TRUE", key) ?: throw StubError(400, "Unknown delivery option")
        val fee = when (key) {
            "seller_delivery" -> lines.maxOf { it.first.dbl("seller_delivery_fee") ?: provider.dbl("base_fee")!! }
            // The platform's riders charge the rate between the product's area and the address's (get_delivery_fee).
            "zalrotor_delivery" -> rate(x, lines.first().first.str("area"), (x.a["shippingAddress"] as? JsonObject)?.str("area"))
                ?: throw StubError(400, "Delivery to this area is not supported.")
            else -> provider.dbl("base_fee")!!
        }
        val total = lines.sumOf { it.second * it.third } + fee
        val id = UUID.randomUUID().toString()
        x.exec(
            "INSERT INTO orders(id, buyer_id, seller_id, seller_account_id, payment_method, payment_intent, delivery_provider_key, delivery_fee, total_amount, currency, shipping_address, pickup_code) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? FORMAT JSON, ?)",
            id, me, seller, lines.first().first.str("seller_account_id"), x.arg("paymentMethod") ?: "mpesa", x.arg("paymentIntent") ?: "FULL_PAYMENT", key, fee, total,
            x.arg("currency") ?: "KES", (x.a["shippingAddress"] as? JsonObject)?.toString(), digits(6)
        )
        for ((p, qty, price) in lines) {
            x.exec("INSERT INTO order_items(order_id, product_id, quantity, unit_price, product_name, product_image_url) VALUES (?, ?, ?, ?, ?, ?)",
                id, p.str("id"), qty, price, p.str("title"), p.str("profileImageUrl"))
        }
        event(x, id, "pending_payment", "Order placed, waiting for payment", "INSERT")
        return buildJsonObject { put("order_id", id) }
    }

    /** Records an STK push for the caller's unpaid order; returns the attempt's id. */
    private fun stkPush(x: Rpc.Ctx): String {
        val o = x.one("SELECT id, total_amount, payment_status FROM orders WHERE id = ? AND buyer_id = ?", x.need("orderId"), x.user) ?: throw StubError(404, "Order not found")
        if (o.str("payment_status") == "paid") throw StubError(400, "This order is already paid")
        val phone = x.need("phoneNumber")
        if (!Regex("^254[0-9]{9}$").matches(phone)) throw StubError(400, "Invalid phone number format.")
        val id = UUID.randomUUID().toString()
        x.exec("INSERT INTO payment_attempts(id, order_id, phone, payment_intent, amount) VALUES (?, ?, ?, ?, ?)", id, o.str("id"), phone, x.arg("paymentIntent"), o.dbl("total_amount"))
        return id
    }

    /** The payment provider's answer for the order's latest pending attempt: paid (stock taken, parties told) or failed. */
    fun settle(x: Rpc.Ctx, orderId: String, paid: Boolean) {
        val attempt = x.one("SELECT id FROM payment_attempts WHERE order_id = ? AND status = 'pending' ORDER BY created_at DESC LIMIT 1", orderId)
            ?: throw IllegalStateException("order $orderId has no pending payment attempt")
        x.exec("UPDATE payment_attempts SET status = ? WHERE id = ?", if (paid) "paid" else "failed", attempt.str("id"))
        if (!paid) { event(x, orderId, "payment_failed", "The M-Pesa payment did not go through"); return }
        val o = x.one("SELECT buyer_id, seller_id, seller_account_id FROM orders WHERE id = ?", orderId)!!
        x.exec("UPDATE orders SET payment_status = 'paid', status = 'paid' WHERE id = ?", orderId)
        for (i in x.q("SELECT product_id, quantity FROM order_items WHERE order_id = ?", orderId)) {
            x.exec("UPDATE products SET available_quantity = available_quantity - ?, orders_count = orders_count + 1 WHERE id = ?", i.int("quantity"), i.str("product_id"))
        }
        event(x, orderId, "paid", "Payment received")
        // "screen" names the app's page for a tap on the notification (NotificationViewModel reads it).
        RpcMore.notify(x, o.str("seller_id")!!, "New order", "You have a new paid order.", "ORDERS",
            buildJsonObject { put("screen", "SellerOrderManagement"); put("order_id", orderId); put("seller_account_id", o.str("seller_account_id")) })
        RpcMore.notify(x, o.str("buyer_id")!!, "Payment received", "Your payment was received and the seller was told.", "ORDERS",
            buildJsonObject { put("screen", "MyOrders"); put("order_id", orderId) })
    }
}
