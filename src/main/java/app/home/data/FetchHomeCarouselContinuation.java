/*
 * Resume frame for ZalrotorRepositoryImpl.fetchHomeCarousel. On resumption, invokeSuspend records
 * the result, flags label, and re-enters that method with itself as the continuation.
 */
package app.home.data;

import com.zalrotor.app.home.data.ZalrotorRepositoryImpl;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchHomeCarouselContinuation extends ContinuationImpl {
    public ZalrotorRepositoryImpl L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ZalrotorRepositoryImpl this$0;

    public FetchHomeCarouselContinuation(ZalrotorRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.fetchHomeCarousel(null, this);
        // The suspended marker goes back unchanged, so the caller stays suspended; a finished
        // value is wrapped by ResultBox.box.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : ResultBox.box(object);
    }
}
