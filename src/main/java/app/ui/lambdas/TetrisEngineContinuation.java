package app.ui.lambdas;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisEngine;

// Continuation for TetrisEngine's suspending step.
public final class TetrisEngineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TetrisEngine engine;

    public TetrisEngineContinuation(TetrisEngine engine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its lower bits, then re-enters TetrisEngine.runGameLoop
        // with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.engine.runGameLoop(this);
    }
}
