// Stands in for Supabase Auth (GoTrue, /auth/v1): sign-up, the password / refresh_token / pkce token
// grants, GET and PUT /user, /logout, /recover, /verify (POST with an email OTP, GET with a link token),
// /otp and /resend. Users live in the auth_users table with PBKDF2-hashed passwords; access tokens are
// JWTs signed with HMAC-SHA256 (StubBackend.JWT_SECRET). One-time codes that an email would carry are
// kept in auth_otps (StubBackend.lastOtp(email) reads the latest). Sign-in with an id token (Google) has
// no provider here and is refused.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** HS256 JWTs. */
object Jwt {
    private val b64 = Base64.getUrlEncoder().withoutPadding()
    private fun hmac(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(StubBackend.JWT_SECRET.toByteArray(), "HmacSHA256"))
        return b64.encodeToString(mac.doFinal(data.toByteArray()))
    }

    fun sign(claims: JsonObject): String {
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(claims.toString().toByteArray())
        return "$head.$body.${hmac("$head.$body")}"
    }

    /** The claims of a token signed here and not expired, else null. */
    fun verify(token: String): JsonObject? {
        val p = token.split('.')
        if (p.size != 3 || !MessageDigest.isEqual(hmac("${p[0]}.${p[1]}").toByteArray(), p[2].toByteArray())) return null
        val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(p[1]))).jsonObject
        val exp = claims.long("exp") ?: return null
        return if (exp >= Instant.now().epochSecond) claims else null
    }
}

object Auth {
    private const val TOKEN_SECONDS = 3600L
    private val random = SecureRandom()

    fun hash(password: String, salt: ByteArray = ByteArray(16).also { random.nextBytes(it) }): String {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded
        return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(key)
    }

    private fun checkPassword(password: String, stored: String?): Boolean {
        if (stored == null) return false
        val salt = Base64.getDecoder().decode(stored.substringBefore(':'))
        return MessageDigest.isEqual(hash(password, salt).toByteArray(), stored.toByteArray())
    }

    private fun token(bytes: Int = 24): String = ByteArray(bytes).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    fun handle(call: Call, path: String): Any? {
        val body = call.json as? JsonObject ?: JsonObject(emptyMap())
        return when ("${call.method} ${path.trim('/')}") {
            "POST signup" -> signup(call, body)
            "POST token" -> when (call.param("grant_type")) {
                "password" -> password(body)
                "refresh_token" -> refresh(body)
                "pkce" -> pkce(body)
                "id_token" -> throw StubError(400, "Provider (issuer) is not enabled here", "provider_disabled")
                else -> throw StubError(400, "unsupported_grant_type", "unsupported_grant_type")
            }
            "GET user" -> userJson(call.requireUser())
            "PUT user" -> updateUser(call.requireUser(), body)
            "POST logout" -> {
                // Every refresh token of the user is revoked here and any scope parameter is
                // ignored, unlike GoTrue, whose logout takes a scope (global, local or others) and
                // can end only the current session.
                call.userId?.let { StubBackend.update("UPDATE auth_refresh_tokens SET revoked = TRUE WHERE user_id = ?", it) }
                call.status = 204; null
            }
            "POST recover" -> { issue(body.str("email") ?: missing("email"), "recovery", body.str("code_challenge")); JsonObject(emptyMap()) }
            "POST otp" -> otp(body)
            "POST resend" -> { issue(body.str("email") ?: missing("email"), body.str("type") ?: "signup", null); JsonObject(emptyMap()) }
            "POST verify" -> verify(body.str("email"), body.str("token") ?: body.str("token_hash") ?: missing("token"), body.str("type") ?: "email")
            "GET verify" -> verifyLink(call)
            "GET settings" -> buildJsonObject { put("external", buildJsonObject { put("email", true) }); put("disable_signup", false); put("mailer_autoconfirm", false) }
            else -> throw StubError(404, "no auth route ${call.method} $path", "not_found")
        }
    }

