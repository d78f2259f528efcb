package com.zalrotor.app.databaseRepositories.product_repository;

import core.Unit;

import flags.FlagHolder;

import functions.Function1;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

/**
 * One class serves several callbacks, chosen by classId. Id 0 enables a FlagHolder. Every other
 * id, including unknown ones, sets the RPC schema to "zalrotor_api".
 */
public final class ApiSchemaRpcConfigurator implements Function1 {
    public final int classId;

    public ApiSchemaRpcConfigurator(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the id: a FlagHolder for 0 and an RpcRequestBuilder otherwise,
        // or the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                FlagHolder flagHolder = (FlagHolder) obj;
                flagHolder.enabled = true;
                break;
            case 1:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 2:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 3:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 4:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 5:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 6:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 7:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 8:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 9:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            case 10:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
            default:
                ((RpcRequestBuilder) obj).setSchema("zalrotor_api");
                break;
        }
        // Always returns Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
