/*
 * Runs a coroutine body that clears the authentication view model's operation state. The create
 * method makes a fresh copy bound to a new continuation. The invoke method builds such a copy and
 * runs its body at once with Unit as the resumed value. The invokeSuspend method rethrows a failed
 * result, then calls clearAuthOperationState on the captured view model.
 */
package app.authentication.presentation;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAuthStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthenticationViewModel viewModel;
    /**
     * Only 0 is told apart; any other value takes the second branch, and both branches do the same
     * work.
     */
    public final int kind;

    public ClearAuthStateSuspendLambda(final AuthenticationViewModel viewModel, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The copy keeps its branch: kind 0 stays 0, and every other kind becomes 1.
        switch (this.kind) {
            case 0:
               return new ClearAuthStateSuspendLambda(this.viewModel, continuation, 0);
        }
        return new ClearAuthStateSuspendLambda(this.viewModel, continuation, 1);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default:
                 final CoroutineScope coroutineScope = (CoroutineScope)o;
                 final Continuation continuation = (Continuation)o2;
                ((ClearAuthStateSuspendLambda)create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 0:
                 final CoroutineScope scope = (CoroutineScope)o;
                 final Continuation completion = (Continuation)o2;
                ((ClearAuthStateSuspendLambda)create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            default:
                // throwOnFailure rethrows if the resumed value is a Kotlin Result failure, so the
                // state is cleared only when resumed normally.
                ResultKt.throwOnFailure(o);
                 final AuthenticationViewModel currentViewModel = this.viewModel;
                currentViewModel.clearAuthOperationState();
                return Unit.INSTANCE;
            case 0:
                ResultKt.throwOnFailure(o);
                 final AuthenticationViewModel viewModel = this.viewModel;
                viewModel.clearAuthOperationState();
                return Unit.INSTANCE;
        }
    }
}
