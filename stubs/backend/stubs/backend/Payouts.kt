// Stands in for the seller payout side of the Supabase project: a seller account's payout methods (M-Pesa or
// bank account), its wallet (a ledger of transactions; a sale counts as pending until it clears) and payout
// requests, and the one-time codes that confirm a change to the payout methods. Edge function:
// send-verification-otp (a six-digit code for the caller and seller account, kept in payout_otps with the
// action it confirms, as the email would carry it). Rpc functions: get_my_payout_methods, get_my_wallet_details,
// check_for_pending_otp (the action of the caller's latest unused code, or null), add_payout_method,
// set_primary_payout_method, delete_payout_method (each uses up a matching code under ten minutes old),
// request_payout (at most the available balance). Only owners and admins of the account may see or change it.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.SecureRandom

internal object Payouts {
    private val random = SecureRandom()

    val edge: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "send-verification-otp" to { x: Rpc.Ctx ->
            val account = x.need("sellerAccountId")
            manager(x, account)
            val action = x.a["actionContext"] as? JsonObject ?: throw StubError(400, "actionContext is required")
            val code = (100000 + random.nextInt(900000)).toString()
            x.exec("INSERT INTO payout_otps(seller_account_id, user_id, code, action) VALUES (?, ?, ?, ?)", account, x.user, code, action.toString())
            println("StubBackend: payout code for $account is $code")
            buildJsonObject { put("success", true) }
        },
    )

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "get_my_payout_methods" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            manager(x, account)
            JsonArray(x.q(
                "SELECT id, seller_account_id AS \"sellerId\", method_type AS \"methodType\", mpesa_phone_number AS \"mpesaPhoneNumber\", bank_name AS \"bankName\", " +
                    "account_number AS \"accountNumber\", account_holder_name AS \"accountHolderName\", branch_code AS \"branchCode\", is_primary AS \"isPrimary\", created_at AS \"createdAt\" " +
                    "FROM payout_methods WHERE seller_account_id = ? ORDER BY is_primary DESC, created_at, id", account
            ))
        },
        "get_my_wallet_details" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            manager(x, account)
            val sums = x.one(
                "SELECT COALESCE(SUM(amount), 0) AS balance, COALESCE(SUM(CASE WHEN cleared THEN 0 ELSE amount END), 0) AS pending FROM wallet_transactions WHERE seller_account_id = ?", account
            )!!
            val requested = x.one("SELECT SUM(amount) AS s FROM payout_requests WHERE seller_account_id = ? AND status = 'pending'", account)?.dbl("s")
            val balance = sums.dbl("balance")!!
            val pending = sums.dbl("pending")!!
            buildJsonObject {
                put("balance", balance)
                put("available_balance", balance - pending - (requested ?: 0.0))
                put("pending_balance", pending)
                put("pending_payout_request", requested)
                put("transactions", JsonArray(x.q(
                    "SELECT id, amount, type, created_at, reference_order_id, gross_amount, platform_commission, mpesa_fee FROM wallet_transactions WHERE seller_account_id = ? AND cleared ORDER BY created_at DESC, id DESC", account
                )))
            }
        },
        "check_for_pending_otp" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            x.one("SELECT action FROM payout_otps WHERE seller_account_id = ? AND user_id = ? AND used = FALSE AND created_at > DATEADD('MINUTE', -10, CURRENT_TIMESTAMP) ORDER BY created_at DESC, id DESC LIMIT 1", account, x.user)
                ?.str("action")?.let { Json.parseToJsonElement(it) } ?: JsonNull
        },
        "add_payout_method" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            manager(x, account)
            val type = x.need("p_method_type")
            val phone = x.arg("p_mpesa_phone_number")
            val number = x.arg("p_account_number")
            when (type) {
                "mpesa" -> if (phone.isNullOrBlank()) throw StubError(400, "An M-Pesa number is required", "22023")
                "bank_account" -> if (x.arg("p_bank_name").isNullOrBlank() || x.arg("p_account_holder_name").isNullOrBlank() || number.isNullOrBlank()) throw StubError(400, "Bank name, account holder and account number are required", "22023")
                else -> throw StubError(400, "Unknown payout method type $type", "22023")
            }
            val taken = x.one(
                "SELECT id FROM payout_methods WHERE seller_account_id = ? AND method_type = ? AND COALESCE(mpesa_phone_number, '') = COALESCE(?, '') AND COALESCE(account_number, '') = COALESCE(?, '')",
                account, type, phone, number
            )
            if (taken != null) throw StubError(409, "This payout method is already registered.", "23505")
            useCode(x, account, x.need("p_otp_code"))
            val primary = x.a.bool("p_is_primary") == true || x.one("SELECT COUNT(*) AS n FROM payout_methods WHERE seller_account_id = ?", account)!!.int("n") == 0
            if (primary) x.exec("UPDATE payout_methods SET is_primary = FALSE WHERE seller_account_id = ?", account)
            x.exec(
                "INSERT INTO payout_methods(seller_account_id, method_type, mpesa_phone_number, bank_name, account_number, account_holder_name, branch_code, is_primary) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                account, type, phone, x.arg("p_bank_name"), number, x.arg("p_account_holder_name"), x.arg("p_branch_code"), primary
            )
            JsonNull
        },
        "set_primary_payout_method" to { x: Rpc.Ctx ->
            val account = methodAccount(x)
            useCode(x, account, x.need("pOtpCode"))
            x.exec("UPDATE payout_methods SET is_primary = (id = ?) WHERE seller_account_id = ?", x.need("pMethodId"), account)
            JsonNull
        },
        "delete_payout_method" to { x: Rpc.Ctx ->
            val account = methodAccount(x)
            useCode(x, account, x.need("pOtpCode"))
            val wasPrimary = x.one("SELECT is_primary FROM payout_methods WHERE id = ?", x.need("pMethodId"))!!.bool("is_primary") == true
            x.exec("DELETE FROM payout_methods WHERE id = ?", x.need("pMethodId"))
            // The oldest method left takes over as primary.
            if (wasPrimary) x.exec("UPDATE payout_methods SET is_primary = TRUE WHERE id = (SELECT id FROM payout_methods WHERE seller_account_id = ? ORDER BY created_at, id LIMIT 1)", account)
            JsonNull
        },
        "request_payout" to { x: Rpc.Ctx ->
            val account = x.need("p_seller_account_id")
            manager(x, account)
            val amount = x.a.dbl("p_amount") ?: throw StubError(400, "argument p_amount is required", "PGRST202")
            if (x.one("SELECT id FROM payout_methods WHERE seller_account_id = ?", account) == null) throw StubError(400, "Add a payout method first", "P0001")
            val sums = x.one("SELECT COALESCE(SUM(amount), 0) AS balance, COALESCE(SUM(CASE WHEN cleared THEN 0 ELSE amount END), 0) AS pending FROM wallet_transactions WHERE seller_account_id = ?", account)!!
            val requested = x.one("SELECT COALESCE(SUM(amount), 0) AS s FROM payout_requests WHERE seller_account_id = ? AND status = 'pending'", account)!!.dbl("s")!!
            val available = sums.dbl("balance")!! - sums.dbl("pending")!! - requested
            if (amount <= 0 || amount > available) throw StubError(400, "The amount exceeds your available balance", "P0001")
            x.exec("INSERT INTO payout_requests(seller_account_id, requested_by, amount) VALUES (?, ?, ?)", account, x.user, amount)
            JsonNull
        },
    )

    /** A 403 unless the caller is an owner or admin of the seller account. */
    private fun manager(x: Rpc.Ctx, account: String) {
        val role = x.one("SELECT role FROM seller_account_members WHERE seller_account_id = ? AND user_id = ?", account, x.user)?.str("role")
        if (role !in setOf("owner", "admin")) throw StubError(403, "Permission denied: only the account's owner or an admin manages payouts", "42501")
    }

    /** The seller account of the method named by pMethodId, once the caller may manage it. */
    private fun methodAccount(x: Rpc.Ctx): String {
        val account = x.one("SELECT seller_account_id FROM payout_methods WHERE id = ?", x.need("pMethodId"))?.str("seller_account_id")
            ?: throw StubError(404, "Payout method not found", "P0002")
        manager(x, account)
        return account
    }

    /** Uses up the caller's unused code for the account if it matches and is under ten minutes old. */
    private fun useCode(x: Rpc.Ctx, account: String, code: String) {
        val n = x.exec(
            "UPDATE payout_otps SET used = TRUE WHERE seller_account_id = ? AND user_id = ? AND code = ? AND used = FALSE AND created_at > DATEADD('MINUTE', -10, CURRENT_TIMESTAMP)",
            account, x.user, code
        )
        if (n == 0) throw StubError(400, "Invalid or expired OTP", "P0001")
    }
}
