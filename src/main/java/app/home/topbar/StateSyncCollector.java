package app.home.topbar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.notification.ui.NotificationsUiState;

import de.b0_2;

import ha.z;

import oa.i_2;

import app.functional.p_2;

/**
 * Coroutine body that copies the current unread count from the notifications UI state into
 * resolvedUnread; both kinds do the same work.
 */
public final class StateSyncCollector extends i_2 implements p_2 {
    public final int kind;
    public final State<NotificationsUiState> $uiState;
    public final MutableState<Integer> $resolvedUnread;

    /**
     * kind is kept so that create can rebuild an instance of the same kind.
     */
    public StateSyncCollector(State<NotificationsUiState> state, MutableState<Integer> mutableState, ma.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$uiState = state;
        this.$resolvedUnread = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        b0_2 coroutineScope = (b0_2) scope;
        ma.c_2 continuation = (ma.c_2) completion;
        // Each call builds a fresh instance for the given continuation and runs it at once, so
        // this instance is never resumed itself.
        switch (this.kind) {
            case 0:
                ((StateSyncCollector) create(coroutineScope, continuation)).invokeSuspend(z.a);
                return z.a;
            default:
                ((StateSyncCollector) create(coroutineScope, continuation)).invokeSuspend(z.a);
                return z.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ha.a_2.f(result);
                int initMarker = HomeTopBarKt.initMarker;
                // Reads the state at run time, so the value copied is whatever is current when the
                // coroutine runs.
                this.$resolvedUnread.setValue(this.$uiState.getValue().unreadCount);
                return z.a;
            default:
                ha.a_2.f(result);
                this.$resolvedUnread.setValue(this.$uiState.getValue().unreadCount);
                return z.a;
        }
    }

    @Override
    public final ma.c_2 create(Object value, ma.c_2 continuation) {
        // The kind is passed on so the copy takes the same branch.
        switch (this.kind) {
            case 0:
                return new StateSyncCollector(this.$uiState, this.$resolvedUnread, continuation, 0);
            default:
                return new StateSyncCollector(this.$uiState, this.$resolvedUnread, continuation, 1);
        }
    }
}