    private fun missing(what: String): Nothing = throw StubError(400, "$what is required", "validation_failed")

    private fun user(id: String): JsonObject =
        StubBackend.query("SELECT * FROM auth_users WHERE id = ?", id).firstOrNull() ?: throw StubError(404, "User not found", "user_not_found")

    private fun userByEmail(email: String): JsonObject? =
        StubBackend.query("SELECT * FROM auth_users WHERE LOWER(email) = LOWER(?)", email).firstOrNull()

    /** The user as GoTrue answers it. */
    fun userJson(id: String): JsonObject {
        val u = user(id)
        return buildJsonObject {
            put("id", u.str("id")); put("aud", "authenticated"); put("role", "authenticated")
            put("email", u["email"] ?: JsonNull); put("phone", u.str("phone") ?: "")
            put("email_confirmed_at", u["email_confirmed_at"] ?: JsonNull); put("confirmed_at", u["email_confirmed_at"] ?: JsonNull)
            put("confirmation_sent_at", u["created_at"] ?: JsonNull)
            put("last_sign_in_at", u["last_sign_in_at"] ?: JsonNull)
            put("app_metadata", u["app_metadata"].takeIf { it is JsonObject } ?: buildJsonObject { put("provider", "email"); put("providers", buildJsonArray { add(JsonPrimitive("email")) }) })
            put("user_metadata", u["user_metadata"].takeIf { it is JsonObject } ?: JsonObject(emptyMap()))
            // Identities are always an empty list in this stub, unlike GoTrue, which lists the
            // user's linked identities, such as the email identity of a user who signed up with a
            // password.
            put("identities", buildJsonArray { })
            put("created_at", u["created_at"] ?: JsonNull); put("updated_at", u["updated_at"] ?: JsonNull)
        }
    }

    private fun session(userId: String): JsonObject {
        val now = Instant.now().epochSecond
        val refresh = token()
        StubBackend.update("INSERT INTO auth_refresh_tokens(token, user_id) VALUES (?, ?)", refresh, userId)
        StubBackend.update("UPDATE auth_users SET last_sign_in_at = CURRENT_TIMESTAMP WHERE id = ?", userId)
        val u = user(userId)
        // The access token carries only these claims, unlike GoTrue's, which also carry
        // app_metadata, user_metadata, aal and amr, so code that reads those from the token finds
        // nothing here.
        val access = Jwt.sign(buildJsonObject {
            put("sub", userId); put("aud", "authenticated"); put("role", "authenticated")
            put("email", u["email"] ?: JsonNull); put("iat", now); put("exp", now + TOKEN_SECONDS)
            put("session_id", UUID.randomUUID().toString())
        })
        return buildJsonObject {
            put("access_token", access); put("token_type", "bearer"); put("expires_in", TOKEN_SECONDS)
            put("expires_at", now + TOKEN_SECONDS); put("refresh_token", refresh); put("user", userJson(userId))
        }
    }

    private fun signup(call: Call, body: JsonObject): JsonElement {
        val email = body.str("email") ?: missing("email")
        val password = body.str("password") ?: missing("password")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw StubError(400, "Unable to validate email address: invalid format", "email_address_invalid")
        if (password.length < 6) throw StubError(422, "Password should be at least 6 characters.", "weak_password")
        if (userByEmail(email) != null) throw StubError(422, "User already registered", "user_already_exists")
        val id = UUID.randomUUID().toString()
        val meta = (body["data"] as? JsonObject) ?: JsonObject(emptyMap())
        StubBackend.update(
            "INSERT INTO auth_users(id, email, encrypted_password, user_metadata, app_metadata) VALUES (?, ?, ?, ? FORMAT JSON, ? FORMAT JSON)",
            id, email, hash(password), meta.toString(),
            """{"provider":"email","providers":["email"]}"""
        )
        profile(id, meta)
        issue(email, "signup", body.str("code_challenge"))
        return userJson(id)
    }

