// Stands in for PostgREST (Supabase /rest/v1/<table>): a generic layer over the H2 tables. It reads the
// query grammar that supabase-kt's postgrest-kt sends (select= with embedded resources, an !inner one keeping
// only the rows it finds, column filters eq/neq/gt/gte/lt/lte/like/ilike/in/is/cs/cd/ov/fts and not., or=()/and=(),
// order=, limit/offset or a Range header) and the Prefer header (return=representation, count=exact,
// resolution=merge-duplicates with on_conflict=), and answers GET/HEAD/POST/PATCH/DELETE as PostgREST does. Tables listed in stub_row_owners
// show only the signed-in caller's rows (the project's row-level security). Column names are checked
// against the table; every value goes into SQL as a parameter.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.sql.Connection

object Postgrest {
    class Column(val name: String, val type: String)
    class Fk(val column: String, val refTable: String, val refColumn: String)
    class Table(val name: String, val columns: Map<String, Column>, val pk: List<String>, val fks: List<Fk>, val owner: String?)

    private val tables = java.util.concurrent.ConcurrentHashMap<String, Table?>()

    fun table(c: Connection, name: String): Table? = tables.getOrPut(name) {
        val md = c.metaData
        val cols = LinkedHashMap<String, Column>()
        md.getColumns(null, "public", name, null).use { while (it.next()) cols[it.getString("COLUMN_NAME")] = Column(it.getString("COLUMN_NAME"), it.getString("TYPE_NAME").uppercase()) }
        if (cols.isEmpty()) return@getOrPut null
        val pk = ArrayList<String>()
        md.getPrimaryKeys(null, "public", name).use { while (it.next()) pk += it.getString("COLUMN_NAME") }
        val fks = ArrayList<Fk>()
        md.getImportedKeys(null, "public", name).use { while (it.next()) fks += Fk(it.getString("FKCOLUMN_NAME"), it.getString("PKTABLE_NAME"), it.getString("PKCOLUMN_NAME")) }
        val owner = if (name == "stub_row_owners") null else Db.rows(c, "SELECT owner_column FROM stub_row_owners WHERE table_name = ?", listOf(name)).firstOrNull()?.str("owner_column")
        Table(name, cols, pk, fks, owner)
    } ?: run { tables.remove(name); null }

    /** Drops the cached table shapes (a new database was loaded). */
    fun forget() = tables.clear()

    fun handle(call: Call, path: String): Any? {
        val name = path.trim('/')
        val prefer = call.header("Prefer").orEmpty()
        return StubBackend.tx { c ->
            val t = table(c, name) ?: throw StubError(404, "relation \"public.$name\" does not exist", "42P01")
            when (call.method) {
                "GET", "HEAD" -> read(c, call, t, prefer)
                "POST" -> write(c, call, t, prefer, upsert = prefer.contains("resolution=merge-duplicates") || prefer.contains("resolution=ignore-duplicates"))
                "PUT" -> write(c, call, t, prefer, upsert = true)
                "PATCH" -> patch(c, call, t, prefer)
                "DELETE" -> delete(c, call, t, prefer)
                else -> throw StubError(405, "method ${call.method}")
            }
        }
    }

    private val reserved = setOf("select", "order", "limit", "offset", "on_conflict", "columns", "or", "and", "not.or", "not.and")

    // ---------- filters ----------

    /** WHERE text and its parameters for the call's filters on table [t] (with table alias [a]). */
    fun where(call: Call, t: Table, a: String = "t", prefix: String = ""): Pair<String, List<Any?>> {
        val parts = ArrayList<String>()
        val params = ArrayList<Any?>()
        if (t.owner != null) { parts += "$a.\"${t.owner}\" = ?"; params += call.userId }
        for ((key, v) in call.query) {
            if (!key.startsWith(prefix)) continue
            val k = key.removePrefix(prefix)
            when (k) {
                "or", "and", "not.or", "not.and" -> {
                    val neg = k.startsWith("not.")
                    val sql = group(if (k.endsWith("or")) "OR" else "AND", v.removePrefix("(").removeSuffix(")"), t, a, params)
                    parts += if (neg) "NOT ($sql)" else sql
                }
                in reserved -> {}
                else -> if (!k.contains('.')) parts += cond(k, v, t, a, params) // filters on embedded resources wait for their embed
            }
        }
        return (if (parts.isEmpty()) "TRUE" else parts.joinToString(" AND ")) to params
    }

