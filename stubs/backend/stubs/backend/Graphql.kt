// Stands in for Supabase's GraphQL endpoint (pg_graphql, POST /graphql/v1) that the app's Apollo
// queries (com.zalrotor.app.*Query) are written against: `<table>Collection(first, after, filter,
// orderBy)` with edges { cursor node { ... } }, pageInfo and totalCount, filters {col: {eq, neq, gt, gte,
// lt, lte, in, is, like, ilike}} with and/or/not, orderBy [{col: AscNullsFirst|...}], and inside a node
// a table's name for the row its foreign key points at or `<table>Collection` for the rows pointing back.
// It reads the query text itself, so any query of that shape over the tables is answered from the data.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.sql.Connection
import java.util.Base64

object Graphql {
    class Field(val alias: String, val name: String, val args: Map<String, Any?>, val selections: List<Field>)
    class Var(val name: String)
    class EnumValue(val name: String)

    private class Parser(val src: String) {
        var i = 0
        fun skip() {
            while (i < src.length) {
                val ch = src[i]
                if (ch.isWhitespace() || ch == ',') i++
                else if (ch == '#') { while (i < src.length && src[i] != '\n') i++ }
                else break
            }
        }
        fun peek(): Char? { skip(); return src.getOrNull(i) }
        fun expect(ch: Char) { if (peek() != ch) throw StubError(400, "GraphQL syntax: expected '$ch' at $i"); i++ }
        fun name(): String {
            skip(); val s = i
            while (i < src.length && (src[i].isLetterOrDigit() || src[i] == '_')) i++
            if (s == i) throw StubError(400, "GraphQL syntax: name expected at $i")
            return src.substring(s, i)
        }
        fun document(): List<Field> {
            if (peek() != '{') {
                name() // query / mutation keyword
                if (peek()?.let { it.isLetter() || it == '_' } == true) name()
                if (peek() == '(') { // variable definitions: skipped to the matching ')'
                    var depth = 0
                    do { val ch = src[i++]; if (ch == '(') depth++ else if (ch == ')') depth-- } while (depth > 0)
                }
            }
            return selectionSet()
        }
        fun selectionSet(): List<Field> {
            expect('{'); val out = ArrayList<Field>()
            while (peek() != '}') {
                var alias = name(); var n = alias
                if (peek() == ':') { i++; n = name() }
                val args = if (peek() == '(') { i++; val m = LinkedHashMap<String, Any?>(); while (peek() != ')') { val k = name(); expect(':'); m[k] = value() }; i++; m } else emptyMap()
                val sel = if (peek() == '{') selectionSet() else emptyList()
                out += Field(alias, n, args, sel)
            }
            i++
            return out
        }
        fun value(): Any? {
            return when (val ch = peek()) {
                '$' -> { i++; Var(name()) }
                '"' -> { i++; val sb = StringBuilder(); while (src[i] != '"') { if (src[i] == '\\') { i++; sb.append(when (src[i]) { 'n' -> '\n'; 't' -> '\t'; else -> src[i] }) } else sb.append(src[i]); i++ }; i++; sb.toString() }
                '[' -> { i++; val l = ArrayList<Any?>(); while (peek() != ']') l += value(); i++; l }
                '{' -> { i++; val m = LinkedHashMap<String, Any?>(); while (peek() != '}') { val k = name(); expect(':'); m[k] = value() }; i++; m }
                else -> if (ch != null && (ch == '-' || ch.isDigit())) {
                    val s = i; i++; while (i < src.length && (src[i].isDigit() || src[i] in ".eE+-")) i++; src.substring(s, i).toBigDecimal()
                } else when (val n = name()) { "true" -> true; "false" -> false; "null" -> null; else -> EnumValue(n) }
            }
        }
    }

