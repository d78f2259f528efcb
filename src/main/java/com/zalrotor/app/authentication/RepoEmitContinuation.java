/*
 * Lets a suspended TransformingCollector.emit resume: invokeSuspend stores the delivered value and
 * re-enters emit with this frame.
 */
package com.zalrotor.app.authentication;

import app.home.ui.TransformingCollector;

// Continuation of TransformingCollector.emit; the sign bit of label marks a resumed call.
public final class RepoEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final TransformingCollector emitter;
    public int label;

    public RepoEmitContinuation(TransformingCollector repositoryImpl, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.emitter = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // emit's result, suspension marker included, goes back as is, with no Result box.
        return this.emitter.emit(null, this);
   }
}
