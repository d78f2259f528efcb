/*
 * Holds the suspended state of the view model's checkAuth call and re-enters that method when the
 * coroutine resumes.
 */
package app.community.presentation;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckAuthContinuation extends ContinuationImpl {
    public String authToken;
    public String userId;
    public Object result;
    public int label;
    public final CommunityViewModel viewModel;

    public CheckAuthContinuation(CommunityViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Stores the resumed value in a public field that checkAuth can read through this object.
        // The call below passes null for both arguments and this object as the continuation, and
        // whatever checkAuth returns goes back to the coroutine runtime.
        this.result = result;
        // Flags the continuation as resumed so checkAuth continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkAuth(null, null, this);
    }
}
