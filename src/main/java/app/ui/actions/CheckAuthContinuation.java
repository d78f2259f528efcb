/*
 * Coroutine frame for UserProfileViewModel.checkAuth. It stores the suspended call's cached email,
 * password and label. When resumed, it records the result and calls checkAuth again with null
 * arguments, so the method picks up its state from this frame.
 */
package app.ui.actions;

import com.zalrotor.app.authentication.userProfile.UserProfileViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckAuthContinuation extends ContinuationImpl {
    public String cachedEmail;
    public String cachedPassword;
    public int label;
    public Object result;
    public final UserProfileViewModel viewModel;

    public CheckAuthContinuation(UserProfileViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; the resumed call reads its values from this frame
        // instead.
        return this.viewModel.checkAuth(null, null, this);
    }
}
