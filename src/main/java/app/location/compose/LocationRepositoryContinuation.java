/*
 * Continuation that resumes LocationRepository.fetchLocations: each resume stores the result and
 * re-enters fetchLocations with this same object.
 */
package app.location.compose;

import com.zalrotor.app.location.LocationRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LocationRepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LocationRepository repository;

    public LocationRepositoryContinuation(LocationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of label, which hold the resume point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.fetchLocations(this);
        // COROUTINE_SUSPENDED is passed back as is so the caller suspends again; any other result
        // goes through ResultBox.box.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBox.box(value);
    }
}
