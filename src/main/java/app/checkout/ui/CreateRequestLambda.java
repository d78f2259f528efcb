/*
 * Adapts a five-string callback into a coroutine launch. Each call checks the strings, wraps them
 * with the six-argument handler in a SuspendTask and starts that task in the held scope. It
 * returns Unit at once, without waiting for the task to finish.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class CreateRequestLambda implements Function5 {
    public final kotlinx.coroutines.CoroutineScope repository;
    public final Function6 handler;

    public CreateRequestLambda(kotlinx.coroutines.CoroutineScope repository, Function6 handler) {
        this.repository = repository;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d, Object e) {
        String first = (String) a;
        String second = (String) b;
        String third = (String) c;
        String fourth = (String) d;
        String fifth = (String) e;
        // These calls throw NullPointerException for any null string before anything is launched,
        // so a null never reaches the handler. A value that is not a String already failed at the
        // casts above.
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();

        SuspendTask task = new SuspendTask(
                this.handler,
                first,
                second,
                third,
                fourth,
                fifth,
                null,
                0
        );

        // Launches the task in the scope with default context and start mode.
        kotlinx.coroutines.BuildersKt.launch(this.repository, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
