package app.ui.lambdas

import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardEntry
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.MyRankDto
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.SubmitScoreResponse

/**
 * Online scores of the games: submitting a score, a game's leaderboard and the player's own rank.
 * Failures come back as a failed Result.
 */
interface GameRepository {
    suspend fun submitHighScore(gameId: String, score: Int, checksum: Int): Result<SubmitScoreResponse?>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchLeaderboard")
    suspend fun fetchLeaderboard(gameId: String): Result<List<LeaderboardEntry>>

    suspend fun fetchMyRank(gameId: String): Result<MyRankDto?>

    suspend fun saveScoreOnline(score: Int, userId: String, security: GameSecurity): Result<SubmitScoreResponse?>
}
