/*
 * Saves the outcome of a suspended emit and, on resumption, calls the owning collector's emit
 * again with itself, so that call can carry on from the state stored here.
 */
package app.ai;

import app.home.ui.TransformingCollector;

import coroutines2.SuspendHandle;

import coroutines3.SuspendStep;

public final class EmitContinuation extends SuspendStep {
    /**
     * Outcome handed to invokeSuspend when the suspended emit resumes.
     */
    public Object result;
    /**
     * Suspension state of emit; its sign bit is set on each resumption.
     */
    public int label;

    public EmitContinuation(TransformingCollector completion, SuspendHandle c) {
        super(c);
        this.owner = completion;
    }

    public final TransformingCollector owner;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // flag the resumed call before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
