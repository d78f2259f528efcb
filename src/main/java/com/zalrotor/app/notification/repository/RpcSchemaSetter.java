package com.zalrotor.app.notification.repository;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Sets the "zalrotor_api" schema on an RPC request; both instances behave the same.
public final class RpcSchemaSetter implements Function1 {
    public static final RpcSchemaSetter zalrotorApiSchemaSetter = new RpcSchemaSetter(0);
    public static final RpcSchemaSetter zalrotorApiSchemaSetterDefault = new RpcSchemaSetter(1);

    /**
     * invoke never reads kind, so both shared instances configure requests identically.
     */
    public final int kind;

    public RpcSchemaSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object params) {
        RpcRequestBuilder builder = (RpcRequestBuilder) params;
        // Every RPC configured through this setter targets the zalrotor_api schema.
        builder.setSchema("zalrotor_api");
        return Unit.INSTANCE;
    }
}
