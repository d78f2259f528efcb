/*
 * Runs a callback with a stored Context as a suspend lambda of two arguments. invoke builds a
 * fresh instance through create, then calls invokeSuspend directly with Unit, which rethrows a
 * failed incoming result and otherwise calls onLoaded with the context. No step suspends, so the
 * callback runs on the caller's thread before invoke returns, and both kind branches behave the
 * same.
 */
package app.productgrid.image;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WatermarkLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the two merged variants runs.
    public final int kind;
    public final Function1 onLoaded;
    public final Context context;

    public WatermarkLoadJob(Function1 onLoaded, Context context, Continuation completion,int kind) {
        // Arity 2 matches the CoroutineScope and Continuation that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.onLoaded = onLoaded;
        this.context = context;

    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A copy keeps kind 0 as 0 and turns any other kind into 1, which still takes the default
        // branch everywhere.
        switch (kind) {
            case 0: {
                return new WatermarkLoadJob(onLoaded, this.context, completion,0);
            }
            default: {
                return new WatermarkLoadJob(onLoaded, this.context, completion,1);
            }
        }
    }

    @Override
    public Object invoke(Object value,Object value2) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) value2;

        switch (kind) {
            case 0: {
                // The scope goes to create, which ignores it; the new copy is run rather than this
                // instance.
                WatermarkLoadJob instance = (WatermarkLoadJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                instance.invokeSuspend(unit);
                return unit;
            }
            default: {
                WatermarkLoadJob instance = (WatermarkLoadJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                instance.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object object) {

        Unit unit = Unit.INSTANCE;
        Context c = this.context;
        Function1 load = this.onLoaded;

        switch (kind) {
            case 0: {
                // throwOnFailure rethrows if the resumed value carries a failure, so onLoaded is
                // not called in that case.
                kotlin.ResultKt.throwOnFailure(object);

                load.invoke(c);
                return unit;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(object);

                load.invoke(c);
                return unit;
            }
        }
    }
}
