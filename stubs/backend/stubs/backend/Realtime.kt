// Realtime of the stand-in (Supabase /realtime/v1/websocket, the Phoenix protocol as supabase-kt's
// realtime-kt speaks it, JSON messages {topic, event, payload, ref}). It serves what the app waits on:
// heartbeats, channel join / leave / access_token, and postgres_changes. The functions report the rows
// they insert or update here; once their transaction commits, each joined channel whose postgres_changes
// config matches the row (schema, table, event, an eq / neq / in filter) and whose user may see the row
// (a party to the message's conversation, or the owner column of stub_row_owners) gets it.
// The socket server runs on its own loopback port; Front, on the stand-in's port, hands each connection
// to it or to the HTTP server by its first request's path.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.io.BufferedInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

object Realtime {
    /** Listeners told of each committed change: (table, "INSERT" or "UPDATE", the row as it now stands). */
    val listeners = CopyOnWriteArrayList<(String, String, JsonObject) -> Unit>()

    private val pending = ThreadLocal.withInitial { ArrayList<Triple<String, String, JsonObject>>() }

    /** Notes a change made in the running transaction. */
    fun changed(table: String, type: String, row: JsonObject) { pending.get() += Triple(table, type, row) }

    /** The transaction committed: tell the listeners. */
    fun flush() {
        val list = pending.get().toList()
        pending.get().clear()
        for ((t, k, r) in list) for (l in listeners) runCatching { l(t, k, r) }
    }

    /** The transaction rolled back: forget its changes. */
    fun discard() = pending.get().clear()
}

/** One joined channel of a socket: its topic, its user and its postgres_changes configs (each with the id the server gave it). */
private class Joined(val topic: String, @Volatile var user: String?, val changes: List<JsonObject>)

/** The realtime websocket server on 127.0.0.1:[port]. */
internal class RealtimeSockets(port: Int) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val ids = AtomicLong(1000)
    private val joined = ConcurrentHashMap<WebSocket, MutableMap<String, Joined>>()
    private val listener: (String, String, JsonObject) -> Unit = { t, k, r -> deliver(t, k, r) }

    init { isReuseAddr = true }

    override fun onStart() { Realtime.listeners += listener }
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) { joined[conn] = ConcurrentHashMap() }
    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) { joined.remove(conn) }
    override fun onError(conn: WebSocket?, ex: Exception) { System.err.println("StubBackend realtime: $ex") }

    fun shutdown() { Realtime.listeners -= listener; stop(500) }

    private fun send(conn: WebSocket, topic: String, event: String, payload: JsonObject, ref: JsonElement?) {
        val msg = buildJsonObject { put("topic", topic); put("event", event); put("payload", payload); put("ref", ref ?: JsonNull) }
        runCatching { conn.send(msg.toString()) }
    }

    private fun ok(conn: WebSocket, topic: String, ref: JsonElement?, response: JsonObject = JsonObject(emptyMap())) =
        send(conn, topic, "phx_reply", buildJsonObject { put("status", "ok"); put("response", response) }, ref)

    private fun userOf(token: String?): String? =
        if (token == null || token == StubBackend.ANON_KEY) null else (Jwt.verify(token)?.get("sub") as? JsonPrimitive)?.content

    override fun onMessage(conn: WebSocket, message: String) {
        val m = runCatching { Json.parseToJsonElement(message) as JsonObject }.getOrNull() ?: return
        val topic = m.str("topic") ?: return
        val ref = m["ref"]
        val payload = m["payload"] as? JsonObject ?: JsonObject(emptyMap())
        val mine = joined[conn] ?: return
        when (m.str("event")) {
            "heartbeat" -> ok(conn, topic, ref)
            "phx_join" -> {
                val configs = ((payload["config"] as? JsonObject)?.get("postgres_changes") as? JsonArray)?.map { c ->
                    JsonObject((c as JsonObject) + ("id" to JsonPrimitive(ids.incrementAndGet())))
                } ?: emptyList()
                mine[topic] = Joined(topic, userOf(payload.str("access_token")), configs)
                ok(conn, topic, ref, buildJsonObject { put("postgres_changes", JsonArray(configs)) })
            }
            "access_token" -> mine[topic]?.user = userOf(payload.str("access_token"))
            "phx_leave" -> { mine.remove(topic); ok(conn, topic, ref) }
            else -> ok(conn, topic, ref)
        }
    }

    /** Whether [filter] ("column=op.value") holds for [row]; filters other than eq, neq and in pass. */
    private fun matches(filter: String?, row: JsonObject): Boolean {
        if (filter.isNullOrBlank()) return true
        val col = filter.substringBefore('=')
        val op = filter.substringAfter('=').substringBefore('.')
        val value = filter.substringAfter('=').substringAfter('.')
        val have = (row[col] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        return when (op) {
            "eq" -> have == value
            "neq" -> have != value
            "in" -> have in value.removePrefix("(").removeSuffix(")").split(',').map { it.trim().trim('"') }
            else -> true
        }
    }

    /** Whether [user] may see [row] of [table] (the project's row-level security). */
    private fun visible(table: String, row: JsonObject, user: String?): Boolean = when (table) {
        "messages" -> user != null && StubBackend.query("SELECT 1 AS ok FROM conversations WHERE id = ? AND (user_a = ? OR user_b = ?)", row.str("conversation_id"), user, user).isNotEmpty()
        "orders" -> user != null && (row.str("buyer_id") == user || row.str("seller_id") == user)
        else -> {
            val owner = StubBackend.query("SELECT owner_column FROM stub_row_owners WHERE table_name = ?", table).firstOrNull()?.str("owner_column")
            owner == null || (user != null && row.str(owner) == user)
        }
    }

    private fun deliver(table: String, type: String, row: JsonObject) {
        val columns = JsonArray(row.map { (k, v) ->
            buildJsonObject {
                put("name", k)
                put("type", when { v is JsonPrimitive && !v.isString && (v.content == "true" || v.content == "false") -> "bool"; v is JsonPrimitive && !v.isString && v !is JsonNull -> "numeric"; v is JsonObject || v is JsonArray -> "jsonb"; else -> "text" })
            }
        })
        for ((conn, channels) in joined) for (ch in channels.values) {
            val hit = ch.changes.filter { c ->
                (c.str("schema") ?: "public") == "public" && (c.str("table") == null || c.str("table") == table) &&
                    (c.str("event") == "*" || c.str("event") == type) && matches(c.str("filter"), row)
            }
            if (hit.isEmpty() || !visible(table, row, ch.user)) continue
            send(conn, ch.topic, "postgres_changes", buildJsonObject {
                put("ids", JsonArray(hit.map { it["id"]!! }))
                put("data", buildJsonObject {
                    put("schema", "public"); put("table", table); put("commit_timestamp", java.time.Instant.now().toString()); put("type", type)
                    put("columns", columns); put("record", row)
                    if (type == "UPDATE") put("old_record", buildJsonObject { put("id", row["id"] ?: JsonNull) })
                    put("errors", JsonNull)
                })
            }, null)
        }
    }
}

