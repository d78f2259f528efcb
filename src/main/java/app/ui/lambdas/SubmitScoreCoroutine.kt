/*
 * Inserts one score row, with the level in its metadata, into game_leaderboards for the signed-in
 * user, and reports the outcome as a Result instead of throwing.
 */
package app.ui.lambdas

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.GameRepositoryImpl
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.SubmitScoreParams
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest

class SubmitScoreCoroutine(
    private val repository: GameRepositoryImpl,
    private val gameId: String,
    private val score: Int,
    private val level: Int
) {
    suspend operator fun invoke(): Result<Unit> {
        val client = repository.client
        return try {
            // With no signed-in user, this returns a failure before any insert is attempted.
            val userId = client.auth.currentUserOrNull()?.id
                ?: return Result.failure(Exception("User must be logged in to save score."))

            val params = SubmitScoreParams(
                userId = userId,
                gameId = gameId,
                score = score,
                metadata = mapOf("level" to level)
            )
            client.postgrest.from("game_leaderboards").insert(params) { }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GameRepository", "Failed to submit score", e)
            Result.failure(e)
        }
    }
}