    fun handle(call: Call): Any? {
        val body = call.json as? JsonObject ?: throw StubError(400, "GraphQL request body expected")
        val vars = body["variables"] as? JsonObject ?: JsonObject(emptyMap())
        return try {
            val fields = Parser(body.str("query") ?: throw StubError(400, "query missing")).document()
            val data = StubBackend.tx { c -> JsonObject(fields.associate { f -> f.alias to root(c, f, vars) }) }
            buildJsonObject { put("data", data) }
        } catch (e: Exception) {
            buildJsonObject { put("data", JsonNull); put("errors", JsonArray(listOf(buildJsonObject { put("message", e.message ?: e.toString()) }))) }
        }
    }

    /** A variable or literal as plain Kotlin/JSON values. */
    private fun resolve(v: Any?, vars: JsonObject): Any? = when (v) {
        is Var -> vars[v.name]?.let { fromJson(it) }
        is EnumValue -> v.name
        is List<*> -> v.map { resolve(it, vars) }
        is Map<*, *> -> v.entries.associate { it.key as String to resolve(it.value, vars) }
        else -> v
    }
    private fun fromJson(e: JsonElement): Any? = when (e) {
        is JsonNull -> null
        is JsonPrimitive -> if (e.isString) e.content else Db.fromJson(e)
        is JsonArray -> e.map { fromJson(it) }
        is JsonObject -> e.entries.associate { it.key to fromJson(it.value) }
    }

    private fun root(c: Connection, f: Field, vars: JsonObject): JsonElement {
        if (f.name == "__typename") return JsonPrimitive("Query")
        val tableName = f.name.removeSuffix("Collection")
        val t = Postgrest.table(c, tableName) ?: throw StubError(400, "Unknown field \"${f.name}\" on type Query")
        return collection(c, t, f, resolve(f.args, vars) as Map<*, *>, null, null)
    }

    private fun collection(c: Connection, t: Postgrest.Table, f: Field, args: Map<*, *>, linkCol: String?, linkVal: JsonElement?): JsonElement {
        val params = ArrayList<Any?>()
        val conds = ArrayList<String>()
        if (linkCol != null) { conds += "t.\"$linkCol\" = ?"; params += linkVal }
        (args["filter"] as? Map<*, *>)?.let { conds += filter(t, it, params) }
        val where = if (conds.isEmpty()) "TRUE" else conds.joinToString(" AND ")
        val order = (args["orderBy"] as? List<*>)?.flatMap { (it as Map<*, *>).entries }?.joinToString(", ") { (k, v) ->
            val dir = v.toString()
            Postgrest.col(t, k as String, "t") + (if (dir.startsWith("Desc")) " DESC" else " ASC") + (if (dir.endsWith("NullsFirst")) " NULLS FIRST" else " NULLS LAST")
        }?.let { " ORDER BY $it" } ?: (if (t.pk.isNotEmpty()) " ORDER BY " + t.pk.joinToString(", ") { "t.\"$it\"" } else "")
        val offset = (args["after"] as? String)?.let { String(Base64.getDecoder().decode(it)).substringAfter(':').toLong() + 1 } ?: 0L
        val first = (args["first"] as? Number)?.toLong() ?: 30L
        val rows = Db.rows(c, "SELECT t.* FROM \"${t.name}\" t WHERE $where$order LIMIT ? OFFSET ?", params + listOf(first + 1, offset))
        val page = rows.take(first.toInt())
        val cursors = page.indices.map { Base64.getEncoder().encodeToString("cursor:${offset + it}".toByteArray()) }
        return JsonObject(f.selections.associate { s ->
            s.alias to when (s.name) {
                "__typename" -> JsonPrimitive("${t.name}Connection")
                "totalCount" -> Db.rows(c, "SELECT COUNT(*) AS n FROM \"${t.name}\" t WHERE $where", params).first()["n"]!!
                "pageInfo" -> JsonObject(s.selections.associate { p ->
                    p.alias to when (p.name) {
                        "hasNextPage" -> JsonPrimitive(rows.size > first)
                        "hasPreviousPage" -> JsonPrimitive(offset > 0)
                        "startCursor" -> cursors.firstOrNull()?.let { JsonPrimitive(it) } ?: JsonNull
                        "endCursor" -> cursors.lastOrNull()?.let { JsonPrimitive(it) } ?: JsonNull
                        else -> JsonPrimitive("PageInfo")
                    }
                })
                "edges" -> JsonArray(page.mapIndexed { i, row ->
                    JsonObject(s.selections.associate { e ->
                        e.alias to when (e.name) {
                            "cursor" -> JsonPrimitive(cursors[i])
                            "node" -> node(c, t, row, e.selections)
                            else -> JsonPrimitive("${t.name}Edge")
                        }
                    })
                })
                else -> throw StubError(400, "Unknown field \"${s.name}\" on type ${t.name}Connection")
            }
        })
    }

