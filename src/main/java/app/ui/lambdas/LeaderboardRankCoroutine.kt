/*
 * Suspends on the model's fetchMyRank; the scope argument and variant are never used.
 */
package app.ui.lambdas

import kotlinx.coroutines.CoroutineScope
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel

class LeaderboardRankCoroutine(
    private val model: LeaderboardViewModel,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            model.fetchMyRank()
    }
}