    /** The public profile row a new user gets (the project's sign-up trigger), from the sign-up metadata. */
    private fun profile(id: String, meta: JsonObject) =
        StubBackend.update("INSERT INTO profiles(id, full_name, phone, county, area) VALUES (?, ?, ?, ?, ?)",
            id, meta.str("name") ?: meta.str("full_name"), meta.str("phone"), meta.str("county"), meta.str("area"))

    /** Issues a six-digit code for [email] as the confirmation / recovery / magic-link email would carry it. */
    private fun issue(email: String, type: String, challenge: String?) {
        if (userByEmail(email) == null) return // GoTrue answers the same whether or not the address is known
        val code = (100000 + random.nextInt(900000)).toString()
        StubBackend.update("INSERT INTO auth_otps(email, type, token, code_challenge) VALUES (?, ?, ?, ?)", email, type, code, challenge)
        println("StubBackend: $type code for $email is $code")
    }

    private fun otp(body: JsonObject): JsonElement {
        // Only an email is accepted, unlike GoTrue's /otp, which also sends a code to a phone
        // number.
        val email = body.str("email") ?: missing("email")
        if (userByEmail(email) == null) {
            if (body.bool("create_user") == false) throw StubError(422, "Signups not allowed for otp", "otp_disabled")
            val id = UUID.randomUUID().toString()
            val meta = (body["data"] as? JsonObject) ?: JsonObject(emptyMap())
            StubBackend.update(
                "INSERT INTO auth_users(id, email, user_metadata, app_metadata) VALUES (?, ?, ? FORMAT JSON, ? FORMAT JSON)",
                id, email, meta.toString(), """{"provider":"email","providers":["email"]}"""
            )
            profile(id, meta)
        }
        issue(email, "magiclink", body.str("code_challenge"))
        return JsonObject(emptyMap())
    }

    private fun password(body: JsonObject): JsonElement {
        // The password grant looks users up by email only, unlike GoTrue, which also signs in with
        // a phone number and password.
        val u = userByEmail(body.str("email") ?: missing("email"))
        if (u == null || !checkPassword(body.str("password") ?: "", u.str("encrypted_password")))
            throw StubError(400, "Invalid login credentials", "invalid_credentials")
        if (u["email_confirmed_at"] == null || u["email_confirmed_at"] is JsonNull) throw StubError(400, "Email not confirmed", "email_not_confirmed")
        return session(u.str("id")!!)
    }

    private fun refresh(body: JsonObject): JsonElement {
        val t = body.str("refresh_token") ?: missing("refresh_token")
        val row = StubBackend.query("SELECT user_id FROM auth_refresh_tokens WHERE token = ? AND revoked = FALSE", t).firstOrNull()
            ?: throw StubError(400, "Invalid Refresh Token: Refresh Token Not Found", "refresh_token_not_found")
        StubBackend.update("UPDATE auth_refresh_tokens SET revoked = TRUE WHERE token = ?", t)
        return session(row.str("user_id")!!)
    }

    /** Checks a one-time code; marks the email confirmed; returns the user id and the PKCE challenge it was issued with. */
    private fun consume(email: String?, token: String, type: String): Pair<String, String?> {
        val types = when (type) { "signup" -> listOf("signup"); "recovery" -> listOf("recovery"); "email_change" -> listOf("email_change"); else -> listOf("signup", "magiclink", "email", "recovery") }
        val row = StubBackend.query(
            "SELECT email, code_challenge FROM auth_otps WHERE token = ? AND (? IS NULL OR LOWER(email) = LOWER(?)) AND type IN (${types.joinToString(",") { "?" }}) AND used = FALSE AND created_at > DATEADD('HOUR', -1, CURRENT_TIMESTAMP)",
            token, email, email, *types.toTypedArray()
        ).firstOrNull() ?: throw StubError(403, "Token has expired or is invalid", "otp_expired")
        StubBackend.update("UPDATE auth_otps SET used = TRUE WHERE token = ? AND LOWER(email) = LOWER(?)", token, row.str("email"))
        val u = userByEmail(row.str("email")!!)!!
        StubBackend.update("UPDATE auth_users SET email_confirmed_at = COALESCE(email_confirmed_at, CURRENT_TIMESTAMP) WHERE id = ?", u.str("id"))
        return u.str("id")!! to row.str("code_challenge")
    }

