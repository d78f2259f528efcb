// Stands in for the app's Supabase project (https://<project>.supabase.co): one HTTP server on loopback
// that serves /auth/v1 (GoTrue), /rest/v1 (PostgREST tables and rpc), /functions/v1 (edge functions),
// /storage/v1 (storage) and /realtime/v1/websocket (Realtime.kt), over an embedded H2 database (PostgreSQL mode)
// that schema.sql and seed.sql beside this file fill. Start: StubBackend.start(port) from a test, or
// `java -cp ... -Dstub.port=54321 stubs.backend.StubBackend` from the command line.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.h2.jdbcx.JdbcConnectionPool
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** An error answered to the client with [status] and a PostgREST / GoTrue shaped body. */
class StubError(val status: Int, message: String, val code: String = status.toString()) : RuntimeException(message)

/** One request as the layers see it. */
class Call(val exchange: HttpExchange, val path: String) {
    val method: String = exchange.requestMethod.uppercase()
    val query: List<Pair<String, String>> = parseQuery(exchange.requestURI.rawQuery)
    val body: ByteArray by lazy { exchange.requestBody.readBytes() }
    val json: JsonElement? by lazy {
        val text = body.toString(Charsets.UTF_8)
        if (text.isBlank()) null else Json.parseToJsonElement(text)
    }
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun param(name: String): String? = query.firstOrNull { it.first == name }?.second

    /** The signed-in user's id from the bearer token, or null for the anon key / no token. */
    val userId: String? by lazy {
        val token = header("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token == null || token == StubBackend.ANON_KEY) null
        else (Jwt.verify(token) ?: throw StubError(401, "JWT expired or invalid", "PGRST301"))["sub"]?.let { (it as JsonPrimitive).content }
    }
    fun requireUser(): String = userId ?: throw StubError(401, "JWT required: sign in first", "PGRST301")

    var status = 200
    val headers = linkedMapOf<String, String>()

    companion object {
        fun parseQuery(raw: String?): List<Pair<String, String>> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
                val i = it.indexOf('=')
                if (i < 0) dec(it) to "" else dec(it.substring(0, i)) to dec(it.substring(i + 1))
            }
        private fun dec(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)
    }
}

object StubBackend {
    const val ANON_KEY = "local-anon-key"
    /** The HMAC secret the stand-in signs its JWTs with. */
    const val JWT_SECRET = "stub-backend-jwt-secret"

