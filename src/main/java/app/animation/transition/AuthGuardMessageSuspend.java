package app.animation.transition;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs onAction, then shows a title and body through showMessage. Modes 0, 1 and 3 ask the user to
 * verify their email for listing, private conversations or chats. Mode 2 and every other value ask
 * the user to sign in, for messages or chat.
 */
public final class AuthGuardMessageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onAction;
    public final Function2 showMessage;
    public final int mode;

    public AuthGuardMessageSuspend(Function0 callback0, Function2 callback2, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.onAction = callback0;
        this.showMessage = callback2;
    }

    /**
     * Each branch passes a literal equal to the current mode, so the copy keeps the same callbacks
     * and mode and gets the new continuation. A wrong literal here would show another message.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Function2 callback2 = this.showMessage;
                return new AuthGuardMessageSuspend(this.onAction, callback2, continuation, 0);
            case 1:
                Function2 callback22 = this.showMessage;
                return new AuthGuardMessageSuspend(this.onAction, callback22, continuation, 1);
            case 2:
                Function2 callback23 = this.showMessage;
                return new AuthGuardMessageSuspend(this.onAction, callback23, continuation, 2);
            case 3:
                Function2 callback24 = this.showMessage;
                return new AuthGuardMessageSuspend(this.onAction, callback24, continuation, 3);
            default:
                Function2 callback25 = this.showMessage;
                return new AuthGuardMessageSuspend(this.onAction, callback25, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                AuthGuardMessageSuspend authGuardMessageSuspend = (AuthGuardMessageSuspend) create(coroutineScope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                authGuardMessageSuspend.invokeSuspend(unit);
                return unit;
            case 1:
                AuthGuardMessageSuspend authGuardMessageSuspend2 = (AuthGuardMessageSuspend) create(coroutineScope, continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                authGuardMessageSuspend2.invokeSuspend(unit2);
                return unit2;
            case 2:
                AuthGuardMessageSuspend authGuardMessageSuspend3 = (AuthGuardMessageSuspend) create(coroutineScope, continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                authGuardMessageSuspend3.invokeSuspend(unit3);
                return unit3;
            case 3:
                AuthGuardMessageSuspend authGuardMessageSuspend4 = (AuthGuardMessageSuspend) create(coroutineScope, continuation);
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                authGuardMessageSuspend4.invokeSuspend(unit4);
                return unit4;
            default:
                AuthGuardMessageSuspend authGuardMessageSuspend5 = (AuthGuardMessageSuspend) create(coroutineScope, continuation);
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                authGuardMessageSuspend5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Function2 callback2 = this.showMessage;
        Function0 callback0 = this.onAction;
        switch (i) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // onAction always runs before showMessage, so if it throws, no message is shown.
                callback0.invoke();
                callback2.invoke("Verify your email first", "Confirm your email before listing products or managing your shop.");
                return unit;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                callback0.invoke();
                callback2.invoke("Verify your email first", "Confirm your email before opening private conversations.");
                return unit;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                callback0.invoke();
                callback2.invoke("View your messages", "Sign in to access private conversations.");
                return unit;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                callback0.invoke();
                callback2.invoke("Verify your email first", "Confirm your email before opening or sending chats.");
                return unit;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                callback0.invoke();
                callback2.invoke("Open chat", "Sign in to view and send messages.");
                return unit;
        }
    }
}
