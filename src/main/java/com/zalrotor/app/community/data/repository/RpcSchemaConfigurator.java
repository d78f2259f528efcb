/*
 * Supplies Function1 callbacks that set the Postgrest RpcRequestBuilder schema to zalrotor_api.
 * Eighteen shared instances, numbered 0 to 17, are exposed as static fields. A caller passes one
 * as the configuration block for an RPC request, and invoke applies the schema to the builder it
 * is handed.
 */
package com.zalrotor.app.community.data.repository;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

// All instances apply the same schema; the id only tells them apart.
public final class RpcSchemaConfigurator implements kotlin.jvm.functions.Function1 {
    /**
     * Each instance's only state is the final id, so these constants can be reused for any number
     * of requests without building new objects.
     */
    public static final RpcSchemaConfigurator SET_SCHEMA_0 = new RpcSchemaConfigurator(0);
    public static final RpcSchemaConfigurator SET_SCHEMA_1 = new RpcSchemaConfigurator(1);
    public static final RpcSchemaConfigurator SET_SCHEMA_2 = new RpcSchemaConfigurator(2);
    public static final RpcSchemaConfigurator SET_SCHEMA_3 = new RpcSchemaConfigurator(3);
    public static final RpcSchemaConfigurator SET_SCHEMA_4 = new RpcSchemaConfigurator(4);
    public static final RpcSchemaConfigurator SET_SCHEMA_5 = new RpcSchemaConfigurator(5);
    public static final RpcSchemaConfigurator SET_SCHEMA_6 = new RpcSchemaConfigurator(6);
    public static final RpcSchemaConfigurator SET_SCHEMA_7 = new RpcSchemaConfigurator(7);
    public static final RpcSchemaConfigurator SET_SCHEMA_8 = new RpcSchemaConfigurator(8);
    public static final RpcSchemaConfigurator SET_SCHEMA_9 = new RpcSchemaConfigurator(9);
    public static final RpcSchemaConfigurator SET_SCHEMA_10 = new RpcSchemaConfigurator(10);
    public static final RpcSchemaConfigurator SET_SCHEMA_11 = new RpcSchemaConfigurator(11);
    public static final RpcSchemaConfigurator SET_SCHEMA_12 = new RpcSchemaConfigurator(12);
    public static final RpcSchemaConfigurator SET_SCHEMA_13 = new RpcSchemaConfigurator(13);
    public static final RpcSchemaConfigurator SET_SCHEMA_14 = new RpcSchemaConfigurator(14);
    public static final RpcSchemaConfigurator SET_SCHEMA_15 = new RpcSchemaConfigurator(15);
    public static final RpcSchemaConfigurator SET_SCHEMA_16 = new RpcSchemaConfigurator(16);
    public static final RpcSchemaConfigurator SET_SCHEMA_17 = new RpcSchemaConfigurator(17);
    /**
     * Assigned once in the constructor. invoke never reads it, so changing an id leaves the
     * applied schema unchanged.
     */
    public final int id;

    /**
     * Accepts any int, including ids already used by the constants; a new instance behaves exactly
     * like SET_SCHEMA_0.
     */
    public RpcSchemaConfigurator(int id) {
        this.id = id;
    }

    /**
     * Requires obj to be an RpcRequestBuilder: another type throws ClassCastException and null
     * throws NullPointerException. The schema name is fixed, so every builder passed here targets
     * zalrotor_api, and kotlin.Unit.INSTANCE is returned each time.
     */
    @Override
    public final Object invoke(Object obj) {
        ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
        // Function1 must return an Object, and returning Unit.INSTANCE lets this stand in for a
        // Kotlin lambda of type (RpcRequestBuilder) -> Unit.
        return kotlin.Unit.INSTANCE;
    }
}
