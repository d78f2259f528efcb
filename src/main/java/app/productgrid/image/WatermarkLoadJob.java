package app.productgrid.image;

import android.content.Context;

import de.b0_2;

import ha.z;

import coroutines2.c_2;

import oa.i_2;

import app.functional.l_2;
import app.functional.p_2;

public final class WatermarkLoadJob extends i_2 implements p_2 {
    // Selects which of the two merged variants runs.
    public final int kind;
    public final l_2 onLoaded;
    public final Context context;

    /**
     * kind is copied into every instance that create makes.
     */
    public WatermarkLoadJob(l_2 onLoaded, Context context, c_2 completion,int kind) {
        super(2, completion);
        this.kind = kind;
        this.onLoaded = onLoaded;
        this.context = context;

    }

    @Override
    public c_2 create(Object value, c_2 completion) {
        // The value argument is ignored. Kind 0 stays 0 and any other kind becomes 1.
        switch (kind) {
            case 0: {
                Context local_ctx = this.context;
                return new WatermarkLoadJob(onLoaded, local_ctx, completion,0);
            }
            default: {
                Context local_context = this.context;
                return new WatermarkLoadJob(onLoaded, local_context, completion,1);
            }
        }
    }

    @Override
    public Object invoke(Object value,Object value2) {
        b0_2 coroutineScope = (b0_2) value;
        c_2 continuation = (c_2) value2;

        switch (kind) {
            case 0: {
                // Each call builds a fresh instance, so this one is never run twice.
                WatermarkLoadJob new_inst = (WatermarkLoadJob) create(coroutineScope, continuation);
                z unit = z.a;
                // The result of invokeSuspend is discarded; the caller always gets the fixed
                // value.
                new_inst.invokeSuspend(unit);
                return unit;
            }
            default: {
                WatermarkLoadJob instance = (WatermarkLoadJob) create(coroutineScope, continuation);
                z unit2 = z.a;
                instance.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object object) {

        z unit = z.a;
        Context c = this.context;
        l_2 load = this.onLoaded;

        // There is no suspension point, so onLoaded runs to completion in a single step on the
        // resuming thread.
        switch (kind) {
            case 0: {
                ha.a_2.f(object);

                load.invoke(c);
                return unit;
            }
            default: {
                ha.a_2.f(object);

                load.invoke(c);
                return unit;
            }
        }
    }
}
