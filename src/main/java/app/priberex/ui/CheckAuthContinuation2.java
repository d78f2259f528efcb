/*
 * Holds the suspended state of NeededCommentsViewModel.checkAuth so that the call can continue
 * after a suspension point.
 */
package app.priberex.ui;

import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel;

public final class CheckAuthContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int continuationFlags;
    public Object result;
    public String stateKey;
    public String stateToken;
    public String stateValue;
    public final NeededCommentsViewModel viewModel;

    public CheckAuthContinuation2(NeededCommentsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells checkAuth that it is being resumed with this continuation
        // rather than called fresh; the stored result is what it resumes with.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.viewModel.checkAuth(null, null, this);
    }
}
