/*
 * Supplies Kotlin Function1 callbacks that cast their argument to RpcRequestBuilder, set its
 * schema to one fixed name and return Unit; the fifteen shared instances and any other index
 * behave identically, since both switch branches run the same code.
 */
package app.needed.repository;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback implementation for setting the Supabase schema of Remote Procedure Call (RPC) requests
 * to the app's API schema.
 */
public final class ApiSchemaSetter implements Function1 {
    /**
     * Shared instances with indexes 0 through 14, each matched by the first switch branch.
     */
    public static final ApiSchemaSetter INSTANCE_0 = new ApiSchemaSetter(0);
    public static final ApiSchemaSetter INSTANCE_1 = new ApiSchemaSetter(1);
    public static final ApiSchemaSetter INSTANCE_2 = new ApiSchemaSetter(2);
    public static final ApiSchemaSetter INSTANCE_3 = new ApiSchemaSetter(3);
    public static final ApiSchemaSetter INSTANCE_4 = new ApiSchemaSetter(4);
    public static final ApiSchemaSetter INSTANCE_5 = new ApiSchemaSetter(5);
    public static final ApiSchemaSetter INSTANCE_6 = new ApiSchemaSetter(6);
    public static final ApiSchemaSetter INSTANCE_7 = new ApiSchemaSetter(7);
    public static final ApiSchemaSetter INSTANCE_8 = new ApiSchemaSetter(8);
    public static final ApiSchemaSetter INSTANCE_9 = new ApiSchemaSetter(9);
    public static final ApiSchemaSetter INSTANCE_10 = new ApiSchemaSetter(10);
    public static final ApiSchemaSetter INSTANCE_11 = new ApiSchemaSetter(11);
    public static final ApiSchemaSetter INSTANCE_12 = new ApiSchemaSetter(12);
    public static final ApiSchemaSetter INSTANCE_13 = new ApiSchemaSetter(13);
    public static final ApiSchemaSetter INSTANCE_14 = new ApiSchemaSetter(14);

    /** Internal ID used to distinguish instances, though all are functionally identical. */
    public final int index;
 
    public ApiSchemaSetter(int index) {
        this.index = index;
    }
 
    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                // A non-RpcRequestBuilder argument throws ClassCastException here; a null passes
                // the cast and then fails on setSchema with NullPointerException.
                RpcRequestBuilder rpcRequestBuilder = (RpcRequestBuilder) obj;
                // Set the specific Supabase schema that the RPC function belongs to.
                rpcRequestBuilder.setSchema("zalrotor_api");
                // Function1 must return an Object, so Unit.INSTANCE stands for Kotlin's no-value
                // result.
                return Unit.INSTANCE;
            }
            // Indexes outside 0 to 14, possible through the public constructor, reach this branch
            // and get the same schema.
            default -> {
                RpcRequestBuilder rpcRequestBuilder = (RpcRequestBuilder) obj;
                rpcRequestBuilder.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            }
        }
    }
}
