// Stands in for Supabase Storage (/storage/v1): uploads (POST/PUT /object/<bucket>/<path>, x-upsert),
// downloads (GET /object/public/<bucket>/<path>, /object/authenticated/..., /object/<bucket>/<path>) and
// deletes (DELETE /object/<bucket> with {"prefixes":[...]}), with the files kept in the storage_objects
// table. It also takes the PUT of a "presigned" upload URL that the generate-upload-url edge function
// hands out (the app's stand-in for Cloudflare R2): /storage/v1/object/<bucket>/<key>.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Routes storage requests by method: reads find the object by bucket and decoded name, writes
 * replace or reject an existing row in one transaction, and deletes collect the matching rows
 * before removing them.
 */
object Storage {
    fun publicUrl(bucket: String, path: String) = "${StubBackend.baseUrl}/storage/v1/object/public/$bucket/$path"

    fun handle(call: Call, path: String): Any? {
        val p = path.trim('/')
        if (!p.startsWith("object")) throw StubError(404, "no storage route $path")
        val rest = p.removePrefix("object").trim('/')
        return when (call.method) {
            "GET", "HEAD" -> {
                // Unlike Supabase Storage, which checks bucket privacy and the token, this stub
                // serves any stored object on every read path.
                val key = rest.removePrefix("public/").removePrefix("authenticated/")
                val row = StubBackend.tx { c ->
                    c.prepareStatement("SELECT content_type, data FROM storage_objects WHERE bucket = ? AND name = ?").use { st ->
                        st.setString(1, key.substringBefore('/')); st.setString(2, java.net.URLDecoder.decode(key.substringAfter('/'), Charsets.UTF_8))
                        st.executeQuery().use { rs -> if (rs.next()) rs.getString(1) to rs.getBytes(2) else null }
                    }
                } ?: throw StubError(404, "Object not found", "not_found")
                RawBody(row.second, row.first ?: "application/octet-stream")
            }
            "POST", "PUT" -> {
                val bucket = rest.substringBefore('/')
                val name = java.net.URLDecoder.decode(rest.substringAfter('/', ""), Charsets.UTF_8)
                if (name.isEmpty()) throw StubError(400, "object name missing")
                val upsert = call.method == "PUT" || call.header("x-upsert") == "true"
                val id = UUID.randomUUID().toString()
                StubBackend.tx { c ->
                    val exists = Db.rows(c, "SELECT id FROM storage_objects WHERE bucket = ? AND name = ?", listOf(bucket, name)).isNotEmpty()
                    if (exists && !upsert) throw StubError(409, "The resource already exists", "Duplicate")
                    if (exists) Db.exec(c, "DELETE FROM storage_objects WHERE bucket = ? AND name = ?", listOf(bucket, name))
                    Db.exec(c, "INSERT INTO storage_objects(id, bucket, name, content_type, data, owner) VALUES (?, ?, ?, ?, ?, ?)",
                        listOf(id, bucket, name, call.header("Content-Type"), call.body, call.userId))
                }
                buildJsonObject { put("Id", id); put("Key", "$bucket/$name"); put("id", id); put("path", name) }
            }
            "DELETE" -> {
                val bucket = rest.substringBefore('/')
                val names = ((call.json as? JsonObject)?.get("prefixes") as? JsonArray)?.map { (it as JsonPrimitive).content }
                    ?: listOf(rest.substringAfter('/'))
                val gone = names.flatMap { n -> StubBackend.query("SELECT id, name, bucket AS bucket_id FROM storage_objects WHERE bucket = ? AND name = ?", bucket, n) }
                names.forEach { n -> StubBackend.update("DELETE FROM storage_objects WHERE bucket = ? AND name = ?", bucket, n) }
                JsonArray(gone)
            }
            else -> throw StubError(405, "method ${call.method}")
        }
    }
}