    private fun verify(email: String?, token: String, type: String): JsonElement = session(consume(email, token, type).first)

    /** The email link: confirms, then sends the browser on to redirect_to with ?code= (PKCE) or the session in the fragment. */
    private fun verifyLink(call: Call): Any? {
        val (userId, challenge) = consume(null, call.param("token") ?: missing("token"), call.param("type") ?: "signup")
        // Without redirect_to, this stub sends the browser to a fixed app address, unlike GoTrue,
        // which falls back to the project's configured site URL.
        val to = call.param("redirect_to") ?: "sampleapp://login"
        call.headers["Location"] = if (challenge != null) {
            val code = UUID.randomUUID().toString()
            StubBackend.update("INSERT INTO auth_codes(auth_code, user_id, code_challenge) VALUES (?, ?, ?)", code, userId, challenge)
            to + (if (to.contains('?')) "&" else "?") + "code=" + code
        } else {
            val s = session(userId)
            "$to#access_token=${s.str("access_token")}&refresh_token=${s.str("refresh_token")}&expires_in=$TOKEN_SECONDS&expires_at=${s.str("expires_at")}&token_type=bearer&type=${call.param("type")}"
        }
        call.status = 303
        return null
    }

    private fun pkce(body: JsonObject): JsonElement {
        val code = body.str("auth_code") ?: missing("auth_code")
        val verifier = body.str("code_verifier") ?: missing("code_verifier")
        val row = StubBackend.query("SELECT user_id, code_challenge FROM auth_codes WHERE auth_code = ? AND used = FALSE", code).firstOrNull()
            ?: throw StubError(404, "invalid flow state, no valid flow state found", "flow_state_not_found")
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        if (challenge != row.str("code_challenge")) throw StubError(403, "code challenge does not match previously saved code verifier", "bad_code_verifier")
        StubBackend.update("UPDATE auth_codes SET used = TRUE WHERE auth_code = ?", code)
        return session(row.str("user_id")!!)
    }

    private fun updateUser(id: String, body: JsonObject): JsonElement {
        body.str("password")?.let { StubBackend.update("UPDATE auth_users SET encrypted_password = ?, updated_at = CURRENT_TIMESTAMP WHERE id = ?", hash(it), id) }
        // The new email replaces the old one at once in this stub, unlike GoTrue with email
        // confirmation on, which keeps the old address until the change is confirmed through a
        // link sent to the new one.
        body.str("email")?.let { StubBackend.update("UPDATE auth_users SET email = ?, updated_at = CURRENT_TIMESTAMP WHERE id = ?", it, id) }
        body.str("phone")?.let { StubBackend.update("UPDATE auth_users SET phone = ?, updated_at = CURRENT_TIMESTAMP WHERE id = ?", it, id) }
        (body["data"] as? JsonObject)?.let { data ->
            val merged = JsonObject(((user(id)["user_metadata"] as? JsonObject) ?: JsonObject(emptyMap())) + data)
            StubBackend.update("UPDATE auth_users SET user_metadata = ? FORMAT JSON, updated_at = CURRENT_TIMESTAMP WHERE id = ?", merged.toString(), id)
            // The project's profile trigger: the public profile row follows the metadata the user edits.
            StubBackend.update("UPDATE profiles SET full_name = COALESCE(?, full_name), phone = COALESCE(?, phone), county = COALESCE(?, county), area = COALESCE(?, area), bio = COALESCE(?, bio) WHERE id = ?",
                data.str("name") ?: data.str("full_name"), data.str("phone"), data.str("county"), data.str("area"), data.str("bio"), id)
        }
        return userJson(id)
    }
}
