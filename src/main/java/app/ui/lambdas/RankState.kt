package app.ui.lambdas

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.MyRankDto

/**
 * The player's own rank on a leaderboard: loading, loaded (null when the player has no score
 * yet) or failed ([RankLoadError]).
 */
interface RankState

object RankLoadingState : RankState

data class RankLoadedState(val rankDto: MyRankDto?) : RankState
