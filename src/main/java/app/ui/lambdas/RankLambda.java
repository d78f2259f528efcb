/*
 * Wraps one of two leaderboard rank-bar calls in a Function2 picked by caseId, passing the
 * captured rank DTO and integer with the Composer taken from invoke's first argument.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.MyRankDto;

import kotlin.jvm.functions.Function2;

public final class RankLambda implements Function2 {
    public final int intArg;
    public final MyRankDto rankDto;
    public final int caseId;

    public RankLambda(MyRankDto rankDto, int intArg, int caseId) {
        this.caseId = caseId;
        this.rankDto = rankDto;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only caseId 0 calls the content function and returns its result. Any other id calls
        // MyRankStickyBar with intArg in last position, drops the unboxed p2, and returns
        // kotlin.Unit.INSTANCE.
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                return LeaderboardScreenKt.MyRankStickyBarContent(rankDto, intArg, composer, changed);
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LeaderboardScreenKt.MyRankStickyBar(rankDto, composer, intArg);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
