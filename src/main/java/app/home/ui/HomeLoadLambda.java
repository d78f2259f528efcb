/*
 * A suspend lambda taking one argument and a continuation, whose four kinds all behave the same
 * way: invoke builds a fresh instance of the same kind through create, runs its body once and
 * returns Unit. The body only rethrows a failed result and otherwise finishes at once, so no kind
 * does any work beyond that.
 */
package app.home.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HomeLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // invoke ignores what invokeSuspend returns and always returns Unit, and create
                // does not pass p1 on to the new instance.
                HomeLoadLambda lambda = (HomeLoadLambda) create(p1, (Continuation) p2); lambda.invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            }
            case 1: {
                HomeLoadLambda lambda = (HomeLoadLambda) create(p1, (Continuation) p2); lambda.invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            }
            case 2: {
                HomeLoadLambda lambda = (HomeLoadLambda) create(p1, (Continuation) p2); lambda.invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            }
            default: {
                HomeLoadLambda lambda = (HomeLoadLambda) create(p1, (Continuation) p2); lambda.invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            }
        }
    }
    @Override
    public final Object invokeSuspend(Object p1) {
        switch (kind) {
            case 0: { ResultKt.throwOnFailure(p1); return Unit.INSTANCE; }
            case 1: { ResultKt.throwOnFailure(p1); return Unit.INSTANCE; }
            case 2: { ResultKt.throwOnFailure(p1); return Unit.INSTANCE; }
            default: { ResultKt.throwOnFailure(p1); return Unit.INSTANCE; }
        }
    }
    @Override
    public final Continuation create(Object p1, Continuation p2) {
        switch (kind) {
            // Each new instance gets arity 2 and keeps its kind, so the switches in invoke and
            // invokeSuspend pick the same branch again.
            case 0: return new HomeLoadLambda(2, 0, p2);
            case 1: return new HomeLoadLambda(2, 1, p2);
            case 2: return new HomeLoadLambda(2, 2, p2);
            default: return new HomeLoadLambda(2, 3, p2);
        }
    }

    public HomeLoadLambda(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }
    public final int kind;
}