    private var server: HttpServer? = null
    private var sockets: RealtimeSockets? = null
    private var front: Front? = null
    private var pool: JdbcConnectionPool? = null
    private val dbCounter = AtomicInteger()
    var port: Int = 54321
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Starts the server on 127.0.0.1:[port] with a fresh database loaded from schema.sql and seed.sql. */
    @Synchronized
    fun start(port: Int = System.getProperty("stub.port")?.toInt() ?: 54321): StubBackend {
        if (server != null) return this
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 50)
        val wsPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val f = Front(port, s.address.port, wsPort)
        this.port = f.port
        val p = JdbcConnectionPool.create(
            "jdbc:h2:mem:stub${dbCounter.incrementAndGet()};MODE=PostgreSQL;DATABASE_TO_LOWER=TRUE;" +
                "DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=KEY,VALUE;DB_CLOSE_DELAY=-1", "sa", ""
        )
        pool = p
        Postgrest.forget()
        p.connection.use { c ->
            for (file in listOf("schema.sql", "seed.sql")) {
                val sql = StubBackend::class.java.getResourceAsStream("/stubs/backend/$file")!!.readBytes().toString(Charsets.UTF_8)
                c.createStatement().use { it.execute(sql.replace("{{BASE_URL}}", baseUrl)) }
            }
        }
        s.createContext("/") { ex -> handle(ex) }
        s.executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        s.start()
        server = s
        sockets = RealtimeSockets(wsPort).also { it.start() }
        front = f.start()
        println("StubBackend: serving $baseUrl (anon key $ANON_KEY)")
        return this
    }

    @Synchronized
    fun stop() {
        front?.stop()
        front = null
        sockets?.shutdown()
        sockets = null
        server?.stop(0)
        server = null
        pool?.connection?.use { c -> c.createStatement().use { it.execute("SHUTDOWN") } }
        pool?.dispose()
        pool = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: System.getProperty("stub.port")?.toInt() ?: 54321)
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
        Thread.currentThread().join()
    }

    /** Runs [block] in one transaction on a pooled connection. */
    fun <T> tx(block: (Connection) -> T): T {
        val c = pool?.connection ?: throw IllegalStateException("StubBackend is not started")
        c.use {
            it.autoCommit = false
            try {
                val r = block(it)
                it.commit()
                Realtime.flush()
                return r
            } catch (e: Throwable) {
                it.rollback()
                Realtime.discard()
                throw e
            }
        }
    }

    /** Rows of [sql] with [params] bound in order, each row a JSON object keyed by column label. */
    fun query(sql: String, vararg params: Any?): List<JsonObject> = tx { c -> Db.rows(c, sql, params.toList()) }

    /** Runs an update; returns the row count. */
    fun update(sql: String, vararg params: Any?): Int = tx { c -> Db.exec(c, sql, params.toList()) }

    /**
     * Test hook: the M-Pesa provider's answer to the order's latest STK push. Until a test calls this the
     * order stays unpaid; [paid] = true marks it paid (stock taken, buyer and seller notified), false fails the attempt.
     */
    fun settlePayment(orderId: String, paid: Boolean = true) = tx { c -> Orders.settle(Rpc.Ctx(c, null, JsonObject(emptyMap())), orderId, paid) }

    /** The M-Pesa confirmation of a subscription order (Subscriptions.settle): paid activates the plan, false fails it. */
    fun settleSubscription(orderId: String, paid: Boolean = true) = tx { c -> Subscriptions.settle(Rpc.Ctx(c, null, JsonObject(emptyMap())), orderId, paid) }

    /** The last one-time code issued to [email] (sign-up, recovery, email OTP), as the email would carry it. */
    fun lastOtp(email: String): String? =
        query("SELECT token FROM auth_otps WHERE email = ? ORDER BY created_at DESC, token LIMIT 1", email)
            .firstOrNull()?.get("token")?.let { (it as JsonPrimitive).content }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val call = Call(ex, path)
        val result: Any? = try {
            when {
                path.startsWith("/auth/v1/") -> Auth.handle(call, path.removePrefix("/auth/v1/"))
                path.startsWith("/rest/v1/rpc/") -> Rpc.handle(call, path.removePrefix("/rest/v1/rpc/"))
                path.startsWith("/rest/v1/") -> Postgrest.handle(call, path.removePrefix("/rest/v1/"))
                path.startsWith("/functions/v1/") -> EdgeFunctions.handle(call, path.removePrefix("/functions/v1/"))
                path.startsWith("/storage/v1/") -> Storage.handle(call, path.removePrefix("/storage/v1/"))
                else -> throw StubError(404, "no route for $path")
            }
        } catch (e: StubError) {
            call.status = e.status
            buildJsonObject {
                put("code", e.code); put("message", e.message); put("details", JsonNull); put("hint", JsonNull)
                put("error", e.code); put("error_code", e.code); put("error_description", e.message); put("msg", e.message)
            }
        } catch (e: Throwable) {
            System.err.println("StubBackend: ${call.method} $path failed: $e")
            call.status = if (e is java.sql.SQLException || e is IllegalArgumentException) 400 else 500
            buildJsonObject { put("code", "XX000"); put("message", e.message ?: e.toString()); put("details", JsonNull); put("hint", JsonNull) }
        }
        try {
            call.headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
            // one request per connection: Front routes a connection by its first request, so a client must not reuse it for the realtime socket
            ex.responseHeaders.set("Connection", "close")
            if (result is RawBody) {
                ex.responseHeaders.set("Content-Type", result.contentType)
                ex.sendResponseHeaders(call.status, if (result.bytes.isEmpty()) -1 else result.bytes.size.toLong())
                if (result.bytes.isNotEmpty()) ex.responseBody.use { it.write(result.bytes) }
            } else if (result == null || call.method == "HEAD") {
                ex.sendResponseHeaders(call.status, -1)
            } else {
                val bytes = result.toString().toByteArray()
                ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(call.status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        } finally {
            ex.close()
        }
    }
}

