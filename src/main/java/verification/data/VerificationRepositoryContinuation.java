package verification.data;

import com.zalrotor.app.id_verification.data.VerificationRepositoryImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for submitVerification. Unlike the other continuations, it wraps the finished value
 * in Result on resume.
 */
public final class VerificationRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VerificationRepositoryImpl repository;

    public VerificationRepositoryContinuation(VerificationRepositoryImpl verificationRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = verificationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.submitVerification(null, null, null, this);
        // A suspension marker must be returned untouched so the caller suspends too; only a
        // finished value gets boxed.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // Boxes the returned value as a Result
        return ResultBox.box(outcome);
    }
}