    private fun group(op: String, body: String, t: Table, a: String, params: MutableList<Any?>): String =
        "(" + splitTop(body).joinToString(" $op ") { item ->
            when {
                item.startsWith("or(") || item.startsWith("and(") -> group(if (item.startsWith("or")) "OR" else "AND", item.substringAfter('(').removeSuffix(")"), t, a, params)
                item.startsWith("not.or(") || item.startsWith("not.and(") -> "NOT " + group(if (item.startsWith("not.or")) "OR" else "AND", item.substringAfter('(').removeSuffix(")"), t, a, params)
                else -> { val i = item.indexOf('.'); cond(item.substring(0, i), item.substring(i + 1), t, a, params) }
            }
        } + ")"

    /** Splits on commas outside parentheses, braces and double quotes. */
    fun splitTop(s: String): List<String> {
        val out = ArrayList<String>(); var depth = 0; var q = false; val cur = StringBuilder()
        for (ch in s) {
            when {
                ch == '"' -> { q = !q; cur.append(ch) }
                !q && (ch == '(' || ch == '{' || ch == '[') -> { depth++; cur.append(ch) }
                !q && (ch == ')' || ch == '}' || ch == ']') -> { depth--; cur.append(ch) }
                !q && depth == 0 && ch == ',' -> { out += cur.toString(); cur.clear() }
                else -> cur.append(ch)
            }
        }
        if (cur.isNotEmpty()) out += cur.toString()
        return out.map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun listValues(v: String): List<String> =
        splitTop(v.trim().removePrefix("(").removeSuffix(")").removePrefix("{").removeSuffix("}").removePrefix("[").removeSuffix("]"))
            .map { it.trim().removeSurrounding("\"") }

    fun col(t: Table, name: String, a: String): String {
        // Only the column name before any -> path is checked and used, so a filter or order on a
        // JSON path applies to the whole column here, while PostgREST compares or sorts by the
        // value found at that path.
        val base = name.substringBefore("->")
        t.columns[base] ?: throw StubError(400, "column ${t.name}.$base does not exist", "42703")
        return "$a.\"$base\""
    }

    private fun cond(key: String, raw: String, t: Table, a: String, params: MutableList<Any?>): String {
        var v = raw
        var neg = false
        if (v.startsWith("not.")) { neg = true; v = v.removePrefix("not.") }
        val op = v.substringBefore('.')
        val arg = v.substringAfter('.', "")
        val c = col(t, key, a)
        val type = t.columns[key.substringBefore("->")]!!.type
        val sql = when (op) {
            "eq" -> { params += arg; "$c = ?" }
            "neq" -> { params += arg; "$c <> ?" }
            "gt" -> { params += arg; "$c > ?" }
            "gte" -> { params += arg; "$c >= ?" }
            "lt" -> { params += arg; "$c < ?" }
            "lte" -> { params += arg; "$c <= ?" }
            "like" -> { params += arg.replace('*', '%'); "CAST($c AS VARCHAR) LIKE ?" }
            "ilike" -> { params += arg.replace('*', '%'); "CAST($c AS VARCHAR) ILIKE ?" }
            "match" -> { params += arg; "REGEXP_LIKE(CAST($c AS VARCHAR), ?)" }
            "imatch" -> { params += arg; "REGEXP_LIKE(CAST($c AS VARCHAR), ?, 'i')" }
            "is" -> when (arg.lowercase()) {
                "null" -> "$c IS NULL"; "true" -> "$c IS TRUE"; "false" -> "$c IS FALSE"; else -> "$c IS UNKNOWN"
            }
            "in" -> {
                val vs = listValues(arg)
                if (vs.isEmpty()) "FALSE" else { params.addAll(vs); "$c IN (${vs.joinToString(",") { "?" }})" }
            }
            "cs", "cd", "ov" -> {
                val vs = listValues(arg)
                if (type.contains("ARRAY")) {
                    when (op) {
                        "cs" -> if (vs.isEmpty()) "TRUE" else vs.joinToString(" AND ") { params += it; "ARRAY_CONTAINS($c, ?)" }
                        "ov" -> if (vs.isEmpty()) "FALSE" else "(" + vs.joinToString(" OR ") { params += it; "ARRAY_CONTAINS($c, ?)" } + ")"
                        else -> { params.add(vs); "NOT EXISTS (SELECT 1 FROM UNNEST($c) u(x) WHERE NOT ARRAY_CONTAINS(?, u.x))" }
                    }
                } else {
                    // a JSON array column: an element is contained when its JSON text appears in the array's text
                    val each = vs.map { params += "%" + JsonPrimitive(it).toString() + "%"; "CAST($c AS VARCHAR) LIKE ?" }
                    if (each.isEmpty()) "TRUE" else each.joinToString(if (op == "ov") " OR " else " AND ", "(", ")")
                }
            }
            "fts", "plfts", "phfts", "wfts" -> {
                // Full-text search here is a case-insensitive substring test for each word, and
                // every word must match. The &, | and ! operators, the language given in
                // parentheses and word stemming are all dropped, and the four operators behave
                // alike, unlike PostgREST, which runs a PostgreSQL tsquery against to_tsvector of
                // the column.
                val words = arg.substringAfter(").").split(' ', '&', '|', '+').map { it.trim('\'', '"', ':', '*', '!') }.filter { it.isNotEmpty() }
                if (words.isEmpty()) "TRUE" else words.joinToString(" AND ", "(", ")") { params += "%$it%"; "CAST($c AS VARCHAR) ILIKE ?" }
            }
            else -> throw StubError(400, "unknown operator $op", "PGRST100")
        }
        return if (neg) "NOT ($sql)" else sql
    }

    // ---------- select with embedded resources ----------

    sealed class Sel {
        class Col(val alias: String, val name: String) : Sel()
        object Star : Sel()
        class Count(val alias: String) : Sel()
        class Embed(val alias: String, val table: String, val hint: String?, val inner: List<Sel>, val innerJoin: Boolean = false) : Sel()
    }

    fun parseSelect(s: String?): List<Sel> {
        if (s.isNullOrBlank()) return listOf(Sel.Star)
        return splitTop(s.replace("\n", "")).map { item ->
            val paren = item.indexOf('(')
            if (paren >= 0) {
                val head = item.substring(0, paren)
                val alias = if (head.contains(':')) head.substringBefore(':') else null
                val target = head.substringAfter(':').substringBefore("!")
                // after the target: an optional foreign-key hint and the join (!inner or !left)
                val marks = head.substringAfter(':').split('!').drop(1)
                val hint = marks.firstOrNull { it != "inner" && it != "left" }
                val inner = item.substring(paren + 1, item.lastIndexOf(')'))
                if (target == "count" && inner.isEmpty()) Sel.Count(alias ?: "count")
                else Sel.Embed(alias ?: target, target, hint, parseSelect(inner), "inner" in marks)
            } else when {
                item == "*" -> Sel.Star
                item == "count" || item.endsWith(":count") -> Sel.Count(item.substringBefore(':'))
                else -> {
                    val alias = if (item.contains(':') && !item.contains("::")) item.substringBefore(':') else null
                    // Casts after :: and JSON paths after -> are dropped, so the whole column
                    // comes back under its own name or alias. PostgREST applies the cast, or
                    // returns the value at the path under the path's last key.
                    val name = item.substringAfter(':').substringBefore("::").substringBefore("->")
                    Sel.Col(alias ?: name, name)
                }
            }
        }
    }

    /** Shapes [rows] (whole rows of [t]) as [sel] asks, fetching embedded resources by foreign key. */
    fun shape(c: Connection, t: Table, rows: List<JsonObject>, sel: List<Sel>, call: Call?, path: String = ""): List<JsonObject> {
        if (sel.any { it is Sel.Count } && sel.none { it !is Sel.Count }) {
            return listOf(JsonObject(sel.associate { (it as Sel.Count).alias to JsonPrimitive(rows.size) }))
        }
        return rows.map { row ->
            val m = LinkedHashMap<String, JsonElement>()
            for (s in sel) when (s) {
                is Sel.Star -> m.putAll(row)
                is Sel.Col -> m[s.alias] = row[s.name] ?: throw StubError(400, "column ${t.name}.${s.name} does not exist", "42703")
                is Sel.Count -> {}
                is Sel.Embed -> m[s.alias] = embed(c, t, row, s, call, if (path.isEmpty()) s.alias else "$path.${s.alias}")
            }
            JsonObject(m)
        }
    }

    private fun embed(c: Connection, t: Table, row: JsonObject, e: Sel.Embed, call: Call?, path: String): JsonElement {
        val target = table(c, e.table) ?: throw StubError(400, "Could not find a relationship between '${t.name}' and '${e.table}'", "PGRST200")
        // to-one: a column of t points at target
        val out = t.fks.firstOrNull { it.refTable == target.name && (e.hint == null || e.hint == it.column) }
        if (out != null) {
            val key = row[out.column]
            if (key == null || key is kotlinx.serialization.json.JsonNull) return kotlinx.serialization.json.JsonNull
            val (w, wp) = if (call != null) where(call, target, "t", "$path.") else "TRUE" to emptyList()
            val r = Db.rows(c, "SELECT * FROM \"${target.name}\" t WHERE t.\"${out.refColumn}\" = ? AND $w", listOf(key) + wp)
            return shape(c, target, r, e.inner, call, path).firstOrNull() ?: kotlinx.serialization.json.JsonNull
        }
        // to-many: a column of target points at t
        val back = target.fks.firstOrNull { it.refTable == t.name && (e.hint == null || e.hint == it.column) }
            ?: throw StubError(400, "Could not find a relationship between '${t.name}' and '${e.table}'", "PGRST200")
        val (w, wp) = if (call != null) where(call, target, "t", "$path.") else "TRUE" to emptyList()
        val params = mutableListOf<Any?>(row[back.refColumn])
        params.addAll(wp)
        var sql = "SELECT * FROM \"${target.name}\" t WHERE t.\"${back.column}\" = ? AND $w"
        // Only order and limit are read for an embedded list. An embedded offset, which PostgREST
        // honours, is ignored here, and to-one embeds take neither.
        val order = call?.param("$path.order")
        if (order != null) sql += orderBy(order, target)
        val lim = call?.param("$path.limit")?.toIntOrNull()
        if (lim != null) { sql += " LIMIT ?"; params += lim }
        return JsonArray(shape(c, target, Db.rows(c, sql, params), e.inner, call, path))
    }

    /** EXISTS text for each top-level embed marked !inner: a row of [t] stays only when that embed, with its filters, has a row. */
    private fun innerJoins(c: Connection, call: Call, t: Table, sel: List<Sel>, params: MutableList<Any?>): String =
        sel.filterIsInstance<Sel.Embed>().filter { it.innerJoin }.joinToString("") { e ->
            val target = table(c, e.table) ?: throw StubError(400, "Could not find a relationship between '${t.name}' and '${e.table}'", "PGRST200")
            val out = t.fks.firstOrNull { it.refTable == target.name && (e.hint == null || e.hint == it.column) }
            val back = if (out == null) target.fks.firstOrNull { it.refTable == t.name && (e.hint == null || e.hint == it.column) }
                ?: throw StubError(400, "Could not find a relationship between '${t.name}' and '${e.table}'", "PGRST200") else null
            val link = if (out != null) "e.\"${out.refColumn}\" = t.\"${out.column}\"" else "e.\"${back!!.column}\" = t.\"${back.refColumn}\""
            val (w, wp) = where(call, target, "e", "${e.alias}.")
            params.addAll(wp)
            " AND EXISTS (SELECT 1 FROM \"${target.name}\" e WHERE $link AND $w)"
        }

    fun orderBy(order: String?, t: Table, a: String = "t"): String {
        if (order.isNullOrBlank()) return ""
        return " ORDER BY " + order.split(',').joinToString(", ") { term ->
            val p = term.split('.')
            val base = col(t, p[0], a)
            val dir = if (p.contains("desc")) "DESC" else "ASC"
            val nulls = when { p.contains("nullsfirst") -> " NULLS FIRST"; p.contains("nullslast") -> " NULLS LAST"; else -> if (dir == "DESC") " NULLS FIRST" else " NULLS LAST" }
            "$base $dir$nulls"
        }
    }

    // ---------- verbs ----------

    private fun read(c: Connection, call: Call, t: Table, prefer: String): Any? {
        val sel = parseSelect(call.param("select"))
        val (w0, params0) = where(call, t)
        val params = params0.toMutableList()
        val w = w0 + innerJoins(c, call, t, sel, params)
        var sql = "SELECT t.* FROM \"${t.name}\" t WHERE $w" + orderBy(call.param("order"), t)
        var limit = call.param("limit")?.toLongOrNull()
        var offset = call.param("offset")?.toLongOrNull() ?: 0
        call.header("Range")?.let { r ->
            val from = r.substringBefore('-').trim().toLongOrNull()
            val to = r.substringAfter('-').trim().toLongOrNull()
            if (from != null) { offset = from; if (to != null) limit = to - from + 1 }
        }
        val p = params.toMutableList()
        if (limit != null) { sql += " LIMIT ?"; p += limit }
        if (offset > 0) { sql += " OFFSET ?"; p += offset }
        val rows = Db.rows(c, sql, p).let { rs -> if (t.name == "community_posts") rs.map { Community.tableRow(c, call, it) } else rs }
        // Any count= option gives an exact COUNT(*) here, including count=planned and
        // count=estimated, which PostgREST answers from planner estimates.
        val total = if (prefer.contains("count=")) Db.rows(c, "SELECT COUNT(*) AS n FROM \"${t.name}\" t WHERE $w", params).first().long("n") else null
        call.headers["Content-Range"] = (if (rows.isEmpty()) "*" else "$offset-${offset + rows.size - 1}") + "/" + (total?.toString() ?: "*")
        return answer(call, shape(c, t, rows, sel, call))
    }

    /** Answers [rows]; a single object when the client asked for one (Accept: application/vnd.pgrst.object+json). */
    private fun answer(call: Call, rows: List<JsonObject>): JsonElement {
        if (call.header("Accept").orEmpty().contains("vnd.pgrst.object")) {
            if (rows.size != 1) throw StubError(406, "JSON object requested, multiple (or no) rows returned", "PGRST116")
            return rows[0]
        }
        return JsonArray(rows)
    }

    private fun jsonValue(t: Table, col: String, v: JsonElement): Any? {
        val type = t.columns[col]!!.type
        return when {
            type == "JSON" -> if (v is kotlinx.serialization.json.JsonNull) null else v.toString()
            type.contains("ARRAY") -> (v as? JsonArray)?.map { Db.fromJson(it) }?.toTypedArray()
                ?: (v as? JsonPrimitive)?.takeIf { it.isString }?.content?.let { s -> listValues(s).toTypedArray() }
            else -> Db.fromJson(v)
        }
    }

    private fun placeholder(t: Table, col: String) = if (t.columns[col]!!.type == "JSON") "? FORMAT JSON" else "?"

    private fun write(c: Connection, call: Call, t: Table, prefer: String, upsert: Boolean): Any? {
        val body = call.json
        val items = when (body) { is JsonArray -> body.map { it as JsonObject }; is JsonObject -> listOf(body); else -> emptyList() }
        val conflict = call.param("on_conflict")?.split(',')?.map { it.trim() }?.takeIf { it.isNotEmpty() } ?: t.pk
        val ignore = prefer.contains("resolution=ignore-duplicates")
        val out = ArrayList<JsonObject>()
        for (raw in items) {
            val item = if (t.owner != null && !raw.containsKey(t.owner)) JsonObject(raw + (t.owner to JsonPrimitive(call.requireUser()))) else raw
            val cols = item.keys.filter { t.columns.containsKey(it) }
            item.keys.firstOrNull { !t.columns.containsKey(it) }?.let { throw StubError(400, "Could not find the '$it' column of '${t.name}' in the schema cache", "PGRST204") }
            val values = cols.map { jsonValue(t, it, item[it]!!) }
            var key: List<Any?>? = null
            if (upsert && conflict.isNotEmpty() && conflict.all { it in cols }) {
                key = conflict.map { jsonValue(t, it, item[it]!!) }
                val exists = Db.rows(c, "SELECT 1 AS x FROM \"${t.name}\" WHERE " + conflict.joinToString(" AND ") { "\"$it\" = ?" }, key).isNotEmpty()
                if (exists) {
                    if (!ignore) {
                        val set = cols.filter { it !in conflict }
                        if (set.isNotEmpty()) Db.exec(c, "UPDATE \"${t.name}\" SET " + set.joinToString(", ") { "\"$it\" = ${placeholder(t, it)}" } +
                            " WHERE " + conflict.joinToString(" AND ") { "\"$it\" = ?" }, set.map { values[cols.indexOf(it)] } + key)
                        out += Db.rows(c, "SELECT * FROM \"${t.name}\" WHERE " + conflict.joinToString(" AND ") { "\"$it\" = ?" }, key)
                    }
                    continue
                }
            }
            val sql = if (cols.isEmpty()) "INSERT INTO \"${t.name}\" DEFAULT VALUES"
            else "INSERT INTO \"${t.name}\" (" + cols.joinToString(",") { "\"$it\"" } + ") VALUES (" + cols.joinToString(",") { placeholder(t, it) } + ")"
            val keyCols = t.pk.ifEmpty { t.columns.keys.take(1) }.toTypedArray()
            c.prepareStatement(sql, keyCols).use { st ->
                Db.bind(st, values)
                st.executeUpdate()
                st.generatedKeys.use { gk ->
                    if (gk.next() && t.pk.isNotEmpty()) {
                        val k = t.pk.mapIndexed { i, _ -> gk.getObject(i + 1) }
                        out += Db.rows(c, "SELECT * FROM \"${t.name}\" WHERE " + t.pk.joinToString(" AND ") { "\"$it\" = ?" }, k)
                    }
                }
            }
        }
        call.status = 201
        return if (prefer.contains("return=representation")) answer(call, shape(c, t, out, parseSelect(call.param("select")), call)) else null
    }

    private fun patch(c: Connection, call: Call, t: Table, prefer: String): Any? {
        val item = call.json as? JsonObject ?: throw StubError(400, "PATCH needs a JSON object", "PGRST102")
        item.keys.firstOrNull { !t.columns.containsKey(it) }?.let { throw StubError(400, "Could not find the '$it' column of '${t.name}' in the schema cache", "PGRST204") }
        val (w, params) = where(call, t)
        val keyCols = t.pk.ifEmpty { t.columns.keys.toList() }
        val keys = Db.rows(c, "SELECT ${keyCols.joinToString(",") { "t.\"$it\"" }} FROM \"${t.name}\" t WHERE $w", params)
        if (item.isNotEmpty() && keys.isNotEmpty()) {
            Db.exec(c, "UPDATE \"${t.name}\" t SET " + item.keys.joinToString(", ") { "\"$it\" = ${placeholder(t, it)}" } + " WHERE $w",
                item.keys.map { jsonValue(t, it, item[it]!!) } + params)
        }
        val rows = keys.flatMap { k -> Db.rows(c, "SELECT * FROM \"${t.name}\" WHERE " + keyCols.joinToString(" AND ") { "\"$it\" = ?" }, keyCols.map { k[it] }) }
        call.status = if (prefer.contains("return=representation")) 200 else 204
        return if (prefer.contains("return=representation")) answer(call, shape(c, t, rows, parseSelect(call.param("select")), call)) else null
    }

    private fun delete(c: Connection, call: Call, t: Table, prefer: String): Any? {
        val (w, params) = where(call, t)
        val rows = Db.rows(c, "SELECT t.* FROM \"${t.name}\" t WHERE $w", params)
        Db.exec(c, "DELETE FROM \"${t.name}\" t WHERE $w", params)
        call.status = if (prefer.contains("return=representation")) 200 else 204
        return if (prefer.contains("return=representation")) answer(call, shape(c, t, rows, parseSelect(call.param("select")), call)) else null
    }
}
