/*
 * Builds single-argument functions whose behaviour is fixed by the int given to the constructor.
 * For an RpcRequestBuilder argument, invoke points the request at the "zalrotor_api" schema and
 * returns Unit.INSTANCE; for kind 15 it instead reads a SavedProduct's id. Because kind is final,
 * each call on one instance takes the same branch. All numbered kinds except 15 share the
 * default's behaviour, so a new kind number acts the same way unless a separate case is written
 * for it.
 */
package com.zalrotor.app.reviews.data;

import com.zalrotor.app.savedItems.SavedProduct;

import kotlin.Unit;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

/**
 * Each instance runs one fixed branch chosen at construction; every branch but kind 15 sets the
 * RPC schema to "zalrotor_api" and returns Unit.INSTANCE.
 */
public final class RpcSchemaConfigurator implements kotlin.jvm.functions.Function1 {
    // Selects which of the bundled lambdas this instance runs.
    public final int kind;

    /**
     * Any int is accepted. Numbers other than 0 to 28 fall to the default branch, which sets the
     * same schema as the numbered cases.
     */
    public RpcSchemaConfigurator(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast without a check, so its type must match the kind: a SavedProduct for 15
     * and an RpcRequestBuilder for every other kind. A mismatch throws ClassCastException, and a
     * null argument throws NullPointerException when the method is called on it.
     */
    @Override
    public final Object invoke(Object obj) {
        // Example: new RpcSchemaConfigurator(3).invoke(builder) calls
        // builder.setSchema("zalrotor_api") and returns Unit.INSTANCE, while new
        // RpcSchemaConfigurator(15).invoke(product) returns product.getId() and leaves the product
        // unchanged.
        switch (this.kind) {
            case 0:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                // The passed builder is changed in place, and the Unit return carries no data.
                return Unit.INSTANCE;
            case 1:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 2:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 3:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 4:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 5:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 6:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 7:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 8:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 9:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 10:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 11:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 12:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 13:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 14:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            // Kind 15 alone takes a SavedProduct and returns its getId() result rather than Unit.INSTANCE;
            // passing an RpcRequestBuilder here throws.
            case 15:
                // The value from getId() is returned as it is, with no conversion or null check.
                return ((SavedProduct) obj).getId();
            case 16:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 17:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 18:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 19:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 20:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 21:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 22:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 23:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 24:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 25:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 26:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 27:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 28:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
            // Reached for any kind without a case of its own, such as -1 or 29. It behaves exactly
            // like kinds 0 to 14 and 16 to 28.
            default:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                return Unit.INSTANCE;
        }
    }
}
