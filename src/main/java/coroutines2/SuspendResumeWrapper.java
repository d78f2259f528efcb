/*
 * Delivers one result to a delegate continuation through an atomic state field: the first resume
 * moves it from COROUTINE_SUSPENDED to RESUMED and forwards the result, and a later resume calls
 * CoroutineErrors.fail. Context and caller frame come from the delegate.
 */
package coroutines2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutines3.StackFrame;
import errors.CoroutineErrors;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResumeWrapper
        implements Continuation, StackFrame {

    /**
     * Holds a CoroutineSingletons marker or a stored result; after construction it changes only by
     * compare-and-set.
     */
    private volatile java.lang.Object result;
    public final Continuation delegate;

    /**
     * Looks up the field by name, so renaming result or dropping volatile makes class
     * initialization throw.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER =
        AtomicReferenceFieldUpdater.newUpdater(
                SuspendResumeWrapper.class,
                java.lang.Object.class,
                "result"
        );

    public SuspendResumeWrapper(Continuation delegate) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        this.result = suspended;
    }

    @Override public CoroutineContextManager getContext() {
        return this.delegate.getContext();
    }

    @Override // coroutines3.StackFrame
    public StackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        if (delegate instanceof StackFrame) {
            return (StackFrame) delegate;
        }
        return null;
    }

    @Override public void resumeWith(java.lang.Object result) {
        while (true) {
            java.lang.Object decided;
            decided = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;

            // Example: a first call sees COROUTINE_SUSPENDED and wins the CAS; a second sees
            // RESUMED and fails.
            if (decided != undecided) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                if (decided == suspended) {
                    AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                    CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                    while (true) {
                        if (updater.compareAndSet(this, suspended, resumed)) {
                            this.delegate.resumeWith(result);
                            return;
                        } else {
                            // Field changed under a concurrent call, so the outer loop re-reads
                            // it.
                            if (updater.get(this) != suspended) {
                                break;
                            }
                        }
                    }
                    continue;
                }
                CoroutineErrors.fail("Already resumed");
                return;
            }
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;

            do {
                // While UNDECIDED, the result is stored in the field and the delegate is not
                // called; a failed CAS retries only while the field stays UNDECIDED.
                if (updater.compareAndSet(this, undecided, result)) {
                    return;
                }
            } while (updater.get(this) == undecided);
        }
    }

    @Override public java.lang.String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
