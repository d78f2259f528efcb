/*
 * Keeps the state of a queryProductRecordAlt call across suspension; on resume it records the
 * incoming value in result and calls the method again, with null for its leading argument and this
 * object as the continuation.
 */
package app.coroutines3;

import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ViewItemRepositoryImpl;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for queryProductRecordAlt. It wraps a completed result in Result.
 */
public final class ViewItemLoadContinuationI
extends ContinuationImpl {
    public int label;
    public final ViewItemRepositoryImpl repository;
    public Object result;

    public ViewItemLoadContinuationI(ViewItemRepositoryImpl viewItemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = viewItemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label; the lower bits with the resume point stay untouched.
        this.label |= Integer.MIN_VALUE;
        object = this.repository.queryProductRecordAlt(null, (Continuation)this);
        // The suspension marker goes back as is so the caller suspends as well; only a completed
        // value is boxed.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ResultBox.box(object);
    }
}
