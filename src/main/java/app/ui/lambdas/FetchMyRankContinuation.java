/*
 * Resumes LeaderboardViewModel.fetchMyRank: invokeSuspend stores the resumed value in result, sets
 * the sign bit of label while keeping its lower bits, and re-enters fetchMyRank with this same
 * object, returning whatever that call returns.
 */
package app.ui.lambdas;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel;

// Continuation for LeaderboardViewModel.fetchMyRank.
public final class FetchMyRankContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final LeaderboardViewModel model;

    public FetchMyRankContinuation(LeaderboardViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.model.fetchMyRank(this);
    }
}
