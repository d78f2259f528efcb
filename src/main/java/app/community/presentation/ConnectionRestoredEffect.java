/*
 * A coroutine block that calls the view model's ensureLoaded with the reason "connection_restored"
 * when the captured restored flag is false, and does nothing when the flag is true. It never
 * suspends, so it completes in a single step after rethrowing a failed prior result.
 */
package app.community.presentation;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionRestoredEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean restored;
    public final CommunityViewModel viewModel;

    public ConnectionRestoredEffect(boolean restored, CommunityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.restored = restored;
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ConnectionRestoredEffect(this.restored, this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Runs the copy's body at once with Unit as the prior result, then discards what
        // invokeSuspend returns and returns Unit.
        ConnectionRestoredEffect create = (ConnectionRestoredEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!this.restored) {
            this.viewModel.ensureLoaded("connection_restored");
        }
        return Unit.INSTANCE;
    }
}
