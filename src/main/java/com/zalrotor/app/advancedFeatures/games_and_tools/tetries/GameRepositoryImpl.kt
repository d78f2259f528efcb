/*
 * Wraps the Supabase Postgrest RPCs for submitting scores and reading the leaderboard and the
 * player's rank. Each call runs on the IO dispatcher inside runCatching, so network or decoding
 * failures come back as a failed Result instead of being thrown. saveScoreOnline passes through
 * submitHighScore with the fixed game id "2048".
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.lambdas.GameRepository
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity

class GameRepositoryImpl(internal val client: SupabaseClient) : GameRepository {

    override suspend fun submitHighScore(gameId: String, score: Int, checksum: Int) = withContext(
        Dispatchers.IO) {
        runCatching {
            // The signed-in user's id is read at call time, and the checksum travels as a
            // one-entry map under the key "checksum".
            val params = SubmitScoreParams(client.auth.currentUserOrNull()?.id ?: "", gameId, score, mapOf("checksum" to checksum))
            // decodeSingleOrNull means a successful Result can still hold null when the RPC
            // returns no row.
            client.postgrest.rpc("submit_secure_score", params)
                .decodeSingleOrNull<SubmitScoreResponse>()
        }
    }

    /**
     * JvmName fixes this override's JVM method name, and the Suppress lets that annotation stand
     * on an override.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchLeaderboard")
    override suspend fun fetchLeaderboard(gameId: String) = withContext(Dispatchers.IO) {
        runCatching {
            // Call the leaderboard RPC
            val params = GetLeaderboardParams(gameId)
            // decodeList yields every returned row, possibly an empty list.
            client.postgrest.rpc("get_top_scores_for_game", params)
                .decodeList<LeaderboardEntry>()
        }
    }

    // The player's own rank on the game's leaderboard; no row means no score yet.
    override suspend fun fetchMyRank(gameId: String) = withContext(Dispatchers.IO) {
        runCatching {
            client.postgrest.rpc("get_my_rank_for_game", GetLeaderboardParams(gameId))
                .decodeSingleOrNull<MyRankDto>()
        }
    }

    // A 2048 score, with the user's score hash folded into the checksum.
    override suspend fun saveScoreOnline(score: Int, userId: String, security: GameSecurity) =
        submitHighScore("2048", score, security.computeHash(score, userId).hashCode())
}
