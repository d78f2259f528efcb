package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

/**
 * Adapts a five-string callback into launching a SuspendTask that calls handler.
 */
public final class CreateRequestLambda implements Function5 {
    public final de.b0_2 repository;
    public final Function6 handler;

    public CreateRequestLambda(de.b0_2 repository, Function6 handler) {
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
        // Each of the five strings must be non-null. A null throws NPE here, before anything is
        // launched.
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
        de.e0.D(this.repository, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
