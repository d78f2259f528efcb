/*
 * Holds suspended state for CursorUtil.executeSuspending. invokeSuspend stores the value it is
 * resumed with in result, sets the sign bit of label, then calls executeSuspending again, passing
 * itself along with null and 0 for the other arguments.
 */
package app.database.mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dbutil.CursorUtil;

public final class ResumableContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CursorUtil.executeSuspending(null, null, 0, null, this);
    }

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }
}