/**
 * The stand-in's public port: it reads the first request line of each connection and joins the connection
 * to the realtime socket server (paths under /realtime/) or to the HTTP server, byte for byte both ways.
 */
internal class Front(port: Int, private val httpPort: Int, private val wsPort: Int) {
    private val server = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-front").apply { isDaemon = true } }
    val port: Int get() = server.localPort

    fun start(): Front {
        pool.execute {
            while (!server.isClosed) {
                val client = runCatching { server.accept() }.getOrNull() ?: break
                pool.execute { route(client) }
            }
        }
        return this
    }

    fun stop() { runCatching { server.close() }; pool.shutdownNow() }

    private fun route(client: Socket) {
        try {
            val input = BufferedInputStream(client.getInputStream(), 16384)
            input.mark(16384)
            val line = StringBuilder()
            while (line.length < 8192) {
                val b = input.read()
                if (b < 0 || b == '\n'.code) break
                line.append(b.toChar())
            }
            input.reset()
            val path = line.split(' ').getOrNull(1).orEmpty()
            val up = Socket("127.0.0.1", if (path.startsWith("/realtime/")) wsPort else httpPort)
            up.tcpNoDelay = true; client.tcpNoDelay = true
            val back = pool.submit { pump(up.getInputStream(), client.getOutputStream()); runCatching { client.shutdownOutput() } }
            pump(input, up.getOutputStream())
            runCatching { up.shutdownOutput() }
            runCatching { back.get() }
            up.close()
        } catch (_: Exception) {
        } finally {
            runCatching { client.close() }
        }
    }

    private fun pump(from: InputStream, to: OutputStream) {
        val buf = ByteArray(16384)
        try {
            while (true) {
                val n = from.read(buf)
                if (n < 0) break
                to.write(buf, 0, n); to.flush()
            }
        } catch (_: Exception) {
        }
    }
}
