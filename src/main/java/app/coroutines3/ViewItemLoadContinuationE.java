/*
 * Resumption frame for queryProductRecord: on resume it saves the incoming value, calls the method
 * again with itself as the continuation, and boxes a finished result through ResultBox.
 */
package app.coroutines3;

import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ViewItemRepositoryImpl;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewItemLoadContinuationE
extends ContinuationImpl {
    public int label;
    public final ViewItemRepositoryImpl repository;
    public Object result;

    public ViewItemLoadContinuationE(ViewItemRepositoryImpl viewItemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = viewItemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label; the lower bits holding the resume point are kept.
        this.label |= Integer.MIN_VALUE;
        object = this.repository.queryProductRecord(null, (Continuation)this);
        // The suspension marker is passed back unchanged so the caller suspends as well; only a
        // finished value reaches ResultBox.box.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ResultBox.box(object);
    }
}