/** A non-JSON answer (a stored file): the layers return it in place of JSON. */
class RawBody(val bytes: ByteArray, val contentType: String) {
    override fun toString() = "<${bytes.size} bytes>"
}

/** JDBC helpers shared by the layers: every value goes in as a parameter. */
object Db {
    fun bind(st: PreparedStatement, params: List<Any?>) {
        params.forEachIndexed { i, v ->
            when (v) {
                is JsonElement -> st.setObject(i + 1, fromJson(v))
                is List<*> -> st.setObject(i + 1, v.toTypedArray())
                else -> st.setObject(i + 1, v)
            }
        }
    }

    /** A JSON value as a JDBC parameter: primitives as themselves, objects and arrays as JSON text. */
    fun fromJson(v: JsonElement): Any? = when (v) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            v.isString -> v.content
            v.content == "true" || v.content == "false" -> v.content.toBoolean()
            else -> v.content.toLongOrNull() ?: v.content.toBigDecimal()
        }
        else -> v.toString()
    }

    fun rows(c: Connection, sql: String, params: List<Any?>): List<JsonObject> =
        c.prepareStatement(sql).use { st ->
            bind(st, params)
            st.executeQuery().use { readAll(it) }
        }

    fun exec(c: Connection, sql: String, params: List<Any?>): Int =
        c.prepareStatement(sql).use { st -> bind(st, params); st.executeUpdate() }

    fun readAll(rs: ResultSet): List<JsonObject> {
        val md = rs.metaData
        val out = ArrayList<JsonObject>()
        while (rs.next()) {
            val m = LinkedHashMap<String, JsonElement>()
            for (i in 1..md.columnCount) m[md.getColumnLabel(i)] = toJson(rs.getObject(i), md.getColumnTypeName(i))
            out += JsonObject(m)
        }
        return out
    }

    fun toJson(v: Any?, typeName: String? = null): JsonElement = when (v) {
        null -> JsonNull
        is Boolean -> JsonPrimitive(v)
        is java.math.BigDecimal -> JsonPrimitive(v.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it })
        is Number -> JsonPrimitive(v)
        is ByteArray -> if (typeName == "JSON") Json.parseToJsonElement(v.toString(Charsets.UTF_8)) else JsonPrimitive(v.toString(Charsets.UTF_8))
        is java.sql.Array -> JsonArray((v.array as Array<*>).map { toJson(it) })
        is Array<*> -> JsonArray(v.map { toJson(it) })
        // with its seconds always, as PostgREST writes timestamps (toString drops ":00")
        is java.time.OffsetDateTime -> JsonPrimitive(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(v))
        is java.sql.Timestamp -> JsonPrimitive(v.toInstant().toString())
        is java.time.LocalDateTime -> JsonPrimitive(v.toString())
        else -> if (typeName == "JSON") Json.parseToJsonElement(v.toString()) else JsonPrimitive(v.toString())
    }
}

/** Small readers for JSON arguments. */
fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonObject.long(key: String): Long? = str(key)?.toDoubleOrNull()?.toLong()
fun JsonObject.int(key: String): Int? = long(key)?.toInt()
fun JsonObject.dbl(key: String): Double? = str(key)?.toDoubleOrNull()
fun JsonObject.bool(key: String): Boolean? = str(key)?.toBooleanStrictOrNull()
