/*
 * A coroutine block run when the screen is entered: kind 0 triggers the view model's
 * initialLoadOfVideos, and any other kind calls onScreenEntered. Neither body suspends, so each
 * completes in one step after rethrowing a failed prior result.
 */
package app.community.presentation;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenEntryEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommunityViewModel viewModel;
    public final int kind;

    public ScreenEntryEffect(CommunityViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // A copy keeps kind 0 as 0 but turns every other kind into 1, which invokeSuspend treats
        // the same as any non-zero kind.
        switch (this.kind) {
            case 0:
                return new ScreenEntryEffect(this.viewModel, continuation, 0);
            default:
                return new ScreenEntryEffect(this.viewModel, continuation, 1);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both branches create a copy for the given scope and continuation, run its body with Unit
        // and return Unit, so kind does not change what invoke does.
        switch (this.kind) {
            case 0:
                ((ScreenEntryEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
        ((ScreenEntryEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                viewModel.initialLoadOfVideos();
                return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        viewModel.onScreenEntered();
        return Unit.INSTANCE;
    }
}
