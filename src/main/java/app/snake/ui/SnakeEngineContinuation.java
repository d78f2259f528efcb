/*
 * Resume frame for SnakeEngine.runLoop. invokeSuspend saves the result, sets the top bit of label
 * and re-enters runLoop with this frame.
 */
package app.snake.ui;

import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeEngine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnakeEngineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SnakeEngine this$0;

    public SnakeEngineContinuation(SnakeEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // runLoop's return goes back unboxed, whether or not it is the suspended marker, unlike
        // the carousel fetch frames.
        return this.this$0.runLoop(this);
    }
}
