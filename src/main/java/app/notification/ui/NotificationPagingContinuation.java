/*
 * Suspend frame for a call into the collector's handleDeleteResult: resuming it stores the
 * delivered result and calls the method again with this frame.
 */
package app.notification.ui;

import app.coroutines.PayoutSnackbarCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationPagingContinuation extends ContinuationImpl {
    public ShowSnackbar filter;
    public Object result;
    public int label;
    public final PayoutSnackbarCollector repository;
    
    public NotificationPagingContinuation(PayoutSnackbarCollector paginator, Continuation continuation) {
        super(continuation);
        this.repository = paginator;
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the top bit of label tells the callee that this frame is being resumed rather
        // than freshly created.
        this.label |= Integer.MIN_VALUE;
        return repository.handleDeleteResult(null, this);
    }
}
