/*
 * Coroutine body that runs a supplied action and then shows a titled message saying why the user
 * was stopped: an email must be verified or the user must sign in. The mode picks one of five
 * fixed title and body pairs. create copies the callbacks and mode into a new instance bound to a
 * fresh continuation. invoke builds that instance and runs its body once, and the body never
 * suspends, so it finishes in a single step.
 */
package app.animation.transition;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthGuardMessageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onAction;
    public final Function2 showMessage;
    /**
     * Values 0 to 3 each select their own message; every other value, including 4, uses the
     * sign-in-to-chat message.
     */
    public final int mode;

    public AuthGuardMessageSuspend(Function0 callback0, Function2 callback2, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.onAction = callback0;
        this.showMessage = callback2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch rebuilds the instance with the mode it was given, except the default branch,
        // which turns any value above 3 (or below 0) into 4. All of those values reach the same
        // message, so the behavior does not change.
        switch (this.mode) {
            case 0:
                return new AuthGuardMessageSuspend(this.onAction, this.showMessage, continuation, 0);
            case 1:
                return new AuthGuardMessageSuspend(this.onAction, this.showMessage, continuation, 1);
            case 2:
                return new AuthGuardMessageSuspend(this.onAction, this.showMessage, continuation, 2);
            case 3:
                return new AuthGuardMessageSuspend(this.onAction, this.showMessage, continuation, 3);
            default:
                return new AuthGuardMessageSuspend(this.onAction, this.showMessage, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The result of invokeSuspend is discarded and Unit is returned. This holds because every
        // branch of the body completes without suspending.
        switch (this.mode) {
            case 0:
                ((AuthGuardMessageSuspend) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((AuthGuardMessageSuspend) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((AuthGuardMessageSuspend) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                ((AuthGuardMessageSuspend) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                ((AuthGuardMessageSuspend) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Function2 callback2 = this.showMessage;
        Function0 callback0 = this.onAction;
        switch (this.mode) {
            case 0:
                // throwOnFailure rethrows if the resume value carries an exception. Otherwise the
                // action always runs before the message is shown.
                kotlin.ResultKt.throwOnFailure(obj);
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
                // Modes 2 and 4 ask the user to sign in rather than to verify an email.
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
