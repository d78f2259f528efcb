/*
 * Keeps the state of a queryProductRecordByKeys call across suspension; on resume it records the
 * incoming value in result and calls the method again, with null for both leading arguments and
 * this object as the continuation.
 */
package app.coroutines3;

import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ViewItemRepositoryImpl;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for queryProductRecordByKeys. It wraps a completed result in Result.
 */
public final class ViewItemLoadContinuationG
extends ContinuationImpl {
    public int label;
    public final ViewItemRepositoryImpl repository;
    public Object result;

    public ViewItemLoadContinuationG(ViewItemRepositoryImpl viewItemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = viewItemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label while the lower bits, which hold the resume point, are kept.
        this.label |= Integer.MIN_VALUE;
        object = this.repository.queryProductRecordByKeys(null, null, (Continuation)this);
        // Returning the suspension marker untouched makes the caller suspend too; boxing it would
        // hand the marker on as if it were data.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ResultBox.box(object);
    }
}
