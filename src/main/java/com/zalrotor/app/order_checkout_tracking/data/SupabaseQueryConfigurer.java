/*
 * Supplies one-argument configuration callbacks for Supabase requests, chosen by kind; every
 * branch returns Unit.INSTANCE.
 */
package com.zalrotor.app.order_checkout_tracking.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;
import io.github.jan.supabase.realtime.PostgresChangeFilter;

public final class SupabaseQueryConfigurer implements Function1 {

    /**
     * Kind 0 ignores its argument and changes nothing.
     */
    public static final SupabaseQueryConfigurer NOOP_RPC_CONFIG = new SupabaseQueryConfigurer(0);
    /**
     * Kind 1 expects an RpcRequestBuilder and sets its schema to zalrotor_api.
     */
    public static final SupabaseQueryConfigurer SCHEMA_RPC_CONFIG = new SupabaseQueryConfigurer(1);
    public static final SupabaseQueryConfigurer TABLE_FILTER_CONFIG = new SupabaseQueryConfigurer(2);

    public final int kind;

    public SupabaseQueryConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                ((RpcRequestBuilder) value).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            // Kind 2 and any other kind expect a PostgresChangeFilter and set its table to orders;
            // an argument of another type throws ClassCastException.
            default:
                ((PostgresChangeFilter) value).setTable("orders");
                return Unit.INSTANCE;
        }
    }
}
