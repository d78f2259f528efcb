package com.zalrotor.app.databaseRepositories.product_repository;

import core.Unit;

import functions.Function1;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

/**
 * Configuration callback that leaves the RPC request unchanged. Both shared instances behave the
 * same.
 */
public final class RpcNoOpAction implements Function1 {
    public static final RpcNoOpAction DEFAULT_INSTANCE = new RpcNoOpAction(0);
    public static final RpcNoOpAction ALT_INSTANCE = new RpcNoOpAction(1);
    public final int classId;

    public RpcNoOpAction(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ((RpcRequestBuilder) obj).getClass();
                return Unit.INSTANCE;
            default:
                ((RpcRequestBuilder) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
