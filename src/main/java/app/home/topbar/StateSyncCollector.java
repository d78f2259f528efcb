/*
 * Coroutine body that copies the unread count from a NotificationsUiState State into a
 * MutableState<Integer>. Both kinds do the same work. kind only travels through create, so each
 * copy keeps the kind it was made with. invoke makes a new instance bound to the given
 * continuation and runs its body at once; the body finishes without suspending, and invoke returns
 * Unit.
 */
package app.home.topbar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.notification.ui.NotificationsUiState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StateSyncCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final State<NotificationsUiState> $uiState;
    public final MutableState<Integer> $resolvedUnread;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public StateSyncCollector(State<NotificationsUiState> uiState, MutableState<Integer> resolvedUnread, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$uiState = uiState;
        this.$resolvedUnread = resolvedUnread;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // invoke ignores the result of invokeSuspend and returns Unit itself.
        switch (this.kind) {
            case 0:
                ((StateSyncCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((StateSyncCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows if the value passed in is a failed Result. Both branches of invoke pass
                // Unit, so this path is not reached from invoke.
                kotlin.ResultKt.throwOnFailure(result);
                this.$resolvedUnread.setValue(this.$uiState.getValue().getUnreadCount());
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                this.$resolvedUnread.setValue(this.$uiState.getValue().getUnreadCount());
                return Unit.INSTANCE;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the continuation and the two captured states go into
        // the copy.
        switch (this.kind) {
            case 0:
                return new StateSyncCollector(this.$uiState, this.$resolvedUnread, continuation, 0);
            default:
                return new StateSyncCollector(this.$uiState, this.$resolvedUnread, continuation, 1);
        }
    }
}
