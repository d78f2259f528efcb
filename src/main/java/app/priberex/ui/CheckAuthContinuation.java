/*
 * Continuation object for the suspending checkAuth call on the needed-posts view model. It keeps
 * the resume label, the last result and saved string fields across a suspension. On resume,
 * invokeSuspend stores the result, marks the label and calls checkAuth again with itself as the
 * continuation and null for the other two arguments.
 */
package app.priberex.ui;

import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckAuthContinuation extends ContinuationImpl {
    public final NeededViewModel model;
    public String content;
    public Object result;
    public String postId;
    public int label;

    public CheckAuthContinuation(NeededViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit while keeping the low bits that record the resume point. For example,
        // label 1 becomes 0x80000001, so checkAuth can tell this is a resumption and not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return model.checkAuth(null, null, this);
    }
}
