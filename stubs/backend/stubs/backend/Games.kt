// Games and the AI assistant of the stand-in. Rpc: submit_secure_score (the caller's own score only),
// get_top_scores_for_game and get_my_rank_for_game (each player's best score, ranked). Edge function:
// ai-chat, which answers the last user message from the listed products of the asked universe: it ranks
// them by word overlap and embedding similarity with the question and names the best matches.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal object Games {
    /** Each player's best score of a game with its time, ranked (ties share the earlier time's order). */
    private const val BEST =
        "SELECT s.user_id, MAX(s.score) AS score, MIN(s.played_at) AS played_at FROM game_scores s " +
            "WHERE s.game_id = ? AND s.score = (SELECT MAX(t.score) FROM game_scores t WHERE t.game_id = s.game_id AND t.user_id = s.user_id) GROUP BY s.user_id"
    private const val RANKED = "SELECT b.*, RANK() OVER (ORDER BY b.score DESC) AS rank, COUNT(*) OVER () AS total_players FROM ($BEST) b"

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "submit_secure_score" to { x: Rpc.Ctx ->
            val me = x.user
            if (x.arg("user_id") != null && x.arg("user_id") != me) throw StubError(403, "Scores can only be submitted for yourself", "42501")
            val game = x.need("game_id")
            // The stub answers a missing score with status 400 and code PGRST202; PostgREST
            // itself, when no function matches the arguments sent, answers PGRST202 with status
            // 404.
            val score = x.a.int("score") ?: throw StubError(400, "argument score is required", "PGRST202")
            if (score < 0) throw StubError(400, "Invalid score", "P0001")
            x.exec("INSERT INTO game_scores(game_id, user_id, score, metadata) VALUES (?, ?, ?, ? FORMAT JSON)", game, me, score, (x.a["metadata"] as? JsonObject)?.toString())
            val r = x.one("SELECT score, rank, total_players FROM ($RANKED) r WHERE r.user_id = ?", game, me)
            JsonArray(listOfNotNull(r))
        },
        "get_top_scores_for_game" to { x: Rpc.Ctx ->
            JsonArray(x.q(
                "SELECT r.rank, COALESCE(pr.full_name, 'Player') AS user_name, pr.avatar_url, r.score, r.played_at FROM ($RANKED) r " +
                    "LEFT JOIN profiles pr ON pr.id = r.user_id ORDER BY r.rank, r.played_at LIMIT 50", x.need("p_game_id")
            ))
        },
        "get_my_rank_for_game" to { x: Rpc.Ctx ->
            JsonArray(listOfNotNull(x.one("SELECT rank, score, total_players FROM ($RANKED) r WHERE r.user_id = ?", x.need("p_game_id"), x.user)))
        },
    )

    val edge: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf("ai-chat" to ::aiChat)

    private val words = Regex("[\\p{L}\\p{N}]+")
    private val common = setOf("a", "an", "the", "i", "me", "my", "is", "are", "do", "you", "have", "any", "for", "of", "in", "on", "to", "and", "or",
        "with", "want", "need", "looking", "find", "show", "some", "what", "which", "can", "please", "buy", "get", "there", "it", "under", "below", "than")

    private fun aiChat(x: Rpc.Ctx): JsonElement {
        val msgs = (x.a["messages"] as? JsonArray)?.map { it as JsonObject } ?: emptyList()
        val question = msgs.lastOrNull { it.str("role") == "user" }?.str("content")?.trim().orEmpty()
        if (question.isEmpty()) return buildJsonObject { put("reply", "Ask me about anything listed on the market: what you need, your budget or your area."); put("sources", JsonArray(emptyList())) }
        val universe = x.arg("universeKey")?.takeIf { it in setOf("public", "technician", "mechanic", "seller") } ?: "public"
        val terms = words.findAll(question.lowercase()).map { it.value }.filter { it !in common && it.length > 1 && it.toDoubleOrNull() == null }.toSet()
        // A budget is a number standing alone ("50,000", "30k"), not part of a word such as "128GB" or "A54".
        val budget = Regex("(?<![\\p{L}\\p{N}])(\\d[\\d,]*)\\s*(k\\b)?(?![\\p{L}\\p{N},])").findAll(question.lowercase()).mapNotNull { m ->
            m.groupValues[1].replace(",", "").toDoubleOrNull()?.let { if (m.groupValues[2].isNotEmpty()) it * 1000 else it }
        }.filter { it >= 100 }.maxOrNull()
        val qv = EdgeFunctions.embed(question)
        val rows = x.q(
            "SELECT p.id, p.title, p.description, p.price, p.\"profileImageUrl\", p.universe_key, p.is_gated, p.area, p.county, p.description_embedding, " +
                "c.name AS category, s.name AS subcategory FROM products p LEFT JOIN categories c ON c.id = p.category_id LEFT JOIN subcategories s ON s.id = p.subcategory_id " +
                "WHERE p.status = 'active' AND p.is_published = TRUE AND p.deleted_at IS NULL AND p.universe_key = ?", universe
        )
        val scored = rows.map { r ->
            val text = listOf("title", "description", "category", "subcategory").mapNotNull { r.str(it) }.joinToString(" ").lowercase()
            val have = words.findAll(text).map { it.value }.toSet()
            val hits = terms.count { t -> have.any { it == t || (t.length > 3 && (it.startsWith(t) || t.startsWith(it))) } }
            val v = (r["description_embedding"] as? JsonArray)?.map { it.toString().toDouble() } ?: EdgeFunctions.embed(text)
            r to hits + EdgeFunctions.similarity(qv, v)
        }.filter { (r, s) -> s >= 1.0 && (budget == null || (r.dbl("price") ?: 0.0) <= budget) }
            .sortedByDescending { it.second }.take(5).map { it.first }
        val reply = if (scored.isEmpty()) {
            "I couldn't find any listings matching \"$question\"" + (budget?.let { " within KSh " + String.format("%,.0f", it) } ?: "") +
                ". Try other words, or post a request so sellers can reach you."
        } else {
            "Here " + (if (scored.size == 1) "is 1 listing" else "are ${scored.size} listings") + " matching \"$question\":\n" + scored.joinToString("\n") { r ->
                "• ${r.str("title")}: KSh " + String.format("%,.0f", r.dbl("price") ?: 0.0) + (r.str("area")?.let { " ($it)" } ?: "")
            }
        }
        return buildJsonObject {
            put("reply", reply)
            put("sources", JsonArray(scored.map { r ->
                buildJsonObject {
                    put("id", r.str("id")); put("title", r.str("title")); put("price", r.dbl("price") ?: 0.0)
                    put("profile_image_id", r["profileImageUrl"] ?: JsonNull); put("universe_key", r.str("universe_key")); put("is_gated", r.bool("is_gated") ?: false)
                }
            }))
        }
    }
}
