package app.ui.lambdas;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.GameRepositoryImpl;

// Boxes the finished value in a result unless the call suspended.
public final class GameRepositoryFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GameRepositoryImpl repository;

    public GameRepositoryFetchContinuation(GameRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchLeaderboard with a null first argument. Only a finished value is wrapped
        // in Result; the suspended marker passes through as is.
        Object res = this.repository.fetchLeaderboard(null, this);
        return res == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? res : app.composables.bridge.ResultBox.box(res);
    }
}
