package datastore;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.dataStore.ZalrotorDataStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserStatusContinuation extends ContinuationImpl {
    public UserStatus L$0;
    public Object result;
    public int label;
    public final ZalrotorDataStore this$0;

    public UserStatusContinuation(ZalrotorDataStore store, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells saveUserStatus this is a resumption, so it reads result and
        // continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveUserStatus(null, this);
    }
}
