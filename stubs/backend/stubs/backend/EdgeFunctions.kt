// Stands in for the app's Supabase edge functions (/functions/v1/<name>): generate-upload-url and
// generate-verification-upload-url (upload URLs into this server's storage in place of Cloudflare R2),
// vectorize-product (a text embedding: hashed word counts, L2-normalised, 384 numbers),
// send-phone-change-otp / request-account-deletion (one-time codes kept in
// auth_otps, as the SMS or email would carry them) and delete-account (checks the code, removes the user).
// The order, payment and team functions are in Orders.kt, seller-update-order in Selling.kt, ai-chat in Games.kt,
// send-verification-otp (payout changes) in Payouts.kt, initiate-subscription-payment in Subscriptions.kt.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

object EdgeFunctions {
    const val EMBEDDING_SIZE = 384

    fun handle(call: Call, name: String): Any? {
        val body = call.json as? JsonObject ?: JsonObject(emptyMap())
        return when (name.trim('/')) {
            "generate-upload-url" -> uploadUrl(if (body.str("uploadContext") == "product") "product-images" else "product-media", body.str("uploadContext") ?: "uploads", body.str("fileName") ?: "file")
            "generate-verification-upload-url" -> uploadUrl("verification-pics", call.requireUser(), body.str("fileName") ?: "file")
            "vectorize-product" -> buildJsonObject { put("embedding", JsonArray(embed(body.str("input_text") ?: "").map { JsonPrimitive(it) })) }
            "send-phone-change-otp" -> { code(userEmail(call.requireUser()), "phone_change"); buildJsonObject { put("success", true) } }
            "request-account-deletion" -> {
                val email = userEmail(call.requireUser())
                code(email, "account_deletion")
                buildJsonObject { put("maskedEmail", email.take(1) + "***@" + email.substringAfter('@')) }
            }
            "delete-account" -> {
                val user = call.requireUser()
                val otp = body.str("otpCode") ?: throw StubError(400, "Incorrect code")
                val ok = StubBackend.update(
                    "UPDATE auth_otps SET used = TRUE WHERE LOWER(email) = LOWER(?) AND type = 'account_deletion' AND token = ? AND used = FALSE AND created_at > DATEADD('HOUR', -1, CURRENT_TIMESTAMP)",
                    userEmail(user), otp
                )
                if (ok == 0) throw StubError(400, "Incorrect or expired code")
                StubBackend.update("DELETE FROM auth_users WHERE id = ?", user)
                buildJsonObject { put("success", true) }
            }
            in Orders.edge -> StubBackend.tx { c -> Orders.edge[name.trim('/')]!!(Rpc.Ctx(c, call, body)) }
            in Games.edge -> StubBackend.tx { c -> Games.edge[name.trim('/')]!!(Rpc.Ctx(c, call, body)) }
            in Selling.edge -> StubBackend.tx { c -> Selling.edge[name.trim('/')]!!(Rpc.Ctx(c, call, body)) }
            in Payouts.edge -> StubBackend.tx { c -> Payouts.edge[name.trim('/')]!!(Rpc.Ctx(c, call, body)) }
            in Subscriptions.edge -> StubBackend.tx { c -> Subscriptions.edge[name.trim('/')]!!(Rpc.Ctx(c, call, body)) }
            else -> throw StubError(501, "edge function '$name' is not served by the stand-in backend")
        }
    }

    private fun userEmail(id: String): String =
        StubBackend.query("SELECT email FROM auth_users WHERE id = ?", id).firstOrNull()?.str("email") ?: throw StubError(404, "User not found")

    private fun code(email: String, type: String) {
        val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        StubBackend.update("INSERT INTO auth_otps(email, type, token) VALUES (?, ?, ?)", email, type, code)
        println("StubBackend: $type code for $email is $code")
    }

    private fun uploadUrl(bucket: String, folder: String, fileName: String) = buildJsonObject {
        val key = "$folder/${UUID.randomUUID()}-${fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        put("presignedUrl", "${StubBackend.baseUrl}/storage/v1/object/$bucket/$key")
        put("publicUrl", Storage.publicUrl(bucket, key))
        put("objectKey", key)
    }

    /** Hashed bag of words: each lower-cased word adds 1 to slot hash(word) mod 384; the vector is L2-normalised. */
    fun embed(text: String): List<Double> {
        val v = DoubleArray(EMBEDDING_SIZE)
        Regex("[\\p{L}\\p{N}]+").findAll(text.lowercase()).forEach { v[Math.floorMod(it.value.hashCode(), EMBEDDING_SIZE)] += 1.0 }
        val norm = Math.sqrt(v.sumOf { it * it })
        return v.map { if (norm == 0.0) 0.0 else it / norm }
    }

    /** Cosine similarity of two embeddings (both normalised: their dot product). */
    fun similarity(a: List<Double>, b: List<Double>): Double = a.indices.sumOf { i -> a[i] * (b.getOrNull(i) ?: 0.0) }
}
