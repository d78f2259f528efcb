/*
 * Resumption frame for the repository's getProductBasic call: on resume it keeps the incoming
 * value in result and calls that method again, passing itself as the continuation.
 */
package app.coroutines3;

import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ViewItemRepositoryImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewItemLoadContinuationB
extends ContinuationImpl {
    public int label;
    public final ViewItemRepositoryImpl repository;
    public Object result;

    public ViewItemLoadContinuationB(ViewItemRepositoryImpl viewItemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = viewItemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits, which hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getProductBasic(null, (Continuation)this);
    }
}
