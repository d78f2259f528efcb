/*
 * Keeps the suspended state of UserRepositoryImpl.updateUser. invokeSuspend records the resumed
 * value and re-enters updateUser with this frame, passing null for all four arguments.
 */
package com.zalrotor.app.authentication;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.authentication.model.ZalrotorUser;

// Continuation of UserRepositoryImpl.updateUser; the sign bit of label marks a resumed call.
public final class RepoQCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final UserRepositoryImpl this$0;
    public int label;
    /**
     * These four fields give updateUser slots to keep values across a suspension; this class only
     * declares them.
     */
    public ZalrotorUser user;
    public UserStatus status;
    public AccountPreferences preferences;
    public String name;

    public RepoQCallContinuation(UserRepositoryImpl repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Returned unwrapped, with no Result box.
        return this.this$0.updateUser(null, null, null, null, this);
   }
}