    private fun node(c: Connection, t: Postgrest.Table, row: JsonObject, sel: List<Field>): JsonObject = JsonObject(sel.associate { s ->
        s.alias to when {
            s.name == "__typename" -> JsonPrimitive(t.name)
            t.columns.containsKey(s.name) -> row[s.name]!!.let { v -> if (v is JsonPrimitive && !v.isString && t.columns[s.name]!!.type in setOf("BIGINT", "NUMERIC", "DECIMAL")) JsonPrimitive(v.content) else v }
            s.name.endsWith("Collection") -> {
                val target = Postgrest.table(c, s.name.removeSuffix("Collection")) ?: throw StubError(400, "Unknown field \"${s.name}\" on type ${t.name}")
                val back = target.fks.firstOrNull { it.refTable == t.name } ?: throw StubError(400, "No relationship from ${target.name} to ${t.name}")
                collection(c, target, s, emptyMap<String, Any?>(), back.column, row[back.refColumn])
            }
            else -> {
                val target = Postgrest.table(c, s.name) ?: throw StubError(400, "Unknown field \"${s.name}\" on type ${t.name}")
                val fk = t.fks.firstOrNull { it.refTable == target.name } ?: throw StubError(400, "No relationship from ${t.name} to ${target.name}")
                val key = row[fk.column]
                if (key == null || key is JsonNull) JsonNull
                else Db.rows(c, "SELECT * FROM \"${target.name}\" WHERE \"${fk.refColumn}\" = ?", listOf(key)).firstOrNull()?.let { node(c, target, it, s.selections) } ?: JsonNull
            }
        }
    })

    private fun filter(t: Postgrest.Table, f: Map<*, *>, params: MutableList<Any?>): String {
        val parts = f.entries.map { (k, v) ->
            when (k) {
                "and" -> (v as List<*>).joinToString(" AND ", "(", ")") { filter(t, it as Map<*, *>, params) }
                "or" -> (v as List<*>).joinToString(" OR ", "(", ")") { filter(t, it as Map<*, *>, params) }
                "not" -> "NOT " + filter(t, v as Map<*, *>, params)
                else -> {
                    val col = Postgrest.col(t, k as String, "t")
                    (v as Map<*, *>).entries.joinToString(" AND ", "(", ")") { (op, arg) ->
                        when (op) {
                            "eq" -> { params += arg; "$col = ?" }
                            "neq" -> { params += arg; "$col <> ?" }
                            "gt" -> { params += arg; "$col > ?" }
                            "gte" -> { params += arg; "$col >= ?" }
                            "lt" -> { params += arg; "$col < ?" }
                            "lte" -> { params += arg; "$col <= ?" }
                            "like" -> { params += arg; "CAST($col AS VARCHAR) LIKE ?" }
                            "ilike" -> { params += arg; "CAST($col AS VARCHAR) ILIKE ?" }
                            "startsWith" -> { params += "$arg%"; "CAST($col AS VARCHAR) LIKE ?" }
                            "in" -> (arg as List<*>).let { l -> if (l.isEmpty()) "FALSE" else { params.addAll(l); "$col IN (${l.joinToString(",") { "?" }})" } }
                            "is" -> if (arg == "NULL") "$col IS NULL" else "$col IS NOT NULL"
                            else -> throw StubError(400, "Unknown filter operator $op")
                        }
                    }
                }
            }
        }
        return if (parts.isEmpty()) "TRUE" else parts.joinToString(" AND ", "(", ")")
    }
}
