package app.ui.lambdas;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel;

// Continuation for LeaderboardViewModel.fetchMyRank.
public final class FetchMyRankContinuation extends oa.c_2 {
    public Object result;
    public int label;
    public final LeaderboardViewModel model;

    public FetchMyRankContinuation(LeaderboardViewModel model, ma.c_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its lower bits, then re-enters fetchMyRank with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.model.fetchMyRank(this);
    }
}
