/*
 * A single stateless Function1 that casts its argument to an RPC request builder and sets the
 * schema on it in place. Any argument that is not a builder throws ClassCastException.
 */
package com.zalrotor.app.messages.data;

import kotlin.jvm.functions.Function1;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

import kotlin.Unit;

/**
 * RPC request configuration block that sets the schema to "zalrotor_api".
 */
public final class ChatRpcSchemaConfigurator implements Function1 {
    public static final ChatRpcSchemaConfigurator instance = new ChatRpcSchemaConfigurator();
    @Override public final Object invoke(Object arg) {
        RpcRequestBuilder builder = (RpcRequestBuilder) arg; builder.setSchema("zalrotor_api");
        return Unit.INSTANCE;
    }
}
