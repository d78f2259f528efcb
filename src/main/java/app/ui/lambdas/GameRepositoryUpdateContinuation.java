package app.ui.lambdas;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.GameRepositoryImpl;

// Boxes the finished value in a result unless the call suspended.
public final class GameRepositoryUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GameRepositoryImpl repository;

    public GameRepositoryUpdateContinuation(GameRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchLeaderboardPage with null and two zeros. Only a finished value is wrapped
        // in Result; the suspended marker is returned unchanged.
        Object res = this.repository.fetchLeaderboardPage(null, 0, 0, this);
        return res == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? res : app.composables.bridge.ResultBox.box(res);
    }
}
